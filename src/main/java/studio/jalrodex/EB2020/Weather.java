/*
 * Lists the weather table built from sa_weather with kickOffTableArrayAdapter, overriding
 * showsDescription so every row keeps its description open instead of following KickOff's
 * last-tapped row.
 */
package studio.jalrodex.EB2020;

import android.os.Bundle;
import android.widget.ListView;

public class Weather extends drawerActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ListView listView = findViewById(R.id.lv_weather);
        // Every weather row shows its description.
        listView.setAdapter(new kickOffTableArrayAdapter(Weather.this, builder_weatherTableSet.getData(Weather.this, R.array.sa_weather)) {
            @Override
            boolean showsDescription(int position) {
                return true;
            }
        });
    }
}
