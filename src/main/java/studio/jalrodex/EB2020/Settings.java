/*
 * Lets the user pick the app language from a spinner. The spinner is first set to the entry for
 * the saved locale, and only then is the listener attached. Choosing a different language saves
 * its code and restarts this screen without animation so the new language takes effect.
 */
package studio.jalrodex.EB2020;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;

public class Settings extends drawerActivity {

    public String TAG = "MyApp";
    Spinner spinnerLanguage;
    String selectedLanguage,currentLanguage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        spinnerLanguage=findViewById(R.id.spinner_language);
        // The saved locale code picks the spinner position below; the positions assume entries
        // ordered English, Polski, Deutsch, Français, Italiano, Español, Русский, and unknown
        // codes fall back to English at 0.
        selectedLanguage=localeManager.getLocale(Settings.this);


        //przywraca wybraną pozycje w spinnerze z zachowanych preferencji
        if(selectedLanguage.equals("pl"))
            spinnerLanguage.setSelection(1);

        else if(selectedLanguage.equals("en"))
            spinnerLanguage.setSelection(0);

        else if(selectedLanguage.equals("de"))
            spinnerLanguage.setSelection(2);

        else if(selectedLanguage.equals("fr"))
            spinnerLanguage.setSelection(3);

        else if(selectedLanguage.equals("it"))
            spinnerLanguage.setSelection(4);

        else if(selectedLanguage.equals("es"))
            spinnerLanguage.setSelection(5);

        else if(selectedLanguage.equals("ru"))
            spinnerLanguage.setSelection(6);

        else{
            spinnerLanguage.setSelection(0);
        }

        initSpinnerLanguageListener();
    }

    private void initSpinnerLanguageListener(){
        spinnerLanguage.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View v, int pozycja, long idWiersza) {

                // Items are matched by their native labels, so any label not listed here falls
                // through to English.
                String selectedItem = parent.getItemAtPosition(pozycja).toString();
                if (selectedItem.equals("Polski")){
                    selectedLanguage="pl";
                }else if (selectedItem.equals("English")){
                    selectedLanguage="en";
                }else if (selectedItem.equals("Deutsch")){
                    selectedLanguage="de";
                }else if (selectedItem.equals("Français")){
                    selectedLanguage="fr";
                }else if (selectedItem.equals("Italiano")){
                    selectedLanguage="it";
                }else if (selectedItem.equals("Español")){
                    selectedLanguage="es";
                }else if (selectedItem.equals("Русский")){
                    selectedLanguage="ru";
                }
                else{
                    selectedLanguage="en";
                }

                // Compared with the locale in effect, so the callback the spinner fires for the
                // restored selection finds no change and does not restart the screen again.
                currentLanguage = localeManager.getLocale(Settings.this);

                //nastąpiła zmiana języka
                if(!selectedLanguage.equals(currentLanguage)) {
                    utils.savePreferences(Settings.this, "com.example.timer.SELECTED_LANGUAGE",selectedLanguage );
                    // Starting a fresh Settings and finishing this one rebuilds the screen in the
                    // new language; overridePendingTransition(0, 0) hides the swap.
                    startActivity(new Intent(getApplicationContext(), Settings.class));
                    finish();
                    overridePendingTransition(0, 0);
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

}
