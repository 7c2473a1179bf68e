/*
 * Checks the default main list: six rows, each with its title and an icon, and a click on row i
 * starting the screen at index i of screens.
 */
package studio.jalrodex.EB2020;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void listsSixEntriesWithIconsAndStartsTheTappedScreen() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ListView list = activity.findViewById(R.id.lv_mainList);

        String[] titles = {"TIMER", "PASS TEMPLATE", "SKILLS", "KICK-OFF", "WEATHER", "INJURY"};
        Class<?>[] screens = {TimerSetup.class, PassTemplate.class, Skills.class, KickOff.class, Weather.class, Injury.class};
        // The count must match exactly, so any row added to the default list fails here.
        assertEquals(titles.length, list.getAdapter().getCount());
        for (int i = 0; i < titles.length; i++) {
            android.view.View row = list.getAdapter().getView(i, null, list);
            assertEquals(titles[i], ((TextView) row.findViewById(R.id.textView_appTitle)).getText().toString());
            assertNotNull(((ImageView) row.findViewById(R.id.imageView_appIcon)).getDrawable());

            // getNextStartedActivity removes the intent it returns, so each pass sees only the
            // start from its own click.
            list.performItemClick(row, i, i);
            assertEquals(screens[i].getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }
    }
}
