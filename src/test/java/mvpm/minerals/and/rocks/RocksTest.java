/*
 * Checks the three rock lists with one helper, open. It takes the list class, a search that
 * matches by type with its expected hits, and a search that matches one rock by name. It also
 * takes the page class that rock must open and the asset folder name. Every page is handled as a
 * DefinitionSedimentaryActivity, so the igneous and metamorphic pages extend it and reuse its view
 * ids. Each test then asserts the texts specific to its kind. Photos are matched by top-left pixel
 * against files under rocks/<kind>/macro/ and rocks/<kind>/micro/.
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
public class RocksTest {

    /** Igneous rocks: search, open Granite with its texture and silica rows, photos from rocks/igneous/. */
    @Test
    public void igneous() throws IOException {
        // "volc" must match Basalt and Rhyolite by type, in that order. "gran" must leave only
        // Granite.
        DefinitionSedimentaryActivity page = open(IgneousRocksActivity.class, "volc", List.of("Basalt", "Rhyolite"),
                "gran", "Granite", DefinitionIgneousActivity.class, "igneous");
        assertEquals("Granite | Plutonic", text(page, R.id.numerocasedpagina));
        assertEquals("Phaneritic", text(page, R.id.ign_header_texture_text));
        assertEquals("Felsic (>63% SiO2)", text(page, R.id.ign_header_silica_content_text));
        // The igneous page shows components and uses in views with the sedimentary ids.
        assertEquals("Quartz, K-feldspar, plagioclase, biotite, hornblende", text(page, R.id.sed_header_components_text));
        assertEquals("Building stone, countertops, monuments and aggregate.", text(page, R.id.sed_header_uses_text));
    }

    /** Sedimentary rocks: search, open Limestone with its texts, photos from rocks/sedimentary/. */
    @Test
    public void sedimentary() throws IOException {
        DefinitionSedimentaryActivity page = open(SedimentaryRocksActivity.class, "clastic",
                List.of("Sandstone", "Shale"), "lime", "Limestone", DefinitionSedimentaryActivity.class, "sedimentary");
        // The header joins the rock name and its type with " | ".
        assertEquals("Limestone | Chemical / biochemical sedimentary", text(page, R.id.numerocasedpagina));
        assertEquals("Yes, fizzes strongly", text(page, R.id.sed_header_reacthcl_text));
        assertEquals("Warm, shallow marine shelves and reefs.", text(page, R.id.sed_header_geological_environment_text));
    }

    /** Metamorphic rocks: search, open Slate with its texts, photos from rocks/metamorphic/. */
    @Test
    public void metamorphic() throws IOException {
        // "high" matches only Gneiss among the three metamorphic rocks.
        DefinitionSedimentaryActivity page = open(MetamorphicRocksActivity.class, "high", List.of("Gneiss"),
                "slate", "Slate", DefinitionMetamorphicActivity.class, "metamorphic");
        assertEquals("Slate | Foliated (low grade)", text(page, R.id.numerocasedpagina));
        assertEquals("Foliated (low grade)", text(page, R.id.sed_header_type_text));
        assertEquals("Dark grey to black; splits into thin, flat sheets.", text(page, R.id.sed_header_appearance_text));
        assertEquals("Roofing tiles, flooring and blackboards.", text(page, R.id.sed_header_uses_text));
    }

    /**
     * Starts the list, checks a search by type and one by name, taps the rock found by name, starts the page with
     * the list's intent and checks that every radio button shows its own photo from the kind's folder.
     */
    private static DefinitionSedimentaryActivity open(Class<? extends SearchListActivity<?>> listClass, String byType,
            List<String> typeHits, String byName, String rock, Class<? extends DefinitionSedimentaryActivity> pageClass,
            String kind) throws IOException {
        SearchListActivity<?> list = Robolectric.buildActivity(listClass).setup().get();
        SearchView search = list.findViewById(R.id.searchView);
        ListView listView = list.findViewById(R.id.listView);
        // Each list holds exactly three rocks before any search.
        assertEquals(3, listView.getAdapter().getCount());
        search.setQuery(byType, false);
        assertEquals(typeHits, names(listView));
        search.setQuery(byName, false);
        assertEquals(List.of(rock), names(listView));

        // The name search left one row, so position 0 is the named rock.
        shadowOf(listView).performItemClick(0);
        Intent intent = shadowOf(list).getNextStartedActivity();
        assertEquals(pageClass.getName(), intent.getComponent().getClassName());
        DefinitionSedimentaryActivity page = Robolectric.buildActivity(pageClass, intent).setup().get();
        // Rock page titles are the bare rock name, with no suffix.
        assertEquals(rock, ((Toolbar) page.findViewById(R.id.toolbar)).getTitle().toString());

        // File names use the lower-cased rock name. For example, Granite's first photo is
        // rocks/igneous/macro/granite_hand_1.png.
        String dir = "rocks/" + kind + "/", file = rock.toLowerCase();
        Set<Integer> shown = new HashSet<>();
        // A page opens on hand specimen 1 before any radio button is clicked.
        shown.add(check(page, dir + "macro/" + file + "_hand_1.png"));
        int[] radios = {R.id.sed_radio_h2_specimen, R.id.sed_radio_n_parallel, R.id.sed_radio_n_crossed,
                R.id.sed_radio_h1_specimen};
        String[] images = {"macro/" + file + "_hand_2.png", "micro/" + file + "_ppl.png",
                "micro/" + file + "_xpl.png", "macro/" + file + "_hand_1.png"};
        // Five checks are made: h1 at start, then h2, PPL, XPL, and h1 again. A set of four means
        // the four files differ and that returning to h1 restores the first photo.
        for (int i = 0; i < radios.length; i++) {
            page.findViewById(radios[i]).performClick();
            shown.add(check(page, dir + images[i]));
        }
        assertEquals(4, shown.size());
        return page;
    }

    /** Asserts the photo shown has the asset's colour and returns it. */
    private static int check(DefinitionSedimentaryActivity page, String asset) throws IOException {
        // The photo is compared by its top-left pixel only, with the asset path as the failure
        // message.
        int pixel = pixel(page.findViewById(R.id.sed_photo_rock_page));
        assertEquals(asset, assetPixel(asset), pixel);
        return pixel;
    }
}
