package studio.jalrodex.EB2020;

import android.content.Context;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Builds the two-group injury table: the first title of sa_inj_cas keys the injury list, the
 * second the casualty list.
 */
public class builder_injurySet {
    public static LinkedHashMap<String,List<String>> getData(Context context) {

        //Get title of group items
        String[] ic = context.getResources().getStringArray(R.array.sa_inj_cas);
        //Injury items
        List<String> injury10 = new ArrayList<>();
        String[] injury = context.getResources().getStringArray(R.array.sa_injury);
        for (String i : injury) {
            injury10.add(i);
        }

        //Casualty items
        List<String> casualty10 = new ArrayList<>();
        String[] casuality = context.getResources().getStringArray(R.array.sa_casualty);
        for (String c : casuality) {
            casualty10.add(c);
        }

        // LinkedHashMap keeps injuries before casualties, matching the group positions the adapter
        // relies on.
        LinkedHashMap<String, List<String>> injuryCasualty10 = new LinkedHashMap<>();
        injuryCasualty10.put(ic[0],injury10);
        // sa_inj_cas needs at least two entries or this throws.
        injuryCasualty10.put(ic[1],casualty10);

        return injuryCasualty10;
    }
}
