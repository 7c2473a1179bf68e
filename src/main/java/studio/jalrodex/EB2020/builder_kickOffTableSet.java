/*
 * Turns an array into string resource ids. Each entry is read from English resources, passed
 * through utils.processRegex, and looked up as a string resource name; an entry with no matching
 * resource gives 0.
 */
package studio.jalrodex.EB2020;

import android.content.Context;

import java.util.Locale;

public class builder_kickOffTableSet {
    public static Integer[] getData(Context ctx, int arrayId) {

        //Get list of table entries in en resources
        String[] entries = utils.getTranslatedArray(new Locale("en"), arrayId, ctx);

        Integer[] resIds = new Integer[entries.length];
        for (int i = 0; i < entries.length; i++) {
            String name = utils.processRegex(entries[i]);
            resIds[i] = ctx.getResources().getIdentifier(name, "string", ctx.getPackageName());
        }
        return resIds;
    }
}
