/*
 * Plays one audio file, given by the "path" extra, through the music stream. Each start resets the
 * player and plays the new file, cutting off whatever was playing. On completion the player is
 * released, and a later start builds a fresh one.
 */
package com.meizu.flyme.notepaper.app;

import android.app.Service;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.IBinder;
import android.support.annotation.Nullable;

import java.io.IOException;

public class VoicePlayService extends Service implements MediaPlayer.OnCompletionListener {

    /**
     * Null after playback completes or the service is destroyed; onStartCommand recreates it.
     */
    MediaPlayer player;

    int position = 0;

    @Override
    public void onCreate() {
        super.onCreate();
        player = new MediaPlayer();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent, as on a sticky restart, plays nothing.
        if (intent == null) {
            return super.onStartCommand(intent, flags, startId);
        }
        String path = intent.getStringExtra("path");
        if (player == null) {
            player = new MediaPlayer();
        } else {
            // reset stops any current playback so setDataSource can take the new path.
            player.reset();
        }
        try {
            player.setDataSource(path);
            player.setOnCompletionListener(this);
            player.setAudioStreamType(AudioManager.STREAM_MUSIC);
            // prepare is synchronous, so start plays at once. An IOException from a bad path is
            // printed and nothing plays.
            player.prepare();
            player.start();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        if (player != null) {
            player.release();
            player = null;
        }
        super.onDestroy();
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        // Releasing here frees the player as soon as the clip ends, while the service itself keeps
        // running.
        player.stop();
        player.release();
        player = null;
    }

}
