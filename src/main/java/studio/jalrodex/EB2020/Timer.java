/*
 * Counts down from the minutes in the MINUTES extra, redrawing tv_time about once a second, and
 * posts an ongoing low-importance notification whose tap opens MainActivity with the "ifNot"
 * extra. The static appRunning flag goes true when counting starts. stopCount cancels the timer,
 * clears the flag and removes the notification, and is reached from the stop button, from onFinish
 * and from onDestroy.
 */
package studio.jalrodex.EB2020;

import android.Manifest;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.TextView;

import androidx.core.app.NotificationCompat;

import java.util.Locale;

/**
 * Counts down the minutes set in TimerSetup, with an ongoing notification that reopens the app.
 */
public class Timer extends drawerActivity {

    /**
     * Intent extra key shared with TimerSetup, which puts the entered minutes under it.
     */
    public static final String MINUTES = "minutes";
    private static final String CHANNEL_ID = "timer";
    private static final int NOTIFICATION_ID = 1;
    /**
     * True while a count runs; the drawer then opens this screen instead of TimerSetup.
     */
    public static boolean appRunning;

    TextView tv_time;
    CountDownTimer countDownTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        tv_time = findViewById(R.id.tv_time);
        findViewById(R.id.btn_stop).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                stopCount();
                startActivity(new Intent(getApplicationContext(), TimerSetup.class));
                finish();
            }
        });

        // A missing extra reads as 0 minutes; the long literal makes the product long, so 90
        // minutes gives 5,400,000 ms without int overflow.
        long millis = getIntent().getIntExtra(MINUTES, 0) * 60000L;
        // Fills the display at once, before the timer's first callback arrives.
        showTime(millis);
        appRunning = true;
        showNotification();
        // onTick gets the milliseconds left about every 1000 ms; the timer is kept in a field so
        // stopCount can cancel it.
        countDownTimer = new CountDownTimer(millis, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                showTime(millisUntilFinished);
            }

            @Override
            public void onFinish() {
                showTime(0);
                // Clears the flag and the notification when the count ends on its own.
                stopCount();
            }
        }.start();
    }

    @Override
    protected void onDestroy() {
        stopCount();
        super.onDestroy();
    }

    private void stopCount() {
        countDownTimer.cancel();
        appRunning = false;
        ((NotificationManager) getSystemService(NOTIFICATION_SERVICE)).cancel(NOTIFICATION_ID);
    }

    private void showTime(long millis) {
        // Whole seconds left, rounded up, so the display changes as each second is used up.
        long seconds = (millis + 999) / 1000;
        // For 61,500 ms, (61500 + 999) / 1000 = 62 seconds, shown as 01:02; counts past 99 minutes
        // widen the minute field, so 125 minutes shows as 125:00.
        tv_time.setText(String.format(Locale.ROOT, "%02d:%02d", seconds / 60, seconds % 60));
    }

    private void showNotification() {
        NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= 33) {
            requestPermissions(new String[]{Manifest.permission.POST_NOTIFICATIONS}, 0);
        }
        if (Build.VERSION.SDK_INT >= 26) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, getString(R.string.Timer), NotificationManager.IMPORTANCE_LOW));
        }
        // MainActivity turns the "ifNot" extra into bringing this screen forward.
        Intent mainIntent = new Intent(getApplicationContext(), MainActivity.class);
        mainIntent.putExtra("ifNot", true);
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, mainIntent,
                PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        manager.notify(NOTIFICATION_ID, new NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(R.drawable.baseline_timer_black_18dp)
                .setContentTitle(getString(R.string.Timer))
                .setContentText(getString(R.string.timer_running))
                .setOngoing(true)
                .setContentIntent(pendingIntent)
                .build());
    }
}
