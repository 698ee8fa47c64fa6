package com.tornevo.core.service;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import com.tornevo.core.receiver.ReminderReceiver;

/**
 * The water reminder from API 26 on: while it runs, it shows the reminder every interval
 * (extra "interval" in minutes, 60 when not given) until it is stopped.
 */
public class TimerService extends Service {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private long intervalMillis;

    private final Runnable remind = new Runnable() {
        @Override
        public void run() {
            new ReminderReceiver().onReceive(TimerService.this, new Intent());
            handler.postDelayed(this, intervalMillis);
        }
    };

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        intervalMillis = (intent == null ? 60 : intent.getIntExtra("interval", 60)) * 60_000L;
        handler.removeCallbacks(remind);
        handler.postDelayed(remind, intervalMillis);
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        handler.removeCallbacks(remind);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
