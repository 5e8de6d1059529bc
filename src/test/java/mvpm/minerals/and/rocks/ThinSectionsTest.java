/*
 * Covers the transmitted-light list and its DefinitionActivity page: search filtering, the page a
 * tapped row opens, radio buttons that swap images and tables, and the hand-specimen ViewPager.
 * pageIntent builds a fresh list, filters it to one row, taps that row and returns the captured
 * intent. open and handPager then start the page from that intent, so a test can add extras first.
 * One test serves asset PNGs from a local HTTP server and drains the main looper until the
 * downloaded images appear. Another removes the active network and expects placeholder drawables.
 */
package mvpm.minerals.and.rocks;

import static android.os.Looper.getMainLooper;
import static java.util.Arrays.asList;
import static mvpm.minerals.and.rocks.Screens.assetPixel;
import static mvpm.minerals.and.rocks.Screens.names;
import static mvpm.minerals.and.rocks.Screens.pixel;
import static mvpm.minerals.and.rocks.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;

@RunWith(RobolectricTestRunner.class)
public class ThinSectionsTest {
    /**
     * Folder of the transmitted-light assets. The comparison pixels and the bytes the test server
     * sends both come from here.
     */
    private static final String DIR = "minerals/thin_sections_transmitted/";

    /** Search narrows the list by mineral name or group; text matching nothing empties it. */
    @Test
    public void searchMatchesNameOrGroup() {
        ThinSectionsActivity list = Robolectric.buildActivity(ThinSectionsActivity.class).setup().get();
        ListView listView = list.findViewById(R.id.listView);
        SearchView searchView = list.findViewById(R.id.searchView);
        assertEquals(asList("Quartz", "Biotite", "Plagioclase"), names(listView));
        // "uart" matches Quartz by name. "mica" is in none of the three names, so the Biotite hit
        // comes from its group text.
        searchView.setQuery("uart", false);
        assertEquals(asList("Quartz"), names(listView));
        searchView.setQuery("mica", false);
        assertEquals(asList("Biotite"), names(listView));
        // No name or group contains "opal", so names returns an empty list.
        searchView.setQuery("opal", false);
        assertEquals(asList(), names(listView));
    }

    /** A tapped row of the filtered list opens its own page, titled and filled from that row. */
    @Test
    public void tappedRowOpensItsPage() {
        // "feld" reaches Plagioclase only through its group. The page must still be filled from
        // that row.
        DefinitionActivity page = open(pageIntent("feld"));
        assertEquals("Plagioclase thin section", ((Toolbar) page.findViewById(R.id.toolbar)).getTitle().toString());
        assertEquals("Plagioclase | NaAlSi3O8 – CaAl2Si2O8", text(page, R.id.numemineralpagina));
        // Pairs of view id and expected text. The id is cast back from Object when looked up.
        Object[][] shown = {{R.id.thin_ppl_relief_text, "Low (n = 1.53–1.59, rising with An content)"},
                {R.id.thin_xpl_2v_text, "Large, 45–90°"}, {R.id.thin_xpl_uniaxial_text, "Biaxial (+ or −)"},
                {R.id.thin_general_density_text, "2.62–2.76 g/cm3"}, {R.id.thin_header_mineral_abbreviation_text, "Pl"},
                {R.id.fovTEXTImageViewTextThinSectionsHand, "Field of view: 5 cm"},
                {R.id.thin_header_mineral_group_text, "Feldspar group"}};
        for (Object[] row : shown) {
            assertEquals(row[1], text(page, (Integer) row[0]));
        }
    }

    /** The crossed-polars button swaps in the XPL image and shows only the XPL table. */
    @Test
    public void crossedButtonShowsXpl() throws IOException {
        DefinitionActivity page = open(pageIntent("Quartz"));
        View image = page.findViewById(R.id.thin_photo_mineral_thin_section_page);
        int ppl = assetPixel(DIR + "quartz_ppl.png");
        int xpl = assetPixel(DIR + "quartz_xpl.png");
        // The two images must differ, or the swap assertion below would pass without any swap.
        assertNotEquals(ppl, xpl);
        // Before any click, the page shows the PPL image.
        assertEquals(ppl, pixel(image));

        page.findViewById(R.id.thin_radio_n_crossed).performClick();
        assertEquals(xpl, pixel(image));
        assertEquals(View.GONE, page.findViewById(R.id.tablePPLThinSectionsPage).getVisibility());
        assertEquals(View.VISIBLE, page.findViewById(R.id.tableXPLThinSectionsPage).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.tableGENERALThinSectionsPage).getVisibility());
    }

    /** Hand-specimen pages, one per URL, each show the photo downloaded from its URL. */
    @Test
    public void handSpecimenPagesLoadTheirPhotos() throws Exception {
        // The server sends real asset bytes, so the downloaded images can be compared with
        // assetPixel.
        byte[][] pngs = {bytes("quartz_ppl.png"), bytes("quartz_xpl.png")};
        // Port 0 lets the system choose a free port, which is read back below to build the URLs.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            // A path ending in "1.png" gets the XPL bytes and any other path the PPL bytes. So
            // hand_0.png gives PPL and hand_1.png gives XPL.
            byte[] body = pngs[exchange.getRequestURI().getPath().endsWith("1.png") ? 1 : 0];
            // The exact length is sent as the header. The exchange is closed to end the response.
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        try {
            String base = "http://127.0.0.1:" + server.getAddress().getPort() + "/hand_";
            // The extra holds two comma-separated URLs, so the pager must have exactly two pages.
            ViewPager pager = handPager(pageIntent("Quartz")
                    .putExtra("IMAGE_hand_specimen", base + "0.png," + base + "1.png"));
            assertEquals(2, pager.getAdapter().getCount());
            int[] want = {assetPixel(DIR + "quartz_ppl.png"), assetPixel(DIR + "quartz_xpl.png")};
            // Downloads finish outside the main thread. The loop sleeps 20 ms and drains the main
            // looper until both pages show the wanted pixels or 10 seconds pass. The asserts after
            // it report the actual pixels on timeout.
            long deadline = System.currentTimeMillis() + 10_000;
            while ((pixel(pager.getChildAt(0)) != want[0] || pixel(pager.getChildAt(1)) != want[1])
                    && System.currentTimeMillis() < deadline) {
                Thread.sleep(20);
                shadowOf(getMainLooper()).idle();
            }
            assertEquals(want[0], pixel(pager.getChildAt(0)));
            assertEquals(want[1], pixel(pager.getChildAt(1)));
        } finally {
            // Stopped in finally, so the port is freed even when an assert fails.
            server.stop(0);
        }
    }

    /** Offline, every hand-specimen page shows the no-connection picture instead of downloading. */
    @Test
    public void handSpecimenPagesOfflineShowNoConnection() {
        // With no active network, the page treats the device as offline.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class))
                .setActiveNetworkInfo(null);
        ViewPager pager = handPager(pageIntent("Quartz"));
        // Without the extra, the pager has three photos but only two child views: a ViewPager
        // keeps just the current page and its neighbour by default.
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(2, pager.getChildCount());
        for (int i = 0; i < pager.getChildCount(); i++) {
            Drawable drawable = ((ImageView) pager.getChildAt(i)).getDrawable();
            assertNotNull(drawable);
            // getCreatedFromResId tells which drawable resource each page was loaded from.
            assertEquals(R.drawable.ic_no_connection, shadowOf(drawable).getCreatedFromResId());
        }
    }

    /**
     * Builds a new list for each call. The query must leave exactly one row, or the assert fails.
     */
    private static Intent pageIntent(String query) {
        ThinSectionsActivity list = Robolectric.buildActivity(ThinSectionsActivity.class).setup().get();
        ((SearchView) list.findViewById(R.id.searchView)).setQuery(query, false);
        ListView listView = list.findViewById(R.id.listView);
        assertEquals(1, listView.getAdapter().getCount());
        // A row view made by the adapter is passed to performItemClick, which calls the list's
        // click listener for position 0.
        listView.performItemClick(listView.getAdapter().getView(0, null, listView), 0, 0);
        Intent intent = shadowOf(list).getNextStartedActivity();
        assertEquals(DefinitionActivity.class.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private static DefinitionActivity open(Intent intent) {
        return Robolectric.buildActivity(DefinitionActivity.class, intent).setup().get();
    }

    /**
     * Clicking the hand-specimen button reveals the pager. The layout that follows makes the pager
     * create its page views.
     */
    private static ViewPager handPager(Intent intent) {
        DefinitionActivity page = open(intent);
        page.findViewById(R.id.thin_radio_h_specimen).performClick();
        ViewPager pager = page.findViewById(R.id.thin_photo_mineral_thin_section_page_macroscopic_image);
        assertEquals(View.VISIBLE, pager.getVisibility());
        Screens.layOut(pager);
        return pager;
    }

    /**
     * Reads a whole transmitted-light asset into memory for the server to send.
     */
    private static byte[] bytes(String name) throws IOException {
        try (InputStream in = RuntimeEnvironment.getApplication().getAssets().open(DIR + name)) {
            return in.readAllBytes();
        }
    }
}
