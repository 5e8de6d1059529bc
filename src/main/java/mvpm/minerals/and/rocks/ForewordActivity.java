/*
 * A toolbar page with an up arrow over a fixed layout. Subclasses pick the layout by overriding
 * layoutId, as OpticalMineralogyDiagrams does.
 */
package mvpm.minerals.and.rocks;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

/**
 * The "Getting started" page: a scrolling text from R.string.foreword_text, set in the layout. The title is the
 * manifest label.
 */
public class ForewordActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_SECURE keeps the window out of screenshots and out of the recent-apps previews.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);
        // layoutId() is called here, so a subclass override takes effect before the toolbar is
        // looked up.
        setContentView(layoutId());

        // Each layout returned by layoutId must hold a view with id toolbar.
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    protected int layoutId() {
        return R.layout.activity_foreword;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow acts as the back key.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
