package studio.jalrodex.EB2020;

import android.content.Context;

import java.util.Locale;

/**
 * Maps each table entry to a string resource id, using the English array as key source so ids
 * match in every language.
 */
public class builder_kickOffTableSet {
    public static Integer[] getData(Context ctx, int arrayId) {

        //Get list of table entries in en resources
        String[] sModel = utils.getTranslatedArray(new Locale("en"), arrayId, ctx);

        Integer[] oneDSkill10 = new Integer[sModel.length];
        for (int i = 0; i < sModel.length; i++) {
            String string = utils.processRegex(sModel[i]);
            // An entry with no matching string resource yields 0.
            oneDSkill10[i] = ctx.getResources().getIdentifier(string, "string", ctx.getPackageName());
        }
        return oneDSkill10;
    }
}
