/*
 * Starts the home activity under Robolectric and checks each card against the database the app
 * copied to its database path. The window is laid out first, because the RecyclerViews create no
 * card views until a measure and layout pass has run. assertCard reads the shown name from a card
 * and checks it against a fixed set of names. It then finds that name's row with a parameterised
 * query and compares the row's columns, rendered from HTML, with the card's text views, matched by
 * position. The quote card has no name view, so its text is checked by counting equal rows in the
 * quotes table.
 */
package mvpm.minerals.and.rocks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {

    /** Home screen: one random row per card, each text from that same row, rendered as HTML; welcome toast. */
    @Test
    public void homeShowsOneRowPerCardFromTheDatabase() {
        DrawerActivity home = Robolectric.buildActivity(DrawerActivity.class).setup().get();
        // layOut lays out the whole root window at 1080 x 1920, not just the quote view. Without
        // it, getChildCount in assertCard would be 0.
        Screens.layOut(home.findViewById(R.id.quoteoftheday));
        // The welcome toast is shown during setup. Only its opening words are fixed, so only the
        // prefix is asserted.
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Welcome to "));

        // The database is opened read-only, so the test reads exactly the rows the activity drew
        // from and cannot change them.
        SQLiteDatabase db = SQLiteDatabase.openDatabase(home.getDatabasePath("geology.sqlite").getPath(), null,
                SQLiteDatabase.OPEN_READONLY);
        // Each SELECTed column lines up with valueIds by index: rockType goes with
        // textViewRockType and rockDescription with textViewRockDescription.
        assertCard(db, home, R.id.rockoftheday, R.id.textViewRockName,
                "Granite Gabbro Basalt Andesite Sandstone Limestone Schist Quartzite",
                "SELECT rockType, rockDescription FROM handbookofrocks WHERE rockName = ?",
                R.id.textViewRockType, R.id.textViewRockDescription);
        assertCard(db, home, R.id.mineralogyofelementstheday, R.id.textViewElementName,
                "Copper Iron Lead Zinc Titanium",
                "SELECT minerals FROM mineralselements WHERE elementName = ?", R.id.textViewElementMinerals);
        assertCard(db, home, R.id.randomgeologicalterm, R.id.textViewWord,
                "Anticline Batholith Foliated Porphyritic Subduct Unconformity",
                "SELECT wordtype, definition FROM GeoDictionary WHERE word = ?",
                R.id.textViewWordType, R.id.textViewDefinition);
        assertCard(db, home, R.id.commonmineraloftheday, R.id.textViewCommonMineralName,
                "Quartz Calcite Orthoclase Muscovite Halite Magnetite",
                "SELECT chemicalFormula, className, crystalSystem, hardness, occurrence FROM common_minerals"
                        + " WHERE mineralName = ?",
                R.id.textViewChemicalFormula, R.id.textViewClassName, R.id.textViewCrystalSystem,
                R.id.textViewHardness, R.id.textViewOccurrence);

        String quote = ((TextView) home.findViewById(R.id.quoteoftheday)).getText().toString();
        // The count must be exactly 1. A quote missing from the table fails, and so does one
        // stored twice. The quote itself is the failure message.
        try (Cursor c = db.rawQuery("SELECT count(*) FROM geologyquotes WHERE quote = ?", new String[] {quote})) {
            c.moveToFirst();
            assertEquals(quote, 1, c.getInt(0));
        }
        db.close();
    }

    /**
     * A card list must hold exactly one item in its adapter and exactly one laid-out child. names
     * is a space-separated list, so each allowed name must be a single word.
     */
    private static void assertCard(SQLiteDatabase db, DrawerActivity home, int listId, int nameId, String names,
                                   String sql, int... valueIds) {
        RecyclerView list = home.findViewById(listId);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals(1, list.getChildCount());
        View card = list.getChildAt(0);
        String name = text(card, nameId);
        assertTrue(name, Arrays.asList(names.split(" ")).contains(name));
        // The shown name is bound as the query parameter. moveToFirst returns false when no row
        // has that name, which fails the test.
        try (Cursor row = db.rawQuery(sql, new String[] {name})) {
            assertTrue(row.moveToFirst());
            for (int i = 0; i < valueIds.length; i++) {
                String shown = text(card, valueIds[i]);
                // A literal "&nbsp;" on screen means the HTML was shown raw instead of rendered.
                assertFalse(shown, shown.contains("&nbsp;"));
                // Non-breaking spaces on screen are compared as ordinary spaces, and leading and
                // trailing whitespace is ignored on both sides. The card's name is the failure
                // message.
                assertEquals(name, Html.fromHtml(row.getString(i)).toString().trim(),
                        shown.replace('\u00a0', ' ').trim());
            }
        }
    }

    /**
     * The id must name a TextView inside the card; otherwise the cast or the null lookup throws.
     */
    private static String text(View card, int id) {
        return ((TextView) card.findViewById(id)).getText().toString();
    }
}
