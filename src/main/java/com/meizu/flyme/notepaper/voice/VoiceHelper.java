/*
 * Keeps one process-wide instance holding an application context and at most one SpeechRecognizer.
 * Calls go init, then start, which creates the recognizer and calls the ready listener, then
 * resume, which starts listening; stop or release end the session. The recognizer reports back to
 * this object, which clears recording and forwards the outcome as an Intent to the single
 * Listener.
 */
package com.meizu.flyme.notepaper.voice;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.speech.RecognitionListener;
import android.speech.RecognizerIntent;
import android.speech.SpeechRecognizer;

import java.util.ArrayList;

/**
 * One speech recognition session at a time over the platform's SpeechRecognizer. The result
 * intent carries "result_rawtext" and "result_audio_path"; an error carries "error_msg" and
 * "error_code".
 */
public class VoiceHelper implements RecognitionListener {

    /**
     * A client error yields only onCancel; any other error yields onError then onFinish; results
     * arrive through onResult alone.
     */
    public interface Listener {
        void onResult(Intent intent);

        void onFinish();

        void onError(Intent intent);

        void onCancel();
    }

    public interface ReadyListener {
        void onReady();
    }

    private static VoiceHelper instance;

    private Context context;
    private SpeechRecognizer recognizer;
    private Listener listener;
    private ReadyListener readyListener;
    private boolean recording;

    /**
     * Created lazily under the class lock, so concurrent first calls share one instance.
     */
    public static synchronized VoiceHelper getInstance() {
        if (instance == null) {
            instance = new VoiceHelper();
        }
        return instance;
    }

    /** Gives the helper the context that its recognizer runs in. */
    public void init(Context context) {
        // The application context is held rather than the caller's, so the singleton keeps no
        // activity alive.
        this.context = context.getApplicationContext();
    }

    public boolean isReady() {
        // False until init has run.
        return context != null && SpeechRecognizer.isRecognitionAvailable(context);
    }

    public boolean isRecording() {
        return recording;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void setReadyListener(ReadyListener readyListener) {
        this.readyListener = readyListener;
    }

    /** Creates the recognizer; the ready listener then starts listening through resume(). */
    public void start() {
        if (recognizer == null) {
            // Created only once; later starts reuse it until release.
            recognizer = SpeechRecognizer.createSpeechRecognizer(context);
            recognizer.setRecognitionListener(this);
        }
        if (readyListener != null) {
            readyListener.onReady();
        }
    }

    public void resume() {
        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        // Needs start to have created the recognizer first.
        recognizer.startListening(intent);
        recording = true;
    }

    public void stop() {
        if (recognizer != null) {
            // Ends capture; the recognizer still reports through onResults or onError.
            recognizer.stopListening();
        }
        recording = false;
    }

    public void release() {
        if (recognizer != null) {
            recognizer.destroy();
            // Cleared so the next start creates a new recognizer.
            recognizer = null;
        }
        recording = false;
    }

    @Override
    public void onResults(Bundle results) {
        recording = false;
        ArrayList<String> texts = results.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION);
        Intent intent = new Intent();
        // Only the first candidate is passed on, or null when there is none.
        intent.putExtra("result_rawtext", texts == null || texts.isEmpty() ? null : texts.get(0));
        // Bundle.getString gives null when the results carry no path.
        intent.putExtra("result_audio_path", results.getString("result_audio_path"));
        if (listener != null) {
            listener.onResult(intent);
        }
    }

    @Override
    public void onError(int error) {
        recording = false;
        if (listener != null) {
            // ERROR_CLIENT is treated as a cancel rather than a failure.
            if (error == SpeechRecognizer.ERROR_CLIENT) {
                listener.onCancel();
            } else {
                listener.onError(new Intent().putExtra("error_code", error).putExtra("error_msg", "speech error " + error));
                listener.onFinish();
            }
        }
    }

    /** The result is still to come: the session ends with onResults or onError. */
    @Override
    public void onEndOfSpeech() {
    }

    /**
     * None of these progress callbacks reaches the listener; only results and errors do.
     */
    @Override
    public void onReadyForSpeech(Bundle params) {
    }

    @Override
    public void onBeginningOfSpeech() {
    }

    @Override
    public void onRmsChanged(float rmsdB) {
    }

    @Override
    public void onBufferReceived(byte[] buffer) {
    }

    @Override
    public void onPartialResults(Bundle partialResults) {
    }

    @Override
    public void onEvent(int eventType, Bundle params) {
    }
}
