/*
 * Lists the kick-off table for the mode saved in preferences and tracks the last two tapped rows.
 * The mode index picks a resource array by name, builder_kickOffTableSet turns it into rows, and
 * each tap updates the static LAST_ITEM pair and forces the list to redraw.
 */
package studio.jalrodex.EB2020;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import java.util.Locale;

public class KickOff extends drawerActivity {


    kickOffTableArrayAdapter listAdapter;
    ListView listView;

    private int kickoffSaResId;
    public static final int KICKOFF_CLASSIC = 0;
    public static int KICKOFF_MODE;
    public static int LAST_ITEM=-1;
    public static int LAST_ITEM2=-1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        listView = findViewById(R.id.lv_kickOff);

        // The mode is stored as a string preference; one never saved reads as "0".
        KICKOFF_MODE = Integer.parseInt(utils.getPreferences(KickOff.this, "com.example.timer.SELECTED_KICKOFF_MODE"));

        kickoffSaResId = getKickoffSaResIdFromMode(KICKOFF_MODE);
        configureList();
        initiateListView();

    }

    private void configureList(){

        Integer[] listItems = builder_kickOffTableSet.getData(KickOff.this, kickoffSaResId);
        listAdapter = new kickOffTableArrayAdapter(KickOff.this,listItems);

        listView.setAdapter(listAdapter);

    }

    /**
     * LAST_ITEM holds the current row and LAST_ITEM2 the previous one; once the same row is tapped
     * twice both hold it, and the next tap clears the pair first. Example from -1/-1: tap 3 gives
     * 3/-1, tap 3 again gives 3/3, tap 5 resets and gives 5/-1.
     */
    private boolean initiateListView(){
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                if(LAST_ITEM==LAST_ITEM2){
                    LAST_ITEM=-1;
                    LAST_ITEM2=-1;
                }
                else
                    LAST_ITEM2=LAST_ITEM;

                LAST_ITEM = position;
                listView.invalidateViews();
            }
        });

        return false;
    }

    private int getKickoffSaResIdFromMode(int kickoffMode) {
        //konwersja numeru wiersza w spinyerze na nazwę wariantu z arraya w xml

        String setName;

        String[] kickoffTypes;

        // Names come from the English array, so the resource name built does not depend on the UI
        // language; getIdentifier returns 0 when no array has that name.
        kickoffTypes = utils.getTranslatedArray(new Locale("en"), R.array.sa_KickoffTypes, KickOff.this);
        setName =kickoffTypes[kickoffMode];
        setName =utils.processRegex(setName);

        setName="sa_"+setName;

        return getResources().getIdentifier(setName, "array", getPackageName());
    }

}
