/*
 * Shows one ore mineral's reflected-light section page, built entirely from data passed in the
 * launching Intent. onCreate reads the text extras, binds them to TextViews (some parsed as HTML),
 * loads three bitmaps from the app assets and starts on the parallel-light image.
 * onRadioButtonClicked later swaps the shown bitmap and which of three property tables is visible,
 * so it relies on the bitmap and table fields that onCreate filled. Two buttons open store
 * listings, and an ad banner is either loaded or hidden according to a stored no-ads flag.
 */
package mvpm.minerals.and.rocks;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.github.chrisbanes.photoview.PhotoView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

public class DefinitionOreActivity extends AppCompatActivity {
    /**
     * Log tag for asset-loading failures in onCreate.
     */
    private static final String TAG = "DefinitionOreActivity";

    private AdView adView_ore_thin_page;

    public String[] imageId1 = new String[2];
    private AssetManager assetManager;

    /**
     * Mineral name from the "ore_MINERAL" extra; it feeds both the toolbar title and the marquee
     * header.
     */
    public String oreword;


    private TextView TextVieworethin_ppl_color_text,
            TextVieworethin_ppl_reflectivity_text,
            TextVieworethin_ppl_bireflectance_text,
            TextVieworethin_ppl_reflection_text,
            TextVieworethin_xpl_isotropy_text,
            TextVieworethin_xpl_reflections_text,



            TextVieworegeneral_formula_text,
            TextVieworegeneral_system_text,
            TextVieworegeneral_color_text,
            TextVieworegeneral_lustre_text,
            TextVieworegeneral_hardness_text,
            TextVieworegeneral_density_text,

            TextVieworeother_observations_text,

            orewordText,

            TextVieworemineral_group,
            TextVieworemineral_occurence,
            TextVieworemineral_association,
            TextVieworemineral_abbreviation,
            TextVieworemineral_etymology
            ;



    public RadioButton radioBtn1;
    public PhotoView imageImage;
    /**
     * Filled by the asset loading in onCreate and read by onRadioButtonClicked; a bitmap stays
     * null if its decode fails or if an earlier asset open threw, because loading stops at the
     * first IOException.
     */
    public Bitmap bitmapPPL, bitmapXPL, bitmapGenerala, bm[] = new Bitmap[2];
    public String stringPozaPPL, stringPozaXPL, stringPozaGenerala, stringPoze[] = new String[2];

    /**
     * After any radio click exactly one of these three tables is VISIBLE and the other two are
     * GONE, so only the properties for the selected image take up space.
     */
    private TableLayout TablePPLOreVisibility, TableXPLOreVisibility, TableGENERALOreVisibility;


    List<String> list;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);



        // FLAG_SECURE keeps the window content out of screenshots and off non-secure displays; it
        // is set before setContentView so the content is covered from its first frame.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);
        setContentView(R.layout.activity_ore_mineral_thin_section_page);

        // getStringExtra returns null for any key the caller did not put, so each field below is
        // only as complete as the launching Intent.
        oreword = getIntent().getStringExtra("ore_MINERAL");

        //TODO: ========== CITIRE DATE PPL ===========

        String ore_thin_ppl_color_text = getIntent().getStringExtra("ore_thin_ppl_color_text");
        String ore_thin_ppl_reflectivity_text = getIntent().getStringExtra("ore_thin_ppl_reflectivity_text");
        String ore_thin_ppl_bireflectance_text = getIntent().getStringExtra("ore_thin_ppl_bireflectance_text");
        String ore_thin_ppl_reflection_text = getIntent().getStringExtra("ore_thin_ppl_reflection_text");


        //TODO: ========== CITIRE DATE XPL ===========

        String ore_thin_xpl_isotropy_text = getIntent().getStringExtra("ore_thin_xpl_isotropy_text");
        String ore_thin_xpl_reflections_text = getIntent().getStringExtra("ore_thin_xpl_reflections_text");



        //TODO: ========== CITIRE DATE GENERALE ===========....

        String ore_general_formula_text = getIntent().getStringExtra("ore_general_formula_text");
        String ore_general_system_text = getIntent().getStringExtra("ore_general_system_text");
        String ore_general_color_text = getIntent().getStringExtra("ore_general_color_text");
        String ore_general_lustre_text = getIntent().getStringExtra("ore_general_lustre_text");
        String ore_general_hardness_text = getIntent().getStringExtra("ore_general_hardness_text");
        String ore_general_density_text = getIntent().getStringExtra("ore_general_density_text");

        //todo ========= CITIRE STRINGURI =========
        String ore_other_observations_text = getIntent().getStringExtra("ore_other_observations_text");

        String ore_mineral_group = getIntent().getStringExtra("ore_mineral_group");
        String ore_mineral_occurence = getIntent().getStringExtra("ore_mineral_occurence");
        String ore_mineral_association = getIntent().getStringExtra("ore_mineral_association");
        String ore_mineral_abbreviation = getIntent().getStringExtra("ore_mineral_abbreviation");
        String ore_mineral_etymology = getIntent().getStringExtra("ore_mineral_etymology");



        //TODO ============= PPL TextViews =============

        TextVieworethin_ppl_color_text = findViewById(R.id.ore_thin_ppl_color_text);
        TextVieworethin_ppl_reflectivity_text = findViewById(R.id.ore_thin_ppl_reflectivity_text);
        TextVieworethin_ppl_bireflectance_text = findViewById(R.id.ore_thin_ppl_bireflectance_text);
        TextVieworethin_ppl_reflection_text = findViewById(R.id.ore_thin_ppl_reflection_text);

        //TODO ============= XPL TextViews =============

        TextVieworethin_xpl_isotropy_text = findViewById(R.id.ore_thin_xpl_isotropy_text);
        TextVieworethin_xpl_reflections_text = findViewById(R.id.ore_thin_xpl_reflections_text);

        //TODO ============== GENERALE TextViews  ===========

        TextVieworegeneral_formula_text = findViewById(R.id.ore_thin_general_formula_text);
        TextVieworegeneral_system_text = findViewById(R.id.ore_thin_general_system_text);
        TextVieworegeneral_color_text = findViewById(R.id.ore_thin_general_color_text);
        TextVieworegeneral_lustre_text = findViewById(R.id.ore_thin_general_lustre_text);
        TextVieworegeneral_hardness_text = findViewById(R.id.ore_thin_general_hardness_text);
        TextVieworegeneral_density_text = findViewById(R.id.ore_thin_general_density_text);

        //TODO ============ TextViews comune si altele ================
        TextVieworeother_observations_text = findViewById(R.id.ore_thin_header_other_observations_text);

        TextVieworemineral_group = findViewById(R.id.ore_thin_header_mineral_group_text);
        TextVieworemineral_occurence = findViewById(R.id.ore_thin_header_mineral_occurence_text);
        TextVieworemineral_association = findViewById(R.id.ore_thin_header_mineral_association_text);
        TextVieworemineral_abbreviation = findViewById(R.id.ore_thin_header_mineral_abbreviation_text);
        TextVieworemineral_etymology = findViewById(R.id.ore_thin_header_mineral_etymology_text);




        //TODO ======== SETARE TOOLBAR ====================
        Toolbar toolbar = findViewById(R.id.toolbar);
        // Title is the mineral name followed by " thin section".
        toolbar.setTitle(oreword +" thin section");
        setSupportActionBar(toolbar);
        // The up arrow enabled here sends android.R.id.home, which onOptionsItemSelected turns
        // into a back press.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

     Button button_get_360 = findViewById(R.id.ore_buttonGET360);
        button_get_360.setSelected(true);
        // The market: URI is tried first; if no installed app handles that scheme, startActivity
        // throws ActivityNotFoundException and the same listing is opened as a web page instead.
        button_get_360.setOnClickListener(view -> {
            try {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id="+"com.geology.virtual.microscope.ore.minerals.polished.sections.pro")));
            } catch (android.content.ActivityNotFoundException anfe) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id="+"com.geology.virtual.microscope.ore.minerals.polished.sections.pro")));
            }
        });

        Button button_more_gallery_ore = findViewById(R.id.button_more_gallery_ore);
        button_more_gallery_ore.setSelected(true);
        // Same two-step store launch as the button above, aimed at a different listing.
        button_more_gallery_ore.setOnClickListener(view -> {
            try {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id="+"mvpm.minerals.and.rocks.geology.toolkit.premium")));
            } catch (android.content.ActivityNotFoundException anfe) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id="+"mvpm.minerals.and.rocks.geology.toolkit.premium")));
            }
        });


        // Kept in a field because the image loading below opens all three bitmaps through it.
        assetManager = getAssets();

        orewordText = findViewById(R.id.numeoremineralpagina);
        imageImage = findViewById(R.id.thin_photo_ore_mineral_thin_section_page);


        // Name and formula are joined as "name | formula" and parsed as HTML, so formula markup
        // such as FeS<sub>2</sub> renders as a subscript.
        orewordText.setText(Html.fromHtml(oreword+" | "+ore_general_formula_text));
        orewordText.setSelected(true);


        //TODO ========== SETARE PPL ======================
        TextVieworethin_ppl_color_text.setText(ore_thin_ppl_color_text);
        TextVieworethin_ppl_reflectivity_text.setText(ore_thin_ppl_reflectivity_text);
        TextVieworethin_ppl_bireflectance_text.setText(ore_thin_ppl_bireflectance_text);
        TextVieworethin_ppl_reflection_text.setText(Html.fromHtml(ore_thin_ppl_reflection_text));


        //TODO ========== SETARE XPL ======================
        TextVieworethin_xpl_isotropy_text.setText(ore_thin_xpl_isotropy_text);
        TextVieworethin_xpl_reflections_text.setText(ore_thin_xpl_reflections_text);






        //TODO ========== SETARE GENERALA ======================
        TextVieworegeneral_formula_text.setText(Html.fromHtml(ore_general_formula_text));
        TextVieworegeneral_system_text.setText(ore_general_system_text);
        TextVieworegeneral_color_text.setText(ore_general_color_text);
        TextVieworegeneral_lustre_text.setText(ore_general_lustre_text);
        TextVieworegeneral_hardness_text.setText(Html.fromHtml(ore_general_hardness_text));
        TextVieworegeneral_density_text.setText(ore_general_density_text);



        TextVieworeother_observations_text.setText(Html.fromHtml(ore_other_observations_text));

        //TODO ======== Setare MISCELLANEOUS =================================================
        TextVieworemineral_group.setText(ore_mineral_group);
        TextVieworemineral_occurence.setText(Html.fromHtml(ore_mineral_occurence));

        TextVieworemineral_association.setText(Html.fromHtml(ore_mineral_association));
        TextVieworemineral_abbreviation.setText(ore_mineral_abbreviation);
        TextVieworemineral_etymology.setText(Html.fromHtml(ore_mineral_etymology));




        // The tables start with whatever visibility the layout declares; only onRadioButtonClicked
        // changes it.
        TablePPLOreVisibility = findViewById(R.id.tablePPLOreThinSectionsPage);
        TableXPLOreVisibility = findViewById(R.id.tableXPLOreThinSectionsPage);
        TableGENERALOreVisibility = findViewById(R.id.tableGENERALOreThinSectionsPage);

        //TODO ============ I M A G I N I ============================

        stringPozaPPL = getIntent().getStringExtra("ore_IMAGE_parallel");
        stringPozaXPL = getIntent().getStringExtra("ore_IMAGE_crossed");
        stringPozaGenerala = getIntent().getStringExtra("ore_IMAGE_hand_specimen");


        // One try block covers all three loads, so a missing file skips every later load and also
        // skips setting the initial image.
        try {

                InputStream os1;
                os1 = assetManager.open("minerals/thin_sections_reflected/" + stringPozaPPL);
                // decodeStream returns null rather than throwing when the bytes are not a
                // decodable image.
                bitmapPPL = BitmapFactory.decodeStream(os1);
                os1.close();

                InputStream os2;
                os2 = assetManager.open("minerals/thin_sections_reflected/" + stringPozaXPL);
                bitmapXPL = BitmapFactory.decodeStream(os2);
                os2.close();

                InputStream os3;
                os3 = assetManager.open("minerals/thin_sections_macro/" + stringPozaGenerala);
                bitmapGenerala = BitmapFactory.decodeStream(os3);
                os3.close();


            // The parallel-light image is shown first, matching the radio button checked just
            // below.
            imageImage.setImageBitmap(bitmapPPL);

        } catch (IOException e) {
            Log.e(TAG, e.getMessage());
        }

        // Checking the button in code does not invoke onRadioButtonClicked, so table visibility
        // stays as the layout set it until the user taps a button.
        radioBtn1 = findViewById(R.id.ore_thin_radio_n_parallel);
        radioBtn1.setChecked(true);


        // With the flag false (including never written) a banner request is built and loaded; with
        // it true the banner is set GONE so it takes no layout space.
        if(!getStatusNoAds()){
            // AD MOB SETUP
            AdRequest adRequest_ore_thin_page = new AdRequest.Builder().build();
            adView_ore_thin_page = findViewById(R.id.adView_ore_thin_page);
            adView_ore_thin_page.loadAd(adRequest_ore_thin_page);
            Log.v("BILLING ", "Subscription is NOT valid - on create");
        }
        else  if (getStatusNoAds()){
            adView_ore_thin_page = findViewById(R.id.adView_ore_thin_page);
            adView_ore_thin_page.setVisibility(View.GONE);
            Log.v("BILLING ", "Subscription is valid - on create");
        }

    }

    /**
     * Reads NOADS from the private CheckNoAds preferences. A flag never written counts as false,
     * so ads show by default.
     */
    private boolean getStatusNoAds(){
        SharedPreferences prefsNOAds = getSharedPreferences("CheckNoAds", MODE_PRIVATE);
        return prefsNOAds.getBoolean("NOADS",false);
    }


    /**
     * Its public void method with a single View parameter is the signature an XML android:onClick
     * attribute calls.
     */
    public void onRadioButtonClicked(View view) {
        // Is the button now checked?
        boolean checked = ((RadioButton) view).isChecked();

        // Check which radio button was clicked
        switch(view.getId()) {

            case R.id.ore_thin_radio_n_parallel:
                if (checked) {
                    imageImage.setImageBitmap(bitmapPPL);
                }
                // Each case shows its own table and hides the other two, keeping exactly one
                // visible.
                TablePPLOreVisibility.setVisibility(View.VISIBLE);
                TableXPLOreVisibility.setVisibility(View.GONE);
                TableGENERALOreVisibility.setVisibility(View.GONE);
                break;


            case R.id.ore_thin_radio_n_crossed:
                if (checked) {
                    imageImage.setImageBitmap(bitmapXPL);
                }
                TablePPLOreVisibility.setVisibility(View.GONE);
                TableXPLOreVisibility.setVisibility(View.VISIBLE);
                TableGENERALOreVisibility.setVisibility(View.GONE);
                break;

            case R.id.ore_thin_radio_h_specimen:
                if (checked) {
                    imageImage.setImageBitmap(bitmapGenerala);
                }
                TablePPLOreVisibility.setVisibility(View.GONE);
                TableXPLOreVisibility.setVisibility(View.GONE);
                TableGENERALOreVisibility.setVisibility(View.VISIBLE);
                break;


        }
    }



    //TODO =========================== MENU BARS  ===================================
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // No menu is inflated, so the only item this activity handles is the toolbar's up arrow.
        return super.onCreateOptionsMenu(menu);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Up is routed through onBackPressed so it behaves the same as the system back action and
        // returns to the caller.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();




    }



}
