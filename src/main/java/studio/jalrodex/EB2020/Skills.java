/*
 * Shows skills in an expandable list that works in two modes, with groups or as one group kept
 * open, chosen by a saved preference and toggled from a menu item. builder_skillSet supplies the
 * groups for the mode. The search box and the mode switch both refilter the adapter, and the
 * static LAST_CHILD/LAST_GROUP pairs record the last two tapped children. The options menu must be
 * created before setSwitch runs, since it needs miSwitch.
 */
package studio.jalrodex.EB2020;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ExpandableListView;

import androidx.appcompat.widget.SearchView;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class Skills extends drawerActivity {

    private String TAG = "MyApp";
    skillExpandableListAdapter expandableListAdapter;
    ExpandableListView expandableListView;
    List<Integer> expandableListTitle;
    LinkedHashMap<Integer, List<Integer>> expandableListDetail;

    public static final int SKILL_MODE_WITH_GROUP =0;
    public static final int SKILL_MODE_WITHOUT_GROUP =1;
    public static int SKILL_MODE;
    public static int LAST_CHILD=-1;
    public static int LAST_GROUP=-1;
    public static int LAST_CHILD2=-1;
    public static int LAST_GROUP2=-1;

    SearchView mSearchView;
    MenuItem mSearch;
    private MenuItem miSwitch;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The mode is stored as a string preference; one never saved reads as "0".
        SKILL_MODE = Integer.parseInt(utils.getPreferences(Skills.this, "com.example.timer.SELECTED_SKILL_CHART"));
        configureExpandableList();
        initiateExpandableListView();

        //if 'without group' mode expand group
        if(SKILL_MODE == SKILL_MODE_WITHOUT_GROUP){
            expandableListView.expandGroup(0);
        }
    }

    private void configureExpandableList(){

        expandableListView=findViewById(R.id.expandableListView);

        // Group order follows the map's insertion order, which a LinkedHashMap keeps.
        expandableListDetail=builder_skillSet.getData(Skills.this, SKILL_MODE,"");
        expandableListTitle=new ArrayList<>(expandableListDetail.keySet());
        expandableListAdapter=new skillExpandableListAdapter(this, expandableListTitle, expandableListDetail);
        expandableListView.setAdapter(expandableListAdapter);
    }

    private boolean initiateExpandableListView(){
        // Each tap shifts the previous child and group into LAST_CHILD2 and LAST_GROUP2; once the
        // same child is tapped twice both pairs match, and the next tap clears the older pair
        // first. Example from -1/-1: tapping child 2 of group 1 stores 2/1 over -1/-1, tapping it
        // again stores 2/1 in both, and a third tap resets the older pair to -1.
        expandableListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v,
                                        int groupPosition, int childPosition, long id) {

                if(LAST_CHILD==LAST_CHILD2 && LAST_GROUP==LAST_GROUP2){
                    LAST_CHILD2=-1;
                    LAST_GROUP2=-1;
                }

                else{
                    LAST_CHILD2=LAST_CHILD;
                    LAST_GROUP2=LAST_GROUP;
                }

                LAST_CHILD=childPosition;
                LAST_GROUP=groupPosition;
                expandableListView.invalidateViews();

                // Returning false lets the list continue its own handling of the tap.
                return false;
            }
        });

        return false;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        super.onCreateOptionsMenu(menu);

        mSearch = menu.findItem(R.id.miSearch);
        mSearchView = (SearchView) mSearch.getActionView();
        mSearchView.setQueryHint(getText(R.string.search_hint));

        mSearchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {

                expandableListAdapter.FILTER=true;
                expandableListAdapter.filterList(newText,SKILL_MODE);
                // Setting LAST_CHILD2 to -2 keeps it different from LAST_CHILD, so the next tap
                // takes the shift branch and leaves -1 as the previous child rather than
                // resetting.
                LAST_CHILD=-1;
                LAST_CHILD2=-2;

                return true;
            }
        });

        miSwitch = menu.findItem(R.id.miSwitchMode);

        setSwitch();
        initializeOnClick_switch();
        return true;
    }
    private boolean initializeOnClick_switch() {

        miSwitch.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {

                // Each toggle saves the new mode as a string, which onCreate parses back. It then
                // expands group 0 for the one-group mode or collapses it otherwise, and refilters
                // with empty text under the new mode.
                if (SKILL_MODE==SKILL_MODE_WITH_GROUP) {

                    SKILL_MODE=SKILL_MODE_WITHOUT_GROUP;
                    utils.savePreferences(Skills.this,"com.example.timer.SELECTED_SKILL_CHART", Integer.toString(SKILL_MODE));
                    expandableListView.expandGroup(0);

                }else{

                    SKILL_MODE=SKILL_MODE_WITH_GROUP;
                    utils.savePreferences(Skills.this,"com.example.timer.SELECTED_SKILL_CHART", Integer.toString(SKILL_MODE));
                    expandableListView.collapseGroup(0);

                }

                LAST_CHILD=-1;
                LAST_CHILD2=-2;

                setSwitch();
                expandableListAdapter.filterList("",SKILL_MODE);
                return true;
            }
        });

        return false;

    }
    private void setSwitch(){

        // The title names the mode currently shown.
        if(SKILL_MODE==SKILL_MODE_WITHOUT_GROUP)
            miSwitch.setTitle(getText(R.string.skill_mode_without_group));
        else
            miSwitch.setTitle(getText(R.string.skill_mode_with_group));
    }


}
