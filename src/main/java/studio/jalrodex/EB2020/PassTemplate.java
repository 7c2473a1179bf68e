/*
 * Draws a pass range chart on a 15-by-15 TableLayout whose first column and last row hold
 * coordinate labels. The passer is fixed at column 1, row 13; tapping another playable cell marks
 * it "O", grades the distance into five ranges, and, when the pass qualifies, marks with "X" the
 * cells lying close to the line between the two cells. Row and column numbers are read from view
 * tags and used as child indexes, so tags must match positions.
 */
package studio.jalrodex.EB2020;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

public class PassTemplate extends drawerActivity {

    private String TAG = "MyApp";
    private final double QUICK=4, SHORT=7.4, LONG=10.95, BOMB=13.6, INTERCEPT=0.8602;
    private static final int MAX_ROWS=15;
    private static final int MAX_COLS=15;
    private int xy, x21, y12, sourceX=1, sourceY=13, targetX, targetY, rangeType, CHART;
    private MenuItem miSwitch;

    private TableLayout tl_mainTable;
    private TableRow tr_parent, tr_current, tr_intercept;
    private TextView tv_clicked, tv_current, tv_intercept, tv_GW1, tv_GW2;


    public static final int CHART_OLD = 0;
    public static final int CHART_NEW = 1;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        tl_mainTable = findViewById(R.id.mainPassTable);

        CHART = CHART_NEW;

        setIndex();
    }
    public void onClick_TextViewInTable(View view){


        tv_clicked = findViewById(view.getId());
        tr_parent=(TableRow) tv_clicked.getParent();
        targetY = Integer.parseInt(tr_parent.getTag().toString());
        targetX=Integer.parseInt(tv_clicked.getTag().toString());

        // Column 0 and row 14 are the label cells, so taps there are ignored; tapping the passer
        // cell only clears the board.
        if(targetX!=0 && targetY !=14){
            if((targetX == sourceX) && (targetY ==sourceY)) {
                clearTable();
            }
            else {
                clearTable();
                tv_clicked.setText("O");
                rangeType = checkRange(targetX, targetY, sourceX, sourceY);
                // && binds tighter than ||: the pass counts when within bomb range, or when the
                // tap hits one of the two cells cached in onCreateOptionsMenu while the new chart
                // is on; until that menu exists those fields are null.
                if (rangeType < 4 || (tv_clicked == tv_GW1 || tv_clicked == tv_GW2) && CHART == CHART_NEW ) {
                    setInterceptFields(sourceX, sourceY, targetX, targetY);
                }
            }

        }

    }

    private boolean initializeOnClick_switch() {
        return false;

    }
    private void clearTable(){
        for(int i=0; i<MAX_ROWS;i++){
            tr_current =(TableRow) tl_mainTable.getChildAt(i);
            int cntChild=tr_current.getChildCount();
            for(int j=0; j<cntChild;j++){
                if(tr_current.getChildAt(j) instanceof TextView){
                    if(!TextUtils.isEmpty((tv_current =(TextView) tr_current.getChildAt(j)).getText())){

                        // Every filled cell except the passer is blanked, labels included, and
                        // setIndex below writes the labels back.
                        if(i!=sourceY || j!=sourceX)
                        tv_current.setText("");
                    }
                }
            }
        }
        setIndex();
    }
    /**
     * Writes the line through both cells as y12*x + x21*y + xy = 0. Example with source (1,13) and
     * target (4,13): y12=0, x21=3, xy=-39; cell (2,12) has a corner 0.5 from the line and lies
     * 1.41 from the source and 2.24 from the target, both under the pass length 3, so it gets an
     * X. Endpoints fail checkDistance, since their distance to the far end equals the pass length.
     */
    private void setInterceptFields(int sourceX, int sourceY, int targetX, int targetY){

        y12=sourceY-targetY;
        x21=targetX-sourceX;
        xy=targetY*sourceX-targetX*sourceY;


        for(int i=Math.min(sourceX,targetX)-1; i<=Math.max(sourceX,targetX)+1;i++){
            for(int j=Math.min(sourceY,targetY)-1; j<=Math.max(sourceY,targetY)+1;j++){



                if(calculateDistance(i,j,y12,x21,xy)<=INTERCEPT){

                    if(checkDistance(i,j,sourceX,sourceY,targetX,targetY)){

                        tr_intercept = (TableRow) tl_mainTable.getChildAt(j);
                        tv_intercept = (TextView) tr_intercept.getChildAt(i);
                        tv_intercept.setText("X");
                    }
                }
            }
        }
    }
    /**
     * Cells are unit squares centred on integer points; the result is the smallest point-to-line
     * distance over the four corners, with a nonzero denominator because source and target differ.
     */
    private double calculateDistance(int x0,int y0, int y12, int x21, int xy){

        double half=0.5, distTopLeft, distBottomLeft, distBottomRight, distTopRight;

        distTopLeft = Math.abs((x0-half)*y12+(y0-half)*x21+xy)/Math.sqrt(x21*x21+y12*y12);

        distBottomLeft = Math.abs((x0-half)*y12+(y0+half)*x21+xy)/Math.sqrt(y12*y12+x21*x21);
        distBottomRight = Math.abs((x0+half)*y12+(y0+half)*x21+xy)/Math.sqrt(y12*y12+x21*x21);
        distTopRight = Math.abs((x0+half)*y12+(y0-half)*x21+xy)/Math.sqrt(y12*y12+x21*x21);

        return Math.min(Math.min(Math.min(distTopLeft, distBottomLeft),distBottomRight),distTopRight);
    }
    private boolean checkDistance(int x0,int y0, int xStart, int yStart, int xStop, int yStop){

        double toStop, toStart, passLength;

        toStop = Math.sqrt((x0-xStop)*(x0-xStop)+(y0-yStop)*(y0-yStop));
        toStart = Math.sqrt((x0-xStart)*(x0-xStart)+(y0-yStart)*(y0-yStart));
        passLength = Math.sqrt((xStop-xStart)*(xStop-xStart)+(yStop-yStart)*(yStop-yStart));

        return toStop<passLength && toStart<passLength;
    }
    //metoda sprawdza na wj długi trop jest zagrany, jest to potrzebne do algorytmu
    private int checkRange(double x, double y, double sourceX, double sourceY){

        double odl;

        // Example with source (1,13) and target (5,9): dx = 6 - 1.5 = 4.5, dy = 9 - 13.5 = -4.5,
        // distance about 6.36, below SHORT, so the range is 1; 4 means beyond BOMB.
        odl=Math.sqrt( (x+1-(sourceX+0.5))*(x+1-(sourceX+0.5)) + (y-(sourceY+0.5))*(y-(sourceY+0.5)));

        int res;

       if(odl<QUICK) res=0;
        else if(odl<SHORT) res=1;
        else if(odl<LONG) res=2;
        else if(odl<BOMB) res=3;
        else res=4;

        return res;
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);

        tv_GW1 = findViewById(R.id.textView_0_3);
        tv_GW2 = findViewById(R.id.textView_11_14);

        return true;
    }
    //przypisuje numery kolumn i wierszy do pól
    private void setIndex(){

        for(int i=0; i<MAX_ROWS; i++){
            tr_current=(TableRow) tl_mainTable.getChildAt(i);
            for(int j=0; j<MAX_COLS;j++){

                if(tr_current.getChildAt(j) instanceof TextView) {
                    tv_current = (TextView) tr_current.getChildAt(j);

                    //numery wierszy
                    if (i < 14 && j == 0) {
                        // Rows are labelled top-down from 13 to 0, and break skips the rest of the
                        // row once its label is written.
                        String num = Integer.toString(MAX_ROWS- i-2);
                        tv_current.setText(num);
                        break;
                    } else if (i == 14 && j != 0) {
                        tv_current.setText(Integer.toString(j-1));
                    }
                }
            }
        }
    }
    private void setChart(int CHART){
    }
}
