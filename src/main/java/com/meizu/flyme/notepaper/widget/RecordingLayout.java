/*
 * Records from the microphone inside an inline note item. startRecord sets up a MediaRecorder that
 * writes to a fresh file in the note's folder, then posts start and timer tasks on one shared
 * Handler. updateTimer estimates elapsed seconds from the file size, shows them, and schedules a
 * stop at 599. cancelRecord, stopAndSave and onDetachedFromWindow each end the recording:
 * cancelRecord deletes the file, while the other two register it with the hosting
 * NoteEditActivity, and stopAndSave can also replace this view with a record item at the same
 * child index. A one-shot pre-draw listener scrolls the layout into view after its first layout.
 */
package com.meizu.flyme.notepaper.widget;

import android.content.Context;
import android.graphics.Rect;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meizu.flyme.notepaper.app.NoteEditActivity;
import com.meizu.flyme.notepaper.log.Logger;
import com.meizu.flyme.notepaper.util.FileUtil;
import com.meizu.flyme.notepaper.util.TimeFormatUtil;
import com.meizu.flyme.notepaper.util.reflect.ReflectionHelper;
import com.meizu.notes.R;

import java.io.File;

public class RecordingLayout extends RelativeLayout implements ViewTreeObserver.OnPreDrawListener {
    final String logTag = "RecordingLayout";

    MediaRecorder mediaRecorder = null;

    TextView timeView;
    RecordView waveView;
    ImageView pauseButton, stopButton;

    File recordFile;
    String recordFileName;

    /**
     * 0 while idle and 1 once mediaRecorder.start() has succeeded; isRecording reports whether it
     * is 1.
     */
    int recordState = 0;
    String uuid;
    /**
     * Makes sure the pre-draw listener is added only once. It is never reset, so only the first
     * layout triggers the scroll.
     */
    private boolean preDrawRegistered = false;
    /**
     * When set, saveRecordFile registers the file together with this Uri instead of as a plain
     * record file.
     */
    Uri uri = null;

    public RecordingLayout(Context context) {
        super(context);
    }

    public RecordingLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    void initViews() {
        timeView = (TextView) findViewById(R.id.time);
        stopButton = (ImageView) findViewById(R.id.stop);
        stopButton.setOnClickListener(new StopClickListener(this));

        // Shows 00:00 before the first timer tick.
        String timeString = String.format("%02d:%02d", 0,0);
        timeView.setText(timeString);

        waveView = (RecordView) findViewById(R.id.anim);
        // Puts the wave at full amplitude and starts its animation loop.
        waveView.setPauseEx(false);

        pauseButton = (ImageView) findViewById(R.id.pause);
        pauseButton.setOnClickListener(new PauseClickListener(this));
        // The pause button starts out disabled and faded.
        pauseButton.setEnabled(false);
        pauseButton.setAlpha(0.3f);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        initViews();
    }

    public void setUUID(String uuid) {
        this.uuid = uuid;
    }

    private File createRecordFile(int audioEncoder) {
        File recordFile = null;
        String prefix = "record_";
        String fileFormat = ".mp3";

        switch (audioEncoder) {
            // AMR_NB gets ".amr_nb", encoder value 2 gets ".amr_wb", and any other encoder keeps
            // ".mp3".
            case MediaRecorder.AudioEncoder.AMR_NB:
                fileFormat = ".amr_nb";
                break;
            case 2:
                fileFormat = ".amr_wb";
                break;
        }
        String baseFileName = prefix + FileUtil.createFileNameSuffix();
        // append a counter until the name is not taken yet
        for (int i = 0; i < Integer.MAX_VALUE; i++) {

            String fileName = baseFileName + (i == 0 ? "" : "_" + String.valueOf(i)) + fileFormat;
            recordFile = FileUtil.getFile(getContext(), uuid, fileName);
            if (!recordFile.exists()) {
                if (!recordFile.getParentFile().exists()) {
                    if( !recordFile.getParentFile().mkdirs()) {
                        Logger.log(logTag, "mkdirs fail: " + recordFile.getPath());
                        // A failed mkdirs makes the method return null, which startRecord treats
                        // as a failure.
                        recordFile = null;
                    }
                }
                break;
            }

            // Clearing the reference here means the method returns null if the loop ends without
            // finding a free name.
            recordFile = null;
        }
        return recordFile;
    }

    public String getRecordFileName() {
        return recordFileName;
    }

    Runnable startTask = new StartRecordTask(this);

    /**
     * These defaults hold until startRecord reads the real values from ReflectionHelper.
     * audioEncoder also picks the file extension and the timer's size-to-time rule.
     */
    int outputFormat = MediaRecorder.OutputFormat.AMR_NB;
    int audioEncoder = MediaRecorder.AudioEncoder.AMR_NB;

    public void startRecord() {
        Logger.log(toString(),"startRecord");
        // If a recorder already exists, setup is skipped and startTask and timerTask are only
        // posted again.
        if (mediaRecorder == null) {
            // Clearing the name first means a failed start cannot make deleteRecordFile remove an
            // earlier recording.
            recordFileName = null;

            try {
                mediaRecorder = new MediaRecorder();
                mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);

                outputFormat = ReflectionHelper.getMpeg3OutputFormat();
                mediaRecorder.setOutputFormat(outputFormat);

                audioEncoder = ReflectionHelper.getMpeg3AudioEncoder();
                mediaRecorder.setAudioEncoder(audioEncoder);
                // Bit rates are set only for the two AMR encoders; any other encoder keeps the
                // recorder's default.
                if (audioEncoder == MediaRecorder.AudioEncoder.AMR_NB) {
                    mediaRecorder.setAudioEncodingBitRate(12200);
                } else if (audioEncoder == MediaRecorder.AudioEncoder.AMR_WB) {
                    mediaRecorder.setAudioEncodingBitRate(23850);
                }


                final File newRecordFile = createRecordFile(audioEncoder);
                if (newRecordFile == null) {
                    Logger.log(toString(), "no file return");
                    handler.postDelayed(stopTask, 0);
                    return;
                }

                // If createNewFile returns false, the name was taken after createRecordFile
                // checked it, and recording is abandoned through stopTask.
                if( !newRecordFile.createNewFile() ) {
                    Logger.log(toString(), "create file fail");
                    handler.postDelayed(stopTask, 0);
                    return;
                }

                recordFile = newRecordFile;
                recordFileName = recordFile.getName();

                // MediaRecorder needs the output file before prepare and prepare before start; the
                // error listener is attached before start.
                mediaRecorder.setOutputFile(recordFile.getPath());
                mediaRecorder.prepare();
                mediaRecorder.setOnErrorListener(errorListener);
                mediaRecorder.start();
                recordState = 1;
            } catch (Exception e) {
                e.printStackTrace();
                // Any setup failure removes the file, once recordFileName has been set, and
                // schedules stopTask.
                deleteRecordFile();
                handler.postDelayed(stopTask, 0);
                Logger.log(toString(),"exception return");
                return;
            }
        }

        // startTask runs right away on the handler, and the first timer tick follows 10 ms later.
        handler.postDelayed(startTask, 0);
        handler.postDelayed(timerTask, 10);
        Logger.log(toString(),"post delay");
    }

    Runnable timerTask = new TimerUpdateTask(this);

    /**
     * Deletes the current recording file, then deletes its folder too if the folder is now empty
     * or cannot be listed.
     */
    void deleteRecordFile() {
        if(recordFileName != null) {
            File f = FileUtil.getFile(getContext(), uuid, recordFileName);
            if (f.exists()) {
                File folder = f.getParentFile();
                f.delete();
                String[] files = folder.list();
                if( files == null || files.length == 0 ) {
                    folder.delete();
                }
            }
        }
    }

    public void updateTimer() {
        if (mediaRecorder != null) {

            // estimate the recorded seconds from the file size
            long timeUsed = 0;
            // Integer division. For AMR_NB, 155000 bytes give 155000*20/31000 = 100 seconds;
            // AMR_WB counts 3050 bytes per second and other encoders 8000.
            switch (audioEncoder) {
                case MediaRecorder.AudioEncoder.AMR_NB:
                    timeUsed = recordFile.length() * 20 / 31000;
                    break;
                case MediaRecorder.AudioEncoder.AMR_WB:
                    timeUsed = recordFile.length() * 20 / 61000;
                    break;

                default:
                    timeUsed = recordFile.length() / 8 / 1000;
                    break;
            }
            timeView.setText(TimeFormatUtil.formatDuration(timeUsed));
            // Mirrors the time into the host only when the context is a NoteEditActivity.
            if (getContext() instanceof NoteEditActivity) {
                ((NoteEditActivity) getContext()).updateRecordTime(TimeFormatUtil.formatDuration(timeUsed));
            }

            // At 599 estimated seconds the ticks stop and stopTask runs 400 ms later; below that,
            // the timer polls every 100 ms.
            if (timeUsed >= 599) {
                handler.removeCallbacks(timerTask);
                handler.postDelayed(stopTask, 400);
            } else {
                handler.postDelayed(timerTask, 100);
            }
        }
    }

    private void releaseRecorder() {
        // Removes any queued stopTask so that stop does not run again.
        handler.removeCallbacks(stopTask);
        try {
            // stop and release each have their own try, so a failing stop still lets release run,
            // and the reference and state are cleared either way.
            if (mediaRecorder != null) {
                Logger.log(toString(), "stopRecording mMediaRecorder != null");
                mediaRecorder.stop();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            if (mediaRecorder != null) {
                mediaRecorder.release();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        mediaRecorder = null;
        recordState = 0;

        if (getContext() instanceof NoteEditActivity) {
            ((NoteEditActivity) getContext()).onRecordStopped();
        }
    }

    /**
     * Bound to the looper of the thread that constructs the view; every task here is posted to and
     * removed from this one handler.
     */
    final Handler handler = new Handler();
    Runnable stopTask = new StopRecordTask(this);

    public void cancelRecord() {
        // Removing the timer first means no tick reads a released recorder. After that the file is
        // deleted and the view leaves its parent.
        handler.removeCallbacks(timerTask);
        releaseRecorder();
        deleteRecordFile();
        recordFileName = null;

        removeFromParent();
    }

    /**
     * Returns this view's child index in its parent, or -1 if there is no parent or the view is
     * not found; stopAndSave uses the index as the insertion position.
     */
    int removeFromParent() {
        int index = -1;
        ViewGroup p = (ViewGroup) getParent();
        if (p != null) {
            int count = p.getChildCount();
            for (int i = 0; i < count; i++) {
                if (p.getChildAt(i) == this) {
                    index = i;
                    break;
                }
            }

            if (index != -1) {
                p.removeViewAt(index);
            }
        }
        return index;
    }

    public void stopAndSave(boolean toSave) {
        Logger.log(toString(), "stopRecording ");
        releaseRecorder();
        // The file is saved even when toSave is false; toSave only controls replacing this view
        // with a record item at the same index. The context is expected to be a NoteEditActivity.
        saveRecordFile();
        if (toSave) {
            int index = removeFromParent();
            if (index != -1) {
                ((NoteEditActivity) getContext()).insertRecord(recordFileName, index);
            }

            recordFile = null;
            recordState = 0;
        }
    }

    void saveRecordFile() {
        if(recordFileName != null ) {
            File f = FileUtil.getFile(getContext(), uuid, recordFileName);
            // Only an existing, non-empty file is registered, and both branches cast the context
            // to NoteEditActivity.
            if( f.exists() && f.length() > 0) {

                if( uri != null ) {
                    ((NoteEditActivity) getContext())
                            .addRecordFileWithUri(uuid, recordFileName, uri);
                } else {
                    ((NoteEditActivity) getContext())
                            .addRecordFile(uuid, recordFileName, 1);
                }
            }
        }
    }

    MediaRecorder.OnErrorListener errorListener = new RecordErrorListener(this);

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // If the view is detached mid-recording, the recorder is stopped and released and the file
        // is still registered, but the view is not removed and onRecordStopped is not called.
        if (mediaRecorder != null) {
            try {
                if (mediaRecorder != null) {
                    Logger.log(toString(), "stopRecording mMediaRecorder != null");
                    mediaRecorder.stop();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            mediaRecorder.release();
            mediaRecorder = null;
            saveRecordFile();
        }
    }

    /** The recorder while recording, for the host's audio focus handling; else null. */
    public MediaRecorder getMediaRecorder() {
        return mediaRecorder;
    }

    public boolean isRecording() {
        return recordState == 1;
    }

    @Override
    public boolean onPreDraw() {
        // Asks ancestors to scroll so the whole layout is visible, then unregisters itself so this
        // runs once; returning true lets the draw go ahead.
        Rect r = new Rect();
        r.set(0, 0, getWidth(), getHeight());
        requestRectangleOnScreen(r);
        getViewTreeObserver().removeOnPreDrawListener(this);
        return true;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);

            if (!preDrawRegistered) {
                getViewTreeObserver().addOnPreDrawListener(this);
                preDrawRegistered = true;
            }
    }

    public void setUri(Uri uri) {
        this.uri = uri;
    }

    public Uri getUri() {
        return uri;
    }
}
