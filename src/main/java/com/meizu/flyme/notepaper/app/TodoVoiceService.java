package com.meizu.flyme.notepaper.app;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;

import com.meizu.flyme.notepaper.util.CardSettings;
import com.meizu.flyme.notepaper.util.MobEventUtil;
import com.meizu.flyme.notepaper.voice.VoiceHelper;

public class TodoVoiceService extends Service implements VoiceHelper.Listener {

    VoiceHelper voiceHelper;

    BroadcastReceiver receiver;

    @Override
    public void onCreate() {
        super.onCreate();
        voiceHelper = VoiceHelper.getInstance();
        // init runs once per service instance, and isReady is checked before the later helper
        // calls.
        voiceHelper.init(this);
        receiver = new BroadcastReceiver() {

            @Override
            public void onReceive(Context context, Intent intent) {
                String action = intent.getAction();
                if (Intent.ACTION_CLOSE_SYSTEM_DIALOGS.equals(action)) {
                    String reason = intent.getStringExtra("reason");
                    // A home press or screen off ends recording by stopping the service; onDestroy
                    // then releases the helper.
                    if (!TextUtils.isEmpty(reason) && "homekey".equals(reason)) {
                        stopSelf();
                    }
                } else if (Intent.ACTION_SCREEN_OFF.equals(action)) {
                    stopSelf();
                }
            }
        };
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        filter.addAction(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
        registerReceiver(receiver, filter);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        ConnectivityManager manager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        // When there is no active network, or the active one is not available, the user is sent to
        // the stub activity instead of recording.
        if (manager.getActiveNetworkInfo() == null || !manager.getActiveNetworkInfo().isAvailable()) {
            Intent voice = new Intent();
            voice.setClass(this, TodoVoiceStubActivity.class);
            voice.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP
                    | Intent.FLAG_ACTIVITY_NO_ANIMATION);
            startActivity(voice);
            stopSelf();
        } else {
            // When the helper is not ready, nothing starts, and the service keeps running until a
            // home press or screen off stops it.
            if (voiceHelper.isReady()) {
                voiceHelper.setListener(this);
                if (voiceHelper.isRecording()) {
                    voiceHelper.resume();
                } else {
                    // A fresh start resumes only from the ready callback, while a recording that
                    // is already running is resumed at once.
                    voiceHelper.setReadyListener(new VoiceHelper.ReadyListener() {

                        @Override
                        public void onReady() {
                            voiceHelper.resume();
                        }
                    });
                    voiceHelper.start();
                }
                MobEventUtil.recordEventWithValue("card_new_voice", "card", (String) null);
            }
        }
        // Returns Service's default start mode.
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Listeners are cleared after release so the shared helper no longer calls this destroyed
        // service.
        if (voiceHelper.isReady()) {
            voiceHelper.release();
            voiceHelper.setListener(null);
            voiceHelper.setReadyListener(null);
        }
        unregisterReceiver(receiver);
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onResult(Intent intent) {
        // Both extras come from the helper's result intent; the raw text and the audio file path
        // become the card's content.
        CardSettings.saveCard(this, intent.getStringExtra("result_rawtext"), intent.getStringExtra("result_audio_path"));
        MobEventUtil.recordEventWithValue("card_new_voice_suc", "card", (String) null);
        if (voiceHelper.isReady()){
            voiceHelper.stop();
        }
        stopSelf();
    }

    /**
     * Ends without saving anything.
     */
    @Override
    public void onFinish() {
        if (voiceHelper.isReady()){
            voiceHelper.stop();
        }
        stopSelf();
    }

    @Override
    public void onError(Intent intent) {
        // Errors are only logged, and the service keeps running.
        Log.d("TodoVoiceService", "onFailure: msg=" + intent.getStringExtra("error_msg") + " code=" + intent.getIntExtra("error_code", 0));
    }

    @Override
    public void onCancel() {
    }

}
