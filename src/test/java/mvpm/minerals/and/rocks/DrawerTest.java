/*
 * Robolectric tests that build DrawerActivity, open its navigation drawer, and click drawer items
 * by identifier to check which activity or link each one starts. The options menu is driven
 * through onOptionsItemSelected, and the foreword and diagrams screens are started from the
 * intents the drawer produced. setup clears intents started during launch, lays out the drawer
 * list, and turns on activity resolution checks, so each assertion reads exactly the one intent
 * its click started.
 */
package mvpm.minerals.and.rocks;

import static mvpm.minerals.and.rocks.Screens.handle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.github.chrisbanes.photoview.PhotoView;
import com.mikepenz.fastadapter.FastAdapter;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;

@RunWith(RobolectricTestRunner.class)
public class DrawerTest {
    /**
     * Web store prefix shared by the rate and premium link assertions.
     */
    private static final String STORE = "https://play.google.com/store/apps/details?id=";
    private static final String PREMIUM = "mvpm.minerals.and.rocks.geology.toolkit.premium";
    private DrawerActivity home;
    private RecyclerView list;

    @Before
    public void openDrawer() {
        home = Robolectric.buildActivity(DrawerActivity.class).setup().get();
        // Drains intents the activity started during setup, so the next getNextStartedActivity
        // returns only what a click started.
        while (shadowOf(home).getNextStartedActivity() != null) { }
        ((DrawerLayout) home.findViewById(R.id.material_drawer_layout)).openDrawer(GravityCompat.START, false);
        list = home.findViewById(R.id.material_drawer_recycler_view);
        // The recycler view has no view holders until it is measured and laid out; 800 by 5000
        // pixels gives every drawer item a holder, so findViewHolderForAdapterPosition does not
        // return null.
        list.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 800, 5000);
        // With checks on, Robolectric throws when no activity resolves a started intent, as a
        // device does; the web fallbacks asserted below depend on it.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        handle("browser", "http", "https");
    }

    /** Drawer: each item opens its screen; store and Facebook links fall back to the web when no app resolves them. */
    @Test
    public void drawerItemsOpenTheirScreensAndLinks() {
        Class<?>[] screens = {ForewordActivity.class, OpticalMineralogyDiagrams.class, ThinSectionsActivity.class,
                OreThinSectionsActivity.class, IgneousRocksActivity.class, SedimentaryRocksActivity.class,
                MetamorphicRocksActivity.class};
        // Parallel to screens: ids[i] is the drawer identifier whose click must start screens[i],
        // so both arrays must keep the same length and order.
        long[] ids = {1, 211, 21, 212, 23, 25, 26};
        for (int i = 0; i < ids.length; i++) {
            assertEquals(screens[i].getName(), click(ids[i]).getComponent().getClassName());
        }
        assertEquals(STORE + PREMIUM, click(271).getDataString());
        assertEquals("https://www.facebook.com/Example.Page", click(27).getDataString());
        // Clicking item 27 is also expected to retitle the action bar.
        assertEquals("Like and Share!", home.getSupportActionBar().getTitle());

        // With these handlers registered, the same two clicks are expected to produce the market
        // and fb URIs instead of the web ones.
        handle("apps", "market", "fb");
        assertEquals("market://details?id=" + PREMIUM, click(271).getDataString());
        assertEquals("fb://page/100000000000000", click(27).getDataString());
    }

    /** Options menu: with no store, Facebook, Twitter or Instagram app, each link opens its web page. */
    @Test
    public void menuLinksFallBackToWebPages() {
        assertEquals(STORE + "mvpm.minerals.and.rocks", menu(R.id.rate_menu_item));
        assertEquals(STORE + PREMIUM, menu(R.id.premium_menu_item));
        assertEquals("https://www.facebook.com/Example.Page", menu(R.id.facebook_menu_item));
        assertEquals("https://twitter.com/ExampleAccount", menu(R.id.twitter_menu_item));
        assertEquals("http://instagram.com/example_account/", menu(R.id.instagram_menu_item));
    }

    /** Options menu: Share sends the Facebook page link through the send chooser. */
    @Test
    public void menuSharesFacebookPageLink() {
        // Checks are switched off so the chooser is recorded even though no activity resolves it.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(false);
        assertTrue(home.onOptionsItemSelected(new RoboMenuItem(R.id.share_menu_item)));
        // The started intent is the chooser; the actual send intent is carried inside it under
        // EXTRA_INTENT.
        Intent send = shadowOf(home).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("https://www.facebook.com/Example.Page", send.getStringExtra(Intent.EXTRA_TEXT));
    }

    /** Getting started shows the foreword, Diagrams and Tables its two captioned images; both go back on up. */
    @Test
    public void forewordAndDiagramsShowTheirContentAndGoBack() {
        // The intent from the drawer click is passed in, so the screen starts just as the drawer
        // would launch it.
        Activity foreword = Robolectric.buildActivity(ForewordActivity.class, click(1)).setup().get();
        assertTrue(texts(foreword).contains(foreword.getString(R.string.foreword_text)));
        foreword.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        assertTrue(foreword.isFinishing());

        Activity diagrams = Robolectric.buildActivity(OpticalMineralogyDiagrams.class, click(211)).setup().get();
        assertTrue(texts(diagrams).containsAll(List.of("Michel-Lévy interference colour chart",
                "Relief table of common minerals")));
        // Walks the whole window, then keeps only PhotoViews; the list is in depth-first order, so
        // index 0 is the first image in the layout.
        List<View> photos = views(diagrams.getWindow().getDecorView(), new ArrayList<>());
        photos.removeIf(v -> !(v instanceof PhotoView));
        assertEquals(2, photos.size());
        assertEquals(R.drawable.interference_colour_chart,
                shadowOf(((PhotoView) photos.get(0)).getDrawable()).getCreatedFromResId());
        assertEquals(R.drawable.relief_table, shadowOf(((PhotoView) photos.get(1)).getDrawable()).getCreatedFromResId());
        diagrams.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        assertTrue(diagrams.isFinishing());
    }

    /**
     * Converts a drawer identifier to an adapter position, clicks that row's view, and returns the
     * intent the click started, or null if none was started.
     */
    private Intent click(long id) {
        int position = ((FastAdapter<?>) list.getAdapter()).getPosition(id);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        return shadowOf(home).getNextStartedActivity();
    }

    /**
     * Returns the data URI of the intent the menu item started; a menu item that starts nothing
     * makes this throw a NullPointerException.
     */
    private String menu(int id) {
        home.onOptionsItemSelected(new RoboMenuItem(id));
        return shadowOf(home).getNextStartedActivity().getDataString();
    }

    private static List<String> texts(Activity activity) {
        List<String> texts = new ArrayList<>();
        for (View v : views(activity.getWindow().getDecorView(), new ArrayList<>())) {
            if (v instanceof TextView) {
                texts.add(((TextView) v).getText().toString());
            }
        }
        return texts;
    }

    /**
     * Depth-first, parent before children, appending into out and returning that same list so
     * calls can be chained.
     */
    private static List<View> views(View view, List<View> out) {
        out.add(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                views(((ViewGroup) view).getChildAt(i), out);
            }
        }
        return out;
    }
}
