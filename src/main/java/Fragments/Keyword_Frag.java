/*
 * Lists the titles held in AllConstants.titleArray. A tap clears the selected location, sets the
 * tapped title as the search title, resets the offset to 0 and runs SearchJSON with this
 * fragment's manager.
 */
package Fragments;

import Adapters.Keyword_Adapter;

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

import com.obmebex.jobsearch.HomeActivity;
import com.obmebex.jobsearch.R;

public class Keyword_Frag extends Fragment {
Context context;
    FragmentManager manager;
    ListView listView;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With a null parent, the root's layout params from the XML are not applied through a
        // container.
        View view=inflater.inflate(R.layout.keyword_frag,null);
        context=getActivity();
        manager=getFragmentManager();
        HomeActivity.tool("Category");
        listView=(ListView)view.findViewById(R.id.keywordfragList);
        Keyword_Adapter keyword_adapter=new Keyword_Adapter(context,AllConstants.titleArray);
        listView.setAdapter(keyword_adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Clearing the location makes the search use only the tapped title.
                AllConstants.Selected_Location="";
                // String.valueOf gives the element's text. A null element becomes "null".
                AllConstants.Selected_Title=String.valueOf(AllConstants.titleArray.get(position));
                // A new title starts from the first page, not at an offset left by load-more taps.
                AllConstants.start=0;

                new SearchJSON(context,manager).execute();

                Log.e("Title",AllConstants.Selected_Title+"");
            }
        });

        return view;
    }
}
