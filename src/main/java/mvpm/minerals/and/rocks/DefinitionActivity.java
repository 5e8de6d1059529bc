/*
 * Shows one mineral's detail page, built entirely from Intent extras. onCreate copies the text
 * extras into TextViews and decodes two thin-section images from the bundled assets. It also
 * builds a swipeable pager of hand-specimen photos fetched over the network, and loads or hides a
 * banner ad according to a saved preference. Three radio buttons then drive onRadioButtonClicked,
 * which swaps between the parallel image, the crossed image and the photo pager, showing only the
 * captions and property table that belong to each view. The pager adapter reads the static photo
 * list when it is constructed, so that field must be set before the adapter is created.
 */
package mvpm.minerals.and.rocks;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.github.chrisbanes.photoview.PhotoView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.rd.PageIndicatorView;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.List;

/**
 * Views and decoded images are kept in fields because onRadioButtonClicked runs long after
 * onCreate and must reach them to change what is visible.
 */
public class DefinitionActivity extends AppCompatActivity{

    /**
     * Log tag used when an asset image fails to open.
     */
    private static final String TAG = "DefinitionActivity";
    /**
     * Assigned in onCreate before the thin-section images are opened; it reads files packaged in
     * the app's assets folder.
     */
    private AssetManager assetManager;
    /**
     * Header line that shows the mineral name joined with its formula.
     */
    private TextView wordText;
    private TextView TextViewhand_fov_text;
    private TextView TextViewhand_caption_text;
    private TextView TextViewhand_copyright_text;
    private TextView TextViewppl_caption_text;
    private TextView TextViewxpl_caption_text;
    private TextView TextViewmicroscopic_fov_text;
    private TextView TextViewmicroscopic_copyright_text;
    private TextView TextViewgeneral_formula_text;
    private TextView TextViewgeneral_system_text;
    private TextView TextViewgeneral_color_text;
    private TextView TextViewgeneral_lustre_text;
    private TextView TextViewgeneral_hardness_text;
    private TextView TextViewgeneral_density_text;
    private TextView TextViewthin_xpl_2v_text;
    private TextView TextViewthin_xpl_uniaxial_text;
    private TextView TextViewthin_xpl_twins_text;
    private TextView TextViewthin_ppl_relief_text;
    private TextView TextViewthin_ppl_form_text;
    private TextView TextViewthin_ppl_color_text;
    private TextView TextViewthin_xpl_extinction_text;
    private TextView TextViewthin_xpl_interference_text;
    private TextView TextViewthin_xpl_isotropy_text;
    private TextView TextViewthin_ppl_pleochroism_text;
    private TextView TextViewthin_ppl_cleavage_text;
    private TextView TextViewthin_distinguishing_text;
    private TextView TextViewother_observations_text;
    private TextView TextViewmineral_group;
    private TextView TextViewmineral_alteration;
    private TextView TextViewmineral_occurence;
    private TextView TextViewmineral_association;
    private TextView TextViewmineral_abbreviation;
    private TextView TextViewmineral_etymology;
    /**
     * Property tables, one per view mode; each branch of onRadioButtonClicked makes exactly one of
     * the three visible and hides the other two.
     */
    private TableLayout TableXPLVisibility;
    private TableLayout TablePPLVisibility;
    private TableLayout TableGENERALVisibility;
    /**
     * Containers for the thin-section image area and the hand-specimen area, swapped by the radio
     * handler.
     */
    private RelativeLayout relativelayoutThinSectionImages;
    private RelativeLayout relativelayoutMacroscopicImages;

    /**
     * Comma-separated list of image URLs from the IMAGE_hand_specimen extra. It is static and is
     * read by the inner adapter's field initialiser, so it must be assigned before that adapter is
     * constructed.
     */
    public static String stringMacroscopicPhoto;
    /**
     * Pager that shows the hand-specimen photos, one page per entry in stringMacroscopicPhoto.
     */
    public ViewPager viewPagerMacroscopicPhoto;
    /**
     * Zoomable view that shows whichever of the two thin-section bitmaps matches the selected
     * radio button.
     */
    public PhotoView imageImage;
    public String[] imageId1 = new String[2];
    public Bitmap bm[] = new Bitmap[2];
    public String[] stringPoze = new String[2];
    /**
     * Both bitmaps are decoded once in onCreate and reused on every radio switch, so switching
     * never reads the assets again.
     */
    public Bitmap bitmapParallel;
    public Bitmap bitmapCrossed;
    /**
     * Mineral name from the MINERAL extra; used in the toolbar title and in the header line.
     */
    public String word;
    /**
     * Asset file names, relative to the thin_sections_transmitted folder, taken from the image
     * extras.
     */
    public String stringPozaXPL;
    public String stringPozaPPL;
    public String stringPozaGenerala;
    /**
     * Parallel-view button, checked at start to match the parallel bitmap that onCreate displays
     * first.
     */
    public RadioButton radioBtn1;

    List<String> list;

    /**
     * Banner ad view that is either loaded or hidden, depending on the saved no-ads flag.
     */
    private AdView adView_thin_page;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_SECURE applies to the whole window, so screenshots and display on non-secure
        // screens are blocked for this page.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);
        setContentView(R.layout.activity_mineral_thin_section_page);

        // All page content arrives as Intent extras; getStringExtra returns null for any key the
        // caller did not put.
        String PPL_caption_text = getIntent().getStringExtra("PPL_caption");
        String XPL_caption_text = getIntent().getStringExtra("XPL_caption");
        String Microscopic_fov_text = getIntent().getStringExtra("Microscopic_fov");
        String Microscopic_copyright_text = getIntent().getStringExtra("Microscopic_copyright");
        String HAND_fov_text = getIntent().getStringExtra("HAND_fov");
        String HAND_caption_text = getIntent().getStringExtra("HAND_caption");
        String HAND_copyright_text  = getIntent().getStringExtra("HAND_copyright");
        word = getIntent().getStringExtra("MINERAL");
        String thin_ppl_relief_text = getIntent().getStringExtra("thin_ppl_relief_text");
        String thin_ppl_form_text = getIntent().getStringExtra("thin_ppl_form_text");
        String thin_ppl_color_text = getIntent().getStringExtra("thin_ppl_color_text");
        String thin_ppl_pleochroism_text = getIntent().getStringExtra("thin_ppl_pleochroism_text");
        String thin_ppl_cleavage_text = getIntent().getStringExtra("thin_ppl_cleavage_text");
        String thin_xpl_isotropy_text = getIntent().getStringExtra("thin_xpl_isotropy_text");
        String thin_xpl_interference_text = getIntent().getStringExtra("thin_xpl_interference_text");
        String thin_xpl_extinction_text = getIntent().getStringExtra("thin_xpl_extinction_text");
        String thin_xpl_twins_text = getIntent().getStringExtra("thin_xpl_twins_text");
        String thin_xpl_uniaxial_text = getIntent().getStringExtra("thin_xpl_uniaxial_text");
        String thin_xpl_2v_text = getIntent().getStringExtra("thin_xpl_2v_text");
        String general_formula_text = getIntent().getStringExtra("general_formula_text");
        String general_system_text = getIntent().getStringExtra("general_system_text");
        String general_color_text = getIntent().getStringExtra("general_color_text");
        String general_lustre_text = getIntent().getStringExtra("general_lustre_text");
        String general_hardness_text = getIntent().getStringExtra("general_hardness_text");
        String general_density_text = getIntent().getStringExtra("general_density_text");
        String thin_distinguishing_text  = getIntent().getStringExtra("thin_distinguishing");
        String other_observations_text  = getIntent().getStringExtra("other_observations_text");
        String mineral_group_text  = getIntent().getStringExtra("mineral_group");
        String mineral_alteration_text  = getIntent().getStringExtra("mineral_alteration");
        String mineral_occurence_text  = getIntent().getStringExtra("mineral_occurence");
        String mineral_association_text  = getIntent().getStringExtra("mineral_association");
        String mineral_abbreviation_text  = getIntent().getStringExtra("mineral_abbreviation");
        String mineral_etymology_text  = getIntent().getStringExtra("mineral_etymology");

        // Views can only be found after setContentView, and each must be bound before the setText
        // calls further down use it.
        relativelayoutThinSectionImages = findViewById (R.id.relativelayoutThinSectionImages);
        relativelayoutMacroscopicImages = findViewById(R.id.relativelayoutMacroscopicImages);
        TextViewppl_caption_text = findViewById (R.id.captionImageViewTextThinSectionsPPL);
        TextViewxpl_caption_text = findViewById (R.id.captionImageViewTextThinSectionsXPL);
        TextViewmicroscopic_fov_text = findViewById (R.id.fovTEXTImageViewTextThinSectionsMicroscopic);
        TextViewmicroscopic_copyright_text = findViewById (R.id.copyrightImageViewTextThinSectionsMicroscopic);
        TextViewhand_fov_text = findViewById (R.id.fovTEXTImageViewTextThinSectionsHand);
        TextViewhand_caption_text = findViewById (R.id.captionImageViewTextThinSectionsHand);
        TextViewhand_copyright_text = findViewById (R.id.copyrightImageViewTextThinSectionsHand);
        TextViewthin_ppl_relief_text = findViewById (R.id.thin_ppl_relief_text);
        TextViewthin_ppl_form_text = findViewById (R.id.thin_ppl_form_text);
        TextViewthin_ppl_color_text = findViewById (R.id.thin_ppl_color_text);
        TextViewthin_ppl_pleochroism_text = findViewById (R.id.thin_ppl_pleochroism_text);
        TextViewthin_ppl_cleavage_text = findViewById (R.id.thin_ppl_cleavage_text);
        TextViewthin_xpl_isotropy_text = findViewById (R.id.thin_xpl_isotropy_text);
        TextViewthin_xpl_interference_text = findViewById (R.id.thin_xpl_interference_text);
        TextViewthin_xpl_extinction_text = findViewById (R.id.thin_xpl_extinction_text);
        TextViewthin_xpl_twins_text = findViewById (R.id.thin_xpl_twins_text);
        TextViewthin_xpl_uniaxial_text = findViewById (R.id.thin_xpl_uniaxial_text);
        TextViewthin_xpl_2v_text = findViewById (R.id.thin_xpl_2v_text);
        TextViewgeneral_formula_text = findViewById (R.id.thin_general_formula_text);
        TextViewgeneral_system_text = findViewById (R.id.thin_general_system_text);
        TextViewgeneral_color_text = findViewById (R.id.thin_general_color_text);
        TextViewgeneral_lustre_text = findViewById (R.id.thin_general_lustre_text);
        TextViewgeneral_hardness_text = findViewById (R.id.thin_general_hardness_text);
        TextViewgeneral_density_text = findViewById (R.id.thin_general_density_text);
        TextViewthin_distinguishing_text = findViewById (R.id.thin_header_distinguishing_text);
        TextViewother_observations_text = findViewById (R.id.thin_header_other_observations_text);
        TextViewmineral_group = findViewById (R.id.thin_header_mineral_group_text);
        TextViewmineral_alteration = findViewById (R.id.thin_header_mineral_alteration_text);
        TextViewmineral_occurence = findViewById (R.id.thin_header_mineral_occurence_text);
        TextViewmineral_association = findViewById (R.id.thin_header_mineral_association_text);
        TextViewmineral_abbreviation = findViewById (R.id.thin_header_mineral_abbreviation_text);
        TextViewmineral_etymology = findViewById (R.id.thin_header_mineral_etymology_text);

        Toolbar toolbar = findViewById(R.id.toolbar);
        // Title is built from the mineral name, so the MINERAL extra must be read before this
        // line.
        toolbar.setTitle(word + " thin section");
        setSupportActionBar(toolbar);

        // Shows the up arrow; its taps reach onOptionsItemSelected with the android.R.id.home id.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);


        Button buttonGET360 = findViewById(R.id.buttonGET360);
        buttonGET360.setSelected(true);
        // Opens the store listing through the market scheme first. If no installed app handles
        // that scheme, startActivity throws ActivityNotFoundException and the same listing opens
        // as a web page instead.
        buttonGET360.setOnClickListener(view -> {
            try {
                startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("market://details?id=com.geology.virtual.microscope.minerals.thin.sections.pro")));
            } catch (ActivityNotFoundException e) {
                startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=com.geology.virtual.microscope.minerals.thin.sections.pro")));
            }
        });

        Button buttonMORE_GALLERY = findViewById(R.id.button_more_gallery);
        buttonMORE_GALLERY.setSelected(true);
        // Same two-step store launch as the button above, pointing at a different listing.
        buttonMORE_GALLERY.setOnClickListener(view -> {
            try {
                startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("market://details?id=mvpm.minerals.and.rocks.geology.toolkit.premium")));
            } catch (ActivityNotFoundException e) {
                startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=mvpm.minerals.and.rocks.geology.toolkit.premium")));
            }
        });

        assetManager = getAssets();
        wordText = findViewById(R.id.numemineralpagina);

        stringMacroscopicPhoto = getIntent().getStringExtra("IMAGE_hand_specimen");

        viewPagerMacroscopicPhoto = findViewById(R.id.thin_photo_mineral_thin_section_page_macroscopic_image);

        // Arrow buttons that page the photo pager; their visibility is kept in step with the
        // current page by onPageSelected.
        final ImageView leftNavMacro = findViewById(R.id.left_arrow_macro);
        final ImageView rightNavMacro = findViewById(R.id.right_arrow_macro);

        // The adapter's field initialiser splits stringMacroscopicPhoto, which is why this line
        // stays after the extra is read above.
        viewPagerMacroscopicPhoto.setAdapter(new SamplePagerAdapterMacroscopicPhoto());

        PageIndicatorView pageIndicatorView = findViewById(R.id.pageIndicatorView_macroscopic);

        leftNavMacro.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Steps back one page; at page 0 it selects page 0 again, so the pager is never
                // given a negative index.
                int i = viewPagerMacroscopicPhoto.getCurrentItem();
                if (i > 0) {
                    i--;
                    viewPagerMacroscopicPhoto.setCurrentItem(i);
                } else if (i == 0) {
                    viewPagerMacroscopicPhoto.setCurrentItem(i);
                }
            }
        });

        // With a single photo there is no next page, so the right arrow starts hidden; after that,
        // onPageSelected keeps the arrows in step whenever the page changes.
        if (viewPagerMacroscopicPhoto.getAdapter().getCount() == 1) {
            rightNavMacro.setVisibility(View.GONE);
        }
        rightNavMacro.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Increase adapter item
                int i = viewPagerMacroscopicPhoto.getCurrentItem();
                // Moves forward one page; ViewPager clamps an index past the end to the last page,
                // and the arrow is hidden there anyway.
                i = i + 1;
                // Set new current item
                viewPagerMacroscopicPhoto.setCurrentItem(i);
            }
        });

        viewPagerMacroscopicPhoto.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrollStateChanged(int arg0) {
                // Not needed
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
                // Not needed
            }

            // With three photos, position 2 hides the right arrow, position 0 hides the left one,
            // and position 1 shows both.
            @Override
            public void onPageSelected(int position) {
                // Hide the navigation arrows at the first and last page
                if (position == (viewPagerMacroscopicPhoto.getAdapter().getCount() - 1)) {
                    rightNavMacro.setVisibility(View.GONE);
                } else {
                    rightNavMacro.setVisibility(View.VISIBLE);
                }

                if (position == 0) {
                    leftNavMacro.setVisibility(View.GONE);
                } else {
                    leftNavMacro.setVisibility(View.VISIBLE);
                }
            }
        });

        imageImage = findViewById(R.id.thin_photo_mineral_thin_section_page);
        // Name and formula are joined and parsed as HTML, so any markup in the formula text is
        // rendered instead of shown as tags.
        wordText.setText(Html.fromHtml(word + " | " + general_formula_text));
        wordText.setSelected(true);

        // Most extras are parsed as HTML so their tags render as styling; the few set directly as
        // strings below show their text exactly as received.
        TextViewppl_caption_text.setText(Html.fromHtml(PPL_caption_text));
        TextViewxpl_caption_text.setText(Html.fromHtml(XPL_caption_text));
        TextViewmicroscopic_fov_text.setText(Html.fromHtml(Microscopic_fov_text));
        TextViewmicroscopic_copyright_text.setText(Html.fromHtml(Microscopic_copyright_text));
        TextViewhand_fov_text.setText(Html.fromHtml(HAND_fov_text));
        TextViewhand_caption_text.setText(Html.fromHtml(HAND_caption_text));
        TextViewhand_copyright_text.setText(Html.fromHtml(HAND_copyright_text));
        TextViewthin_ppl_relief_text.setText(Html.fromHtml(thin_ppl_relief_text));
        TextViewthin_ppl_form_text.setText(Html.fromHtml(thin_ppl_form_text));
        TextViewthin_ppl_color_text.setText(Html.fromHtml(thin_ppl_color_text));
        TextViewthin_ppl_pleochroism_text.setText(Html.fromHtml(thin_ppl_pleochroism_text));
        TextViewthin_ppl_cleavage_text.setText(Html.fromHtml(thin_ppl_cleavage_text));
        TextViewthin_xpl_isotropy_text.setText(Html.fromHtml(thin_xpl_isotropy_text));
        TextViewthin_xpl_interference_text.setText(Html.fromHtml(thin_xpl_interference_text));
        TextViewthin_xpl_extinction_text.setText(Html.fromHtml(thin_xpl_extinction_text));
        TextViewthin_xpl_twins_text.setText(Html.fromHtml(thin_xpl_twins_text));
        // Set as plain text, so any tags in this extra would appear literally.
        TextViewthin_xpl_uniaxial_text.setText(thin_xpl_uniaxial_text);
        TextViewthin_xpl_2v_text.setText(Html.fromHtml(thin_xpl_2v_text));
        TextViewgeneral_formula_text.setText(Html.fromHtml(general_formula_text));
        // System, colour and lustre are plain text as well, unlike the formula, hardness and
        // density around them.
        TextViewgeneral_system_text.setText(general_system_text);
        TextViewgeneral_color_text.setText(general_color_text);
        TextViewgeneral_lustre_text.setText(general_lustre_text);
        TextViewgeneral_hardness_text.setText(Html.fromHtml(general_hardness_text));
        TextViewgeneral_density_text.setText(Html.fromHtml(general_density_text));
        TextViewthin_distinguishing_text.setText(Html.fromHtml(thin_distinguishing_text));
        TextViewother_observations_text.setText(Html.fromHtml(other_observations_text));
        TextViewmineral_group.setText(mineral_group_text);
        TextViewmineral_alteration.setText(Html.fromHtml(mineral_alteration_text));
        TextViewmineral_occurence.setText(Html.fromHtml(mineral_occurence_text));
        TextViewmineral_association.setText(Html.fromHtml(mineral_association_text));
        TextViewmineral_abbreviation.setText(Html.fromHtml(mineral_abbreviation_text));
        TextViewmineral_etymology.setText(Html.fromHtml(mineral_etymology_text));


    /*Text Visibility*/
        TablePPLVisibility = findViewById(R.id.tablePPLThinSectionsPage);
        TableXPLVisibility = findViewById(R.id.tableXPLThinSectionsPage);
        TableGENERALVisibility = findViewById(R.id.tableGENERALThinSectionsPage);

        /*Images as Strings*/
        stringPozaPPL = getIntent().getStringExtra("IMAGE_parallel");
        // The image extras carry only file names; the asset folder prefix is added when each file
        // is opened.
        stringPozaXPL = getIntent().getStringExtra("IMAGE_crossed");

        // Both thin-section bitmaps are decoded now so the radio handler can swap them without
        // further reads. If either open throws, the rest of the block is skipped and only the log
        // line runs, so a bitmap assigned after the failure stays null and the first image may not
        // be set.
        try {
            InputStream in = assetManager.open("minerals/thin_sections_transmitted/" + stringPozaPPL);
            bitmapParallel = BitmapFactory.decodeStream(in);
            in.close();
            in = assetManager.open("minerals/thin_sections_transmitted/" + stringPozaXPL);
            bitmapCrossed = BitmapFactory.decodeStream(in);
            in.close();
            // Parallel view is the starting mode, matching radioBtn1 being checked below.
            imageImage.setImageBitmap(bitmapParallel);

        } catch (IOException e) {
            // handle exception
            Log.e(TAG,e.getMessage());
        }

        radioBtn1 = findViewById(R.id.thin_radio_n_parallel);
        radioBtn1.setChecked(true);

        // Ads load unless the saved NOADS flag is true. The preference defaults to false, so a
        // device that never stored the flag shows ads.
        if (getStatusNoAds() == false) {

            AdRequest adRequest = new AdRequest.Builder()
                    .build();
            adView_thin_page = findViewById(R.id.adView_thin_page);
            adView_thin_page.loadAd(adRequest);
            Log.v("BILLING ", "Subscription is NOT valid - on create");
        } else if (getStatusNoAds() == true) {
            adView_thin_page = findViewById(R.id.adView_thin_page);
            adView_thin_page.setVisibility(View.GONE);
            Log.v("BILLING ", "Subscription is valid - on create");
        }
    }

    /**
     * Reads the boolean NOADS from the private CheckNoAds preferences file and returns false when
     * the key was never written.
     */
    private boolean getStatusNoAds() {
        SharedPreferences settings = getSharedPreferences("CheckNoAds", MODE_PRIVATE);
        return settings.getBoolean("NOADS", false);
    }

    /**
     * Handles the three view-mode radio buttons by switching on the clicked view's id. Every
     * toggled view except the thin-section container is set in each branch, so the result does not
     * depend on which mode was shown before. An id matching no case falls through the switch and
     * changes nothing.
     */
    public void onRadioButtonClicked(View view) {
        // The thin-section container changes only when the clicked button reports checked; all
        // other views are set either way.
        boolean checked = ((RadioButton) view).isChecked();

        switch(view.getId()) {
            case R.id.thin_radio_n_parallel:
                if (checked) {
                    relativelayoutThinSectionImages.setVisibility(View.VISIBLE);
                }
                relativelayoutMacroscopicImages.setVisibility(View.GONE);
                viewPagerMacroscopicPhoto.setVisibility(View.GONE);
                imageImage.setVisibility(View.VISIBLE);
                // Shows the parallel bitmap decoded in onCreate; this may be null if its asset
                // failed to open.
                imageImage.setImageBitmap(bitmapParallel);
                TextViewppl_caption_text.setVisibility(View.VISIBLE);
                TextViewxpl_caption_text.setVisibility(View.GONE);
                TextViewhand_caption_text.setVisibility(View.GONE);
                TextViewmicroscopic_fov_text.setVisibility(View.VISIBLE);
                TextViewhand_fov_text.setVisibility(View.GONE);
                TextViewmicroscopic_copyright_text.setVisibility(View.VISIBLE);
                TextViewhand_copyright_text.setVisibility(View.GONE);
                TablePPLVisibility.setVisibility(View.VISIBLE);
                TableXPLVisibility.setVisibility(View.GONE);
                TableGENERALVisibility.setVisibility(View.GONE);
                break;
            case R.id.thin_radio_n_crossed:
                if (checked) {
                    relativelayoutThinSectionImages.setVisibility(View.VISIBLE);
                }
                relativelayoutMacroscopicImages.setVisibility(View.GONE);
                viewPagerMacroscopicPhoto.setVisibility(View.GONE);
                imageImage.setVisibility(View.VISIBLE);
                imageImage.setImageBitmap(bitmapCrossed);
                TextViewppl_caption_text.setVisibility(View.GONE);
                TextViewxpl_caption_text.setVisibility(View.VISIBLE);
                TextViewhand_caption_text.setVisibility(View.GONE);
                TextViewmicroscopic_fov_text.setVisibility(View.VISIBLE);
                TextViewhand_fov_text.setVisibility(View.GONE);
                TextViewmicroscopic_copyright_text.setVisibility(View.VISIBLE);
                TextViewhand_copyright_text.setVisibility(View.GONE);
                TablePPLVisibility.setVisibility(View.GONE);
                TableXPLVisibility.setVisibility(View.VISIBLE);
                TableGENERALVisibility.setVisibility(View.GONE);
                break;
            case R.id.thin_radio_h_specimen:
                if (checked) {
                    relativelayoutThinSectionImages.setVisibility(View.GONE);
                }
                relativelayoutMacroscopicImages.setVisibility(View.VISIBLE);
                imageImage.setVisibility(View.GONE);
                viewPagerMacroscopicPhoto.setVisibility(View.VISIBLE);
                TextViewppl_caption_text.setVisibility(View.GONE);
                TextViewxpl_caption_text.setVisibility(View.GONE);
                TextViewhand_caption_text.setVisibility(View.VISIBLE);
                TextViewmicroscopic_fov_text.setVisibility(View.GONE);
                TextViewhand_fov_text.setVisibility(View.VISIBLE);
                TextViewmicroscopic_copyright_text.setVisibility(View.GONE);
                TextViewhand_copyright_text.setVisibility(View.VISIBLE);
                TablePPLVisibility.setVisibility(View.GONE);
                TableXPLVisibility.setVisibility(View.GONE);
                TableGENERALVisibility.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Action Bar - create Options Menu items
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        // Adds no items of its own and returns the superclass result.
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Action Bar - create actions for Options Menu items
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The up arrow enabled in onCreate is routed to the same back handling as the system back
        // button.
        if (item.getItemId() == android.R.id.home ) {
            onBackPressed();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Pager adapter with one page per comma-separated entry in stringMacroscopicPhoto; for example
     * "a,b,c" gives three pages. Each page is a PhotoView created on demand, and its bitmap is
     * downloaded in the background.
     */
    class SamplePagerAdapterMacroscopicPhoto extends PagerAdapter {

        /**
         * Split once when the adapter is built, so the page count is fixed at that moment.
         */
        private String[] strAryMacro = stringMacroscopicPhoto.split(",");
        private static final int internetConnection = R.drawable.ic_no_connection;

        @Override
        public int getCount() {
            return strAryMacro.length;
        }

        /**
         * Used per page: when instantiateItem finds no connection, the download is skipped and a
         * placeholder is shown.
         */
        private boolean isNetworkAvailable() {
            ConnectivityManager connectivityManager
                    = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
            // A null active network means no connection at all; a network that is still connecting
            // counts as available, so a download may start and then fail.
            return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            PhotoView photoView = new PhotoView(container.getContext());
            // The check runs each time a page is created, so a page built after the connection
            // returns will download its image.
            if (isNetworkAvailable()) {
                try {
                    // Each page gets its own task bound to its own view, so a result lands on the
                    // right page even when downloads finish out of order.
                    new DownloadImageTask(photoView)
                            .execute(strAryMacro[position]);
                } catch (Exception e) {
                    Log.e("Error", e.getMessage());
                }
                Log.d("LOG", "Internet connection ON");
            } else {
                Log.d("LOG", "Internet connection OFF");
                photoView.setImageResource(R.drawable.ic_no_connection);
            }
            // The view is both added to the container and returned as the page key, which
            // isViewFromObject compares by identity.
            container.addView(photoView, LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.MATCH_PARENT);
            return photoView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the same view that instantiateItem returned, since the key object is the
            // view itself.
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Page keys are the views themselves, so plain reference equality is enough.
            return view == object;
        }

        /**
         * Downloads one bitmap on a background thread and hands it to the view it was created for
         * once the download ends.
         */
        public class DownloadImageTask extends AsyncTask<String, Void, Bitmap> {
            private ImageView bmImage1;

            DownloadImageTask(ImageView bmImage1) {
                this.bmImage1 = bmImage1;
            }

            @Override
            protected Bitmap doInBackground(String... urls) {
                // Only the first argument is read; instantiateItem passes a single URL per task.
                String urldisplay = urls[0];
                // Stays null if opening or decoding fails, and onPostExecute then sets that null
                // on the view, clearing it.
                Bitmap bitmap = null;
                try {
                    InputStream in = new URL(urldisplay).openStream();
                    bitmap = BitmapFactory.decodeStream(in);
                    in.close();

                } catch (Exception e) {
                    Log.e("Error", e.getMessage());
                    e.printStackTrace();
                }
                return bitmap;
            }

            @Override
            protected void onPostExecute(Bitmap result) {
                // AsyncTask runs this on the main thread, which is why the view can be updated
                // here.
                bmImage1.setImageBitmap(result);
            }
        }

    }

}
