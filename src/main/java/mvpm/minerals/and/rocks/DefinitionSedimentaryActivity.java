/*
 * Shows one sedimentary rock page from Intent extras: onCreate reads ten text fields, renders each
 * through Html.fromHtml, loads four bitmaps (two hand specimens, parallel and crossed light) from
 * assets and starts on the first hand specimen. layoutId and imageFolder are protected hooks that
 * onCreate calls, so a subclass can swap the layout and asset root while reusing the rest,
 * provided its layout supplies every id looked up here. onRadioButtonClicked only swaps the
 * displayed bitmap, relying on the fields onCreate filled. An ad banner is loaded or hidden from a
 * stored no-ads flag.
 */
package mvpm.minerals.and.rocks;

import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.github.chrisbanes.photoview.PhotoView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.io.IOException;
import java.io.InputStream;

public class DefinitionSedimentaryActivity extends AppCompatActivity {
    /**
     * Log tag for asset-loading failures.
     */
    private static final String TAG = "DefinitionSedActivity";
    private AdView adView_sed_page;

    private AssetManager assetManager;

    public String sedimentaryword;

    /**
     * Asset file names from the Intent; the hand-specimen names are resolved under imageFolder() +
     * "macro/", the light images under imageFolder() + "micro/".
     */
    public String stringPozaPPL, stringPozaXPL, stringPozaGenerala_1, stringPozaGenerala_2;
    private TextView TextView_type_text,
            TextView_grain_size_composition_text,
            TextView_fast_rock_description_text,
            TextView_appearance_text,
            TextView_components_text,
            TextView_geological_environment_text,
            TextView_occurence_text,
            TextView_reacthcl_text,
            TextView_scratchglass_text,
            TextView_uses_text,
            sedwordText;

    public RadioButton radioBtn1;
    public PhotoView imageImage;
    /**
     * Each stays null if its decode fails or if an earlier open threw, since one IOException ends
     * all loading.
     */
    public Bitmap bitmapGenerala1, bitmapGenerala2, bitmapPPL, bitmapXPL;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_SECURE keeps the page out of screenshots and off non-secure displays, set before
        // any content is inflated.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);
        // Goes through the overridable hook, so every findViewById id below must also exist in a
        // subclass's layout.
        setContentView(layoutId());

        // Rock name under the "rock_name" key; null if the caller omitted it.
        sedimentaryword = getIntent().getStringExtra("rock_name");

        //todo ========= CITIRE STRINGURI =========
        String type = getIntent().getStringExtra("type");
        String grain_size_composition = getIntent().getStringExtra("grain_size_composition");
        String fast_rock_description = getIntent().getStringExtra("fast_rock_description");
        String appearance = getIntent().getStringExtra("appearance");
        String components = getIntent().getStringExtra("components");
        String geological_environment = getIntent().getStringExtra("geological_environment");
        String occurence = getIntent().getStringExtra("occurence");
        String reacthcl = getIntent().getStringExtra("reacthcl");
        String scratchglass = getIntent().getStringExtra("scratchglass");
        String uses = getIntent().getStringExtra("uses");

        //TODO ============ TextViews =================================================
        TextView_type_text = findViewById(R.id.sed_header_type_text);
        TextView_grain_size_composition_text = findViewById(R.id.sed_header_grain_size_composition_text);
        TextView_fast_rock_description_text = findViewById(R.id.sed_fast_rock_description_text);
        TextView_appearance_text = findViewById(R.id.sed_header_appearance_text);
        TextView_components_text = findViewById(R.id.sed_header_components_text);
        TextView_geological_environment_text = findViewById(R.id.sed_header_geological_environment_text);
        TextView_occurence_text = findViewById(R.id.sed_header_occurence_text);
        TextView_reacthcl_text = findViewById(R.id.sed_header_reacthcl_text);
        TextView_scratchglass_text = findViewById(R.id.sed_header_scratchglass_text);
        TextView_uses_text = findViewById(R.id.sed_header_uses_text);


        //TODO ======== SETARE TOOLBAR ====================
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(sedimentaryword);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);



        assetManager = getAssets();

        sedwordText = findViewById(R.id.numerocasedpagina);
        imageImage = findViewById(R.id.sed_photo_rock_page);

        // Header reads "name | type", parsed as HTML like every text field on this page.
        sedwordText.setText(Html.fromHtml(sedimentaryword+" | "+ type));
        sedwordText.setSelected(true);
        TextView_type_text.setText(Html.fromHtml(type));
        TextView_grain_size_composition_text.setText(Html.fromHtml(grain_size_composition));
        TextView_fast_rock_description_text.setText(Html.fromHtml(fast_rock_description));
        TextView_appearance_text.setText(Html.fromHtml(appearance));
        TextView_components_text.setText(Html.fromHtml(components));
        TextView_geological_environment_text.setText(Html.fromHtml(geological_environment));
        TextView_occurence_text.setText(Html.fromHtml(occurence));
        TextView_reacthcl_text.setText(Html.fromHtml(reacthcl));
        TextView_scratchglass_text.setText(Html.fromHtml(scratchglass));
        TextView_uses_text.setText(Html.fromHtml(uses));


        //TODO ============= I M A G I N I ============================
        stringPozaGenerala_1 = getIntent().getStringExtra("IMAGE_hand_specimen_1");
        stringPozaGenerala_2 = getIntent().getStringExtra("IMAGE_hand_specimen_2");
        stringPozaPPL = getIntent().getStringExtra("IMAGE_parallel");
        stringPozaXPL = getIntent().getStringExtra("IMAGE_crossed");

        // Paths are built as root + subfolder + name, e.g. "rocks/sedimentary/" + "macro/" + a
        // file name; all four loads share one try, so the first missing file stops the rest and
        // skips the initial image.
        try {
            InputStream os1;
            os1 = assetManager.open(imageFolder() + "macro/" + stringPozaGenerala_1);
            bitmapGenerala1 = BitmapFactory.decodeStream(os1);
            os1.close();

            InputStream os1_1;
            os1_1 = assetManager.open(imageFolder() + "macro/" + stringPozaGenerala_2);
            bitmapGenerala2 = BitmapFactory.decodeStream(os1_1);
            os1_1.close();

            InputStream os2;
            os2 = assetManager.open(imageFolder() + "micro/" + stringPozaPPL);
            bitmapPPL = BitmapFactory.decodeStream(os2);
            os2.close();

            InputStream os3;
            os3 = assetManager.open(imageFolder() + "micro/" + stringPozaXPL);
            bitmapXPL = BitmapFactory.decodeStream(os3);
            os3.close();

            // First hand specimen is shown initially, matching the radio button checked below.
            imageImage.setImageBitmap(bitmapGenerala1);

        } catch (IOException e) {
            Log.e(TAG, e.getMessage());
        }

        // Checking in code does not call onRadioButtonClicked; the image set above is what stays
        // shown.
        radioBtn1 = findViewById(R.id.sed_radio_h1_specimen);
        radioBtn1.setChecked(true);



        // Flag false or unset loads a banner; flag true sets the banner GONE so it leaves no empty
        // space.
        if(!getStatusNoAds()){
            // AD MOB SETUP
            AdRequest adRequest_sed_page = new AdRequest.Builder().build();
            adView_sed_page = findViewById(R.id.adView_sed_page);
            adView_sed_page.loadAd(adRequest_sed_page);
            Log.v("BILLING ", "Subscription is NOT valid - on create");
        }
        else  if (getStatusNoAds()){
            adView_sed_page = findViewById(R.id.adView_sed_page);
            adView_sed_page.setVisibility(View.GONE);
            Log.v("BILLING ", "Subscription is valid - on create");
        }


    }

    // The igneous and metamorphic pages override these two hooks.
    protected int layoutId() { return R.layout.activity_sedimentary_page; }

    /**
     * The trailing slash matters because callers append "macro/" or "micro/" directly to this
     * value.
     */
    protected String imageFolder() { return "rocks/sedimentary/"; }

    /**
     * Reads NOADS from the private CheckNoAds preferences, defaulting to false so ads show until
     * the flag is written; the ore page reads the same name and key.
     */
    private boolean getStatusNoAds(){
        SharedPreferences prefsNOAds = getSharedPreferences("CheckNoAds", MODE_PRIVATE);
        return prefsNOAds.getBoolean("NOADS",false);
    }


    /**
     * Unlike the ore page there are no tables to toggle; an unchecked click changes nothing.
     */
    public void onRadioButtonClicked(View view) {
        boolean checked = ((RadioButton) view).isChecked();

        switch(view.getId()) {
            case R.id.sed_radio_n_parallel:
                if (checked) {
                    imageImage.setImageBitmap(bitmapPPL);
                }
                break;

            case R.id.sed_radio_n_crossed:
                if (checked) {
                    imageImage.setImageBitmap(bitmapXPL);
                }
                break;

            case R.id.sed_radio_h1_specimen:
                if (checked) {
                    imageImage.setImageBitmap(bitmapGenerala1);
                }
                break;
            case R.id.sed_radio_h2_specimen:
                if (checked) {
                    imageImage.setImageBitmap(bitmapGenerala2);
                }
                break;
        }
    }



    //TODO =========================== MENU BARS  ===================================
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow enabled in onCreate arrives as android.R.id.home and is handled as a back
        // press.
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
