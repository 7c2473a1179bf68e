/*
 * Fills the About screen's two labels: the version name comes from BuildConfig at build time,
 * while the release date is fixed text.
 */
package studio.jalrodex.EB2020;

import android.os.Bundle;
import android.widget.TextView;

public class About extends drawerActivity {

    TextView tv_versionName, tv_releaseDate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        tv_versionName = findViewById(R.id.tv_versionName);
        tv_releaseDate = findViewById(R.id.tv_releaseDate);

        tv_versionName.setText(BuildConfig.VERSION_NAME);
        tv_releaseDate.setText("January 2, 2021");
    }

}
