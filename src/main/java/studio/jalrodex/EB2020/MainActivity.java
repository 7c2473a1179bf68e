/*
 * Main menu that lists the app's tools from the sa_applications array and opens the matching
 * activity on tap. When started with an "ifNot" extra, it first brings the Timer screen forward.
 * The Ranking entry is dropped from the list unless the saved locale is Polish.
 */
package studio.jalrodex.EB2020;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.Arrays;

public class MainActivity extends drawerActivity {

    private String TAG = "MyApp";
    private Intent intent;
    private ListView mListView;
    private ArrayList<String> mApplicationNames;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //reopen the timer when launched with the "ifNot" extra
        Bundle extras=getIntent().getExtras();
        if(extras!=null){
            if(extras.containsKey("ifNot")){
                Intent intent = new Intent(getApplicationContext(), Timer.class);
                // REORDER_TO_FRONT moves an already running Timer instance to the front of the
                // task instead of creating a second one.
                intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                startActivity(intent);
            }
        }


        // Wrapped in an ArrayList because the list from Arrays.asList is fixed-size and would
        // reject remove.
        mApplicationNames =new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.sa_applications)));
        int strToDelete = mApplicationNames.indexOf("Ranking");

        if(!localeManager.getLocale(MainActivity.this).contentEquals("pl")){
            mApplicationNames.remove(strToDelete);
        }

        mListView = findViewById(R.id.lv_mainList);
        mListView.setAdapter(new applicationListArrayAdapter(MainActivity.this, mApplicationNames));


        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Positions map to screens in the order of sa_applications, so reordering that
                // array means changing these cases too; position 6 opens Ranking.
                switch(position){
                    case 0: intent=new Intent(getApplicationContext(), TimerSetup.class);break;
                    case 1: intent=new Intent(getApplicationContext(), PassTemplate.class);break;
                    case 2: intent=new Intent(getApplicationContext(), Skills.class);break;
                    case 3: intent=new Intent(getApplicationContext(), KickOff.class);break;
                    case 4: intent=new Intent(getApplicationContext(), Weather.class);break;
                    case 5: intent=new Intent(getApplicationContext(), Injury.class);break;
                    case 6: intent=new Intent(getApplicationContext(), Ranking.class);break;
                }
                intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                startActivity(intent);
            }


        });

    }

}
