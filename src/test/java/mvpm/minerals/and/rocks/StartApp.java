package mvpm.minerals.and.rocks;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app as the launcher does, on Robolectric, and prints what the home screen shows. Not part of the test
 * run; the README's start command runs it.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() {
        DrawerActivity home = Robolectric.buildActivity(DrawerActivity.class).setup().get();
        Screens.layOut(home.findViewById(R.id.quoteoftheday));

        System.out.println("Toolbar: " + ((Toolbar) home.findViewById(R.id.toolbar)).getTitle());
        print((ViewGroup) home.findViewById(R.id.rockoftheday).getParent());
    }

    private static void print(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof ViewGroup) {
                print((ViewGroup) child);
            } else if (child instanceof TextView && ((TextView) child).getText().length() > 0) {
                System.out.println(((TextView) child).getText());
            }
        }
    }
}
