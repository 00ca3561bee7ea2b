/*
 * Drives HomeActivity through its real lifecycle under Robolectric and checks what each screen
 * shows after picking a country, searching, paging, tapping results, using drawer items and
 * sharing. Network tasks call a local HTTPS jobs API server that is started once for the class.
 * The executor override runs each task's background work inline at execute(), while the paused
 * main looper holds onPostExecute until idle() drains it. The helpers share the static controller
 * that start() sets, so lifecycle steps in a test act on the activity it last started.
 */
package com.obmebex.jobsearch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import Constants.AllConstants;
import Fragments.AboutUs_Frag;
import Fragments.Category_Frag;
import Fragments.Country_Frag;
import Fragments.Keyword_Frag;
import Fragments.Location_Frag;
import Fragments.Result_Frag;
import Fragments.Webview_Frag;
import jobsapi.JobsApiServer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.android.controller.ActivityController;

/**
 * Each job through HomeActivity as Android starts it, against the jobs API stand-in in stubs/.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    /**
     * The server must be up before any activity's tasks send requests; JobsApiServer.start()
     * returns early on later calls, so one server answers every test.
     */
    @BeforeClass
    public static void startJobsApi() throws Exception {
        JobsApiServer.start();
    }

    @Before
    public void runTasksInline() {
        // doInBackground runs at execute(); onPostExecute waits for the main looper.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    /**
     * Static so that a test can pause, stop and resume the activity that start() built; each call
     * to start() replaces it.
     */
    static ActivityController<HomeActivity> controller;

    /**
     * The country and code are committed before setup() so the activity's creation already sees
     * them; a null country skips the write and leaves nothing saved.
     */
    static HomeActivity start(String country, String code) {
        if (country != null) {
            RuntimeEnvironment.getApplication().getSharedPreferences("DefCountry", Context.MODE_PRIVATE).edit()
                    .putString("Default", country).putString("Code", code).commit();
        }
        // setup() carries the activity through create, start and resume, so the first fragment is
        // placed before the method returns.
        controller = Robolectric.buildActivity(HomeActivity.class).setup();
        HomeActivity activity = controller.get();
        // Drains the fragment transactions and task results posted during startup before a test
        // inspects the screen.
        idle();
        return activity;
    }

    static void idle() {
        // Runs every runnable queued on the paused main looper, including the onPostExecute of
        // tasks whose background work already ran.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static Fragment shown(HomeActivity activity) {
        // The fragment now in the R.id.frame container, which is the screen on show.
        return activity.getSupportFragmentManager().findFragmentById(R.id.frame);
    }

    static String title(HomeActivity activity) {
        return String.valueOf(((android.support.v7.widget.Toolbar) activity.findViewById(R.id.tools)).getTitle());
    }

    /**
     * Fires the menu item as if it were picked in the navigation drawer, then idles so the
     * resulting fragment swap is in place.
     */
    static void drawer(HomeActivity activity, int item) {
        ((android.support.design.widget.NavigationView) activity.findViewById(R.id.navigationview))
                .getMenu().performIdentifierAction(item, 0);
        idle();
    }

    static void tap(HomeActivity activity, int list, int position) {
        ListView view = activity.findViewById(list);
        // The row view is built fresh from the adapter because the ListView may not have laid out
        // its rows yet; the position also serves as the id.
        view.performItemClick(view.getAdapter().getView(position, null, view), position, position);
        idle();
    }

    /** The texts of one view in each row of a list. */
    static List<String> column(HomeActivity activity, int list, int text) {
        ListView view = activity.findViewById(list);
        ListAdapter adapter = view.getAdapter();
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            // Each row is inflated anew with no recycled view, so every adapter item is read, not
            // just the rows on screen.
            texts.add(((TextView) adapter.getView(i, null, view).findViewById(text)).getText().toString());
        }
        return texts;
    }

    static void search(HomeActivity activity, String keyword, String location) {
        ((EditText) activity.findViewById(R.id.keyword_edit)).setText(keyword);
        ((EditText) activity.findViewById(R.id.location_edit)).setText(location);
        // There is no idle here: callers choose when to drain, so they can still see the progress
        // dialog while the task is pending.
        activity.findViewById(R.id.search).performClick();
    }

    @Test
    public void startsWithCountryListWhenNoCountryIsSaved() {
        HomeActivity activity = start(null, null);
        assertTrue(shown(activity) instanceof Country_Frag);
        assertEquals("Countries", title(activity));
        ListView list = activity.findViewById(R.id.countryList);
        assertEquals(55, list.getAdapter().getCount());
        View row = list.getAdapter().getView(0, null, list);
        ImageView flag = row.findViewById(R.id.countryImage);
        // The flag image arrives asynchronously, so this loop idles the looper for up to five
        // seconds until a drawable is set.
        for (long end = System.currentTimeMillis() + 5000; flag.getDrawable() == null && System.currentTimeMillis() < end; ) {
            idle();
        }
        assertNotNull(flag.getDrawable());
        assertEquals("Argentina", ((TextView) row.findViewById(R.id.countryName)).getText().toString());
        // Back from the first-launch country list must land on the home category screen titled
        // Home rather than close the activity.
        activity.onBackPressed();
        idle();
        assertTrue(shown(activity) instanceof Category_Frag);
        assertEquals("Home", title(activity));
    }

    @Test
    public void startsWithHomeWhenACountryIsSaved() {
        HomeActivity activity = start("United States", "us");
        assertTrue(shown(activity) instanceof Category_Frag);
        assertEquals("Home", title(activity));
        assertNotNull(activity.findViewById(R.id.keyword_edit));
        assertNotNull(activity.findViewById(R.id.location_edit));
        assertNotNull(activity.findViewById(R.id.search));
    }

    @Test
    public void pickingACountrySavesItAndLoadsItsLocationsThenTheCategories() {
        HomeActivity activity = start(null, null);
        // Tapping row 52 must save United Kingdom with code gb and fill the static AllConstants
        // lists from the server's answers.
        tap(activity, R.id.countryList, 52);
        SharedPreferences saved = activity.getSharedPreferences("DefCountry", Context.MODE_PRIVATE);
        assertEquals("United Kingdom", saved.getString("Default", ""));
        assertEquals("gb", saved.getString("Code", ""));
        // Locations come back filtered by the cc code, while categories are drawn from all
        // countries.
        assertEquals(Arrays.asList("London", "Manchester"), AllConstants.locationArray);
        assertEquals(Arrays.asList("Software Development", "Sales", "Nursing", "Accounting", "Teaching"),
                AllConstants.titleArray);
        assertTrue(shown(activity) instanceof Category_Frag);
    }

    @Test
    public void searchFromHomeListsTheMatchingJobs() {
        HomeActivity activity = start("United States", "us");
        search(activity, "developer", "new york");
        // Because search() did not idle, onPostExecute has not run yet and the progress dialog is
        // still up.
        assertTrue(ShadowDialog.getLatestDialog() instanceof ProgressDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // the user leaves the app before the answer comes
        controller.pause().stop();
        // The result is delivered while the activity is stopped; once the activity is resumed, the
        // dialog must be gone and the results screen shown.
        idle();
        controller.start().resume();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(shown(activity) instanceof Result_Frag);
        assertEquals(Arrays.asList("Android Developer", "Backend Developer"), column(activity, R.id.resultlist, R.id.JobName));
        assertEquals(Arrays.asList("Brightline Apps", "Harbor Data"), column(activity, R.id.resultlist, R.id.companyName));
        assertEquals(Arrays.asList("New York", "New York"), column(activity, R.id.resultlist, R.id.City));
        // The server computes the relative time from each job's date against today, with future
        // dates clamped to today, so only the form of the text is checked.
        assertTrue(column(activity, R.id.resultlist, R.id.RelativeDate).get(0).matches("today|\\d+ days? ago"));
    }

    @Test
    public void searchWithoutAConnectionOnlyShowsAToast() {
        HomeActivity activity = start("United States", "us");
        // With no active network, NetworkCheck.isInternetAvailable returns false, so the search
        // must stop at a toast and stay on home.
        shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        search(activity, "developer", "");
        idle();
        assertEquals("Please check your Internet Connection", ShadowToast.getTextOfLatestToast());
        assertTrue(shown(activity) instanceof Category_Frag);
    }

    @Test
    public void loadMoreShowsTheNextTenAndANewSearchStartsAtTheFirst() {
        HomeActivity activity = start("United States", "us");
        // An empty keyword and location match every job of country us, which gives at least one
        // full page.
        search(activity, "", "");
        idle();
        List<String> first = column(activity, R.id.resultlist, R.id.JobName);
        assertEquals(10, first.size());
        // The next page holds only the three jobs after the first ten, and they replace the list
        // rather than being appended to it.
        activity.findViewById(R.id.loadmore).performClick();
        idle();
        assertEquals(Arrays.asList("Payroll Clerk", "Math Teacher", "Teaching Assistant"),
                column(activity, R.id.resultlist, R.id.JobName));
        activity.onBackPressed();
        idle();
        // A new search after going back must start again at offset zero, so its page equals the
        // first one.
        search(activity, "", "");
        idle();
        assertEquals(first, column(activity, R.id.resultlist, R.id.JobName));
    }

    @Test
    public void tappingAResultOpensItsLinkAndBackReturnsToTheResults() {
        HomeActivity activity = start("United States", "us");
        search(activity, "nurse", "");
        idle();
        // Row 1 of the nurse results must open a web view that loads that job's own link.
        tap(activity, R.id.resultlist, 1);
        assertTrue(shown(activity) instanceof Webview_Frag);
        assertEquals("https://jobs.example.org/us/9", shadowOf((WebView) activity.findViewById(R.id.webview)).getLastLoadedUrl());
        // Back pops the web page and shows the same results again; a second back returns to home.
        activity.onBackPressed();
        idle();
        assertTrue(shown(activity) instanceof Result_Frag);
        assertEquals(Arrays.asList("Registered Nurse", "Night Shift Nurse"), column(activity, R.id.resultlist, R.id.JobName));
        activity.onBackPressed();
        idle();
        assertTrue(shown(activity) instanceof Category_Frag);
        assertEquals("Home", title(activity));
    }

    @Test
    public void aTappedCategorySearchesByItsTitle() {
        HomeActivity activity = start("United States", "us");
        drawer(activity, R.id.keyword);
        assertTrue(shown(activity) instanceof Keyword_Frag);
        // Keyword rows reuse the location row layout through Keyword_Adapter, hence the
        // locationspinner text id.
        assertEquals(Arrays.asList("Software Development", "Sales", "Nursing", "Accounting", "Teaching"),
                column(activity, R.id.keywordfragList, R.id.locationspinner));
        // Row 3, Accounting, becomes the keyword, and the server matches it against both the title
        // and the category.
        tap(activity, R.id.keywordfragList, 3);
        assertTrue(shown(activity) instanceof Result_Frag);
        assertEquals(Arrays.asList("Staff Accountant", "Payroll Clerk"), column(activity, R.id.resultlist, R.id.JobName));
    }

    @Test
    public void aTappedLocationSearchesByIt() {
        HomeActivity activity = start("United States", "us");
        drawer(activity, R.id.location);
        assertTrue(shown(activity) instanceof Location_Frag);
        assertEquals(Arrays.asList("New York", "Chicago", "Austin", "Seattle"),
                column(activity, R.id.locationfragList, R.id.locationspinner));
        // Row 2, Austin, becomes the location, so only jobs whose city contains it come back.
        tap(activity, R.id.locationfragList, 2);
        assertTrue(shown(activity) instanceof Result_Frag);
        assertEquals(Arrays.asList("Austin", "Austin", "Austin"), column(activity, R.id.resultlist, R.id.City));
    }

    @Test
    public void drawerScreensOpenWithTheirTitlesAndBackReturnsHome() {
        HomeActivity activity = start("United States", "us");
        drawer(activity, R.id.changecountry);
        assertTrue(shown(activity) instanceof Country_Frag);
        assertEquals("Countries", title(activity));
        activity.onBackPressed();
        idle();
        assertTrue(shown(activity) instanceof Category_Frag);
        drawer(activity, R.id.about);
        assertTrue(shown(activity) instanceof AboutUs_Frag);
        assertEquals("About us", title(activity));
        activity.onBackPressed();
        idle();
        assertTrue(shown(activity) instanceof Category_Frag);
        assertEquals("Home", title(activity));
        // Going from the locations screen straight to categories must show home again with its
        // title restored.
        drawer(activity, R.id.location);
        drawer(activity, R.id.category);
        assertTrue(shown(activity) instanceof Category_Frag);
        assertEquals("Home", title(activity));
    }

    @Test
    public void shareOffersTheShareText() {
        HomeActivity activity = start("United States", "us");
        drawer(activity, R.id.share);
        // Share starts a chooser that wraps an ACTION_SEND intent, and the inner intent carries
        // the app's share text and subject.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals(activity.getString(R.string.SHAREBODY), send.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals("Invitation", send.getStringExtra(Intent.EXTRA_SUBJECT));
    }
}
