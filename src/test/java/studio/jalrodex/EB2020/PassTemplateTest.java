package studio.jalrodex.EB2020;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
@RunWith(RobolectricTestRunner.class)
public class PassTemplateTest {

    private PassTemplate activity;

    @Before
    public void start() {
        activity = Robolectric.buildActivity(PassTemplate.class).setup().get();
    }

    private TextView cell(int row, int column) {
        // Cells are found by the id name textView_<row>_<column>.
        return activity.findViewById(activity.getResources().getIdentifier(
                "textView_" + row + "_" + column, "id", activity.getPackageName()));
    }

    /** Every marked cell off the axes, as "row_column=mark". */
    private String marks() {
        StringBuilder marks = new StringBuilder();
        // Rows 0 to 13 and columns 1 to 14 cover the board. Column 0 and row 14 hold the axis
        // numbers, and (13,1) holds the passer's "P".
        for (int row = 0; row < 14; row++) {
            for (int column = 1; column < 15; column++) {
                if (cell(row, column).getText().length() > 0 && !(row == 13 && column == 1)) {
                    marks.append(row).append('_').append(column).append('=').append(cell(row, column).getText()).append(' ');
                }
            }
        }
        return marks.toString().trim();
    }

    @Test
    public void shortPassMarksTargetAndInterceptionCellsAndPasserTapClearsThem() {
        // (4,10) lies 4.95 cells from the passer: a short pass. The cells within reach of the line
        // x + y = 14 and nearer to both ends than the ends are to each other can intercept.
        cell(10, 4).performClick();
        assertEquals("10_2=X 10_3=X 10_4=O 11_1=X 11_2=X 11_3=X 11_4=X 12_1=X 12_2=X 12_3=X 12_4=X 13_2=X 13_3=X", marks());

        // Tapping the passer clears every mark.
        cell(13, 1).performClick();
        assertEquals("", marks());
        assertEquals("P", cell(13, 1).getText().toString());
        // The side axis counts 13 down to 0, and the bottom axis counts 0 up to 13.
        assertEquals("13", cell(0, 0).getText().toString());
        assertEquals("0", cell(13, 0).getText().toString());
        assertEquals("0", cell(14, 1).getText().toString());
        assertEquals("13", cell(14, 14).getText().toString());
    }

    @Test
    public void passOutOfRangeGetsNoInterceptionExceptOnTheGwCells() {
        cell(0, 14).performClick();
        // An out-of-range target gets only its O, with no interception cells.
        assertEquals("0_14=O", marks());

        // Both GW cells lie 13.73 cells away, past a bomb, yet their lines are marked.
        cell(0, 3).performClick();
        assertEquals("X", cell(6, 2).getText().toString());
        cell(11, 14).performClick();
        assertEquals("X", cell(12, 8).getText().toString());
    }
}
