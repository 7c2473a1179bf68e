/*
 * Checks drawer navigation, the switch to Polish and the About version under Robolectric. settle
 * replays the drawer's slide frame by frame, since nothing draws in the test, and openDrawer taps
 * the home button and then settles. The @After hook clears the static baseActivity.languageMap so
 * that one test's entries do not reach the next.
 */
package studio.jalrodex.EB2020;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.core.view.GravityCompat;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class DrawerActivityTest {

    @After
    public void forgetLanguages() {
        baseActivity.languageMap.clear();
    }

    /** Runs the drawer's slide to its end, frame by frame, as drawing would. */
    static void settle(drawerActivity activity) {
        // 100 frames of 16 ms each, 1.6 s in all; computeScroll advances the drawer one step per
        // frame.
        for (int frame = 0; frame < 100; frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            activity.drawerLayout.computeScroll();
        }
    }

    static void openDrawer(drawerActivity activity) {
        shadowOf(activity).clickMenuItem(android.R.id.home);
        settle(activity);
    }

    @Test
    public void drawerItemStartsItsScreenOnceAndClosingWithoutChoiceStartsNone() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        openDrawer(activity);
        activity.navView.getMenu().performIdentifierAction(R.id.skills, 0);
        settle(activity);
        // getNextStartedActivity removes the intent it returns, so the null below also shows that
        // the choice started no second screen.
        assertEquals(Skills.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        openDrawer(activity);
        activity.drawerLayout.closeDrawer(GravityCompat.START);
        settle(activity);
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void choosingPolskiRestartsSettingsAndEarlierScreensInPolish() {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        assertEquals("Main list", main.get().getTitle().toString());
        // Paused and stopped, as a screen left beneath Settings would be.
        main.pause().stop();

        Settings settings = Robolectric.buildActivity(Settings.class).setup().get();
        ((Spinner) settings.findViewById(R.id.spinner_language)).setSelection(1);
        // Lets the selection take effect before the saved language is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("pl", utils.getPreferences(settings, "com.example.timer.SELECTED_LANGUAGE"));
        Intent restart = shadowOf(settings).getNextStartedActivity();
        // Settings restarted itself, and the screen built from that intent comes up in Polish.
        assertEquals("Ustawienia", Robolectric.buildActivity(Settings.class, restart).setup().get().getTitle().toString());

        // Returns to the kept MainActivity, whose title, list and drawer menu now read in Polish.
        main.restart().start().resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Menu główne", main.get().getTitle().toString());
        ListView list = main.get().findViewById(R.id.lv_mainList);
        // Seven rows in Polish, against the six MainActivityTest finds by default; the extra one,
        // at position 6, is RANKING.
        assertEquals(7, list.getAdapter().getCount());
        assertEquals("RANKING", ((TextView) list.getAdapter().getView(6, null, list).findViewById(R.id.textView_appTitle)).getText().toString());
        assertEquals("Ustawienia", main.get().navView.getMenu().findItem(R.id.settings).getTitle().toString());
    }

    @Test
    public void aboutShowsTheVersion() {
        About about = Robolectric.buildActivity(About.class).setup().get();
        assertEquals("1.04", about.tv_versionName.getText().toString());
    }
}
