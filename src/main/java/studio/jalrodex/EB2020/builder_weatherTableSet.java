package studio.jalrodex.EB2020;

import android.content.Context;

import java.util.Locale;

/**
 * Same mapping as the kick-off table: English entries turned into string resource ids for the
 * given array.
 */
public class builder_weatherTableSet {
    private static final String TAG = "MyApp";

    public static Integer[] getData(Context ctx, int rArray) {

        //Populate list
        String[] sModel = utils.getTranslatedArray(new Locale("en"), rArray, ctx);

        Integer[] oneDSkill10 = new Integer[sModel.length];
        for (int i = 0; i < sModel.length; i++) {
            String string = utils.processRegex(sModel[i]);
            // Missing resources come back as 0.
            oneDSkill10[i] = ctx.getResources().getIdentifier(string, "string", ctx.getPackageName());

        }
        return oneDSkill10;
    }
}
