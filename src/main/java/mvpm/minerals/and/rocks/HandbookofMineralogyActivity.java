/*
 * Shows a searchable, scrollable list of mineral records read from an encrypted SQLCipher table,
 * plus a toolbar menu of outbound links and a share dialog. onCreate sets up the window, toolbar,
 * list and search box, then calls fetchData. fetchData copies each table column into its own
 * ordered map and then into a parallel list, builds one model object per row into the static data
 * list, and hands that list to the adapter. The parallel lists are the state the search listener
 * reads later: on each text change it builds a filtered list from them and swaps in a new adapter.
 * The SQLCipher native libraries have to be loaded and data created before fetchData runs.
 */
package mvpm.minerals.and.rocks;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.CallbackManager;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.ShareDialog;

import es.dmoral.toasty.Toasty;

import in.myinnos.alphabetsindexfastscrollrecycler.IndexFastScrollRecyclerView;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.TreeMap;

import net.sqlcipher.database.SQLiteDatabase;

/**
 * Everything this screen lists is loaded once per onCreate and filtered in memory afterwards, with
 * no further database reads.
 */
public class HandbookofMineralogyActivity extends AppCompatActivity {

    /**
     * Fixed targets read only by the rate, share and social menu actions in onOptionsItemSelected;
     * the page id goes into the app deep link and the page name into the web fallback.
     */
    private static String appPackageNameMVPM = "mvpm.minerals.and.rocks";
    private static String FACEBOOK_URL = "https://www.facebook.com/Example.Page";
    private static String FACEBOOK_PAGE_ID = "000000000000000";
    private static String FACEBOOK_PAGE_ID_name = "Example.Page";
    SearchView searchView;
    /**
     * Created in fetchData and null until then, which is what onDestroy checks before closing it.
     */
    DatabaseHelper myDataBaseMinerals;



    CallbackManager callbackManager;
    /**
     * Bound to this activity in onCreate and shown from the share menu item.
     */
    ShareDialog shareDialog;

    // DATABASE HANDBOOK OF MINERALOGY //
    public static ArrayList<DictMineralsObjectModel> data;

    // Minerals
    LinkedHashMap<String, String> minerallist;
    /**
     * Twelve parallel lists, one per column, filled by fetchData from the matching maps. Index i
     * in every list belongs to the same mineral, and the search listener relies on that to rebuild
     * a whole row from any single matching column.
     */
    ArrayList<String> mineralcombimelist;

    // Chemical of Formula
    LinkedHashMap<String, String> chemicallist;
    ArrayList<String> chemicalcombimelist;

    // Elements
    LinkedHashMap<String, String> elementslist;
    ArrayList<String> elementscombimelist;

    // System
    LinkedHashMap<String, String> systemlist;
    ArrayList<String> systemcombimelist;

    // Age
    LinkedHashMap<String, String> agelist;
    ArrayList<String> agecombimelist;

    // IMA Status
    LinkedHashMap<String, String> imaStatuslist;
    ArrayList<String> imaStatuscombimelist;

    // IMA Number
    LinkedHashMap<String, String> imaNumberlist;
    ArrayList<String> imaNumbercombimelist;

    // Country
    LinkedHashMap<String, String> countrylist;
    ArrayList<String> countrycombimelist;

    // Year Published
    LinkedHashMap<String, String> yearlist;
    ArrayList<String> yearcombimelist;

    // Structural Class
    LinkedHashMap<String, String> structurallist;
    ArrayList<String> structuralcombimelist;

    // Fleischer's Classification
    LinkedHashMap<String, String> fleischerslist;
    ArrayList<String> fleischerscombimelist;

    // Notes
    LinkedHashMap<String, String> noteslist;
    ArrayList<String> notescombimelist;


    /**
     * The adapter is replaced rather than updated: fetchData sets one over the full data list, and
     * each query change sets a fresh one over the filtered rows.
     */
    private RecyclerView.Adapter adapter;
    private RecyclerView.LayoutManager layoutManager;
    private IndexFastScrollRecyclerView recyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // SQLCipher's native libraries must be loaded before any encrypted database is opened, and
        // fetchData below opens one, so this call has to stay ahead of it.
        SQLiteDatabase.loadLibs(this);

        super.onCreate(savedInstanceState);

        callbackManager = CallbackManager.Factory.create();
        shareDialog = new ShareDialog(HandbookofMineralogyActivity.this);

        // FLAG_SECURE keeps the window's content out of screenshots and off non-secure displays.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);

        // The layout must supply the toolbar, my_recycler_view and searchView ids that the
        // findViewById calls below look up.
        setContentView(R.layout.activity_with_database);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // getSupportActionBar returns the bar backed by the toolbar just installed, so it is read
        // only after setSupportActionBar.
        final ActionBar actionbar = getSupportActionBar();
        actionbar.setHomeButtonEnabled(true);
        actionbar.setDisplayHomeAsUpEnabled(true);
        actionbar.setTitle("Handbook of Minerals");

        recyclerView = findViewById(R.id.my_recycler_view);
        // The view's own size does not depend on the adapter's contents, so RecyclerView can skip
        // re-measuring itself when the adapter is swapped on each keystroke.
        recyclerView.setHasFixedSize(true);

        searchView = findViewById(R.id.searchView);
        searchView.setQueryHint("Search for a mineral/system");
        searchView.setQueryRefinementEnabled(true);
        // Opens the search field expanded instead of as a collapsed icon.
        searchView.setIconified(false);

        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        // data must exist before fetchData runs, because that method appends to it. A fresh list
        // on each onCreate keeps rows from an earlier instance out of this static field.
        data = new ArrayList<>();
        // Margin around the alphabet index bar drawn by IndexFastScrollRecyclerView.
        recyclerView.setIndexbarMargin(4);

        // Runs synchronously: it reads every row, fills the parallel lists and installs the first
        // adapter, so the lists exist before the listener below can fire.
        fetchData();

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String searchquery) {
                // Returning false lets SearchView run its default submit action; filtering already
                // happens on each text change.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // The query and each cell are both lowercased, so matching ignores case. An empty
                // query is contained in every string, so clearing the box lists every row again.
                newText = newText.toLowerCase();
                // Keyed by row index, so a row matching in several columns is listed once, in table
                // order.
                TreeMap<Integer, DictMineralsObjectModel> newList = new TreeMap<>();
                // Only the mineral name, system, country, year published, structural class and
                // Fleischer's classification columns are matched. The chemical formula, elements,
                // age, IMA status, IMA number and notes are carried along in each row but never
                // compared.
                for (int i = 0; i < mineralcombimelist.size(); i++) {
                    if (mineralcombimelist.get(i).toLowerCase().contains(newText)) {
                        DictMineralsObjectModel objMinerals = new DictMineralsObjectModel(
                                mineralcombimelist.get(i),
                                chemicalcombimelist.get(i),
                                elementscombimelist.get(i),
                                systemcombimelist.get(i),
                                agecombimelist.get(i),
                                imaStatuscombimelist.get(i),
                                imaNumbercombimelist.get(i),
                                countrycombimelist.get(i),
                                yearcombimelist.get(i),
                                structuralcombimelist.get(i),
                                fleischerscombimelist.get(i),
                                notescombimelist.get(i)
                        );
                        // Example: if row 7's mineral name contains the query, key 7 is stored
                        // here. If row 7's country also matches later, put(7, ...) replaces it
                        // with an equal object, and the row still appears once, between rows 6 and
                        // 8.
                        newList.put(i, objMinerals);
                    }
                }
                // Each column is scanned in its own pass; a row that matches again replaces its own
                // entry.
                for (int i = 0; i < systemcombimelist.size(); i++) {
                    if (systemcombimelist.get(i).toLowerCase().contains(newText)) {
                        DictMineralsObjectModel objMinerals = new DictMineralsObjectModel(
                                mineralcombimelist.get(i),
                                chemicalcombimelist.get(i),
                                elementscombimelist.get(i),
                                systemcombimelist.get(i),
                                agecombimelist.get(i),
                                imaStatuscombimelist.get(i),
                                imaNumbercombimelist.get(i),
                                countrycombimelist.get(i),
                                yearcombimelist.get(i),
                                structuralcombimelist.get(i),
                                fleischerscombimelist.get(i),
                                notescombimelist.get(i)
                        );
                        newList.put(i, objMinerals);
                    }
                }
                for (int i = 0; i < countrycombimelist.size(); i++) {
                    if (countrycombimelist.get(i).toLowerCase().contains(newText)) {
                        DictMineralsObjectModel objMinerals = new DictMineralsObjectModel(
                                mineralcombimelist.get(i),
                                chemicalcombimelist.get(i),
                                elementscombimelist.get(i),
                                systemcombimelist.get(i),
                                agecombimelist.get(i),
                                imaStatuscombimelist.get(i),
                                imaNumbercombimelist.get(i),
                                countrycombimelist.get(i),
                                yearcombimelist.get(i),
                                structuralcombimelist.get(i),
                                fleischerscombimelist.get(i),
                                notescombimelist.get(i)
                        );
                        newList.put(i, objMinerals);
                    }
                }
                // Years are compared as text, so a query of 19 matches any year string that
                // contains those two characters in a row.
                for (int i = 0; i < yearcombimelist.size(); i++) {
                    if (yearcombimelist.get(i).toLowerCase().contains(newText)) {
                        DictMineralsObjectModel objMinerals = new DictMineralsObjectModel(
                                mineralcombimelist.get(i),
                                chemicalcombimelist.get(i),
                                elementscombimelist.get(i),
                                systemcombimelist.get(i),
                                agecombimelist.get(i),
                                imaStatuscombimelist.get(i),
                                imaNumbercombimelist.get(i),
                                countrycombimelist.get(i),
                                yearcombimelist.get(i),
                                structuralcombimelist.get(i),
                                fleischerscombimelist.get(i),
                                notescombimelist.get(i)
                        );
                        newList.put(i, objMinerals);
                    }
                }
                for (int i = 0; i < structuralcombimelist.size(); i++) {
                    if (structuralcombimelist.get(i).toLowerCase().contains(newText)) {
                        DictMineralsObjectModel objMinerals = new DictMineralsObjectModel(
                                mineralcombimelist.get(i),
                                chemicalcombimelist.get(i),
                                elementscombimelist.get(i),
                                systemcombimelist.get(i),
                                agecombimelist.get(i),
                                imaStatuscombimelist.get(i),
                                imaNumbercombimelist.get(i),
                                countrycombimelist.get(i),
                                yearcombimelist.get(i),
                                structuralcombimelist.get(i),
                                fleischerscombimelist.get(i),
                                notescombimelist.get(i)
                        );
                        newList.put(i, objMinerals);
                    }
                }
                for (int i = 0; i < fleischerscombimelist.size(); i++) {
                    if (fleischerscombimelist.get(i).toLowerCase().contains(newText)) {
                        DictMineralsObjectModel objMinerals = new DictMineralsObjectModel(
                                mineralcombimelist.get(i),
                                chemicalcombimelist.get(i),
                                elementscombimelist.get(i),
                                systemcombimelist.get(i),
                                agecombimelist.get(i),
                                imaStatuscombimelist.get(i),
                                imaNumbercombimelist.get(i),
                                countrycombimelist.get(i),
                                yearcombimelist.get(i),
                                structuralcombimelist.get(i),
                                fleischerscombimelist.get(i),
                                notescombimelist.get(i)
                        );
                        newList.put(i, objMinerals);
                    }
                }
                // newList.values() iterates in ascending row index, so the filtered list keeps the
                // order of the full list; with no matches the new adapter gets an empty list.
                adapter = new CustomAdapterMinerals(new ArrayList<>(newList.values()));
                recyclerView.setAdapter(adapter);
                // Returning true marks the text change as handled by this listener.
                return true;
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        // The item ids handled in onOptionsItemSelected come from this menu resource.
        inflater.inflate(R.menu.custommenu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            case R.id.no_ads_menu_item:
                return true;
            case R.id.rate_menu_item:
                // Tries the store app first through the market scheme. If no activity handles it,
                // startActivity throws ActivityNotFoundException and the same listing opens as a
                // web URL instead.
                Uri uri = Uri.parse("market://details?id=" + appPackageNameMVPM);
                Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                try {
                    startActivity(goToMarket);
                } catch (ActivityNotFoundException e) {
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/apps/details?id=" + (appPackageNameMVPM))));
                }
                return true;
            case R.id.facebook_menu_item:
                try {
                    // Same pattern: the fb scheme needs an installed app that handles it, and the
                    // catch falls back to the page name over https.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("fb://page/" + FACEBOOK_PAGE_ID)));
                } catch (ActivityNotFoundException e) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.facebook.com/" + (FACEBOOK_PAGE_ID_name))));
                }
                return true;
            case R.id.twitter_menu_item:
                Intent twtintent;
                try {
                    // getPackageInfo throws NameNotFoundException when that package is not
                    // installed, and the catch then picks the web profile URL. Here the choice is
                    // made before startActivity, so startActivity itself sits outside the try.
                    getPackageManager().getPackageInfo("com.twitter.android", 0);
                    twtintent = new Intent(Intent.ACTION_VIEW, Uri.parse("twitter://user?user_id=" + "0000000000000000000"));
                    twtintent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                } catch (Exception e) {
                    twtintent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://twitter.com/" + "ExamplePage"));
                }
                startActivity(twtintent);
                return true;
            case R.id.instagram_menu_item:
                Uri uriInstagram = Uri.parse("http://instagram.com/_u/" + "example_page");
                Intent likeInstagram = new Intent(Intent.ACTION_VIEW, uriInstagram);
                // setPackage limits the intent to that one app, so without it installed
                // startActivity throws ActivityNotFoundException and the catch opens the profile
                // in a browser.
                likeInstagram.setPackage("com.instagram.android");
                try {
                    startActivity(likeInstagram);
                } catch (ActivityNotFoundException e) {
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("http://instagram.com/" + "example_page" + "/")));
                }
                return true;
            case R.id.share_menu_item:
                String strShareQuote = "Geology Toolkit app is a thoroughly practical, lively and comprehensive application " +
                        "which allows geologists/hobbyists or even kids to examine and explore minerals and rocks features " +
                        "under the petrographic microscope or as hand-specimen. This app is an identification guide to " +
                        "many types of rocks, minerals, and even fossils. Geology Toolkit will guide you how to " +
                        "recognize some of the rocks and minerals that you will find.";
                // The quote and link become a link-share content object. When the dialog cannot
                // show that content type, the item is still consumed and nothing appears.
                ShareLinkContent content = new ShareLinkContent.Builder()
                        .setQuote(strShareQuote)
                        .setContentUrl(Uri.parse(FACEBOOK_URL))
                        .build();
                if (ShareDialog.canShow(ShareLinkContent.class)) {
                    shareDialog.show(content);
                }
                return true;
            case android.R.id.home:
                // The toolbar up arrow, enabled in onCreate, behaves like the back button.
                onBackPressed();
                return true;
            default:
                // Any other id is left to the superclass.
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    protected void onDestroy() {
        // myDataBaseMinerals stays null if fetchData never ran. Otherwise fetchData has already closed
        // it, and this call closes it again on teardown.
        if (myDataBaseMinerals != null) {
            myDataBaseMinerals.close();
            Log.v("2", "cursor closed");
        }

        super.onDestroy();
    }

    /**
     * Loads the whole table into memory in stages: each column into a map keyed by mineral name,
     * each map into its parallel list, and then one DictMineralsObjectModel per index into data.
     * It must run after data is created and after recyclerView is found, since it appends to the
     * first and sets the adapter on the second.
     */
    public void fetchData() {
        // DATABASE HANDBOOK OF MINERALOGY
        myDataBaseMinerals = new DatabaseHelper(this);
        final String DB_PASSWORD = "DB_PASSWORD_PLACEHOLDER";
        final String DB_TABLE = "handbookofmineralogy";
        // Failures while preparing the database file are only printed. Execution goes on to the
        // query below either way.
        try {
            myDataBaseMinerals.createDataBase();
            myDataBaseMinerals.openDataBase();
            myDataBaseMinerals.close();

        } catch (Exception ioe) {
            ioe.printStackTrace();
        }

        // Minerals
        minerallist = new LinkedHashMap<String, String>();
        // Chemical of Formula
        chemicallist = new LinkedHashMap<String, String>();
        // Elements
        elementslist = new LinkedHashMap<String, String>();
        // System
        systemlist = new LinkedHashMap<String, String>();
        // Age
        agelist = new LinkedHashMap<String, String>();
        // IMA Status
        imaStatuslist = new LinkedHashMap<String, String>();
        // IMA Number
        imaNumberlist = new LinkedHashMap<String, String>();
        // Country
        countrylist = new LinkedHashMap<String, String>();
        // Year Published
        yearlist = new LinkedHashMap<String, String>();
        // Structural Class
        structurallist = new LinkedHashMap<String, String>();
        // Fleischer's Classification
        fleischerslist = new LinkedHashMap<String, String>();
        // Notes
        noteslist = new LinkedHashMap<>();

        // Opened with the password above, which SQLCipher needs to decrypt the file; this method
        // only reads through the writable handle.
        SQLiteDatabase db_read = myDataBaseMinerals.getWritableDatabase(DB_PASSWORD);
        // All columns and all rows, with no selection or ordering, so row order is whatever SQLite
        // returns.
        Cursor cursor = db_read.query(DB_TABLE, null, null, null, null, null, null);
        // Looked up once and reused as the map key for every column; the other column indexes are
        // looked up again on each row.
        int columnIndexOfMineral = cursor.getColumnIndex("mineralName");
        mineralcombimelist = new ArrayList<String>();
        chemicalcombimelist = new ArrayList<String>();
        elementscombimelist = new ArrayList<String>();
        systemcombimelist = new ArrayList<String>();
        agecombimelist = new ArrayList<String>();
        imaStatuscombimelist = new ArrayList<String>();
        imaNumbercombimelist = new ArrayList<String>();
        countrycombimelist = new ArrayList<String>();
        yearcombimelist = new ArrayList<String>();
        structuralcombimelist = new ArrayList<String>();
        fleischerscombimelist = new ArrayList<String>();
        notescombimelist = new ArrayList<String>();

        // Each map is keyed by mineral name, so a name seen twice keeps its first position but
        // takes the later row's values. Example: rows (X, s1) then (X, s2) leave one entry X
        // mapped to s2 in systemlist, and X appears once in the final list.
        while (cursor.moveToNext()) {
            // Minerals
            minerallist.put(cursor.getString(columnIndexOfMineral), cursor.getString(cursor.getColumnIndex("mineralName")));
            // Chemical
            chemicallist.put(cursor.getString(columnIndexOfMineral), cursor.getString(cursor.getColumnIndex("chemical")));
            // Elements
            elementslist.put(cursor.getString(columnIndexOfMineral), cursor.getString(cursor.getColumnIndex("elements")));
            // System
            systemlist.put(cursor.getString(columnIndexOfMineral), cursor.getString(cursor.getColumnIndex("system")));
            // Age
            agelist.put(cursor.getString(columnIndexOfMineral), cursor.getString(cursor.getColumnIndex("age")));
            // IMA Status
            imaStatuslist.put(cursor.getString(columnIndexOfMineral), cursor.getString(cursor.getColumnIndex("imaStatus")));
            // IMA Number
            imaNumberlist.put(cursor.getString(columnIndexOfMineral), cursor.getString(cursor.getColumnIndex("imaNumber")));
            // Country
            countrylist.put(cursor.getString(columnIndexOfMineral), cursor.getString(cursor.getColumnIndex("country")));
            // Year Published
            yearlist.put(cursor.getString(columnIndexOfMineral), cursor.getString(cursor.getColumnIndex("year_published")));
            // Structural
            structurallist.put(cursor.getString(columnIndexOfMineral), cursor.getString(cursor.getColumnIndex("structural")));
            // Fleischers
            fleischerslist.put(cursor.getString(columnIndexOfMineral), cursor.getString(cursor.getColumnIndex("fleischers")));
            // Notes
            noteslist.put(cursor.getString(columnIndexOfMineral), cursor.getString(cursor.getColumnIndex("notes")));

        }

        // Mineral names come from the keys and the other columns from the values. All twelve maps
        // received the same key sequence, so their iteration orders match and index i lines up
        // across the lists.
        for (Map.Entry<String, String> temp : minerallist.entrySet()) {
            mineralcombimelist.add(String.valueOf(temp.getKey()));
        }
        // String.valueOf turns a null cell into the text null, so such a cell shows and matches as
        // that word.
        for (Map.Entry<String, String> temp : chemicallist.entrySet()) {
            chemicalcombimelist.add(String.valueOf(temp.getValue()));
        }
        for (Map.Entry<String, String> temp : elementslist.entrySet()) {
            elementscombimelist.add(String.valueOf(temp.getValue()));
        }
        for (Map.Entry<String, String> temp : systemlist.entrySet()) {
            systemcombimelist.add(String.valueOf(temp.getValue()));
        }
        for (Map.Entry<String, String> temp : agelist.entrySet()) {
            agecombimelist.add(String.valueOf(temp.getValue()));
        }
        for (Map.Entry<String, String> temp : imaStatuslist.entrySet()) {
            imaStatuscombimelist.add(String.valueOf(temp.getValue()));
        }
        for (Map.Entry<String, String> temp : imaNumberlist.entrySet()) {
            imaNumbercombimelist.add(String.valueOf(temp.getValue()));
        }
        for (Map.Entry<String, String> temp : countrylist.entrySet()) {
            countrycombimelist.add(String.valueOf(temp.getValue()));
        }
        for (Map.Entry<String, String> temp : yearlist.entrySet()) {
            yearcombimelist.add(String.valueOf(temp.getValue()));
        }
        for (Map.Entry<String, String> temp : structurallist.entrySet()) {
            structuralcombimelist.add(String.valueOf(temp.getValue()));
        }
        for (Map.Entry<String, String> temp : fleischerslist.entrySet()) {
            fleischerscombimelist.add(String.valueOf(temp.getValue()));
        }
        for (Map.Entry<String, String> temp : noteslist.entrySet()) {
            notescombimelist.add(String.valueOf(temp.getValue()));
        }

        // Appends to the static data list rather than replacing it, which is why onCreate creates
        // a new list first.
        for (int i = 0; i < mineralcombimelist.size(); i++) {
            data.add(new DictMineralsObjectModel(
                            mineralcombimelist.get(i),
                            chemicalcombimelist.get(i),
                            elementscombimelist.get(i),
                            systemcombimelist.get(i),
                            agecombimelist.get(i),
                            imaStatuscombimelist.get(i),
                            imaNumbercombimelist.get(i),
                            countrycombimelist.get(i),
                            yearcombimelist.get(i),
                            structuralcombimelist.get(i),
                            fleischerscombimelist.get(i),
                            notescombimelist.get(i)
                    )
            );
        }
        // The full list stays on screen until the first query change replaces this adapter.
        adapter = new CustomAdapterMinerals(data);
        recyclerView.setAdapter(adapter);
        // The row count in this message is fixed text, not computed from the rows read.
        Toasty.success(this, "DATABASE v2019.09" + '\n' + "5493 minerals", Toast.LENGTH_LONG, true).show();
        // The cursor is closed first, then the database handle, then the helper. Later searches
        // work only from the in-memory lists.
        cursor.close();
        db_read.close();
        myDataBaseMinerals.close();
        Log.v("handbook_of_mineralogy", "cursor closed");
    }
}
