/*
 * Common base for the app's screens. It wraps each new context with the saved locale, fixes
 * portrait orientation, and titles the screen from a string resource named after the subclass. It
 * also recreates a screen whose recorded language differs from the current one. The record is a
 * static map shared by every subclass and keyed by simple class name.
 */
package studio.jalrodex.EB2020;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import java.util.LinkedHashMap;

public abstract class baseActivity extends AppCompatActivity {
    public static final String TAG = "MyApp";
    static int resId;
    /**
     * Holds the last locale each screen started with, by simple class name. Because it is static,
     * it outlives instances, so a screen brought back after a language change can detect the
     * switch.
     */
    public static LinkedHashMap<String, String> languageMap = new LinkedHashMap<String, String>();

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(localeManager.updateBaseContextLocale(newBase));
    }

    @Override
    protected void onStart() {
        //lock orientation
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        //recreate the activity when the language changed since it was last started
        if(languageMap.get(this.getClass().getSimpleName())!=null) {
            if (!(languageMap.get(this.getClass().getSimpleName()).equals(localeManager.getLocale(this)))) {
                languageMap.put(this.getClass().getSimpleName(), localeManager.getLocale(this));
                // recreate() runs attachBaseContext again, which applies the new locale. The map
                // is updated first, so the recreated instance sees a match and does not recreate
                // again.
                recreate();
            }
        }else{
            languageMap.put(this.getClass().getSimpleName(), localeManager.getLocale(this));
        }
        //set title in actionbar via resource
        resId = getResources().getIdentifier(this.getClass().getSimpleName(), "string", getPackageName());
        setTitle(resId);

        //set background
        View view = this.getWindow().getDecorView();
        view.setBackgroundColor(getResources().getColor(R.color.appBackround));
        super.onStart();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        localeManager.updateBaseContextLocale(this);
    }
}
