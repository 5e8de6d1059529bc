/*
 * Robolectric tests for the rocks and minerals handbook screens: each test starts a screen, types
 * into its SearchView, and binds every adapter row to read one column's text, checking which rows
 * the filter keeps and in what order. A third test drives the Share and Rate menu items with
 * activity resolution checks off and then on, and inspects the intents started.
 */
package mvpm.minerals.and.rocks;

import static mvpm.minerals.and.rocks.Screens.handle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class HandbooksTest {

    /**
     * Builds, creates, starts and resumes the activity with an explicit intent for its own class.
     */
    private static <T extends Activity> T start(Class<T> type) {
        return Robolectric.buildActivity(type,
                new Intent(RuntimeEnvironment.getApplication(), type)).setup().get();
    }

    /** Types the query into the screen's SearchView and returns the given column of every listed card. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    private static List<String> search(Activity activity, String query, int column) {
        // A null query leaves the SearchView untouched, so the unfiltered list is read; passing
        // false types the text without submitting it.
        if (query != null) {
            ((SearchView) activity.findViewById(R.id.searchView)).setQuery(query, false);
        }
        RecyclerView list = activity.findViewById(R.id.my_recycler_view);
        RecyclerView.Adapter adapter = list.getAdapter();
        List<String> shown = new ArrayList<>();
        // Binds each position into a freshly created holder instead of reading on-screen views, so
        // rows below the visible area are counted and no layout pass is needed.
        for (int i = 0; i < adapter.getItemCount(); i++) {
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            // column is a view id inside the card; the bound TextView's text is collected in
            // adapter order.
            shown.add(((TextView) holder.itemView.findViewById(column)).getText().toString());
        }
        return shown;
    }

    /** Handbook of Rocks lists the whole table, then filters by name and by type only (not description). */
    @Test
    public void rocksListAndSearchByNameAndType() {
        HandbookOfRocksActivity rocks = start(HandbookOfRocksActivity.class);
        int name = R.id.textViewRockName;

        List<String> all = Arrays.asList("Granite", "Gabbro", "Basalt", "Andesite", "Sandstone", "Limestone",
                "Schist", "Quartzite");
        assertEquals(all, search(rocks, null, name));
        // An empty query must list the same rows as no query at all.
        assertEquals(all, search(rocks, "", name));
        // "n" is in the type's "&nbsp;" prefix that the card shows, but not in "Metamorphic (foliated)".
        assertEquals(Arrays.asList("Granite", "Gabbro", "Basalt", "Andesite", "Sandstone", "Limestone",
                "Quartzite"), search(rocks, "n", name));
        assertEquals(Arrays.asList("Sandstone", "Limestone"), search(rocks, "stone", name));
        assertEquals(Arrays.asList("Schist", "Quartzite"), search(rocks, "Metamorphic", name));
        assertEquals(Arrays.asList("Granite", "Gabbro"), search(rocks, "plutonic", name));
        assertTrue(search(rocks, "magma", name).isEmpty());
    }

    /** Handbook of Minerals lists the whole table, then filters by name, system, country, year, structural and
     *  Fleischer's class, each matching row once in table order; formula and elements are not searched. */
    @Test
    public void mineralsListAndSearchByEachCheckedColumn() {
        HandbookofMineralogyActivity minerals = start(HandbookofMineralogyActivity.class);
        int name = R.id.textViewMineralName;

        List<String> all = Arrays.asList("Clinozoisite", "Scheelite", "Vesuvianite", "Ilmenite", "Goethite",
                "Aragonite", "Uvarovite", "Anorthite");
        assertEquals(all, search(minerals, null, name));
        assertEquals(all, search(minerals, "", name));
        assertEquals(Arrays.asList("Clinozoisite", "Anorthite"), search(minerals, "clin", name));
        // Same filter as the line above, but reading the system column shows which field made each
        // row match.
        assertEquals(Arrays.asList("Monoclinic", "Triclinic"), search(minerals, "clin", R.id.textViewSystem));
        // Ilmenite matches by name and Fleischer's group, the others by structural class.
        assertEquals(Arrays.asList("Clinozoisite", "Vesuvianite", "Ilmenite", "Uvarovite", "Anorthite"),
                search(minerals, "il", name));
        // The upper-case query still matches, so the filter ignores letter case.
        assertEquals(Arrays.asList("Scheelite", "Vesuvianite"), search(minerals, "TETRAGONAL", name));
        assertEquals(Arrays.asList("Vesuvianite", "Anorthite"), search(minerals, "italy", name));
        assertEquals(Arrays.asList("Clinozoisite"), search(minerals, "1896", name));
        assertEquals(Arrays.asList("Clinozoisite", "Vesuvianite"), search(minerals, "sorosilicates", name));
        assertEquals(Arrays.asList("Uvarovite"), search(minerals, "garnet", name));
        // Formula text is not searched, so a fragment of a formula finds nothing.
        assertTrue(search(minerals, "cawo", name).isEmpty());
        assertTrue(search(minerals, "cr, si", name).isEmpty());
    }

    /** Each handbook's menu: Share starts the Facebook stand-in's send chooser; Rate falls back to the web store. */
    @Test
    public void menuSharesQuoteAndLinkAndRatesOnWebStore() {
        // Registers a handler for https links only, so the web store link can resolve.
        handle("browser", "https");

        for (Activity handbook : Arrays.asList(start(HandbookOfRocksActivity.class),
                start(HandbookofMineralogyActivity.class))) {
            ShadowActivity shadow = shadowOf(handbook);
            // Off while sharing, so the chooser intent is recorded even though nothing resolves
            // it.
            shadowOf(RuntimeEnvironment.getApplication()).checkActivities(false);
            assertTrue(handbook.onOptionsItemSelected(new RoboMenuItem(R.id.share_menu_item)));
            Intent chooser = shadow.getNextStartedActivity();
            assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
            Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
            assertEquals(Intent.ACTION_SEND, send.getAction());
            String text = send.getStringExtra(Intent.EXTRA_TEXT);
            assertTrue(text, text.contains(" app is a thoroughly practical"));
            // The shared text must end with a newline followed by the page link.
            assertTrue(text, text.endsWith("\nhttps://www.facebook.com/Example.Page"));

            // Turned back on before Rate, so the store intent without a handler fails and the web
            // store link is started instead.
            shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
            assertTrue(handbook.onOptionsItemSelected(new RoboMenuItem(R.id.rate_menu_item)));
            Intent rate = shadow.getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, rate.getAction());
            assertEquals("https://play.google.com/store/apps/details?id=mvpm.minerals.and.rocks",
                    rate.getDataString());
        }
    }
}
