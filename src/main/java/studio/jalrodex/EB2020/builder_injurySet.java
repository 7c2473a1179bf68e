/*
 * Reads the injury and casualty string arrays into lists and returns them keyed by two group
 * titles. The order is injury first, then casualty.
 */
package studio.jalrodex.EB2020;

import android.content.Context;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class builder_injurySet {
    public static LinkedHashMap<String,List<String>> getData(Context context) {

        //Get title of group items
        String[] titles = context.getResources().getStringArray(R.array.sa_inj_cas);
        //Injury items
        List<String> injuries = new ArrayList<>();
        String[] injury = context.getResources().getStringArray(R.array.sa_injury);
        for (String i : injury) {
            injuries.add(i);
        }

        //Casualty items
        List<String> casualties = new ArrayList<>();
        String[] casualty = context.getResources().getStringArray(R.array.sa_casualty);
        for (String c : casualty) {
            casualties.add(c);
        }

        LinkedHashMap<String, List<String>> injuryCasualty = new LinkedHashMap<>();
        // titles needs at least two entries. LinkedHashMap keeps injury at position 0 and casualty
        // at 1, which are the group positions the expandable adapter reads.
        injuryCasualty.put(titles[0],injuries);
        injuryCasualty.put(titles[1],casualties);

        return injuryCasualty;
    }
}
