/*
 * Runs the job-search app's main screen: a toolbar, a navigation drawer and one frame whose
 * content fragment is swapped by drawer choices and back presses. On creation it reads a saved
 * default country from preferences into a shared constant and shows the country picker when none
 * is saved, otherwise the category screen. Most drawer items replace the frame and push onto the
 * back stack under one shared tag, while share opens a send chooser instead. The static toolbar
 * and fragment manager let other screens retitle the toolbar through tool and let the back handler
 * read the stack; both are set in onCreate, so tool must not run before it.
 */
package com.obmebex.jobsearch;

import Constants.AllConstants;

import Fragments.AboutUs_Frag;
import Fragments.Category_Frag;
import Fragments.Country_Frag;
import Fragments.Keyword_Frag;
import Fragments.Location_Frag;
import Fragments.Result_Frag;
import Fragments.Webview_Frag;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Gravity;
import android.view.MenuItem;
import android.widget.FrameLayout;

public class HomeActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {

    NavigationView navigationView;
    /**
     * Static so the static tool method can reach it; it holds the toolbar of the most recently
     * created HomeActivity.
     */
    static Toolbar toolbar;
    ActionBarDrawerToggle toggle;
    DrawerLayout drawerLayout;
    FrameLayout frameLayout;
    /**
     * Static fragment manager read by onBackPressed; reassigned on every onCreate.
     */
    static FragmentManager manager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);


        manager = getSupportFragmentManager();
        toolbar = (Toolbar) findViewById(R.id.tools);

        // The empty-string default means no country has been saved yet, and that empty value picks
        // the country screen below.
        final SharedPreferences preferences = getSharedPreferences("DefCountry", MODE_PRIVATE);
        AllConstants.defaultCountry = preferences.getString("Default", "");

        toolbar.setTitle("Home");
        setSupportActionBar(toolbar);

        drawerLayout = (DrawerLayout) findViewById(R.id.drawerLayout);
        // Links the drawer to the toolbar's navigation icon; syncState makes the icon match the
        // drawer's current open or closed state.
        toggle = new ActionBarDrawerToggle(this, drawerLayout, toolbar, R.string.DrawerOpen, R.string.DrawerClose);

        toggle.setDrawerIndicatorEnabled(true);
        toggle.syncState();
        drawerLayout.setDrawerListener(toggle);

        frameLayout = (FrameLayout) findViewById(R.id.frame);

        navigationView= (NavigationView)findViewById(R.id.navigationview);
        navigationView.setNavigationItemSelectedListener(this);

        if (AllConstants.defaultCountry.isEmpty()) {
            toolbar.setTitle("Countries");
            Log.e("else","ifpart");
            // Put on the back stack under the drawer screens' tag, so the first back press pops it
            // and onBackPressed shows Home instead of an empty frame.
            getSupportFragmentManager().beginTransaction().replace(R.id.frame, new Country_Frag(), "YOUR_TARGET_FRAGMENT_TAG").addToBackStack("0").commit();

        }
        else{
            toolbar.setTitle("Home");
            Log.e("else","elsepart");
            // Not added to the back stack, so a back press on this screen with an empty stack
            // falls through to super and leaves the activity.
            getSupportFragmentManager().beginTransaction().replace(R.id.frame, new Category_Frag()).commit();
        }
    }
    /**
     * Lets any class retitle the toolbar; calling it before onCreate has set the toolbar would
     * throw a NullPointerException.
     */
    public static void tool (String name){
        toolbar.setTitle(name);
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {

        if (item.getItemId()==android.R.id.home){
            drawerLayout.openDrawer(Gravity.START);
        }

        // Each branch checks the item ID separately, so only one branch runs per tap. Category
        // replaces the frame without touching the back stack.
        if (item.getItemId()==R.id.category){

            tool("Home");
            getSupportFragmentManager().beginTransaction().replace(R.id.frame,new Category_Frag()).commit();
            drawerLayout.closeDrawers();
        }
        if (item.getItemId()==R.id.keyword)
        {

            tool("Categories");
            // The back stack names differ per item, but nothing here reads them; onBackPressed
            // relies only on the entry count and the shared tag.
            getSupportFragmentManager().beginTransaction().replace(R.id.frame,new Keyword_Frag(),"YOUR_TARGET_FRAGMENT_TAG").addToBackStack("3").commit();
            drawerLayout.closeDrawers();
        }
        if (item.getItemId()==R.id.location){

            tool("Locations");
            getSupportFragmentManager().beginTransaction().replace(R.id.frame,new Location_Frag(),"YOUR_TARGET_FRAGMENT_TAG").addToBackStack("4").commit();
            drawerLayout.closeDrawers();
        }
        if (item.getItemId()==R.id.changecountry){

            tool("Countries");
            getSupportFragmentManager().beginTransaction().replace(R.id.frame,new Country_Frag(),"YOUR_TARGET_FRAGMENT_TAG").addToBackStack("5").commit();
            drawerLayout.closeDrawers();
        }
        if (item.getItemId() == R.id.share) {
            Intent sharingIntent = new Intent(Intent.ACTION_SEND);
            sharingIntent.setType("text/plain");
            sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "Invitation");
            String shareBody = getResources().getString(R.string.SHAREBODY);
            sharingIntent.putExtra(Intent.EXTRA_TEXT,shareBody);
            startActivity(Intent.createChooser(sharingIntent, getResources().getString(R.string.SHARECONTENT)));
            drawerLayout.closeDrawers();
        }


        if (item.getItemId()==R.id.about){
            tool("About us");
            getSupportFragmentManager().beginTransaction().replace(R.id.frame,new AboutUs_Frag(),"YOUR_TARGET_FRAGMENT_TAG").addToBackStack("6").commit();
            drawerLayout.closeDrawers();

        }
        // Returning true marks the tapped item as selected in the drawer.
        return true;
    }


    @Override
    public void onBackPressed() {
        // For example, opening Keyword from Home leaves one entry. popBackStack is only queued, so
        // the tag lookup below still finds Keyword_Frag, and its branch then queues a replace with
        // a fresh Category_Frag that runs after the pop.
        if (manager.getBackStackEntryCount()>0) {
            manager.popBackStack();

            // Every drawer screen, and the first-run country screen, is added under this one tag,
            // so this finds the screen currently shown.
            Fragment shownFragment = manager.findFragmentByTag("YOUR_TARGET_FRAGMENT_TAG");
            if (shownFragment instanceof AboutUs_Frag){
                HomeActivity.tool("Home");
                getSupportFragmentManager().beginTransaction().replace(R.id.frame,new Category_Frag()).commit();

            }

            if (shownFragment instanceof Country_Frag) {
                HomeActivity.tool("Home");

                getSupportFragmentManager().beginTransaction().replace(R.id.frame, new Category_Frag()).commit();
            }
            if (shownFragment instanceof Location_Frag) {
                HomeActivity.tool("Home");

                getSupportFragmentManager().beginTransaction().replace(R.id.frame, new Category_Frag()).commit();
            }

            if (shownFragment instanceof Keyword_Frag) {
                HomeActivity.tool("Home");

                getSupportFragmentManager().beginTransaction().replace(R.id.frame, new Category_Frag()).commit();
            }
            // Resets the hints on Category_Frag's two static edit fields before it is shown again;
            // those fields must already hold views from an earlier Category_Frag.
            if (shownFragment instanceof Result_Frag) {
                HomeActivity.tool("Home");
                Category_Frag.mLocation_Edit.setHint(R.string.LOCATION);
                Category_Frag.mKeyword_Edit.setHint(R.string.KEYWORD);
                getSupportFragmentManager().beginTransaction().replace(R.id.frame, new Category_Frag()).commit();
            }

            // Back from the web view returns to the result list, not Home, and retitles the
            // toolbar to match.
            if (shownFragment instanceof Webview_Frag) {
                HomeActivity.tool("Job Result");
                getSupportFragmentManager().beginTransaction().replace(R.id.frame, new Result_Frag()).commit();
            }
        }
        else {
            // With nothing on the stack, the default handling finishes the activity.
            super.onBackPressed();
        }
    }
}
