/*
 * A Robolectric test that follows the match timer from setup to stop. Starting without minutes
 * opens nothing; with "2" the next started intent builds a Timer, and advancing the main looper
 * clock moves the countdown. While Timer.appRunning is true, both the drawer's Timer item and the
 * notification lead to Timer; pressing stop returns to TimerSetup, clears the flag and removes the
 * notification, after which the drawer item opens TimerSetup instead.
 */
package studio.jalrodex.EB2020;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNotificationManager;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class TimerTest {

    /** The screen that the drawer's Timer item starts. */
    private static String drawerTimer(drawerActivity activity) {
        // Uses DrawerActivityTest's helpers to open the drawer and let it settle, so the started
        // intent can be read afterwards.
        DrawerActivityTest.openDrawer(activity);
        activity.navView.getMenu().performIdentifierAction(R.id.timer, 0);
        DrawerActivityTest.settle(activity);
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void countsDownFromTheMinutesSetUntilStopped() {
        TimerSetup setup = Robolectric.buildActivity(TimerSetup.class).setup().get();
        setup.findViewById(R.id.btn_start).performClick();
        // With the minutes field empty, pressing start opens nothing.
        assertNull(shadowOf(setup).getNextStartedActivity());

        setup.et_minutes.setText("2");
        setup.findViewById(R.id.btn_start).performClick();
        // The Timer is built from the intent setup started, so it receives the minutes entered.
        Timer timer = Robolectric.buildActivity(Timer.class, shadowOf(setup).getNextStartedActivity()).setup().get();
        assertEquals("02:00", timer.tv_time.getText().toString());
        // Advancing the main looper clock 30 seconds takes 02:00 down to 01:30.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        assertEquals("01:30", timer.tv_time.getText().toString());
        assertTrue(Timer.appRunning);
        assertEquals(Timer.class.getName(), drawerTimer(timer));

        ShadowNotificationManager notifications = shadowOf((NotificationManager) timer.getSystemService(Context.NOTIFICATION_SERVICE));
        // The notification's content intent opens MainActivity, which must pass the user on to the
        // running Timer.
        Intent fromNotification = shadowOf(notifications.getAllNotifications().get(0).contentIntent).getSavedIntent();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, fromNotification).setup().get();
        assertEquals(Timer.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        timer.findViewById(R.id.btn_stop).performClick();
        assertEquals(TimerSetup.class.getName(), shadowOf(timer).getNextStartedActivity().getComponent().getClassName());
        assertFalse(Timer.appRunning);
        assertEquals(0, notifications.size());
        // Once stopped, the drawer's Timer item goes to TimerSetup, even when opened from the
        // setup screen.
        assertEquals(TimerSetup.class.getName(), drawerTimer(setup));
    }
}
