/*
 * Sets up the home search screen. It loads a banner ad, copies the saved country code from the
 * DefCountry preferences into AllConstants.Ccode, and starts JobLocationHits. A tap on the search
 * button copies the trimmed keyword and location into AllConstants, resets the result offset to 0
 * and runs SearchJSON with this fragment's manager. When NetworkCheck reports no connection, it
 * only shows a toast.
 */
package Fragments;

import AsyncTasks.JobLocationHits;
import AsyncTasks.SearchJSON;

import Constants.AllConstants;

import Networks.NetworkCheck;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.obmebex.jobsearch.HomeActivity;
import com.obmebex.jobsearch.R;

public class Category_Frag extends Fragment {

    /**
     * Static, so the click listener and other classes share the manager and context captured in
     * onCreateView. Each new view overwrites them.
     */
    static FragmentManager manager;
    public static  EditText mKeyword_Edit,mLocation_Edit;
    Button mSearch_Button;
    static Context context;
    public static int k=0;
  AdView mAdView;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.category_frag,container,false);

        context=getActivity();
        manager=getFragmentManager();
        HomeActivity.tool("Home");
        new JobLocationHits(context).execute();

        mAdView = (AdView) view.findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        mKeyword_Edit=(EditText)view.findViewById(R.id.keyword_edit);
        mLocation_Edit=(EditText)view.findViewById(R.id.location_edit);


        // Reads the DefCountry file that Country_Frag writes. When no country has been saved yet,
        // Ccode becomes the empty-string default passed here.
        SharedPreferences sp=context.getSharedPreferences("DefCountry",Context.MODE_PRIVATE);
        AllConstants.Ccode=sp.getString("Code","");
        Log.e("Code",AllConstants.Ccode+"");
        mSearch_Button=(Button)view.findViewById(R.id.search);

        mSearch_Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e("Click","Click");
                if(NetworkCheck.isInternetAvailable(context)){
                    AllConstants.Selected_Title=mKeyword_Edit.getText().toString().trim();
                    AllConstants.Selected_Location=mLocation_Edit.getText().toString().trim();
                    // Resetting start to 0 makes a fresh search begin at the first page, not at an
                    // offset left by earlier load-more taps in Result_Frag.
                    AllConstants.start=0;
                    new SearchJSON(context,manager).execute();
                }else{
                    Toast.makeText(context,"Please check your Internet Connection",Toast.LENGTH_SHORT).show();
                }

            }
        });



        return view;
    }
}
