/*
 * Runs the app's home screen: a navigation drawer that opens topic screens or store and social
 * pages, four cards and a quote line each filled with one random row read from encrypted SQLCipher
 * tables, plus ads and a remove-ads purchase. onCreate sets things up in a fixed order:
 * notification channel and permission request, billing client, consent request, ads (only while
 * the stored remove-ads flag is false), drawer, then the five fetch methods. A purchase runs from
 * the menu through establishConnection, GetSingleInAppDetail and launchPurchaseFlow to
 * verifySubPurchase, whose acknowledgement listener sets the Prefs flag, refreshes the menu and
 * restarts the activity. onResume re-checks owned purchases, and the back key goes through a
 * drawer close, an optional rate dialog and a press-twice exit window.
 */
package mvpm.minerals.and.rocks;

import android.Manifest;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryPurchasesParams;
import com.facebook.CallbackManager;
import com.facebook.share.widget.ShareDialog;
import com.facebook.share.model.ShareLinkContent;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.UserMessagingPlatform;
import com.google.firebase.crashlytics.buildtools.reloc.com.google.common.collect.ImmutableList;
import com.mikepenz.community_material_typeface_library.CommunityMaterial;
import com.mikepenz.fontawesome_typeface_library.FontAwesome;
import com.mikepenz.google_material_typeface_library.GoogleMaterial;
import com.mikepenz.itemanimators.AlphaCrossFadeAnimator;
import com.mikepenz.materialdrawer.AccountHeader;
import com.mikepenz.materialdrawer.AccountHeaderBuilder;
import com.mikepenz.materialdrawer.Drawer;
import com.mikepenz.materialdrawer.DrawerBuilder;
import com.mikepenz.materialdrawer.holder.BadgeStyle;
import com.mikepenz.materialdrawer.model.DividerDrawerItem;
import com.mikepenz.materialdrawer.model.ExpandableDrawerItem;
import com.mikepenz.materialdrawer.model.PrimaryDrawerItem;
import com.mikepenz.materialdrawer.model.ProfileDrawerItem;
import com.mikepenz.materialdrawer.model.SecondaryDrawerItem;
import com.mikepenz.materialdrawer.model.interfaces.IDrawerItem;
import com.mikepenz.materialdrawer.model.interfaces.IProfile;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.sqlcipher.database.SQLiteDatabase;

public class DrawerActivity extends AppCompatActivity {
    private static final String TAG = "MainActivity";
    /**
     * Set to the newest activity in onCreate and returned by getInstance; it stays null until the
     * first onCreate in the process runs.
     */
    private static DrawerActivity instance;

    /**
     * Package id of the premium app, appended to the Play Store addresses opened by drawer item
     * 271 and by the premium menu item.
     */
    private String appGeologyToolkitPremiumMarketPage = "mvpm.minerals.and.rocks.geology.toolkit.premium";

    CallbackManager callbackManager;
    /**
     * Created in onCreate and used only by the share menu item to post the Facebook page link.
     */
    ShareDialog shareDialog;

    /**
     * Set in onCreate from the application context and appended to the store addresses opened by
     * the rate dialog and the rate menu item; being static, it keeps the last value written by any
     * instance.
     */
    public static String appPackageName;

    // Consent information and form (Google UMP)
    private ConsentInformation consentInformation;
    private ConsentForm consentForm = null;

    // In-app product id for removing ads
    public static final String PRODUCT_ID = "mvpm.minerals.and.rocks.noads";

    // Instantiate BillingClient
    private BillingClient billingClient = null;

    // Add AdView Bottom Ad Banner
    private AdView mAdView;

    /**
     * Both are built in onCreate and both write their state into the bundle in
     * onSaveInstanceState; result is also read by onBackPressed and by the expand calls at the end
     * of onCreate.
     */
    private AccountHeader headerResult = null;
    private Drawer result = null;

    // Database helpers
    DatabaseHelper myDataBaseRocks;
    /**
     * Each helper is created by its own fetch method and closed in onDestroy when it is non-null;
     * a helper whose setup threw is still assigned, so onDestroy closes it as well.
     */
    DatabaseHelper myDataBase_MoE;
    DatabaseHelper myDataBase_quote;
    DatabaseHelper myDataBaseCommonMinerals;
    DatabaseHelper myDataBaseDictionary;

    /**
     * Maps keyed by rock name with their parallel output lists; fetchData recreates all six on
     * each call, so nothing carries over from an earlier call.
     */
    LinkedHashMap<String, String> rocknamelist = null;
    ArrayList<String> rocknamecombimelist = null;
    LinkedHashMap<String, String> typelist = null;
    ArrayList<String> typecombimelist = null;
    LinkedHashMap<String, String> descriptionlist = null;
    ArrayList<String> descriptioncombimelist = null;
    /**
     * Static, so onCreate replaces it with a new empty list before fetchData; that stops a
     * restarted activity from adding its random rock to the rows of an earlier instance.
     */
    public static ArrayList<DictRocksObjectModel> data;
    private RecyclerView.Adapter adapter;
    private RecyclerView.LayoutManager layoutManager;
    private RecyclerView recyclerView;
    private TextView textViewquote;

    /**
     * Element-to-minerals maps and lists for the mineralogy-of-elements card, filled by
     * fetchDataMoE in the same way as the rock card but with two columns.
     */
    LinkedHashMap<String, String> elementnamelist = null;
    ArrayList<String> elementNamecombimelist = null;
    LinkedHashMap<String, String> minerallist = null;
    ArrayList<String> mineralcombimelist = null;
    /**
     * Replaced with an empty list in onCreate before fetchDataMoE for the same reason as data.
     */
    public static ArrayList<DictMineralogyOfElementsObjectModel> dataMoE;
    private RecyclerView.Adapter adapterMoE;
    private RecyclerView.LayoutManager layoutManagerMoE;
    private RecyclerView recyclerViewMoE;

    // Mineralogy of Common Minerals
    LinkedHashMap<String, String> mineralnamelist = null;
    /**
     * Six map/list pairs, one per column of the common-minerals card; fetchDataCommonMinerals keys
     * every map by mineral name so that their iteration orders match.
     */
    ArrayList<String> mineralnamecombimelist = null;
    LinkedHashMap<String, String> chemicallist = null;
    ArrayList<String> chemicalcombimelist = null;
    LinkedHashMap<String, String> classnamelist = null;
    ArrayList<String> classnamecombimelist = null;
    LinkedHashMap<String, String> csystemcrystallist = null;
    ArrayList<String> csystemcrystalcombimelist = null;
    LinkedHashMap<String, String> hardnesslist = null;
    ArrayList<String> hardnesscombimelist = null;
    LinkedHashMap<String, String> occurrencelist = null;
    ArrayList<String> occurrencecombimelist = null;
    /**
     * Replaced with an empty list in onCreate before fetchDataCommonMinerals, so each instance
     * shows only its own random mineral.
     */
    public static ArrayList<DictCommonMineralsObjectModel> dataCommonMinerals;
    private RecyclerView.Adapter adapterCommonMinerals;
    private RecyclerView.LayoutManager layoutManagerCommonMinerals;
    private RecyclerView recyclerViewCommonMinerals;

    // Dictionary of Geological and Mineralogical Terms
    LinkedHashMap<String, String> wordlist = null;
    /**
     * Word, word-type and definition maps and lists for the random-term card, filled by
     * fetchDataDictionary.
     */
    ArrayList<String> wordcombimelist = null;
    LinkedHashMap<String, String> typewordlist = null;
    ArrayList<String> typewordcombimelist = null;
    LinkedHashMap<String, String> meaninglist = null;
    ArrayList<String> meaningcombimelist = null;
    /**
     * Replaced with an empty list in onCreate before fetchDataDictionary, then handed to
     * CustomAdapter.
     */
    public static ArrayList<DictObjectModel> dataDictionary;
    private RecyclerView.Adapter adapterDictionary;
    private RecyclerView.LayoutManager layoutManagerDictionary;
    private RecyclerView recyclerViewDictionary;

    // Individual Interstitial Ads
    private static InterstitialAd mInterstitialAd;

    /**
     * Armed by the first qualifying back press and cleared by a Handler 3000 ms later; a back
     * press that arrives while it is true finishes the activity.
     */
    private boolean exit = false; // Used in onBackPressed().
    /**
     * Holds the stored remove-ads flag: read in onCreate, onPrepareOptionsMenu and the remove-ads
     * menu item, and set to true only by acknowledgePurchaseResponseListener.
     */
    Prefs prefs;

    Context mContext;

    /**
     * Registered in a field initializer because registerForActivityResult has to be called before
     * the activity reaches STARTED; the callback only shows a toast, so a denial changes nothing
     * else in this class.
     */
    private final ActivityResultLauncher<String> requestPermissionLauncher =
            registerForActivityResult(new ActivityResultContracts.RequestPermission(), isGranted -> {
                if (isGranted) {
                    // FCM SDK (and your app) can post notifications.
                    Toast.makeText(this, "Notifications permission granted", Toast.LENGTH_SHORT)
                            .show();

                } else {
                    Toast.makeText(this,
                            "You can't receive notifications without Post Notifications permission", Toast.LENGTH_LONG)
                            .show();
                }
            });

    /**
     * On Android 13 and later, opens the system prompt only when the permission is not yet
     * granted; earlier versions need no runtime prompt, so the method does nothing there.
     */
    private void askNotificationPermission() {
        // This is only necessary for API level >= 33 (TIRAMISU)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                && ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) !=
                    PackageManager.PERMISSION_GRANTED) {
            // Directly ask for the permission
            requestPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Stored before anything else so that getInstance returns this activity as soon as
        // onCreate has begun.
        instance = this;
        appPackageName = getApplicationContext().getPackageName();

        callbackManager = CallbackManager.Factory.create();
        shareDialog = new ShareDialog(this);

        // FLAG_SECURE also blanks the window in the recent-apps preview and in screen recordings,
        // not only in screenshots.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE); // prevents screenshot

        // Has to come before every findViewById below (toolbar, adView, recycler views, quote
        // view), since those views live in this layout.
        setContentView(R.layout.activity_sample_dark_toolbar);

        // Required for API 26 and later
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Create channel to show notifications.
            String channelId  = getString(R.string.default_notification_channel_id);
            String channelName = getString(R.string.default_notification_channel_name);
            NotificationManager notificationManager =
                    getSystemService(NotificationManager.class);
            // Runs on every launch; creating a channel whose id already exists does not reset the
            // importance the user may have changed, so the repeat call leaves existing settings in
            // place.
            notificationManager.createNotificationChannel(new NotificationChannel(channelId,
                    channelName, NotificationManager.IMPORTANCE_DEFAULT));
        }

        // Log any data extras passed to the activity
        if (getIntent().getExtras() != null) {
            // getExtras() is called again for each key; each pair is written to the debug log and
            // is not used otherwise.
            for (String key : getIntent().getExtras().keySet()) {
                Object value = getIntent().getExtras().get(key);
                Log.d(TAG, "Key: " + key + " Value: " + value);
            }
        }
        // Called on every onCreate, but it only prompts while the permission is missing on Android
        // 13 and later.
        askNotificationPermission();    // Ask for permission to post push notifications

        // Display icon(s) in Action Bar (toolbar)
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // Pop up baloon notification while entering the app
        Toasty.success(this, "Welcome to Geology Toolkit", Toast.LENGTH_LONG, true).show();

    // Re-acknowledge purchase (In-App Product)

        // Save purchases locally
        prefs = new Prefs(this);

        // The client is only built here; startConnection is called only from establishConnection.
        // The listener receives results of launchBillingFlow, and on OK with a non-null list each
        // purchase goes to verifySubPurchase, which acknowledges only PURCHASED ones that are not
        // yet acknowledged.
        billingClient = BillingClient.newBuilder(this)
                .enablePendingPurchases()
                .setListener((billingResult, purchases) -> {
                    if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && purchases != null) {
                        for (Purchase purchase : purchases) {
                            verifySubPurchase(purchase);
                            Log.v("BILLING ", "Subscription is verified...");
                        }
                    }
                }).build();

        // Logs the flag as read from Prefs at startup; the ad branch below uses that same value.
        Log.v("BILLING ", "Subscription is "+prefs.isRemoveAd());


        // Consent Form - UMP SDK for EU/EEA consent
        ConsentRequestParameters params = new ConsentRequestParameters
                .Builder()
                .setTagForUnderAgeOfConsent(false)
                .build();
        // A consent update is requested on each launch; on success the UMP SDK shows its form only
        // when it decides one is required, and errors from either step are logged and not retried.
        consentInformation = UserMessagingPlatform.getConsentInformation(this);
        consentInformation.requestConsentInfoUpdate(
                this,
                params,
                (ConsentInformation.OnConsentInfoUpdateSuccessListener) () -> {
                    UserMessagingPlatform.loadAndShowConsentFormIfRequired(
                            this,
                            (ConsentForm.OnConsentFormDismissedListener) loadAndShowError -> {
                                if (loadAndShowError != null) {
                                    // Consent gathering failed.
                                    Log.w(TAG, String.format("%s: %s",
                                            loadAndShowError.getErrorCode(),
                                            loadAndShowError.getMessage()));
                                }
                            }
                    );
                },
                (ConsentInformation.OnConsentInfoUpdateFailureListener) requestConsentError -> {
                    Log.w(TAG, String.format("%s: %s",
                            requestConsentError.getErrorCode(),
                            requestConsentError.getMessage()));
                });

        // Initialization completes asynchronously and the callback is empty, so the ad requests
        // below are issued without waiting for it.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        // Adding banner ad to the bottom of the current page
        if(!prefs.isRemoveAd()){
            // Adding interstitial ad
            ShowInterstitialAd();

            // Banner for users without the remove-ads flag; the interstitial has already been
            // requested in the line above.
            AdRequest adRequest = new AdRequest.Builder().build();
            mAdView = findViewById(R.id.adView);
            mAdView.loadAd(adRequest);
            Log.v("BILLING ", "Subscription is NOT valid - on create");
        }
        else{
            // With the flag set, the banner view stays in the layout but is hidden with GONE, so
            // it takes no space and no ad is requested.
            mAdView = findViewById(R.id.adView);
            mAdView.setVisibility(View.GONE);    //Hide Ad when subscribed
            Log.v("BILLING ", "Subscription is valid - on create");
        }

        // Create the drawer header profile
        IProfile profile = new ProfileDrawerItem().withName("Geology Toolkit | Lite " +
                "\n 'MADE BY A GEOLOGIST FOR GEOLOGISTS'").withEmail("by Dr. Jane Sample"
        + " \n version: Topaz - 2023.8").withIcon(R.drawable.logo).withIdentifier(100);

        // Account header with background for the Navigation Drawer
        headerResult = new AccountHeaderBuilder()
                .withActivity(this)
                .withTranslucentStatusBar(true)
                .withHeaderBackground(R.drawable.header)
                .addProfiles(
                        profile
                )
                .withSelectionListEnabledForSingleProfile(false)
                .withSavedInstance(savedInstanceState)
                .build();

        //if you want to update the items at a later time it is recommended to keep it in a variable
        result = new DrawerBuilder()
                .withActivity(this)
                .withToolbar(toolbar)
                .withHasStableIds(true)
                .withItemAnimator(new AlphaCrossFadeAnimator())
                .withAccountHeader(headerResult)
                .addDrawerItems(
                        new PrimaryDrawerItem().withName("Getting started").withDescription("Read me first").withBadge("!").withBadgeStyle(new BadgeStyle().withTextColor(Color.WHITE).withColorRes(R.color.md_red_700)).withIcon(FontAwesome.Icon.faw_heart2).withIdentifier(1).withSelectable(false),
                        new DividerDrawerItem(),
                        new ExpandableDrawerItem().withName("Mineralogy").withDescription("Optical Mineralogy").withIcon(getResources().getDrawable(R.drawable.ic_minerals_icon)).withIdentifier(206).withSelectable(false).withSubItems(
                                new SecondaryDrawerItem().withName("Diagrams and Tables").withDescription("for MICROscopic identification").withLevel(2).withIcon(CommunityMaterial.Icon.cmd_chart_timeline).withIdentifier(211),
                                new SecondaryDrawerItem().withName("Transmitted light microscopy").withDescription("thin-sections").withLevel(2).withIcon(CommunityMaterial.Icon.cmd_microscope).withIdentifier(21),
                                new SecondaryDrawerItem().withName("Reflected light microscopy").withDescription("polished sections").withLevel(2).withIcon(getResources().getDrawable(R.drawable.ic_reflected_light)).withIdentifier(212)
                                ),
                        new ExpandableDrawerItem().withName("Petrology").withDescription("Igneous, Sedimentary and Metamorphic Rocks").withIcon(GoogleMaterial.Icon.gmd_landscape).withIdentifier(207).withSelectable(false).withSubItems(
                                new SecondaryDrawerItem().withName("Igneous Rocks").withDescription("classification, photos, thin-sections, etc.").withLevel(2).withIcon(getResources().getDrawable(R.drawable.ic_igneous_rocks)).withIdentifier(23),
                                new SecondaryDrawerItem().withName("Sedimentary rocks").withDescription("classification, photos, thin-sections, etc.").withLevel(2).withIcon(getResources().getDrawable(R.drawable.ic_sedimentary_rocks)).withIdentifier(25),
                                new SecondaryDrawerItem().withName("Metamorphic rocks").withDescription("classification, photos, thin-sections, etc.").withLevel(2).withIcon(getResources().getDrawable(R.drawable.ic_metamorphic_rocks)).withIdentifier(26)
                        ),
                        new DividerDrawerItem(),
                        new PrimaryDrawerItem().withName("MORE FEATURES").withDescription("100+ more features").withEnabled(true).withBadge("ONLY IN PRO").withBadgeStyle(new BadgeStyle().withTextColor(Color.WHITE).withColorRes(R.color.md_red_700)).withIcon(getResources().getDrawable(R.drawable.ic_geology_toolkit_premium)).withIdentifier(271),
                        new DividerDrawerItem(),
                        new PrimaryDrawerItem().withName("Support & Share").withDescription("Like on Facebook").withIcon(FontAwesome.Icon.faw_facebook_square).withIdentifier(27).withSelectable(false)
                )
                .withOnDrawerItemClickListener(new Drawer.OnDrawerItemClickListener() {
                    @Override
                    public boolean onItemClick(View view, int i, IDrawerItem iDrawerItem) {
                        if (iDrawerItem != null) {
                            Intent intent = null;
                            if (iDrawerItem.getIdentifier() == 1) {
                                intent = new Intent(DrawerActivity.this, ForewordActivity.class);
                            } else if (iDrawerItem.getIdentifier() == 211) {
                                intent = new Intent(DrawerActivity.this, OpticalMineralogyDiagrams.class);
                            } else if (iDrawerItem.getIdentifier() == 21) {
                                intent = new Intent(DrawerActivity.this, ThinSectionsActivity.class);
                            } else if (iDrawerItem.getIdentifier() == 212) {
                                intent = new Intent(DrawerActivity.this, OreThinSectionsActivity.class);
                            } else if (iDrawerItem.getIdentifier() == 23) {
                                intent = new Intent(DrawerActivity.this, IgneousRocksActivity.class);
                            } else if (iDrawerItem.getIdentifier() == 25) {
                                intent = new Intent(DrawerActivity.this, SedimentaryRocksActivity.class);
                            } else if (iDrawerItem.getIdentifier() == 26) {
                                intent = new Intent(DrawerActivity.this, MetamorphicRocksActivity.class);
                            } else if (iDrawerItem.getIdentifier() == 271){
                                // The market: scheme opens the Play Store app; when no app can
                                // handle it, ActivityNotFoundException is caught and the same page
                                // opens as a web address instead.
                                try {
                                    startActivity(new Intent(Intent.ACTION_VIEW,
                                            Uri.parse("market://details?id=" + appGeologyToolkitPremiumMarketPage)));
                                } catch (ActivityNotFoundException e) {
                                    startActivity(new Intent(Intent.ACTION_VIEW,
                                            Uri.parse("https://play.google.com/store/apps/details?id=" + appGeologyToolkitPremiumMarketPage)));
                                }
                            } else if (iDrawerItem.getIdentifier() == 27){
                                // Like on Facebook Button and Share
                                try {
                                    // Tries the Facebook app with the page id from resources and
                                    // falls back to the web page built from the page name; the
                                    // toolbar title changes in both cases.
                                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("fb://page/" + getResources().getString(R.string.facebook_page_id))));
                                } catch (ActivityNotFoundException e) {
                                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.facebook.com/" + getResources().getString(R.string.facebook_page_name))));
                                }

                                // Menu Bar - Like and Share
                                getSupportActionBar().setTitle("Like and Share!");
                            }
                            if (intent != null) {
                                startActivity(intent);
                            }
                        }

                        return false;
                    }
                })
                .withSavedInstance(savedInstanceState)
                .withShowDrawerOnFirstLaunch(true)
                .withShowDrawerUntilDraggedOpened(true)
                .build();

        // Expand Expandable menu
        int position = result.getPosition(206);
        // Expands the Mineralogy group by its adapter position, which is looked up from identifier
        // 206.
        result.getExpandableExtension().expand(position);

        // Looked up only after the first expand, because expanding 206 inserts its three sub-items
        // above 207; a position read beforehand would be three rows too small and would expand the
        // wrong row.
        position = result.getPosition(207);
        result.getExpandableExtension().expand(position);


        //Method to read and manipulate Database data
        recyclerView = findViewById(R.id.rockoftheday);
        // setHasFixedSize concerns the RecyclerView itself: it may skip re-measuring its own size
        // when the adapter contents change.
        recyclerView.setHasFixedSize(true); //Every item of the RecyclerView has a fixed size

        layoutManager = new LinearLayoutManager(DrawerActivity.this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        data = new ArrayList<DictRocksObjectModel>();
        // Fills data with at most one random rock and attaches the adapter; on a database error it
        // returns early and the list stays without an adapter.
        fetchData();

        //Method to read and manipulate Database data (MINERALOGY OF ELEMENTS)
        recyclerViewMoE = findViewById(R.id.mineralogyofelementstheday);
        recyclerViewMoE.setHasFixedSize(true); //Every item of the RecyclerView has a fixed size

        layoutManagerMoE = new LinearLayoutManager(DrawerActivity.this);
        recyclerViewMoE.setLayoutManager(layoutManagerMoE);
        recyclerViewMoE.setItemAnimator(new DefaultItemAnimator());

        dataMoE = new ArrayList<DictMineralogyOfElementsObjectModel>();
        // Same pattern as fetchData, for one random element row.
        fetchDataMoE();

        //Method to read and manipulate Database data (Dictionary of geological terms)
        recyclerViewDictionary = findViewById(R.id.randomgeologicalterm);
        recyclerViewDictionary.setHasFixedSize(true); //Every item of the RecyclerView has a fixed size

        layoutManagerDictionary = new LinearLayoutManager(DrawerActivity.this);
        recyclerViewDictionary.setLayoutManager(layoutManagerDictionary);
        recyclerViewDictionary.setItemAnimator(new DefaultItemAnimator());

        dataDictionary = new ArrayList<DictObjectModel>();
        // Same pattern, for one random dictionary term.
        fetchDataDictionary();

        //Method to read and manipulate Database data (common Minerals)
        recyclerViewCommonMinerals = findViewById(R.id.commonmineraloftheday);
        recyclerViewCommonMinerals.setHasFixedSize(true); //Every item of the RecyclerView has a fixed size

        layoutManagerCommonMinerals = new LinearLayoutManager(DrawerActivity.this);
        recyclerViewCommonMinerals.setLayoutManager(layoutManagerCommonMinerals);
        recyclerViewCommonMinerals.setItemAnimator(new DefaultItemAnimator());

        dataCommonMinerals = new ArrayList<DictCommonMineralsObjectModel>();
        // Same pattern, for one random common mineral with six fields.
        fetchDataCommonMinerals();

        //Method to read and manipulate Database data (Quote of the day)
        textViewquote = findViewById(R.id.quoteoftheday);
        // Needs textViewquote to be assigned first, since it writes the quote straight into that
        // view.
        fetchDataQuote();


    }


    public static DrawerActivity getInstance() {
        // Returns the activity from the most recent onCreate, or null before one has run.
        return instance;
    }

    // Pop up interstitial (full screen) ad
    public void ShowInterstitialAd() {
        // onAdLoaded stores the ad in the static field and attaches a callback that clears the
        // field again on dismissal or on a failed show, so a stored ad is shown at most once; a
        // failed load also clears it.
        InterstitialAdLoadCallback adLoadCallback = new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd interstitialAd) {
                mInterstitialAd = interstitialAd;
                Log.i(TAG, "onAdLoaded");
                mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback(){
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        // Called when ad is dismissed.
                        // Set the ad reference to null so you don't show the ad a second time.
                        mInterstitialAd = null;
                        Log.d("TAG", "The ad was dismissed.");
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        // Called when ad fails to show.
                        mInterstitialAd = null;
                        Log.d("TAG", "The ad failed to show.");
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        // Called when ad is shown.
                        Log.d("TAG", "The ad was shown.");
                    }
                });

            }
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                Log.i(TAG, loadAdError.getMessage());
                mInterstitialAd = null;
            }
        };

        AdRequest adRequest = new AdRequest.Builder().build();
        // The load is asynchronous and returns at once; the unit id comes from resources and the
        // result arrives later in adLoadCallback.
        InterstitialAd.load(
                this,getResources().getString(R.string.interstitial_ad_unit_id), adRequest, adLoadCallback);

        // Checked right after the load starts, so it sees only what the static field holds at this
        // moment. That is an ad kept from an earlier load, for example across a reloadScreen
        // restart, because onAdLoaded for this request has not run yet.
        if (mInterstitialAd != null) {
            mInterstitialAd.show(this);
            Log.d("TAG", "The interstitial is loaded.");

        } else {
            Log.d("TAG", "The interstitial wasn't loaded yet.");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-queries owned in-app products on every resume, so a purchase completed or left
        // unacknowledged while away gets acknowledged. Purchases that are already acknowledged
        // change nothing here; the flag is set only by the acknowledgement listener.
        billingClient.queryPurchasesAsync(
                QueryPurchasesParams
                        .newBuilder()
                        .setProductType(BillingClient.ProductType.INAPP)
                        .build(), (billingResult, purchasesList) -> {
                    if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                        // Process the result
                        for (Purchase purchase : purchasesList) {
                            // Pending or already acknowledged purchases are skipped;
                            // verifySubPurchase checks the same two conditions again.
                            if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED){
                                if (!purchase.isAcknowledged()) {
                                    verifySubPurchase(purchase);
                                }
                            }
                        }
                    }
                });
    }

    @Override
    public void onPause() {
        // Only delegates; no billing, ad or database work is paused here.
        super.onPause();
    }

    /**
     * Three paths. While the drawer is open, a press closes it, and the press-twice window applies
     * to that branch too. With the drawer closed and the stored dialog status false, the rate
     * dialog appears. With the status true, only the press-twice exit runs.
     */
    @Override
    public void onBackPressed() {
        //handle the back press :D close the drawer first and if the drawer is closed close the activity
        if (result != null && result.isDrawerOpen()) {
            result.closeDrawer();

            // Exit only when back is pressed twice in a row
            if (exit) {
                finish();
            } else {
                Toasty.info(this, "Press Back again to Exit.",
                        Toast.LENGTH_SHORT, false).show();
                exit = true;
                // Handler() without arguments posts on the current thread's looper, the main
                // thread here; 3 * 1000 gives a 3000 ms window.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        exit = false;
                    }
                }, 3 * 1000);
            }

        }

        // Exit dialog asking the user to rate the app
        else if(getDialogStatus()==false){
            // Reached while "item" in the CheckItem prefs is still false, which is its default, so
            // the dialog appears on back presses until the user ticks the box.
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(DrawerActivity.this);
            alertDialogBuilder.setTitle("Enjoying Geology Toolkit?");
            alertDialogBuilder.setMessage("If you enjoy using Geology Toolkit, would you mind taking a moment to rate it?" +
                    "\nIt won't take more than a minute." +
                    "\nThanks for your support!");
            alertDialogBuilder.setIcon(R.drawable.ic_help_outline_black_24dp);
            alertDialogBuilder.setPositiveButton("Yes / Rate", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Rating opens the store page of this app's own package with the same
                    // app-then-web fallback; both buttons dismiss the dialog and finish the
                    // activity.
                    Uri uri = Uri.parse("market://details?id=" + appPackageName);
                    Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                    try {
                        startActivity(goToMarket);
                    } catch (ActivityNotFoundException e) {
                        startActivity(new Intent(Intent.ACTION_VIEW,
                                Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
                    }

                    dialog.dismiss();
                    finish();
                }
            });
            alertDialogBuilder.setNegativeButton("No", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    finish();
                }
            });

            LayoutInflater inflater = getLayoutInflater();
            // Inflated with a null parent, so the dialog supplies the layout params; the checkbox
            // is read from this view and not from the activity layout.
            View dialogView = inflater.inflate(R.layout.dialog_exit, null);     // Creates the checkbox and binds it to the dialogue
            CheckBox checkBox = dialogView.findViewById(R.id.checkBox);  // Create Checkbox 'New Item'

            alertDialogBuilder.setView(dialogView);  // Here we add the checkbox to our dialog
            AlertDialog dialog = alertDialogBuilder.create();   // Creates a dialog and stores it in a variable called "dialog"
            // Any exception thrown by show is caught and ignored, so a failed show only leaves the
            // dialog hidden.
            try {
                dialog.show();          // Launch the dialog
            } catch (Exception e) {
            }

            // Each toggle writes the status at once; ticking the box and then pressing No still
            // stores true, and later back presses then skip the dialog.
            checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {  // If checkbox is selected, dialog screen won't show again.
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (buttonView.isChecked()) {
                        storeDialogStatus(true);
                    } else {
                        storeDialogStatus(false);
                    }
                }
            });

            // Check the stored dialog status and show or hide the dialog accordingly
            if(getDialogStatus()==true) dialog.hide();
            else dialog.show();

        }
        else if(getDialogStatus()==true){
            // Exit only when back is pressed twice in a row
            if (exit) { finish(); }
            else { Toasty.info(this, "Press Back again to Exit.",
                    Toast.LENGTH_SHORT, false).show();
                // Same 3000 ms press-twice window as in the drawer branch, written as a lambda.
                exit = true; new Handler().postDelayed(() -> exit = false, 3 * 1000);
            }

        }
    }

    // inflate the menu in the options menu
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returning true makes the inflated custom menu visible.
        getMenuInflater().inflate(R.menu.custommenu, menu);
        return true;
    }

    // Hide the remove-ads item once ads have been removed
    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);

        // Runs before the menu is shown and again after invalidateOptionsMenu; that is how the
        // acknowledgement listener hides the remove-ads item without waiting for the restart.
        menu.findItem(R.id.no_ads_menu_item).setVisible(!prefs.isRemoveAd());

        return true;
    }

    void establishConnection() {
        // Each tap on the remove-ads item starts a connection; on a successful setup the product
        // query runs and leads straight into the purchase sheet. A disconnect calls this method
        // again, which re-registers the same listener logic.
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK){
                    // The BillingClient is ready. You can query purchases here.
                    // This doesn't mean that your app is set up correctly in the console -- it just
                    // means that you have a connection to the Billing service.
                    GetSingleInAppDetail();
                    Log.v("BILLING ", "onBillingSetupFinished");
                }
            }
            @Override
            public void onBillingServiceDisconnected() {
                // Try connecting again.
                establishConnection();
            }
        });
    }

    /**
     * Requests details for the single in-app product PRODUCT_ID; only an OK result with a
     * non-empty list continues to the purchase flow, and any other outcome ends silently with no
     * message to the user.
     */
    void GetSingleInAppDetail() {
        QueryProductDetailsParams queryProductDetailsParams =
                QueryProductDetailsParams.newBuilder()
                        .setProductList(
                                ImmutableList.of(
                                        QueryProductDetailsParams.Product.newBuilder()
                                                .setProductId(PRODUCT_ID)
                                                .setProductType(BillingClient.ProductType.INAPP)
                                                .build()))
                        .build();

        billingClient.queryProductDetailsAsync(queryProductDetailsParams, new ProductDetailsResponseListener() {
            @Override
            public void onProductDetailsResponse(BillingResult billingResult, List<ProductDetails> list) {
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && list != null && !list.isEmpty()) {
                    // Only one product was requested, so the first entry is that product.
                    launchPurchaseFlow(list.get(0));
                    Log.v("BILLING ", "GetSingleInAppDetail");
                }
            }
        });
    }

    void launchPurchaseFlow(ProductDetails productDetails) {
        // Wraps the single product in the parameter list that launchBillingFlow expects.
        ImmutableList productDetailsParamsList =
                ImmutableList.of(
                        BillingFlowParams.ProductDetailsParams.newBuilder()
                                // retrieve a value for "productDetails" by calling queryProductDetailsAsync()

                                .setProductDetails(productDetails)
                                .build()
                );

        BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder()
                .setProductDetailsParamsList(productDetailsParamsList)
                .build();
        // Opens the Play purchase sheet; the outcome is delivered to the purchases listener set
        // when the client was built in onCreate, not returned here.
        billingClient.launchBillingFlow(this, billingFlowParams);
    }

    // Acknowledge a purchased, not yet acknowledged product
    void verifySubPurchase(Purchase purchase) {
        Log.v("BILLING (verifySubPurchase)", "Default is false");
        // A purchase must be both PURCHASED and not yet acknowledged; a pending one is ignored
        // until it arrives again through the listener or onResume in the PURCHASED state.
        if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED && !purchase.isAcknowledged()) {
            AcknowledgePurchaseParams acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder()
                    .setPurchaseToken(purchase.getPurchaseToken())
                    .build();
            billingClient.acknowledgePurchase(acknowledgePurchaseParams, acknowledgePurchaseResponseListener);
        }
    }

    // On acknowledgement, save the purchase in prefs and reload the screen
    AcknowledgePurchaseResponseListener acknowledgePurchaseResponseListener = new AcknowledgePurchaseResponseListener() {
        @Override
        public void onAcknowledgePurchaseResponse(BillingResult billingResult) {
            if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                Log.v("BILLING (acknowledgePurchaseResponseListener)", "Acknowledged and subscribed!");

                //Change the value in the saved preference, and restart the activity
                prefs.setIsRemoveAd(true);

                invalidateOptionsMenu();
                // The restarted activity reads the flag as true in onCreate, so it hides the
                // banner and skips the interstitial.
                reloadScreen();

                Toasty.success(DrawerActivity.this, "Premium version is successfully purchased. Please restart the app.", Toast.LENGTH_LONG, true).show();
            }
        }
    };

    // Close and reload the Screen
    private void reloadScreen() {
        // Finishes and restarts with the same intent; overridePendingTransition(0,0) after each
        // call removes the animations so the restart looks like an in-place refresh.
        finish();
        overridePendingTransition(0,0);
        startActivity(getIntent());
        overridePendingTransition(0,0);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Each handled item returns true to mark the event consumed; unknown ids go to the
        // superclass.
        switch(item.getItemId())  {
            case R.id.instagram_menu_item:
                // Intent for Instagram Inline
                Uri uri = Uri.parse("http://instagram.com/_u/example_account");
                Intent likeIngIntent = new Intent(Intent.ACTION_VIEW, uri);
                // Restricting the intent to the Instagram package makes startActivity throw when
                // that app is missing, which moves control to the browser fallback.
                likeIngIntent.setPackage("com.instagram.android");
                try {
                    startActivity(likeIngIntent);
                } catch (ActivityNotFoundException e) {
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("http://instagram.com/example_account/")));
                }
                return true;
            case R.id.facebook_menu_item:
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("fb://page/" + getResources().getString(R.string.facebook_page_id))));
                } catch (ActivityNotFoundException e) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.facebook.com/" + getResources().getString(R.string.facebook_page_name))));
                }
                return true;
            case R.id.share_menu_item:
                ShareLinkContent content = new ShareLinkContent.Builder()
                        .setContentUrl(Uri.parse("https://www.facebook.com/" + getResources().getString(R.string.facebook_page_name)))
                        .build();
                // When the dialog cannot show link content, the tap does nothing.
                if (ShareDialog.canShow(ShareLinkContent.class)) {
                    shareDialog.show(content);
                }
                return true;
            case R.id.no_ads_menu_item:
                // Checked again even though onPrepareOptionsMenu hides the item, so a tap on an
                // item still shown before invalidation cannot start a second purchase.
                if(!prefs.isRemoveAd()){
                    establishConnection();
                }
                return true;
            case R.id.premium_menu_item:
                Uri uriPackage = Uri.parse("market://details?id="+appGeologyToolkitPremiumMarketPage);
                Intent gotoMarket = new Intent(Intent.ACTION_VIEW, uriPackage);
                try {
                    startActivity(gotoMarket);
                } catch (ActivityNotFoundException e) {
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/apps/details?id="+appGeologyToolkitPremiumMarketPage)));
                }
                return true;
            case R.id.rate_menu_item:
                Uri uri2 = Uri.parse("market://details?id="+appPackageName);
                Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri2);
                try {
                    startActivity(goToMarket);
                } catch (ActivityNotFoundException e) {
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/apps/details?id="+appPackageName)));
                }
                return true;
            case R.id.twitter_menu_item:
                Intent intentT;
                try {
                    // Get the Twitter app if possible
                    this.getPackageManager().getPackageInfo("com.twitter.android", 0);
                    intentT = new Intent(Intent.ACTION_VIEW, Uri.parse("twitter://user?user_id=1000000000000000000"));
                    intentT.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }catch (Exception e) {
                    // No Twitter app, revert to browser
                    intentT = new Intent(Intent.ACTION_VIEW, Uri.parse("https://twitter.com/ExampleAccount"));
                }
                this.startActivity(intentT);
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    // Store whether the exit dialog should stay hidden
    private void storeDialogStatus(boolean isChecked) {
        // Writes the flag under key "item" in the private "CheckItem" file; apply saves
        // asynchronously, and in-memory reads see the new value at once.
        SharedPreferences mPrefs = getSharedPreferences("CheckItem",MODE_PRIVATE);
        SharedPreferences.Editor editor = mPrefs.edit();
        editor.putBoolean("item", isChecked);
        editor.apply();
    }
    // Read whether the exit dialog should stay hidden
    private boolean getDialogStatus(){
        SharedPreferences mPrefs = getSharedPreferences("CheckItem",MODE_PRIVATE);
        // Defaults to false, so the rate dialog is shown until the user ticks its checkbox.
        return mPrefs.getBoolean("item", false);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        //add the values which need to be saved from the drawer to the bundle
        outState = result.saveInstanceState(outState);
        //add the values which need to be saved from the accountHeader to the bundle
        outState = headerResult.saveInstanceState(outState);
        // Drawer and header state are added to the bundle before super stores it; onCreate hands
        // the bundle back to both builders through withSavedInstance.
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {            // The onDestroy() method is not always called, so we can't be guaranteed that it will be called so that database is closed
        // Each helper is closed only if its fetch method created it; the fetch methods already
        // close them, so these calls close them a second time.
        if(myDataBaseRocks != null) { myDataBaseRocks.close();                  Log.v("2","cursor closed");};
        if(myDataBase_MoE != null) { myDataBase_MoE.close();                  Log.v("2","cursor closed");};
        if(myDataBase_quote != null) { myDataBase_quote.close();                  Log.v("2","cursor closed");};
        if(myDataBaseCommonMinerals != null) { myDataBaseCommonMinerals.close();                  Log.v("2","cursor closed");};
        if(myDataBaseDictionary != null) { myDataBaseDictionary.close();                  Log.v("2","cursor closed");};
        // Ends the billing connection last so that no later billing callback arrives for a
        // destroyed activity.
        if (billingClient != null)billingClient.endConnection();
        super.onDestroy();
    }

    // Method to read and manipulate Database data (DICTIONARY)
    public void fetchDataDictionary() {
        // Each fetch method makes its own helper: createDataBase and openDataBase prepare the
        // file, the helper is closed, and a new handle is opened below for the read.
        myDataBaseDictionary = new DatabaseHelper(this);
        //open the database
        try {
            // Any exception from creating or opening the database is printed and ends the method,
            // leaving this card empty instead of reading a missing table.
            myDataBaseDictionary.createDataBase();
            myDataBaseDictionary.openDataBase();
            myDataBaseDictionary.close();

        } catch (Exception e) {
            e.printStackTrace();
            return;
        }

        wordlist = new LinkedHashMap<>();
        typewordlist = new LinkedHashMap<>();
        meaninglist = new LinkedHashMap<>();

        // Opens the SQLCipher-encrypted database with a passphrase; the same call and passphrase
        // appear in all five fetch methods.
        SQLiteDatabase db_read = myDataBaseDictionary.getWritableDatabase("DB_PASSWORD_PLACEHOLDER");
        // The ORDER BY and LIMIT clauses ride in the table argument; with all other clauses null,
        // the query becomes SELECT * FROM GeoDictionary Order BY RANDOM() LIMIT 1, so at most one
        // random row comes back.
        Cursor cursorDictionary = db_read.query("GeoDictionary Order BY RANDOM() LIMIT 1", new String[] { "*" }, null, null, null, null, null);

        // The word column is the key for all three maps, so the same word from two rows would
        // overwrite the earlier entry; with LIMIT 1 each map holds at most one.
        int columnName = cursorDictionary.getColumnIndex("word");

        wordcombimelist = new ArrayList<String>();
        typewordcombimelist = new ArrayList<String>();
        meaningcombimelist = new ArrayList<String>();

        while (cursorDictionary.moveToNext()) {
            // getString returns null for a NULL column; that null is stored as is and becomes text
            // only when the lists are built.
            wordlist.put(cursorDictionary.getString(columnName), cursorDictionary.getString(cursorDictionary.getColumnIndex("word")));
            typewordlist.put(cursorDictionary.getString(columnName), cursorDictionary.getString(cursorDictionary.getColumnIndex("wordtype")));
            meaninglist.put(cursorDictionary.getString(columnName), cursorDictionary.getString(cursorDictionary.getColumnIndex("definition")));

        }

        // All three maps receive the same keys in the same order, so index i in the word, type and
        // definition lists always refers to the same row.
        for (Map.Entry<String, String> entry : wordlist.entrySet()) {
            wordcombimelist.add(String.valueOf(entry.getKey()));
        }

        for (Map.Entry<String, String> entry : typewordlist.entrySet()) {
            // Type and definition get two leading HTML non-breaking-space entities, while the word
            // gets none. For example, wordtype "noun" becomes "&nbsp;&nbsp;noun".
            typewordcombimelist.add("&nbsp;&nbsp;" + entry.getValue());
        }

        // A NULL definition ends up as "&nbsp;&nbsp;null", because string concatenation turns null
        // into the text null.
        for (Map.Entry<String, String> entry : meaninglist.entrySet()) {
            meaningcombimelist.add("&nbsp;&nbsp;" + entry.getValue());
        }

        //Fill the elements from array list to Model Object and further binding with CardView
        for(int myword = 0; myword < wordcombimelist.size(); myword++) {              // Here comes the model Array List to store the elements

            // An empty table leaves wordcombimelist empty, so no model is added and the card shows
            // an empty list.
            dataDictionary.add(new DictObjectModel(
                    wordcombimelist.get(myword), typewordcombimelist.get(myword),meaningcombimelist.get(myword)
            ));
        }

        //Set the adapter
        adapterDictionary = new CustomAdapter(dataDictionary);
        // The adapter gets the model list, not the cursor, so closing the cursor and database
        // below does not affect what is shown.
        recyclerViewDictionary.setAdapter(adapterDictionary);

        cursorDictionary.close();
        db_read.close();
        myDataBaseDictionary.close();

        Log.v("2","cursor closed");
    }

    // Method to read and manipulate Database data (ROCK HANDBOOK)
    public void fetchData() {
        // Any exception from creating or opening the database ends the method before the maps are
        // made, leaving the rock card without an adapter.
        myDataBaseRocks = new DatabaseHelper(this);
        //open the database
        try {
            myDataBaseRocks.createDataBase();
            myDataBaseRocks.openDataBase();
            myDataBaseRocks.close();

        } catch (Exception e) {
            e.printStackTrace();
            return;
        }

        rocknamelist = new LinkedHashMap<>();
        typelist = new LinkedHashMap<>();
        descriptionlist = new LinkedHashMap<>();

        SQLiteDatabase db_read = myDataBaseRocks.getWritableDatabase("DB_PASSWORD_PLACEHOLDER");
        // Becomes SELECT * FROM handbookofrocks Order BY RANDOM() LIMIT 1, which returns one
        // random rock row or none.
        Cursor c = db_read.query("handbookofrocks Order BY RANDOM() LIMIT 1", new String[] { "*" }, null, null, null, null, null);

        int columnName = c.getColumnIndex("rockName");

        rocknamecombimelist = new ArrayList<String>();
        typecombimelist = new ArrayList<String>();
        descriptioncombimelist = new ArrayList<String>();

        while (c.moveToNext()) {
            // Keyed by rockName so that the three maps share order; a NULL rockName is still a
            // valid key in a LinkedHashMap.
            rocknamelist.put(c.getString(columnName), c.getString(c.getColumnIndex("rockName")));
            typelist.put(c.getString(columnName), c.getString(c.getColumnIndex("rockType")));
            descriptionlist.put(c.getString(columnName), c.getString(c.getColumnIndex("rockDescription")));

        }

        for (Map.Entry<String, String> entry : rocknamelist.entrySet()) {
            // The name goes in without a prefix; String.valueOf turns a null key into "null".
            rocknamecombimelist.add(String.valueOf(entry.getKey()));
        }

        for (Map.Entry<String, String> entry : typelist.entrySet()) {
            // A rockType of "Igneous" becomes "&nbsp;&nbsp;Igneous", two HTML non-breaking spaces
            // in front of the type.
            typecombimelist.add("&nbsp;&nbsp;" + entry.getValue());
        }

        for (Map.Entry<String, String> entry : descriptionlist.entrySet()) {
            descriptioncombimelist.add("&nbsp;&nbsp;" + entry.getValue());
        }

        //Fill the elements from array list to Model Object and further binding with CardView
        for(int myrocks = 0; myrocks < rocknamecombimelist.size(); myrocks++) {              // Here comes the model Array List to store the elements

            // Each model gets name, type and description from the same index, in that order.
            data.add(new DictRocksObjectModel(
                    rocknamecombimelist.get(myrocks), typecombimelist.get(myrocks),descriptioncombimelist.get(myrocks)
            ));
        }

        //Set the adapter
        adapter = new CustomAdapterRocks(data);
        recyclerView.setAdapter(adapter);

        c.close();
        db_read.close();
        myDataBaseRocks.close();

        Log.v("2","cursor closed");
    }

    // Method to read and manipulate Database data (MINERALOGY OF ELEMENTS)
    public void fetchDataMoE() {
        // Same setup as the other fetch methods; an exception ends the method early and leaves
        // this card without an adapter.
        myDataBase_MoE = new DatabaseHelper(this);
        //open the database
        try {
            myDataBase_MoE.createDataBase();
            myDataBase_MoE.openDataBase();
            myDataBase_MoE.close();

        } catch (Exception e) {
            e.printStackTrace();
            return;
        }

        elementnamelist = new LinkedHashMap<>();
        minerallist = new LinkedHashMap<>();

        SQLiteDatabase db_read = myDataBase_MoE.getWritableDatabase("DB_PASSWORD_PLACEHOLDER");
        // Becomes SELECT * FROM mineralselements Order BY RANDOM() LIMIT 1.
        Cursor c = db_read.query("mineralselements Order BY RANDOM() LIMIT 1", new String[] { "*" }, null, null, null, null, null);

        // elementName is the key for both maps, which keeps the element and mineral lists aligned
        // by index.
        int columnName = c.getColumnIndex("elementName");

        elementNamecombimelist = new ArrayList<String>();
        mineralcombimelist = new ArrayList<String>();

        while (c.moveToNext()) {
            elementnamelist.put(c.getString(columnName), c.getString(c.getColumnIndex("elementName")));
            minerallist.put(c.getString(columnName), c.getString(c.getColumnIndex("minerals")));
        }

        for (Map.Entry<String, String> entry : elementnamelist.entrySet()) {
            elementNamecombimelist.add(String.valueOf(entry.getKey()));
        }

        for (Map.Entry<String, String> entry : minerallist.entrySet()) {
            // Unlike the other cards, the minerals value gets no "&nbsp;&nbsp;" prefix;
            // String.valueOf turns a NULL column into the text "null".
            mineralcombimelist.add(String.valueOf(entry.getValue()));
        }

        //Fill the elements from array list to Model Object and further binding with CardView
        for(int mymineralselements = 0; mymineralselements < elementNamecombimelist.size(); mymineralselements++) {              // Here comes the model Array List to store the elements

            // Two-field model: element name first, its minerals second.
            dataMoE.add(new DictMineralogyOfElementsObjectModel(
                    elementNamecombimelist.get(mymineralselements), mineralcombimelist.get(mymineralselements)
            ));
        }

        //Set the adapter
        adapterMoE = new CustomAdapterMineralogyOfElements(dataMoE);
        recyclerViewMoE.setAdapter(adapterMoE);

        c.close();
        db_read.close();
        myDataBase_MoE.close();

        Log.v("2","cursor closed");
    }

    // Method to read and manipulate Database data (Common Minerals)

    public void fetchDataCommonMinerals() {
        // Same setup as the other fetch methods; the helper is kept in a field so onDestroy can
        // close it.
        myDataBaseCommonMinerals = new DatabaseHelper(this);
        //open the database
        try {
            myDataBaseCommonMinerals.createDataBase();
            myDataBaseCommonMinerals.openDataBase();
            myDataBaseCommonMinerals.close();

        } catch (Exception e) {
            e.printStackTrace();
            return;
        }

        mineralnamelist = new LinkedHashMap<>();
        chemicallist = new LinkedHashMap<>();
        classnamelist = new LinkedHashMap<>();
        csystemcrystallist = new LinkedHashMap<>();
        hardnesslist = new LinkedHashMap<>();
        occurrencelist = new LinkedHashMap<>();

        SQLiteDatabase db_read = myDataBaseCommonMinerals.getWritableDatabase("DB_PASSWORD_PLACEHOLDER");
        // Becomes SELECT * FROM common_minerals Order BY RANDOM() LIMIT 1.
        Cursor cursorCM = db_read.query("common_minerals Order BY RANDOM() LIMIT 1", new String[] { "*" }, null, null, null, null, null);

        // mineralName keys all six maps, so their iteration orders match and each index refers to
        // the same row.
        int columnName = cursorCM.getColumnIndex("mineralName");

        mineralnamecombimelist = new ArrayList<String>();
        chemicalcombimelist = new ArrayList<String>();
        classnamecombimelist = new ArrayList<String>();
        csystemcrystalcombimelist = new ArrayList<String>();
        hardnesscombimelist = new ArrayList<String>();
        occurrencecombimelist = new ArrayList<String>();

        // getColumnName(3) is the fourth column of the result set (indexes start at 0); the name
        // is only logged and can be read before moveToNext, since column names do not depend on
        // the row.
        String myCrystal = cursorCM.getColumnName(3);
        Log.v("crystal","cursor crystal " + myCrystal);

        // Each of the six maps gets one entry per row under the same mineral name; column indexes
        // are looked up by name on every row.
        while (cursorCM.moveToNext()) {
            mineralnamelist.put(cursorCM.getString(columnName), cursorCM.getString(cursorCM.getColumnIndex("mineralName")));
            chemicallist.put(cursorCM.getString(columnName), cursorCM.getString(cursorCM.getColumnIndex("chemicalFormula")));
            classnamelist.put(cursorCM.getString(columnName), cursorCM.getString(cursorCM.getColumnIndex("className")));
            csystemcrystallist.put(cursorCM.getString(columnName), cursorCM.getString(cursorCM.getColumnIndex("crystalSystem")));
            hardnesslist.put(cursorCM.getString(columnName), cursorCM.getString(cursorCM.getColumnIndex("hardness")));
            occurrencelist.put(cursorCM.getString(columnName), cursorCM.getString(cursorCM.getColumnIndex("occurrence")));
        }

        for (Map.Entry<String, String> entry : mineralnamelist.entrySet()) {
            mineralnamecombimelist.add(String.valueOf(entry.getKey()));
        }

        for (Map.Entry<String, String> entry : chemicallist.entrySet()) {
            chemicalcombimelist.add("&nbsp;&nbsp;" + entry.getValue());
        }

        for (Map.Entry<String, String> entry : classnamelist.entrySet()) {
            classnamecombimelist.add("&nbsp;&nbsp;" + entry.getValue());
            // Logs each class-name value under the tag "crystals"; nothing else reads this log.
            Log.v("crystals","value crystal " + entry.getValue());
        }

        for (Map.Entry<String, String> entry : csystemcrystallist.entrySet()) {
            csystemcrystalcombimelist.add("&nbsp;&nbsp;" + entry.getValue());
        }

        for (Map.Entry<String, String> entry : hardnesslist.entrySet()) {
            hardnesscombimelist.add("&nbsp;&nbsp;" + entry.getValue());
        }

        for (Map.Entry<String, String> entry : occurrencelist.entrySet()) {
            occurrencecombimelist.add("&nbsp;&nbsp;" + entry.getValue());
        }

        //Fill the elements from array list to Model Object and further binding with CardView
        for(int mymineralselements = 0; mymineralselements < mineralnamecombimelist.size(); mymineralselements++) {              // Here comes the model Array List to store the elements

            // Argument order is name, formula, class, crystal system, hardness, occurrence; every
            // value except the name carries the two-space prefix.
            dataCommonMinerals.add(new DictCommonMineralsObjectModel(
                    mineralnamecombimelist.get(mymineralselements), chemicalcombimelist.get(mymineralselements), classnamecombimelist.get(mymineralselements), csystemcrystalcombimelist.get(mymineralselements), hardnesscombimelist.get(mymineralselements),occurrencecombimelist.get(mymineralselements)
            ));
        }

        //Set the adapter
        adapterCommonMinerals = new CustomAdapterCommonMinerals(dataCommonMinerals);
        // The adapter holds dataCommonMinerals, which already holds the new row when the adapter
        // is attached.
        recyclerViewCommonMinerals.setAdapter(adapterCommonMinerals);

        cursorCM.close();
        db_read.close();
        myDataBaseCommonMinerals.close();

        Log.v("2","cursor closed");
    }

    // Method to read and manipulate Database data (Quote)

    public void fetchDataQuote() {
        // Same setup pattern; on an exception the quote view keeps whatever text it had.
        myDataBase_quote = new DatabaseHelper(this);
        //open the database
        try {
            myDataBase_quote.createDataBase();
            myDataBase_quote.openDataBase();
            myDataBase_quote.close();

        } catch (Exception e) {
            e.printStackTrace();
            return;
        }

        SQLiteDatabase db_read = myDataBase_quote.getWritableDatabase("DB_PASSWORD_PLACEHOLDER");
        // Becomes SELECT * FROM geologyquotes Order BY RANDOM() LIMIT 1.
        Cursor cursorQuote = db_read.query("geologyquotes Order BY RANDOM() LIMIT 1", new String[] { "*" }, null, null, null, null, null);

        String quote;
        // Writes each row's quote into the view; with LIMIT 1 that is one quote, and an empty
        // table leaves the view's text unchanged.
        while (cursorQuote.moveToNext()) {
            quote = cursorQuote.getString(cursorQuote.getColumnIndex("quote"));
            textViewquote.setText(quote);
        }

        // The cursor is closed before the database and the helper, the same order as in the other
        // fetch methods.
        cursorQuote.close();
        db_read.close();
        myDataBase_quote.close();

        Log.v("2","cursor closed");
    }

}
