/*
 * Reads whole minutes from et_minutes and starts Timer with them under Timer.MINUTES; an empty or
 * zero entry only shows a toast and starts nothing.
 */
package studio.jalrodex.EB2020;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

public class TimerSetup extends drawerActivity {

    EditText et_minutes;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        et_minutes = findViewById(R.id.et_minutes);
        findViewById(R.id.btn_start).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String text = et_minutes.getText().toString();
                // Empty text is taken as 0 here, so it reaches the same toast as an entered zero.
                int minutes = text.isEmpty() ? 0 : Integer.parseInt(text);
                // An empty or zero entry starts nothing.
                if (minutes == 0) {
                    Toast.makeText(TimerSetup.this, R.string.timer_no_minutes, Toast.LENGTH_SHORT).show();
                    return;
                }
                Intent timerIntent = new Intent(getApplicationContext(), Timer.class);
                timerIntent.putExtra(Timer.MINUTES, minutes);
                // This screen is not finished here and stays beneath Timer.
                startActivity(timerIntent);
            }
        });
    }
}
