/*
 * Turns whatever array id is passed into string resource ids. Each entry is read in English,
 * passed through utils.processRegex, and looked up as a string resource name, giving 0 where no
 * resource of that name exists.
 */
package studio.jalrodex.EB2020;

import android.content.Context;

import java.util.Locale;

public class builder_weatherTableSet {
    private static final String TAG = "MyApp";

    public static Integer[] getData(Context ctx, int rArray) {

        //Populate list
        String[] entries = utils.getTranslatedArray(new Locale("en"), rArray, ctx);

        Integer[] resIds = new Integer[entries.length];
        for (int i = 0; i < entries.length; i++) {
            String name = utils.processRegex(entries[i]);
            resIds[i] = ctx.getResources().getIdentifier(name, "string", ctx.getPackageName());

        }
        return resIds;
    }
}
