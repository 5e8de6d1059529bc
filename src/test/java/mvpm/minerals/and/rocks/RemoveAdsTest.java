/*
 * Exercises DrawerActivity's purchase, notification-permission and back-press flows under
 * Robolectric. It uses a BillingClient whose owned purchases a test can seed. The activity and the
 * assertions share state through two shared preferences: "CheckNoAds"/"NOADS" for the purchase and
 * "CheckItem"/"item" for the rate dialog box. start idles the main looper after setup, so work the
 * activity posts, such as billing callbacks and the permission request, has run before anything is
 * asserted. The purchase test checks banners both on the home screen and on a sedimentary rock
 * page built from one saved intent.
 */
package mvpm.minerals.and.rocks;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.CheckBox;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.android.billingclient.api.BillingClient;

import java.io.IOException;
import java.time.Duration;

import mvpm.minerals.and.rocks.utils.DatabaseHelperSedimentaryThin;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RemoveAdsTest {
    /**
     * The toast a back press shows when it does not exit.
     */
    private static final String HINT = "Press Back again to Exit.";

    /**
     * Robolectric's application, shared by every activity a test builds. Preferences and
     * permissions read through it are the ones those activities see.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /** Remove ads: the menu item runs connect, query and purchase flow; a cancelled purchase changes nothing. */
    @Test
    public void cancelledPurchaseKeepsAds() {
        DrawerActivity home = start(new Intent(app, DrawerActivity.class));
        shadowOf(home).clickMenuItem(R.id.no_ads_menu_item);
        // Draining the looper runs the billing callbacks the menu item starts. Afterwards nothing
        // may have changed: the flag is unset, the banner is visible, the item is still offered
        // and home keeps running.
        shadowOf(getMainLooper()).idle();

        assertFalse(noAds());
        assertEquals(View.VISIBLE, home.findViewById(R.id.adView).getVisibility());
        assertTrue(noAdsItemVisible(home));
        assertFalse(home.isFinishing());
    }

    /** Remove ads: an owned purchase is acknowledged on resume, saved, and hides the banners from then on. */
    @Test
    public void ownedPurchaseIsAcknowledgedAndRemovesAds() throws IOException {
        // The database file must be copied before the helper reads it. get(0) is the first row
        // found for "Sandstone".
        DatabaseHelper.copyDataBase(app, DatabaseHelperSedimentaryThin.DBNAMESEDIMENTARY);
        Intent page = SedimentaryRocksActivity.rockPageIntent(app, DefinitionSedimentaryActivity.class,
                new DatabaseHelperSedimentaryThin(app).getListWord("Sandstone").get(0));
        // Built before any purchase, this page gives the baseline: its banner is visible.
        Activity before = Robolectric.buildActivity(DefinitionSedimentaryActivity.class, page).setup().get();
        assertEquals(View.VISIBLE, before.findViewById(R.id.adView_sed_page).getVisibility());

        // The purchase is seeded before home starts, so the check made during startup already
        // finds it.
        BillingClient.addOwnedPurchaseForTest(DrawerActivity.PRODUCT_ID);
        DrawerActivity home = start(new Intent(app, DrawerActivity.class));

        assertTrue(noAds());
        // After saving the purchase, home finishes and starts a new DrawerActivity. Robolectric
        // does not launch that activity, so the test starts the captured intent itself.
        assertTrue(home.isFinishing());
        Intent restart = shadowOf(home).getNextStartedActivity();
        assertEquals(DrawerActivity.class.getName(), restart.getComponent().getClassName());
        // The restarted home reads the saved flag. It must not finish again, and it hides both the
        // banner and the menu item.
        DrawerActivity again = start(restart);
        assertFalse(again.isFinishing());
        assertEquals(View.GONE, again.findViewById(R.id.adView).getVisibility());
        assertFalse(noAdsItemVisible(again));

        // Same intent as the baseline page. Only the stored flag differs, and now the banner is
        // gone.
        Activity after = Robolectric.buildActivity(DefinitionSedimentaryActivity.class, page).setup().get();
        assertEquals(View.GONE, after.findViewById(R.id.adView_sed_page).getVisibility());
    }

    /** Notifications: the channel exists; POST_NOTIFICATIONS is asked while not granted, each answer toasts. */
    @Test
    public void notificationChannelAndPermission() {
        DrawerActivity home = start(new Intent(app, DrawerActivity.class));
        assertNotNull(app.getSystemService(NotificationManager.class)
                .getNotificationChannel(app.getString(R.string.default_notification_channel_id)));

        // The request was recorded during start. The test answers it by calling
        // onRequestPermissionsResult with the same request code.
        ShadowActivity.PermissionsRequest request = shadowOf(home).getLastRequestedPermission();
        assertArrayEquals(new String[] {Manifest.permission.POST_NOTIFICATIONS}, request.requestedPermissions);
        home.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[] {PackageManager.PERMISSION_DENIED});
        assertEquals("You can't receive notifications without Post Notifications permission",
                ShadowToast.getTextOfLatestToast());
        // The permission is granted in the shadow, so the later fresh start sees it as already
        // held.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        home.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[] {PackageManager.PERMISSION_GRANTED});
        assertEquals("Notifications permission granted", ShadowToast.getTextOfLatestToast());

        // Clears toast history, so showedToast sees only what the next start shows.
        ShadowToast.reset();
        // With the permission held, a new home requests nothing and does not repeat the granted
        // toast.
        assertNull(shadowOf(start(new Intent(app, DrawerActivity.class))).getLastRequestedPermission());
        assertFalse(ShadowToast.showedToast("Notifications permission granted"));
    }

    /** Exit: back closes the open drawer, then shows the rate dialog until its box is ticked; then two backs exit. */
    @Test
    public void backClosesDrawerThenDialogThenTwoBacksExit() {
        DrawerActivity home = start(new Intent(app, DrawerActivity.class));
        DrawerLayout drawer = drawerOf(home);
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));
        home.onBackPressed();
        // Closing the drawer animates. Fifty 20 ms steps, one second in all, with computeScroll
        // after each, drive the animation to its end, since nothing draws frames in the test.
        for (int frame = 0; frame < 50; frame++) {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(20));
            drawer.computeScroll();
        }
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        // The back that closed the drawer also shows the exit hint and does not finish the
        // activity.
        assertEquals(HINT, ShadowToast.getTextOfLatestToast());
        assertFalse(home.isFinishing());
        // The drawer is reopened without animation. A back press right after the hint finishes the
        // activity even with the drawer open.
        drawer.openDrawer(GravityCompat.START, false);
        home.onBackPressed();
        assertTrue(home.isFinishing());

        home = start(new Intent(app, DrawerActivity.class));
        // A new home with the drawer shut. The box preference is not yet set in this test, so back
        // shows the rate dialog instead of the hint.
        drawerOf(home).closeDrawer(GravityCompat.START, false);
        home.onBackPressed();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertFalse(home.isFinishing());
        CheckBox box = dialog.findViewById(R.id.checkBox);
        // Ticking the box writes the preference at once, before the dialog is dismissed.
        box.setChecked(true);
        assertTrue(app.getSharedPreferences("CheckItem", 0).getBoolean("item", false));
        dialog.dismiss();

        ShadowToast.reset();
        home.onBackPressed();
        assertEquals(HINT, ShadowToast.getTextOfLatestToast());
        // With the box ticked, back shows the hint and no new dialog, so the latest dialog is
        // still the old one.
        assertEquals(dialog, ShadowDialog.getLatestDialog());
        // After three seconds the hint has lapsed. The next back only shows it again, and the one
        // after that exits.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(3));
        home.onBackPressed();
        assertFalse(home.isFinishing());
        home.onBackPressed();
        assertTrue(home.isFinishing());
    }

    /**
     * setup runs create, start and resume; idle then runs whatever those posted to the main
     * looper.
     */
    private static DrawerActivity start(Intent intent) {
        DrawerActivity activity = Robolectric.buildActivity(DrawerActivity.class, intent).setup().get();
        shadowOf(getMainLooper()).idle();
        return activity;
    }

    private boolean noAds() {
        return app.getSharedPreferences("CheckNoAds", 0).getBoolean("NOADS", false);
    }

    /**
     * Reads the item from the toolbar's menu, so it reflects what the activity set on that menu.
     */
    private static boolean noAdsItemVisible(DrawerActivity activity) {
        return ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu().findItem(R.id.no_ads_menu_item).isVisible();
    }

    /**
     * Walks up the parents of the toolbar until it reaches a DrawerLayout, so the toolbar must sit
     * inside one.
     */
    private static DrawerLayout drawerOf(DrawerActivity activity) {
        View view = activity.findViewById(R.id.toolbar);
        while (!(view instanceof DrawerLayout)) {
            view = (View) view.getParent();
        }
        return (DrawerLayout) view;
    }
}
