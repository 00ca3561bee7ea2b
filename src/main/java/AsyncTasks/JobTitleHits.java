/*
 * Downloads the job category list from a fixed URL and stores each category name in
 * AllConstants.titleArray, clearing the old entries first. JobLocationHits starts it once its own
 * work finishes, and its completion does nothing further.
 */
package AsyncTasks;

import Constants.AllConstants;

import Networks.GetURLConnection;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JobTitleHits extends AsyncTask<String, Void, String> {

    //Object Initialize
    Context context;
    String url = "https://jobs-api.example/mapi/category.php";

    public JobTitleHits(Context con) {
        context = con;
    }

    @Override
    protected String doInBackground(String... strings) {
        AllConstants.titleArray.clear();
        Log.e("Keyword>>>>", "hittttt");
        String response = GetURLConnection.urlConnectionReader(url);
        try {
            //parsing json
            JSONArray jsonArray = new JSONArray(response);
            // Expects a JSON array of objects that each hold a "category" string; a parse failure
            // leaves only the categories read before it.
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                String Category = jsonObject.getString("category");
                AllConstants.titleArray.add(Category);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return response;
    }

    @Override
    protected void onPostExecute(String s) {
        super.onPostExecute(s);
    }
}
