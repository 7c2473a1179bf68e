/*
 * Builds MainActivity under Robolectric, after saving any -Dlanguage value as the chosen language,
 * and prints its title and rows. With -Dopen, it clicks that row and builds the screen from the
 * intent MainActivity started. It then finds the first ListView in that screen's frame, waits for
 * it, and prints the screen's title, any toast and the list's rows. print and texts walk each
 * row's view tree, and findList walks the screen's.
 */
package studio.jalrodex.EB2020;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * The app's start under Robolectric, its host here; not one of the tests (surefire runs it only
 * when named). It launches MainActivity and prints the entries of its list. -Dlanguage=pl chooses
 * the language first; -Dopen=N taps entry N and prints the list of the screen that it starts.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        if (System.getProperty("language") != null) {
            // Saved before any activity is built, so MainActivity starts with the choice already
            // in place.
            utils.savePreferences(RuntimeEnvironment.getApplication(),
                    "com.example.timer.SELECTED_LANGUAGE", System.getProperty("language"));
        }
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ListView mainList = main.findViewById(R.id.lv_mainList);
        System.out.println(main.getTitle());
        print(mainList);

        if (System.getProperty("open") != null) {
            int entry = Integer.parseInt(System.getProperty("open"));
            mainList.performItemClick(null, entry, entry);
            // Robolectric records the start without running it, so the screen is built by hand
            // from the same intent, extras included.
            Intent started = shadowOf(main).getNextStartedActivity();
            drawerActivity screen = (drawerActivity) Robolectric.buildActivity(
                    Class.forName(started.getComponent().getClassName()).asSubclass(Activity.class), started).setup().get();
            // Null when the screen has no ListView; then nothing waits and no rows print.
            ListView list = findList(screen.frameLayout);
            // Gives a list that loads in the background (Ranking) up to five seconds.
            for (int i = 0; i < 50 && list != null && list.getAdapter() == null && ShadowToast.getLatestToast() == null; i++) {
                Thread.sleep(100);
                // Each pass gives background work 100 ms, then runs whatever it posted to the main
                // thread, such as setting the adapter or showing a failure toast.
                shadowOf(Looper.getMainLooper()).idle();
            }
            System.out.println(screen.getTitle());
            if (ShadowToast.getLatestToast() != null) {
                System.out.println(ShadowToast.getTextOfLatestToast());
            }
            if (list != null && list.getAdapter() != null) {
                print(list);
            }
        }
    }

    private static ListView findList(View view) {
        if (view instanceof ListView) {
            return (ListView) view;
        }
        // Depth first in child order, so the first ListView reached wins.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            ListView list = findList(((ViewGroup) view).getChildAt(i));
            if (list != null) {
                return list;
            }
        }
        return null;
    }

    /** Prints each row's shown texts. */
    private static void print(ListView list) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            StringBuilder row = new StringBuilder("  ");
            // A null convertView makes every row a fresh view, so rows off screen print too.
            texts(list.getAdapter().getView(i, null, list), row);
            System.out.println(row.toString().trim());
        }
    }

    private static void texts(View view, StringBuilder row) {
        // Only visible TextViews count, so a GONE description is skipped; newlines become spaces
        // to keep each row on one line.
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) {
            row.append(((TextView) view).getText().toString().replace('\n', ' ')).append("  ");
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            texts(((ViewGroup) view).getChildAt(i), row);
        }
    }
}
