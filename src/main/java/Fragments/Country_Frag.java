/*
 * Shows a list of 55 countries, each with a flag drawable, a display name and a code, and saves
 * the tapped one as the default country. The image, name and code lists are parallel: the same
 * index means the same row in all three. The adapter gets only the images and names, while
 * onItemClick reads the name and code at the tapped position. The click handler rewrites the
 * DefCountry preferences file, starts JobLocationHits and then swaps Category_Frag into
 * R.id.frame. Category_Frag reads the saved code back from that same file.
 */
package Fragments;

import Adapters.Country_Adapter;

import AsyncTasks.JobLocationHits;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.obmebex.jobsearch.R;

import java.util.ArrayList;

/**
 * Registers itself as the list's item click listener in onCreateView, so taps on a row arrive at
 * onItemClick below.
 */
public class Country_Frag extends Fragment implements AdapterView.OnItemClickListener
{
    /**
     * Shows one row per country. The adapter built in onCreateView fills it.
     */
    ListView listView;
Country_Adapter country_adapter;
    /**
     * Public and static, so classes outside this fragment can reach the flag drawables.
     * onCreateView replaces it with a new list each time it runs.
     */
    public static ArrayList<Integer> countryImgArray;
    /**
     * Display names, read from string resources in the same order as countryImgArray.
     */
    ArrayList<String> countryNameArray;
    /**
     * Country codes in the same order as the names. The entry at the tapped position is the value
     * saved under "Code".
     */
    ArrayList<String> countryCodeArray;
    /**
     * The activity captured in onCreateView. onItemClick uses it to open the preferences file and
     * to start JobLocationHits.
     */
    Context context;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        context=getActivity();
        // Passing false for attachToRoot uses the container only for layout params. The fragment
        // manager attaches the returned view itself.
        View view=inflater.inflate(R.layout.country_frag,container,false);
      // Creating a new list here stops a second onCreateView, for example after coming back to
      // this screen, from appending another 55 entries to the static list.
      countryImgArray  = new ArrayList<>();

        // Index 0 of this list pairs with countryName1 and countryCode1. The resource names count
        // from 1, but list positions count from 0.
        countryImgArray.add(R.drawable.argentina);
        countryImgArray.add(R.drawable.australia);
        countryImgArray.add(R.drawable.austria);
        countryImgArray.add(R.drawable.bahrain);
        countryImgArray.add(R.drawable.belgium);
        countryImgArray.add(R.drawable.brazil);
        countryImgArray.add(R.drawable.canada);
        countryImgArray.add(R.drawable.chile);
        countryImgArray.add(R.drawable.china);
        countryImgArray.add(R.drawable.colombia);
        countryImgArray.add(R.drawable.cyprus);
        countryImgArray.add(R.drawable.czech_republic);
        countryImgArray.add(R.drawable.denmark);
        countryImgArray.add(R.drawable.finland);
        countryImgArray.add(R.drawable.france);
        countryImgArray.add(R.drawable.germany);
        countryImgArray.add(R.drawable.greece);
        countryImgArray.add(R.drawable.hong_kong);
        countryImgArray.add(R.drawable.hungary);
        // This drawable sits at index 19, so a tap at position 19 shows it beside countryName20
        // and saves countryCode20.
        countryImgArray.add(R.drawable.india);
        countryImgArray.add(R.drawable.indonesia);
        countryImgArray.add(R.drawable.ireland);
        countryImgArray.add(R.drawable.israel);
        countryImgArray.add(R.drawable.italy);
        countryImgArray.add(R.drawable.japan);
        countryImgArray.add(R.drawable.north_korea);
        countryImgArray.add(R.drawable.south_korea);
        countryImgArray.add(R.drawable.kuwait);
        countryImgArray.add(R.drawable.luxembourg);
        countryImgArray.add(R.drawable.malaysia);
        countryImgArray.add(R.drawable.mexico);
        countryImgArray.add(R.drawable.netherlands);
        countryImgArray.add(R.drawable.new_zealand);
        countryImgArray.add(R.drawable.norway);
        countryImgArray.add(R.drawable.oman);
        countryImgArray.add(R.drawable.pakistan);
        countryImgArray.add(R.drawable.peru);
        countryImgArray.add(R.drawable.philippines);
        countryImgArray.add(R.drawable.poland);
        countryImgArray.add(R.drawable.portugal);
        countryImgArray.add(R.drawable.qatar);
        countryImgArray.add(R.drawable.romania);
        countryImgArray.add(R.drawable.russia);
        countryImgArray.add(R.drawable.saudi_arabia);
        countryImgArray.add(R.drawable.singapore);
        countryImgArray.add(R.drawable.south_africa);
        countryImgArray.add(R.drawable.spain);
        countryImgArray.add(R.drawable.sweden);
        countryImgArray.add(R.drawable.switzerland);
        countryImgArray.add(R.drawable.taiwan);
        countryImgArray.add(R.drawable.turkey);
        countryImgArray.add(R.drawable.united_arab_emirates);
        countryImgArray.add(R.drawable.united_kingdom);
        countryImgArray.add(R.drawable.united_states);
        // Last image entry, index 54, which makes 55 in total. The name and code lists below also
        // hold 55 entries each.
        countryImgArray.add(R.drawable.venezuela);



        // getResources() needs the fragment attached to its activity, which holds while
        // onCreateView runs.
        countryNameArray=new ArrayList<>();

        // countryName1 goes to index 0, beside the first drawable above. Each later name keeps the
        // same offset of one between resource number and index.
        countryNameArray.add(getResources().getString(R.string.countryName1));
        countryNameArray.add(getResources().getString(R.string.countryName2));
        countryNameArray.add(getResources().getString(R.string.countryName3));
        countryNameArray.add(getResources().getString(R.string.countryName4));
        countryNameArray.add(getResources().getString(R.string.countryName5));
        countryNameArray.add(getResources().getString(R.string.countryName6));
        countryNameArray.add(getResources().getString(R.string.countryName7));
        countryNameArray.add(getResources().getString(R.string.countryName8));
        countryNameArray.add(getResources().getString(R.string.countryName9));
        countryNameArray.add(getResources().getString(R.string.countryName10));
        countryNameArray.add(getResources().getString(R.string.countryName11));
        countryNameArray.add(getResources().getString(R.string.countryName12));
        countryNameArray.add(getResources().getString(R.string.countryName13));
        countryNameArray.add(getResources().getString(R.string.countryName14));
        countryNameArray.add(getResources().getString(R.string.countryName15));
        countryNameArray.add(getResources().getString(R.string.countryName16));
        countryNameArray.add(getResources().getString(R.string.countryName17));
        countryNameArray.add(getResources().getString(R.string.countryName18));
        countryNameArray.add(getResources().getString(R.string.countryName19));
        // countryName20 lands at index 19, in the same row as the drawable added at index 19
        // above.
        countryNameArray.add(getResources().getString(R.string.countryName20));
        countryNameArray.add(getResources().getString(R.string.countryName21));
        countryNameArray.add(getResources().getString(R.string.countryName22));
        countryNameArray.add(getResources().getString(R.string.countryName23));
        countryNameArray.add(getResources().getString(R.string.countryName24));
        countryNameArray.add(getResources().getString(R.string.countryName25));
        countryNameArray.add(getResources().getString(R.string.countryName26));
        countryNameArray.add(getResources().getString(R.string.countryName27));
        countryNameArray.add(getResources().getString(R.string.countryName28));
        countryNameArray.add(getResources().getString(R.string.countryName29));
        countryNameArray.add(getResources().getString(R.string.countryName30));
        countryNameArray.add(getResources().getString(R.string.countryName31));
        countryNameArray.add(getResources().getString(R.string.countryName32));
        countryNameArray.add(getResources().getString(R.string.countryName33));
        countryNameArray.add(getResources().getString(R.string.countryName34));
        countryNameArray.add(getResources().getString(R.string.countryName35));
        countryNameArray.add(getResources().getString(R.string.countryName36));
        countryNameArray.add(getResources().getString(R.string.countryName37));
        countryNameArray.add(getResources().getString(R.string.countryName38));
        countryNameArray.add(getResources().getString(R.string.countryName39));
        countryNameArray.add(getResources().getString(R.string.countryName40));
        countryNameArray.add(getResources().getString(R.string.countryName41));
        countryNameArray.add(getResources().getString(R.string.countryName42));
        countryNameArray.add(getResources().getString(R.string.countryName43));
        countryNameArray.add(getResources().getString(R.string.countryName44));
        countryNameArray.add(getResources().getString(R.string.countryName45));
        countryNameArray.add(getResources().getString(R.string.countryName46));
        countryNameArray.add(getResources().getString(R.string.countryName47));
        countryNameArray.add(getResources().getString(R.string.countryName48));
        countryNameArray.add(getResources().getString(R.string.countryName49));
        countryNameArray.add(getResources().getString(R.string.countryName50));
        countryNameArray.add(getResources().getString(R.string.countryName51));
        countryNameArray.add(getResources().getString(R.string.countryName52));
        countryNameArray.add(getResources().getString(R.string.countryName53));
        countryNameArray.add(getResources().getString(R.string.countryName54));
        // Last name, index 54. Adding or removing a country means changing the image, name and
        // code lists at the same position, or later rows shift out of step.
        countryNameArray.add(getResources().getString(R.string.countryName55));

        // The adapter never receives this list. Only onItemClick reads it, by the same position as
        // the names.
        countryCodeArray=new ArrayList<>();

        // countryCode1 goes to index 0, so it is the code saved when the first row is tapped.
        countryCodeArray.add(getResources().getString(R.string.countryCode1));
        countryCodeArray.add(getResources().getString(R.string.countryCode2));
        countryCodeArray.add(getResources().getString(R.string.countryCode3));
        countryCodeArray.add(getResources().getString(R.string.countryCode4));
        countryCodeArray.add(getResources().getString(R.string.countryCode5));
        countryCodeArray.add(getResources().getString(R.string.countryCode6));
        countryCodeArray.add(getResources().getString(R.string.countryCode7));
        countryCodeArray.add(getResources().getString(R.string.countryCode8));
        countryCodeArray.add(getResources().getString(R.string.countryCode9));
        countryCodeArray.add(getResources().getString(R.string.countryCode10));
        countryCodeArray.add(getResources().getString(R.string.countryCode11));
        countryCodeArray.add(getResources().getString(R.string.countryCode12));
        countryCodeArray.add(getResources().getString(R.string.countryCode13));
        countryCodeArray.add(getResources().getString(R.string.countryCode14));
        countryCodeArray.add(getResources().getString(R.string.countryCode15));
        countryCodeArray.add(getResources().getString(R.string.countryCode16));
        countryCodeArray.add(getResources().getString(R.string.countryCode17));
        countryCodeArray.add(getResources().getString(R.string.countryCode18));
        countryCodeArray.add(getResources().getString(R.string.countryCode19));
        // countryCode20 lands at index 19. A tap at position 19 saves this code together with
        // countryName20.
        countryCodeArray.add(getResources().getString(R.string.countryCode20));
        countryCodeArray.add(getResources().getString(R.string.countryCode21));
        countryCodeArray.add(getResources().getString(R.string.countryCode22));
        countryCodeArray.add(getResources().getString(R.string.countryCode23));
        countryCodeArray.add(getResources().getString(R.string.countryCode24));
        countryCodeArray.add(getResources().getString(R.string.countryCode25));
        countryCodeArray.add(getResources().getString(R.string.countryCode26));
        countryCodeArray.add(getResources().getString(R.string.countryCode27));
        countryCodeArray.add(getResources().getString(R.string.countryCode28));
        countryCodeArray.add(getResources().getString(R.string.countryCode29));
        countryCodeArray.add(getResources().getString(R.string.countryCode30));
        countryCodeArray.add(getResources().getString(R.string.countryCode31));
        countryCodeArray.add(getResources().getString(R.string.countryCode32));
        countryCodeArray.add(getResources().getString(R.string.countryCode33));
        countryCodeArray.add(getResources().getString(R.string.countryCode34));
        countryCodeArray.add(getResources().getString(R.string.countryCode35));
        countryCodeArray.add(getResources().getString(R.string.countryCode36));
        countryCodeArray.add(getResources().getString(R.string.countryCode37));
        countryCodeArray.add(getResources().getString(R.string.countryCode38));
        countryCodeArray.add(getResources().getString(R.string.countryCode39));
        countryCodeArray.add(getResources().getString(R.string.countryCode40));
        countryCodeArray.add(getResources().getString(R.string.countryCode41));
        countryCodeArray.add(getResources().getString(R.string.countryCode42));
        countryCodeArray.add(getResources().getString(R.string.countryCode43));
        countryCodeArray.add(getResources().getString(R.string.countryCode44));
        countryCodeArray.add(getResources().getString(R.string.countryCode45));
        countryCodeArray.add(getResources().getString(R.string.countryCode46));
        countryCodeArray.add(getResources().getString(R.string.countryCode47));
        countryCodeArray.add(getResources().getString(R.string.countryCode48));
        countryCodeArray.add(getResources().getString(R.string.countryCode49));
        countryCodeArray.add(getResources().getString(R.string.countryCode50));
        countryCodeArray.add(getResources().getString(R.string.countryCode51));
        countryCodeArray.add(getResources().getString(R.string.countryCode52));
        countryCodeArray.add(getResources().getString(R.string.countryCode53));
        countryCodeArray.add(getResources().getString(R.string.countryCode54));
        // Last code, index 54, which gives all three lists 55 entries.
        countryCodeArray.add(getResources().getString(R.string.countryCode55));
        listView=(ListView)view.findViewById(R.id.countryList);

         // The adapter receives the images and names in matching order, so a row's position is
         // also the index into countryCodeArray.
         country_adapter=new Country_Adapter(context,countryImgArray,countryNameArray);
        listView.setAdapter(country_adapter);
        listView.setOnItemClickListener(this);
        return view;
    }

    /**
     * Saves the tapped country as the only content of DefCountry, then returns to the home search
     * screen.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position indexes the name and code lists directly. This stays correct only while
        // both lists keep the same order and length as the adapter's data.
        String Default=countryNameArray.get(position);
        String code=countryCodeArray.get(position);

        // This is the same DefCountry file that Category_Frag reads "Code" from when its view is
        // created.
        SharedPreferences s= context.getSharedPreferences("DefCountry",Context.MODE_PRIVATE);
        SharedPreferences.Editor editor=s.edit();
        // Clearing and committing first empties the whole DefCountry file, so any other key stored
        // there is removed. Afterwards only Default and Code remain.
        editor.clear();
        editor.commit();
        editor.putString("Default",Default);
        editor.putString("Code",code);
        // commit writes the two values synchronously, so they are in place before the new
        // Category_Frag reads Code in its onCreateView.
        editor.commit();


        // Runs with the new choice already saved. Category_Frag also starts JobLocationHits when
        // its view is created, so one tap starts two runs.
        new JobLocationHits(context).execute();

        // Replaces the content of R.id.frame without addToBackStack, so the Back button does not
        // return to the country list.
        getFragmentManager().beginTransaction().replace(R.id.frame,new Category_Frag()).commit();

    }
}
