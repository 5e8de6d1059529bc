/*
 * Drives the reflected-light list through its search view and taps the single remaining row. It
 * then builds the page activity from the intent that tap started, as the system would. On the page
 * it checks the texts, then clicks each view's radio button. Each time, check asserts that exactly
 * one of the three tables is shown and that the photo matches the expected asset by its top-left
 * pixel. The pixels go into a set, so the test also proves the views show distinct images.
 */
package mvpm.minerals.and.rocks;

import static mvpm.minerals.and.rocks.Screens.assetPixel;
import static mvpm.minerals.and.rocks.Screens.names;
import static mvpm.minerals.and.rocks.Screens.pixel;
import static mvpm.minerals.and.rocks.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class OreThinSectionsTest {

    /** Reflected light: search by name and by group, open a mineral, and each view shows its photo and only its table. */
    @Test
    public void searchOpenAndSwitchViews() throws IOException {
        OreThinSectionsActivity list = Robolectric.buildActivity(OreThinSectionsActivity.class).setup().get();
        SearchView search = list.findViewById(R.id.searchView);
        ListView listView = list.findViewById(R.id.listView);
        // Unfiltered, the list holds three minerals in this order.
        assertEquals(List.of("Pyrite", "Chalcopyrite", "Galena"), names(listView));
        search.setQuery("galena", false);
        assertEquals(List.of("Galena"), names(listView));
        // "disulf" is in no mineral's name, so the Pyrite hit shows that search also matches the
        // group text.
        search.setQuery("disulf", false);
        assertEquals(List.of("Pyrite"), names(listView));

        // After the last search the list holds only Pyrite, so position 0 opens its page.
        shadowOf(listView).performItemClick(0);
        Intent intent = shadowOf(list).getNextStartedActivity();
        assertEquals(DefinitionOreActivity.class.getName(), intent.getComponent().getClassName());
        DefinitionOreActivity page = Robolectric.buildActivity(DefinitionOreActivity.class, intent).setup().get();

        assertEquals("Pyrite thin section", ((Toolbar) page.findViewById(R.id.toolbar)).getTitle().toString());
        assertEquals("Pyrite | FeS2", text(page, R.id.numeoremineralpagina));
        assertEquals("Pale yellowish white", text(page, R.id.ore_thin_ppl_color_text));
        assertEquals("No internal reflections", text(page, R.id.ore_thin_xpl_reflections_text));
        assertEquals("4.95–5.10 g/cm³", text(page, R.id.ore_thin_general_density_text));
        assertEquals("Disulfides (pyrite group)", text(page, R.id.ore_thin_header_mineral_group_text));
        assertEquals("From Greek pyr, fire, because it sparks when struck with steel.",
                text(page, R.id.ore_thin_header_mineral_etymology_text));

        // Four checks are made: PPL at start, then XPL, hand specimen, and PPL again. A set of
        // size 3 means the three assets differ and that returning to PPL brings back the first
        // photo.
        Set<Integer> shown = new HashSet<>();
        shown.add(check(page, 0, "minerals/thin_sections_reflected/pyrite_ppl.png"));
        int[] radios = {R.id.ore_thin_radio_n_crossed, R.id.ore_thin_radio_h_specimen, R.id.ore_thin_radio_n_parallel};
        String[] images = {"minerals/thin_sections_reflected/pyrite_xpl.png",
                "minerals/thin_sections_macro/pyrite_hand.png", "minerals/thin_sections_reflected/pyrite_ppl.png"};
        // Indexes into check's table array: 0 is PPL, 1 is XPL, 2 is general. The hand-specimen
        // view shows the general table.
        int[] tables = {1, 2, 0};
        for (int i = 0; i < radios.length; i++) {
            page.findViewById(radios[i]).performClick();
            shown.add(check(page, tables[i], images[i]));
        }
        assertEquals(3, shown.size());
    }

    /** Asserts the photo is the asset's and only table number visible (PPL, XPL, general) is shown; returns the pixel. */
    private static int check(DefinitionOreActivity page, int visible, String asset) throws IOException {
        int[] tables = {R.id.tablePPLOreThinSectionsPage, R.id.tableXPLOreThinSectionsPage,
                R.id.tableGENERALOreThinSectionsPage};
        for (int t = 0; t < tables.length; t++) {
            // isShown is true only when the table and all its ancestors are visible. Each table
            // must be shown exactly when its index equals visible.
            assertEquals(asset, t == visible, page.findViewById(tables[t]).isShown());
        }
        int pixel = pixel(page.findViewById(R.id.thin_photo_ore_mineral_thin_section_page));
        // Images are compared by their top-left pixel only, with the asset path as the failure
        // message.
        assertEquals(asset, assetPixel(asset), pixel);
        return pixel;
    }
}
