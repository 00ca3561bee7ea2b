/*
 * Lists the locations held in AllConstants.locationArray. A tap clears the selected title, sets
 * the tapped location as the search location, resets the offset to 0 and runs SearchJSON with this
 * fragment's manager.
 */
package Fragments;

import Adapters.Location_Adapter;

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

import com.obmebex.jobsearch.R;

public class Location_Frag extends Fragment {
    Context context;
    FragmentManager manager;

    public static  String Ccode;
    ListView listView;
    Location_Adapter location_adapter;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With a null parent, the root's layout params from the XML are not applied through a
        // container.
        View view=inflater.inflate(R.layout.location_frag,null);
        context=getActivity();
        manager=getFragmentManager();
        listView=(ListView)view.findViewById(R.id.locationfragList);
         location_adapter=new Location_Adapter(context,AllConstants.locationArray);
        listView.setAdapter(location_adapter);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Clearing the title makes the search use only the tapped location.
                AllConstants.Selected_Title="";
                // String.valueOf gives the element's text. A null element becomes "null".
                AllConstants.Selected_Location=String.valueOf(AllConstants.locationArray.get(position));
                // A new location starts from the first page, not at an offset left by load-more
                // taps.
                AllConstants.start=0;

                new SearchJSON(context,manager).execute();

                Log.e("Location",AllConstants.Selected_Location+"");
            }
        });


        return view;
    }
}
