/*
 * Robolectric tests for three table screens: kick-off, weather and injury. Each builds the
 * activity, asks the list's adapter for row views directly, and reads their text by view id
 * through the text helper. The kick-off test also taps one row repeatedly to see its description
 * toggle, weather rows must show non-empty descriptions without any tap, and injury must open with
 * both groups expanded and each result showing its dice range.
 */
package studio.jalrodex.EB2020;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TablesTest {

    /**
     * The cast requires the id to name a TextView inside the row; rows without that view would
     * fail here.
     */
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void kickOffListsTheClassicTableAndTogglesADescription() {
        // Clears the static selection fields so no kick-off row starts with its description open
        // from an earlier run.
        KickOff.LAST_ITEM = KickOff.LAST_ITEM2 = -1;
        KickOff kickOff = Robolectric.buildActivity(KickOff.class).setup().get();
        ListView list = kickOff.listView;
        // One row per 2d6 total, 2 through 12, gives 11 rows.
        assertEquals(11, list.getAdapter().getCount());
        assertEquals("2 Get the Ref", text(list.getAdapter().getView(0, null, list), R.id.ListItem));
        assertEquals("12 Pitch Invasion", text(list.getAdapter().getView(10, null, list), R.id.ListItem));

        for (int visible : new int[]{View.VISIBLE, View.GONE, View.VISIBLE}) {
            // Position 4 is the roll of 6 (rolls start at 2 at position 0); it is tapped three
            // times to toggle its description.
            list.performItemClick(null, 4, 4);
            View row = list.getAdapter().getView(4, null, list);
            assertEquals("6 Cheering Fans", text(row, R.id.ListItem));
            assertEquals(visible, row.findViewById(R.id.DescriptionItem).getVisibility());
        }
    }

    @Test
    public void weatherListsFiveResultsWithDescriptions() {
        ListView list = Robolectric.buildActivity(Weather.class).setup().get().findViewById(R.id.lv_weather);
        String[] titles = {"2 Sweltering Heat", "3 Very Sunny", "4-10 Nice", "11 Pouring Rain", "12 Blizzard"};
        assertEquals(titles.length, list.getAdapter().getCount());
        for (int i = 0; i < titles.length; i++) {
            View row = list.getAdapter().getView(i, null, list);
            assertEquals(titles[i], text(row, R.id.ListItem));
            // Descriptions must be present and visible from the start.
            assertTrue(text(row, R.id.DescriptionItem).length() > 0);
            assertEquals(View.VISIBLE, row.findViewById(R.id.DescriptionItem).getVisibility());
        }
    }

    @Test
    public void injuryShowsBothGroupsOpenWithRanges() {
        Injury injury = Robolectric.buildActivity(Injury.class).setup().get();
        ExpandableListView list = injury.expandableListView;
        // Both groups must already be open when the screen starts, with no tap.
        assertTrue(list.isGroupExpanded(0) && list.isGroupExpanded(1));
        // Flat rows: the injury header, its three results, the casualty header and its eight.
        assertEquals(13, list.getAdapter().getCount());
        String[] rows = {"INJURY", "STUNNED 2-7", "KO'D 8-9", "CASUALTY 10-12", "CASUALTY", "BADLY HURT 11-38",
                "MISS NEXT GAME 41-48", "NIGGLING INJURY 51-52", "-1 MA 53-54", "-1 AV 55-56", "-1 AG 57", "-1 ST 58", "DEAD 61-68"};
        for (int i = 0; i < rows.length; i++) {
            View row = list.getAdapter().getView(i, null, list);
            // Header rows have no NumberItem view and get no range; result rows add a space and
            // the range, e.g. "KO'D" plus " 8-9".
            String range = row.findViewById(R.id.NumberItem) == null ? "" : " " + text(row, R.id.NumberItem);
            assertEquals(rows[i], text(row, R.id.ListItem) + range);
        }
    }
}
