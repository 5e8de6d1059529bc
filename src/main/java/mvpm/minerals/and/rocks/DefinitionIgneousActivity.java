/*
 * Reuses the sedimentary rock page and sets only the layout, the image folder and two extra rows.
 * The texture and silica_content extras it reads come from IgneousRocksActivity.pageIntent, on top
 * of the shared rock extras.
 */
package mvpm.minerals.and.rocks;

import android.os.Bundle;
import android.text.Html;
import android.widget.TextView;

/** The sedimentary rock page plus texture and silica content rows, with igneous images. */
public class DefinitionIgneousActivity extends DefinitionSedimentaryActivity {

    private TextView TextView_texture_text, TextView_silica_content_text;

    @Override
    protected int layoutId() {
        return R.layout.activity_igneous_page;
    }

    @Override
    protected String imageFolder() {
        // The trailing slash matters if the base page appends file names to this prefix.
        return "rocks/igneous/";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The two rows are set after the base page has finished its own onCreate.
        super.onCreate(savedInstanceState);
        TextView_texture_text = findViewById(R.id.ign_header_texture_text);
        TextView_silica_content_text = findViewById(R.id.ign_header_silica_content_text);
        TextView_texture_text.setText(Html.fromHtml(getIntent().getStringExtra("texture")));
        TextView_silica_content_text.setText(Html.fromHtml(getIntent().getStringExtra("silica_content")));
    }
}
