package studio.jalrodex.EB2020;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.Locale;

/**
 * The language chosen in Settings, and the context that shows every screen in it.
 */
public class localeManager {

    /**
     * The language saved under SELECTED_LANGUAGE, or the device's when none was chosen.
     */
    public static String getLocale(Context context) {
        String language = utils.getPreferences(context, "com.example.timer.SELECTED_LANGUAGE");
        // "0" is getPreferences' default for a key that was never saved.
        if (language.equals("0")) {
            // Resources.getSystem() gives the device's configuration, so the app's own override
            // does not feed back into it.
            language = Resources.getSystem().getConfiguration().getLocales().get(0).getLanguage();
        }
        return language;
    }

    /**
     * Applies the chosen language to the context's resources and returns a context that uses it.
     */
    @SuppressWarnings("deprecation")
    public static Context updateBaseContextLocale(Context context) {
        Resources resources = context.getResources();
        Configuration configuration = new Configuration(resources.getConfiguration());
        configuration.setLocale(new Locale(getLocale(context)));
        // Also changes the passed context's resources, for code that still reads them. The
        // returned context carries the same configuration.
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        return context.createConfigurationContext(configuration);
    }
}
