/*
 * Shows injury data as an expandable list built from builder_injurySet, with its first two groups
 * opened and the list then disabled so it stays as a fixed, fully shown table. Group titles follow
 * the map's key order, which a LinkedHashMap keeps as inserted.
 */
package studio.jalrodex.EB2020;

import android.os.Bundle;
import android.widget.ExpandableListView;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class Injury extends drawerActivity {

    injuryExpandableListAdapter expandableListAdapter;
    ExpandableListView expandableListView;
    List<String> expandableListTitle;
    LinkedHashMap<String, List<String>> expandableListDetail;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        configureExpandableList();
        expandableListView.expandGroup(0);
        expandableListView.expandGroup(1);
        // Disabling after expanding keeps taps from collapsing the two open groups.
        expandableListView.setEnabled(false);

    }
    private void configureExpandableList(){


        expandableListView=findViewById(R.id.expandableListView);

        expandableListDetail=builder_injurySet.getData(Injury.this);
        expandableListTitle=new ArrayList<>(expandableListDetail.keySet());
        expandableListAdapter=new injuryExpandableListAdapter(this, expandableListTitle, expandableListDetail);
        expandableListView.setAdapter(expandableListAdapter);
    }
}
