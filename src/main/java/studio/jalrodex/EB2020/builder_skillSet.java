/*
 * Loads six skill arrays as lists of string resource ids and returns them either grouped by
 * category or merged into one list. Every list is filtered and sorted by utils.sortListResId using
 * filterText. In grouped mode each key is the resource id found for a category title, and a
 * category whose filtered list is empty is left out. In flat mode the map holds one entry under a
 * null key. LinkedHashMap keeps insertion order for callers that show the entries in sequence.
 */
package studio.jalrodex.EB2020;

import android.content.Context;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;

/**
 * Builds skill lists keyed by category title resource id, or one flat sorted list when skillMode
 * is not SKILL_MODE_WITH_GROUP.
 */
public class builder_skillSet {
    private static String TAG = "MyApp";
    public static LinkedHashMap<Integer, List<Integer>> getData(Context ctx, int skillMode, String filterText) {

        LinkedHashMap<Integer, List<Integer>> skillSet = new LinkedHashMap<>();

        //Populate lists
        List<Integer> generalSkills = utils.getListResIdFromArrayString(R.array.sa_general_skills, ctx);
        List<Integer> agilitySkills = utils.getListResIdFromArrayString(R.array.sa_agility_skills, ctx);
        List<Integer> passingSkills = utils.getListResIdFromArrayString(R.array.sa_passing_skills, ctx);
        List<Integer> strengthSkills = utils.getListResIdFromArrayString(R.array.sa_strength_skills, ctx);
        List<Integer> mutationSkills = utils.getListResIdFromArrayString(R.array.sa_mutation_skills, ctx);
        List<Integer> extraordinarySkills = utils.getListResIdFromArrayString(R.array.sa_extraordinary_skills, ctx);

        // Grouped, skills stay in categories; categories are read in English so their processed names
        // match resource names.
        if (skillMode == Skills.SKILL_MODE_WITH_GROUP) {
            //Get list of skills categories in en resources
            String[] categories = utils.getTranslatedArray(new Locale("en"), R.array.sa_skill_category, ctx);

            // Category ids are used by index 0 to 5 below. The category array must therefore have
            // at least six entries, listed in the order general, agility, passing, strength,
            // mutation, extraordinary.
            Integer[] categoryIds = new Integer[categories.length];
            for (int i = 0; i < categories.length; i++) {
                String name = utils.processRegex(categories[i]);
                categoryIds[i] = ctx.getResources().getIdentifier(name, "string", ctx.getPackageName());
            }

            //sort items
            List<Integer> general = utils.sortListResId(generalSkills, ctx, filterText);
            // Empty categories are dropped, so a filter with no match in a category hides its
            // header as well. For example, if only agility skills match, the map has a single
            // entry.
            if(general.size()>0){
                skillSet.put(categoryIds[0], general);
            }
            List<Integer> agility = utils.sortListResId(agilitySkills, ctx, filterText);
            if(agility.size()>0){
                skillSet.put(categoryIds[1], agility);
            }
            List<Integer> passing = utils.sortListResId(passingSkills, ctx, filterText);
            if(passing.size()>0){
                skillSet.put(categoryIds[2], passing);
            }
            List<Integer> strength = utils.sortListResId(strengthSkills, ctx, filterText);
            if(strength.size()>0){
                skillSet.put(categoryIds[3], strength);
            }
            List<Integer> mutation = utils.sortListResId(mutationSkills, ctx, filterText);
            if(mutation.size()>0){
                skillSet.put(categoryIds[4], mutation);
            }
            List<Integer> extraordinary = utils.sortListResId(extraordinarySkills, ctx, filterText);
            if(extraordinary.size()>0){
                skillSet.put(categoryIds[5], extraordinary);
            }
        } else {
            List<Integer> allItemsSorted = new ArrayList<>();

            allItemsSorted.addAll(generalSkills);
            allItemsSorted.addAll(agilitySkills);
            allItemsSorted.addAll(passingSkills);
            allItemsSorted.addAll(strengthSkills);
            allItemsSorted.addAll(mutationSkills);
            allItemsSorted.addAll(extraordinarySkills);
            // The null key stands for the single group. LinkedHashMap allows it, and callers must
            // handle a null key in this mode.
            skillSet.put(null, utils.sortListResId(allItemsSorted, ctx, filterText));
        }
        return skillSet;
    }
}
