/*
 * Marks a card as finished after a short delay, and a quick second request for the same card
 * cancels that. A start with a positive "id" extra normally turns the card's check flag on and
 * queues a delayed message on a background HandlerThread. If a message for that id is still
 * pending, the start instead turns the flag off and replaces the message with an empty one. The
 * handler marks the card finished and stops the service for that start id.
 */
package com.meizu.flyme.notepaper.app;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.support.annotation.Nullable;

import com.meizu.flyme.notepaper.util.CardSettings;
import com.meizu.flyme.notepaper.util.MobEventUtil;

public class TodoCheckService extends Service {

    private volatile Looper looper;

    private volatile CheckHandler handler;

    /**
     * Return mode for onStartCommand. onCreate sets it true, so if the process is killed the last
     * intent is redelivered.
     */
    private boolean redeliver;

    /**
     * Delay, in milliseconds, within which a repeat start for the same card cancels the check.
     */
    long delayMillis = 1200;

    public void setRedeliver(boolean redeliver) {
        this.redeliver = redeliver;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        HandlerThread thread = new HandlerThread("TodoCheckService");
        thread.start();
        looper = thread.getLooper();
        handler = new CheckHandler(looper);
        setRedeliver(true);
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            long id = intent.getLongExtra("id", -1);
            // Missing or non-positive ids are ignored. The message code is the id cast to int, so
            // only its low 32 bits identify a pending check.
            if (id > 0) {
                // a second start within the delay cancels the pending check
                if (handler.hasMessages((int) id)) {
                    CardSettings.setCheckEnabled(getApplicationContext(), id, false);
                    handler.removeMessages((int) id);
                    // Example: two starts for card 7 within 1200 ms remove the pending message and
                    // queue one with what 0 and no intent. handleMessage then skips marking and
                    // just calls stopSelf with the second start id.
                    handler.sendMessageDelayed(handler.obtainMessage(0, startId, 0), delayMillis);
                } else {
                    CardSettings.setCheckEnabled(getApplicationContext(), id, true);
                    Message msg = handler.obtainMessage();
                    msg.what = (int) id;
                    msg.arg1 = startId;
                    msg.obj = intent;
                    handler.sendMessageDelayed(msg, delayMillis);
                }
            }
        }
        return redeliver ? START_REDELIVER_INTENT : START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        // Ends the background thread, and any delayed messages still queued end with it.
        looper.quit();
        super.onDestroy();
    }

    /**
     * Runs on the handler thread. A null intent, as sent by the cancel path, or an id of 0 or less
     * does nothing.
     */
    void markCardFinished(Intent intent) {
        if (intent != null) {
            long id = intent.getLongExtra("id", -1);
            if (id > 0) {
                CardSettings.setCardFinished(getApplicationContext(), id, true, false);
                MobEventUtil.recordEventWithValue("card_finished", "card", (String) null);
            }
        }
    }

    private final class CheckHandler extends Handler {

        public CheckHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            markCardFinished((Intent) msg.obj);
            // stopSelf(startId) stops the service only if no later start has arrived, so a pending
            // check for another card keeps it alive.
            stopSelf(msg.arg1);
        }
    }

}
