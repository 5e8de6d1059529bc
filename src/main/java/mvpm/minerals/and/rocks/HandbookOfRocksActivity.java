/*
 * Shows a searchable list of rocks, read from an SQLCipher-encrypted database, and a toolbar menu
 * that shares a link or opens outside pages and the app's store listing. onCreate sets up the
 * toolbar, RecyclerView and SearchView, then calls fetchData. fetchData reads every row into three
 * maps keyed by rock name, flattens them into three parallel lists, and fills the static data list
 * behind the first adapter. Each change to the search text filters those parallel lists and sets a
 * new adapter. The listener depends on fetchData having filled the lists first.
 */
package mvpm.minerals.and.rocks;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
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

public class HandbookOfRocksActivity extends AppCompatActivity {

    /**
     * Static, so it is shared by every instance of this activity. onCreate replaces it with a new
     * list and fetchData appends the full, unfiltered rows to it.
     */
    public static ArrayList<DictRocksObjectModel> data;

    private RecyclerView.Adapter adapter;

    /**
     * Package id used in both the store-app and web links of the rate menu item.
     */
    private static String appPackageNameMVPM = "mvpm.minerals.and.rocks";
    private static String FACEBOOK_PAGE_ID = "YOUR_FACEBOOK_PAGE_ID";
    private static String FACEBOOK_PAGE_ID_name = "Example.Page";
    private static String FACEBOOK_URL = "https://www.facebook.com/Example.Page";

    DatabaseHelper myDataBaseRocks;

    SearchView searchView;
    /**
     * Keyed by rock name, in insertion order, so its three sibling maps list the same rocks in the
     * same order.
     */
    LinkedHashMap<String, String> rocknamelist;
    /**
     * The three combimelist lists are parallel: index i in each belongs to the same rock, which
     * the search filter relies on.
     */
    ArrayList<String> rocknamecombimelist;

    LinkedHashMap<String, String> typelist;
    ArrayList<String> typecombimelist;

    LinkedHashMap<String, String> descriptionlist;
    ArrayList<String> descriptioncombimelist;

    private IndexFastScrollRecyclerView recyclerView;

    private RecyclerView.LayoutManager layoutManager;

    ShareDialog shareDialog;

    CallbackManager callbackManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The native SQLCipher libraries must be loaded before fetchData opens the encrypted
        // database.
        SQLiteDatabase.loadLibs(this);
        super.onCreate(savedInstanceState);
        callbackManager = CallbackManager.Factory.create();
        shareDialog = new ShareDialog(this);
        // FLAG_SECURE keeps the screen out of screenshots and hides its content in the recent-apps
        // view.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);
        setContentView(R.layout.activity_with_database);

        // Add Toolbar to Activity
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        ActionBar actionBar = getSupportActionBar();
        actionBar.setHomeButtonEnabled(true);
        // The up arrow this shows arrives as android.R.id.home in onOptionsItemSelected.
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setTitle("Handbook of Rocks");

        // Get Reference to RecyclerView
        recyclerView = findViewById(R.id.my_recycler_view);
        recyclerView.setHasFixedSize(true);

        // Get Reference to SearchView
        searchView = findViewById(R.id.searchView);
        searchView.setQueryHint("Search for a rock/type");
        searchView.setQueryRefinementEnabled(true);
        // Shows the search field expanded instead of as a collapsed icon.
        searchView.setIconified(false);

        // Create LayoutManager
        layoutManager = new LinearLayoutManager(this);

        // Set LayoutManager on Recycler View
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        // Create ArrayList for RecyclerView
        data = new ArrayList<>();

        recyclerView.setIndexbarMargin(4);

        // Has to run after recyclerView and data exist, because fetchData appends to data and sets
        // the adapter on recyclerView.
        fetchData();

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Returning false leaves the submit to the SearchView's default handling;
                // filtering happens on every text change instead.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Both the query and the fields are lowercased, so matching ignores case. An empty
                // query matches every row, because any string contains "".
                String text = newText.toLowerCase();
                // Keyed by row index, so a rock matching on both name and type is listed once, in
                // table order.
                TreeMap<Integer, DictRocksObjectModel> temp = new TreeMap<>();

                // For example, "gran" matches the name "Granite", so that rock's row is added
                // under its index.
                for (int i = 0; i < rocknamecombimelist.size(); i++) {
                    if (rocknamecombimelist.get(i).toLowerCase().contains(text)) {
                        temp.put(i, new DictRocksObjectModel(rocknamecombimelist.get(i), typecombimelist.get(i), descriptioncombimelist.get(i)));
                    }
                }
                // The type is matched without the "&nbsp;" entities put before it for display.
                for (int i = 0; i < typecombimelist.size(); i++) {
                    if (typecombimelist.get(i).replace("&nbsp;", "").toLowerCase().contains(text)) {
                        temp.put(i, new DictRocksObjectModel(rocknamecombimelist.get(i), typecombimelist.get(i), descriptioncombimelist.get(i)));
                    }
                }

                // The filter builds a fresh adapter from a copy of the matches and leaves data
                // untouched, so clearing the query restores the full list.
                adapter = new CustomAdapterRocks(new ArrayList<>(temp.values()));
                recyclerView.setAdapter(adapter);
                return true;
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate your menu layout to the toolbar.
        // Adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.custommenu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        // handle button activities
        switch (item.getItemId()) {
            case R.id.share_menu_item: {
                ShareLinkContent content = new ShareLinkContent.Builder()
                        .setQuote("Geology Toolkit app is a thoroughly practical, lively and comprehensive application " +
                                "which allows geologists/hobbyists or even kids to examine and explore minerals and rocks features " +
                                "under the petrographic microscope or as hand-specimen. This app is an identification guide " +
                                "to many types of rocks, minerals, and even fossils. Geology Toolkit will guide you how to " +
                                "recognize some of the rocks and minerals that you will find.")
                        .setContentUrl(Uri.parse(FACEBOOK_URL))
                        .build();

                // If the share dialog cannot be shown, nothing appears, but the item is still
                // reported as handled.
                if (ShareDialog.canShow(ShareLinkContent.class)) {
                    shareDialog.show(content);
                }
                return true;
            }
            case R.id.facebook_menu_item : {
                try {
                    // Tries the Facebook app's own URI first. If no app handles it, the
                    // ActivityNotFoundException leads to the web page instead.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("fb://page/" + FACEBOOK_PAGE_ID)));
                }
                catch(ActivityNotFoundException e) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.facebook.com/" + FACEBOOK_PAGE_ID_name)));
                }
                return true;
            }
            case R.id.twitter_menu_item: {
                Intent intent;
                try {
                    // get the Twitter app if possible
                    this.getPackageManager().getPackageInfo("com.twitter.android", 0);
                    intent = new Intent(Intent.ACTION_VIEW, Uri.parse("twitter://user?user_id=YOUR_TWITTER_USER_ID"));
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                } catch (Exception e) {
                    // no Twitter app, revert to browser
                    intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://twitter.com/ExamplePage"));
                }
                this.startActivity(intent);
                return true;
            }
            case R.id.instagram_menu_item: {
                Uri uri = Uri.parse("http://instagram.com/_u/example_page");
                Intent likeIng = new Intent(Intent.ACTION_VIEW, uri);

                // Restricting the intent to the Instagram app makes startActivity throw
                // ActivityNotFoundException when it is absent, which triggers the web fallback.
                likeIng.setPackage("com.instagram.android");

                try {
                    startActivity(likeIng);
                } catch (ActivityNotFoundException e) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://instagram.com/example_page/")));
                }
                return true;
            }
            case R.id.rate_menu_item : {
                // The market scheme opens a store app. Without one, the catch opens the same
                // listing over https.
                Uri uri = Uri.parse("market://details?id=" + appPackageNameMVPM);
                Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                try {
                    startActivity(goToMarket);
                } catch (ActivityNotFoundException e) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageNameMVPM)));
                }
                return true;
            }
            case R.id.no_ads_menu_item: {
                // Consumes the click without doing anything.
                return true;
            }
            case android.R.id.home: {
                onBackPressed();
                return true;
            }
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    protected void onDestroy() {
        // Stays null if fetchData was never reached.
        if (myDataBaseRocks != null) {
            myDataBaseRocks.close();
            Log.v("2", "cursor closed");
        }
        super.onDestroy();
    }

    public void fetchData() {
        myDataBaseRocks = new DatabaseHelper(this);
        // open database
        try {
            // Failures here are only printed, and the read below still goes ahead.
            myDataBaseRocks.createDataBase();
            myDataBaseRocks.openDataBase();
            myDataBaseRocks.close();
        } catch (Exception sqle) {
            sqle.printStackTrace();
        }

        rocknamelist = new LinkedHashMap<>();
        typelist = new LinkedHashMap<>();
        descriptionlist = new LinkedHashMap<>();
        // The key is needed to open the encrypted database for reading.
        SQLiteDatabase db_read = myDataBaseRocks.getWritableDatabase("YOUR_DATABASE_PASSWORD");
        Cursor cursor;
        cursor = db_read.query("handbookofrocks", null, null,
                null, null, null, null);
        // The rockName column index is looked up once and reused as the map key for every row.
        int columnName = cursor.getColumnIndex("rockName");

        rocknamecombimelist = new ArrayList<>();
        typecombimelist = new ArrayList<>();
        descriptioncombimelist = new ArrayList<>();

        // A repeated rock name keeps the position of its first row but takes the later row's type
        // and description. For example, two "Basalt" rows leave one entry holding the second row's
        // values.
        while (cursor.moveToNext()) {
            rocknamelist.put(cursor.getString(columnName), cursor
                    .getString(cursor.getColumnIndex("rockName")));
            typelist.put(cursor.getString(columnName), cursor
                    .getString(cursor.getColumnIndex("rockType")));
            descriptionlist.put(cursor.getString(columnName), cursor
                    .getString(cursor.getColumnIndex("rockDescription")));
        }
        for (Map.Entry entry : rocknamelist.entrySet()) {
            // String.valueOf on a null name gives the text "null".
            rocknamecombimelist.add(String.valueOf(entry.getKey()));
        }
        for (Map.Entry entry : typelist.entrySet()) {
            // Types and descriptions get two leading &nbsp; entities, but names do not. A type
            // "Igneous" is stored as "&nbsp;&nbsp;Igneous".
            typecombimelist.add("&nbsp;&nbsp;" + entry.getValue());
        }
        for (Map.Entry entry : descriptionlist.entrySet()) {
            descriptioncombimelist.add("&nbsp;&nbsp;" + entry.getValue());
        }
        // All three maps share the same keys, so the lists have equal length and every index is
        // valid in each.
        for (int i = 0; i < rocknamecombimelist.size(); i++) {
            data.add(new DictRocksObjectModel(rocknamecombimelist.get(i), typecombimelist.get(i), descriptioncombimelist.get(i)));
        }

        // Create Custom Adapter with ArrayList, and set it on Recycler View
        adapter = new CustomAdapterRocks(data);
        recyclerView.setAdapter(adapter);

        Toasty.success(this, "DATABASE v2020.2\n4164 rock types", Toast.LENGTH_LONG, true).show();
        // The cursor is closed only after all rows have been copied into the lists.
        cursor.close();
        db_read.close();
        myDataBaseRocks.close();
        Log.v("2", "cursor closed");
    }
}
