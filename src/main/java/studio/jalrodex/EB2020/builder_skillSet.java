package studio.jalrodex.EB2020;

import android.content.Context;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;

/**
 * Builds skill lists keyed by category title resource id, or one flat sorted list when sModelMax
 * is not 0.
 */
public class builder_skillSet {
    private static String TAG = "MyApp";
    public static LinkedHashMap<Integer, List<Integer>> getData(Context ctx, int sModelMax, String sortBySetting) {

        LinkedHashMap<Integer, List<Integer>> sList = new LinkedHashMap<>();

        //Populate lists
        List<Integer> generalSkills10 = utils.getListResIdFromArrayString(R.array.sa_general_skills, ctx);
        List<Integer> agilitySkills10 = utils.getListResIdFromArrayString(R.array.sa_agility_skills, ctx);
        List<Integer> passingSkills10 = utils.getListResIdFromArrayString(R.array.sa_passing_skills, ctx);
        List<Integer> strenghtSkills10 = utils.getListResIdFromArrayString(R.array.sa_strength_skills, ctx);
        List<Integer> mutationSkills10 = utils.getListResIdFromArrayString(R.array.sa_mutation_skills, ctx);
        List<Integer> extraordinarySkills10 = utils.getListResIdFromArrayString(R.array.sa_extraordinary_skills, ctx);

        // With 0, skills stay grouped; categories are read in English so their processed names
        // match resource names.
        if (sModelMax == 0) {
            //Get list of skills categories in en resources
            String[] sModel = utils.getTranslatedArray(new Locale("en"), R.array.sa_skill_category, ctx);

            // Category ids must be in the same order as the six skill arrays below; index 0 is
            // general, 5 extraordinary.
            Integer[] oneDSkill10 = new Integer[sModel.length];
            for (int i = 0; i < sModel.length; i++) {
                String string = utils.processRegex(sModel[i]);
                oneDSkill10[i] = ctx.getResources().getIdentifier(string, "string", ctx.getPackageName());
            }

            //sort items
            List<Integer> sgen = utils.sortListResId(generalSkills10, ctx, sortBySetting);
            // Empty categories are left out so no header without items is shown.
            if(sgen.size()>0){
                sList.put(oneDSkill10[0], sgen);
            }
            List<Integer> sgen1 = utils.sortListResId(agilitySkills10, ctx, sortBySetting);
            if(sgen1.size()>0){
                sList.put(oneDSkill10[1], sgen1);
            }
            List<Integer> sgen2 = utils.sortListResId(passingSkills10, ctx, sortBySetting);
            if(sgen2.size()>0){
                sList.put(oneDSkill10[2], sgen2);
            }
            List<Integer> sgen3 = utils.sortListResId(strenghtSkills10, ctx, sortBySetting);
            if(sgen3.size()>0){
                sList.put(oneDSkill10[3], sgen3);
            }
            List<Integer> sgen4 = utils.sortListResId(mutationSkills10, ctx, sortBySetting);
            if(sgen4.size()>0){
                sList.put(oneDSkill10[4], sgen4);
            }
            List<Integer> sgen5 = utils.sortListResId(extraordinarySkills10, ctx, sortBySetting);
            if(sgen5.size()>0){
                sList.put(oneDSkill10[5], sgen5);
            }
        } else {
            List<Integer> allItemsSorted = new ArrayList<>();

            allItemsSorted.addAll(generalSkills10);
            allItemsSorted.addAll(agilitySkills10);
            allItemsSorted.addAll(passingSkills10);
            allItemsSorted.addAll(strenghtSkills10);
            allItemsSorted.addAll(mutationSkills10);
            allItemsSorted.addAll(extraordinarySkills10);
            // The flat list uses a null key, so callers must accept a single entry with no
            // category.
            sList.put(null, utils.sortListResId(allItemsSorted, ctx, sortBySetting));
        }
        return sList;
    }
}
