/*
 * Robolectric tests that build the Skills activity and read back what its expandable list adapter
 * holds through the shown helper. They check the default grouped listing, search filtering, the
 * switch to a single flat list and back, and tapping a skill to open and close its description.
 * The switch test builds a second activity to see that the chosen mode carries over, and checks
 * the preference written on switching back. Before each test the static selection fields are
 * cleared so no skill starts selected.
 */
package studio.jalrodex.EB2020;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SkillsTest {

    @Before
    public void noSkillSelected() {
        // Static fields belong to the class, not to one activity instance, so without this reset a
        // selection from an earlier test could carry over; -1 in all four marks no selection.
        Skills.LAST_GROUP = Skills.LAST_CHILD = Skills.LAST_GROUP2 = Skills.LAST_CHILD2 = -1;
    }

    /** Each shown group as "title: child, child, ...". */
    private static List<String> shown(Skills skills) {
        List<String> groups = new ArrayList<>();
        skillExpandableListAdapter adapter = skills.expandableListAdapter;
        for (int group = 0; group < adapter.getGroupCount(); group++) {
            // Group entries are Integer string resource ids, or null for an untitled group, which
            // then prints as an empty title, e.g. ": Accurate, Always Hungry, ...".
            Integer title = (Integer) adapter.getGroup(group);
            StringBuilder text = new StringBuilder(title == null ? "" : skills.getString(title)).append(":");
            for (int child = 0; child < adapter.getChildrenCount(group); child++) {
                // Each child is an Integer id turned into a name by utils.getTitle; the first
                // child follows the colon after a space and the rest are comma-separated, giving
                // e.g. "Passing: Accurate, Dump-Off, ...".
                text.append(child == 0 ? " " : ", ").append(utils.getTitle(skills, (Integer) adapter.getChild(group, child)));
            }
            groups.add(text.toString());
        }
        return groups;
    }

    @Test
    public void groupedListAndSearchLeaveOnlyMatchingSkillsExpanded() {
        Skills skills = Robolectric.buildActivity(Skills.class).setup().get();
        List<String> groups = shown(skills);
        // Grouped mode shows six categories, General at index 0 and Extraordinary at index 5.
        assertEquals(6, groups.size());
        assertTrue(groups.get(0).startsWith("General: Block, Dauntless, Dirty Player,"));
        assertEquals("Passing: Accurate, Dump-Off, Hail Mary Pass, Leader, Nerves of Steel, Pass, Safe Throw", groups.get(2));
        assertTrue(groups.get(5).startsWith("Extraordinary: Always Hungry,"));

        skills.mSearchView.setQuery("BL", false);
        // Idling the main looper runs any pending work, so the filtered list is in place before it
        // is read.
        shadowOf(Looper.getMainLooper()).idle();
        // "BL" matches regardless of case and anywhere in a name (Mighty Blow, Pass Block); groups
        // with no match drop out, leaving three.
        assertEquals("[General: Block, Pass Block, Strength: Mighty Blow, Multiple Block, Extraordinary: Blood Lust]",
                shown(skills).toString());
        for (int group = 0; group < 3; group++) {
            assertTrue(skills.expandableListView.isGroupExpanded(group));
        }
    }

    @Test
    public void switchTurnsTheListFlatForTheNextVisitAndBack() {
        Skills skills = Robolectric.buildActivity(Skills.class).setup().get();
        skills.toolbar.getMenu().performIdentifierAction(R.id.miSwitchMode, 0);
        List<String> flat = shown(skills);
        assertEquals(1, flat.size());
        // Flat mode puts every skill alphabetically into one untitled group.
        assertTrue(flat.get(0).startsWith(": Accurate, Always Hungry, Animosity, Ball & Chain, Big Hand, Block, Blood Lust,"));
        assertEquals(76, skills.expandableListAdapter.getChildrenCount(0));
        assertEquals("A to Z", skills.toolbar.getMenu().findItem(R.id.miSwitchMode).getTitle().toString());

        // A fresh activity also opens flat, so the mode is kept beyond the first instance, and its
        // single group is already expanded.
        Skills again = Robolectric.buildActivity(Skills.class).setup().get();
        assertEquals(flat, shown(again));
        assertTrue(again.expandableListView.isGroupExpanded(0));
        again.toolbar.getMenu().performIdentifierAction(R.id.miSwitchMode, 0);
        assertEquals(6, shown(again).size());
        assertEquals("0", utils.getPreferences(again, "com.example.timer.SELECTED_SKILL_CHART"));
    }

    @Test
    public void tapShowsTheDescriptionAndASecondTapHidesIt() {
        Skills skills = Robolectric.buildActivity(Skills.class).setup().get();
        skills.expandableListView.expandGroup(1);
        int flatPosition = skills.expandableListView.getFlatListPosition(
                ExpandableListView.getPackedPositionForChild(1, 3));
        // Tapping the same row three times must show, hide, then show its description again.
        for (int visible : new int[]{View.VISIBLE, View.GONE, View.VISIBLE}) {
            skills.expandableListView.performItemClick(null, flatPosition, 3);
            // The row is rebuilt from the adapter after each tap, so the check reads the adapter's
            // state rather than a view kept from before.
            View row = skills.expandableListAdapter.getChildView(1, 3, false, null, skills.expandableListView);
            assertEquals("Dodge", ((TextView) row.findViewById(R.id.ListItem)).getText().toString());
            assertEquals(visible, row.findViewById(R.id.DescriptionItem).getVisibility());
        }
    }
}
