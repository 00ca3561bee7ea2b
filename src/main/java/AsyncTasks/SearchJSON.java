/*
 * Shows a progress dialog on the UI thread before any network work starts. The worker thread then
 * clears and refills the shared result lists, so they hold the new results only once parsing ends.
 * Result_Adapter later reads those lists by position, which relies on each job adding exactly one
 * value to every list in the same pass.
 */
package AsyncTasks;

import Constants.AllConstants;

import Fragments.Result_Frag;

import Networks.GetURLConnection;

import android.app.ProgressDialog;
import android.content.Context;
import android.net.Uri;
import android.os.AsyncTask;
import android.support.v4.app.FragmentManager;
import android.util.Log;

import com.obmebex.jobsearch.R;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Runs a search using the selected title, location, country code and AllConstants.start, fills the
 * six result lists, then opens Result_Frag.
 */
public class SearchJSON extends AsyncTask<String, Void, String> {
    //object initialize
    Context context;
    ProgressDialog dialog;
    FragmentManager manager;

    public SearchJSON(Context con, FragmentManager manager) {
        context = con;
        this.manager = manager;
    }

    @Override
    protected void onPreExecute() {
        // The dialog is created here rather than in the constructor, so it is built on the UI
        // thread just before doInBackground starts.
        dialog = new ProgressDialog(context);
        dialog.setTitle("Please wait");
        dialog.setMessage("Loading......");
        dialog.setCancelable(false);
        dialog.show();
        super.onPreExecute();
    }

    @Override
    protected String doInBackground(String... strings) {
        // In the URL built next, the three provider flags and the purchase code come from string
        // resources, and sort, radius, st, jtype and old are always sent empty. The start value
        // comes from AllConstants.
        Log.e("Start", "?>>>>>>>>");
        //Build The url Here
        String url = Uri.parse("https://www.jobs-api.example/mapi/search/").buildUpon()
                .appendQueryParameter("jobs", context.getString(R.string.JOBZEEK))
                .appendQueryParameter("indeed", context.getString(R.string.INDEED))
                .appendQueryParameter("careerjet", context.getString(R.string.CAREERJET))
                .appendQueryParameter("purchasecode", context.getString(R.string.PURCHASECODE))

                .appendQueryParameter("keyword", AllConstants.Selected_Title)
                .appendQueryParameter("location", AllConstants.Selected_Location)
                .appendQueryParameter("co", AllConstants.Ccode)
                .appendQueryParameter("sort", "")
                .appendQueryParameter("radius", "")
                .appendQueryParameter("st", "")
                .appendQueryParameter("jtype", "")
                .appendQueryParameter("start", String.valueOf(AllConstants.start))
                .appendQueryParameter("old", "")
                .build().toString();

        //clearing array
        AllConstants.setJobTitle.clear();
        // All six lists are emptied before the request, so a failed download or parse leaves them
        // empty or partly filled rather than holding the previous search.
        AllConstants.setJobCompany.clear();
        AllConstants.setJobCity.clear();
        AllConstants.setJobLink.clear();
        AllConstants.setJobDate.clear();
        AllConstants.setJobPub.clear();
        // the query carries the purchase code and provider keys, so it is left out of the log
        String logUrl = Uri.parse(url).buildUpon().clearQuery().build().toString();
        Log.e("URL", "" + logUrl);
        Log.e("Start", "?>>>>>>>>" + logUrl);

        //getting  response here
        String response = GetURLConnection.urlConnectionReader(url);
        Log.e("Response", "" + response);
        try {
            //parsing Json
            JSONObject responseObject = new JSONObject(response);
            //job array
            JSONObject jsonObject = responseObject.getJSONObject("jobs");

            // "jobs" is an object keyed by index strings, not an array, so the loop asks for "0",
            // "1" and so on up to its key count. For example, {"0":{...},"1":{...}} has length 2
            // and reads keys "0" and "1". A missing index or field throws JSONException, which
            // ends parsing and keeps the jobs already added.
            for (int i = 0; i < jsonObject.length(); i++) {
                JSONObject object = jsonObject.getJSONObject(String.valueOf(i));
               //parsing
                String getJobTitle = object.getString("jobtitle");
                // Each field is appended to its own list in the same iteration, which keeps index
                // i aligned across all six lists.
                AllConstants.setJobTitle.add(getJobTitle);

                String getJobDate = object.getString("date");
                AllConstants.setJobDate.add(getJobDate);

                String getJobCompany = object.getString("company");
                AllConstants.setJobCompany.add(getJobCompany);

                String getJobCity = object.getString("formattedLocationFull");
                AllConstants.setJobCity.add(getJobCity);

                String getJobLink = object.getString("link");
                AllConstants.setJobLink.add(getJobLink);

                String getJobPub = object.getString("formattedRelativeTime");
                AllConstants.setJobPub.add(getJobPub);


                Log.e(">>>>>>>>", "" + getJobTitle + getJobDate + getJobCompany);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return response;
    }

    @Override
    protected void onPostExecute(String s) {
        super.onPostExecute(s);
        // The dialog can't be cancelled, so it is normally still showing and the results fragment
        // replaces the frame on the back stack, even when the app has gone to the background.
        if (dialog.isShowing()) {
            // The transaction is added to the back stack under the name "7", so pressing back pops
            // it and restores what the frame showed before.
            dialog.dismiss();
            //opening fragment Result
            manager.beginTransaction().replace(R.id.frame, new Result_Frag(), "YOUR_TARGET_FRAGMENT_TAG").addToBackStack("7").commitAllowingStateLoss();
        }
    }
}
