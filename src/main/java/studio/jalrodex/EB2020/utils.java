package studio.jalrodex.EB2020;

import android.content.Context;
import android.content.res.Configuration;
import android.preference.PreferenceManager;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * Helpers shared by the screens: preferences, resource names and the string lists built from them.
 */
public class utils {

    /**
     * Reads a preference saved as a string; a key that was never saved reads as "0".
     */
    public static String getPreferences(Context context, String key) {
        // Values are stored only as strings, so numeric settings must be parsed by the caller.
        return PreferenceManager.getDefaultSharedPreferences(context).getString(key, "0");
    }

    public static void savePreferences(Context context, String key, String value) {
        // apply writes to disk in the background, but the next read sees the new value at once.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString(key, value).apply();
    }

    /**
     * Turns an English entry into a resource name by dropping every character that is not a letter
     * or a digit: "Ball &amp; Chain" gives BallChain.
     */
    public static String processRegex(String entry) {
        // Only ASCII letters and digits survive, so Polish letters such as "ł" are dropped too.
        return entry.replaceAll("[^A-Za-z0-9]", "");
    }

    /**
     * Reads a string array in the given locale, whatever the app's language.
     */
    public static String[] getTranslatedArray(Locale locale, int arrayId, Context context) {
        // Works on a copy, so the context's own configuration stays unchanged.
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        configuration.setLocale(locale);
        return context.createConfigurationContext(configuration).getResources().getStringArray(arrayId);
    }

    /**
     * The string resource id of each entry of an array, found by its English name.
     */
    public static List<Integer> getListResIdFromArrayString(int arrayId, Context context) {
        // Copied into an ArrayList because a list from Arrays.asList is fixed-size.
        return new ArrayList<>(Arrays.asList(builder_kickOffTableSet.getData(context, arrayId)));
    }

    /**
     * The shown title of an entry: its string up to the first newline.
     */
    public static String getTitle(Context context, int resId) {
        return context.getString(resId).split("\n", 2)[0];
    }

    /**
     * Keeps the entries whose title contains the given text, ignoring case ("" keeps all), sorted by
     * title in the app's language.
     */
    public static List<Integer> sortListResId(List<Integer> resIds, final Context context, String text) {
        // The first locale of the app's configuration, which localeManager sets from the chosen
        // language.
        final Locale locale = context.getResources().getConfiguration().getLocales().get(0);
        List<Integer> sorted = new ArrayList<>();
        for (Integer resId : resIds) {
            if (getTitle(context, resId).toLowerCase(locale).contains(text.toLowerCase(locale))) {
                sorted.add(resId);
            }
        }
        // Sorts by the language's rules rather than by code point: in Polish "ł" sorts right after
        // "l", not after "z".
        final Collator collator = Collator.getInstance(locale);
        // Every comparison reads both titles from resources again.
        Collections.sort(sorted, (first, second) -> collator.compare(getTitle(context, first), getTitle(context, second)));
        return sorted;
    }
}
