/*
 * Fetches the job locations for the country code saved in the "DefCountry" preferences and stores
 * each one in AllConstants.locationArray. When the background work ends it starts JobTitleHits, so
 * locations are loaded before categories in this chain. The raw response is returned only to pass
 * it on to onPostExecute.
 */
package AsyncTasks;

import Constants.AllConstants;

import Networks.GetURLConnection;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.util.Log;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JobLocationHits extends AsyncTask<String, Void, String> {

    //Object Initialize
    Context context;
    String code;

    public JobLocationHits(Context con) {
        context = con;
        //getting country
        SharedPreferences preferences = context.getSharedPreferences("DefCountry", Context.MODE_PRIVATE);
        // The code is read once, when the task is built. With no saved code the default is an
        // empty string, so the URL ends in "cc=".
        code = preferences.getString("Code", "");

    }

    //background Task will execute
    @Override
    protected String doInBackground(String... strings) {
        //build Url
        String locationurl = "https://jobs-api.example/mapi/location.php?cc=" + code;
        //clearing array
        AllConstants.locationArray.clear();
        Log.e("loccationURL", locationurl + "");
        //responce
        String response = GetURLConnection.urlConnectionReader(locationurl);
        Log.e("LocationHit", "hitttttttttt");
        try {
            //parsing json
            JSONArray jsonArray = new JSONArray(response);
            // Each array element must be an object with a "location" string. A JSONException stops
            // the loop and keeps the locations added so far.
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                //adding each location to the array
                String Location = jsonObject.getString("location");
                AllConstants.locationArray.add(Location);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return response;
    }

    //After Executing
    @Override
    protected void onPostExecute(String s) {
        super.onPostExecute(s);
        //hit TitleJob Api
        new JobTitleHits(context).execute();

    }
}
