/*
 * Shows search results from parallel AllConstants lists: title, company, city, date and publisher,
 * one row per index. The load-more text advances AllConstants.start and reruns SearchJSON with the
 * unchanged title and location. A row tap opens Webview_Frag with the link at the same index in
 * setJobLink. The results screen stays on the back stack behind it.
 */
package Fragments;

import Adapters.Result_Adapter;

import AsyncTasks.SearchJSON;

import Constants.AllConstants;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.obmebex.jobsearch.HomeActivity;
import com.obmebex.jobsearch.R;

public class Result_Frag extends Fragment implements AdapterView.OnItemClickListener{
Context context;
    TextView mLoadmore_text;
    FragmentManager manager;
    ListView listView;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.result_frag,null);
        context=getActivity();
        manager=getFragmentManager();
        HomeActivity.tool("Jobs Result");
        listView=(ListView)view.findViewById(R.id.resultlist);
        // The five lists are read by the same row index, so entry i of each describes one job.
        Result_Adapter result_adapter=new Result_Adapter(context,AllConstants.setJobTitle,AllConstants.setJobCompany,AllConstants.setJobCity,AllConstants.setJobDate,AllConstants.setJobPub);
        listView.setAdapter(result_adapter);
        listView.setOnItemClickListener(this);

        mLoadmore_text=(TextView)view.findViewById(R.id.loadmore);
        mLoadmore_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap moves the offset in AllConstants.start forward by 10 before
                // searching again. For example, it goes from 0 to 10 to 20 after two taps.
                AllConstants.start=AllConstants.start+10;
                // Selected_Title and Selected_Location are left unchanged here, so the new search
                // differs from the previous one only in its offset.
                new SearchJSON(context,manager).execute();

            }
        });


        return view;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        Log.e("Click",position+"");
        Webview_Frag w=new Webview_Frag();
        Bundle b=new Bundle();
        // The position indexes setJobLink, which has to line up with the lists given to the
        // adapter. Concatenating "" turns a null element into the text "null".
        b.putString("URL",AllConstants.setJobLink.get(position)+"");
        w.setArguments(b);
        // addToBackStack keeps this results screen, so the Back button returns to it from the web
        // view.
        manager.beginTransaction().replace(R.id.frame,w,"YOUR_TARGET_FRAGMENT_TAG").addToBackStack("11").commit();

    }
}
