/*
 * Row that plays one recorded audio file and shows its elapsed and total time. After inflation
 * bindViews finds the child views and wires click and layout listeners; setRecordSource then
 * checks the file and estimates the total duration from its size and extension. play, pause and
 * stop drive a MediaPlayer and the playState values 0 to 3, while updateProgress refreshes the
 * elapsed time and posts progressUpdater 400 ms ahead during playback. Show and hide animations
 * slide the time views when a player starts or stops, and completion or detaching while active is
 * routed to the RecordPlayManager.
 */
package com.meizu.flyme.notepaper.widget;

import android.content.Context;
import android.graphics.Rect;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.BaseInterpolator;
import android.view.animation.PathInterpolator;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meizu.flyme.notepaper.util.AudioFormatUtil;
import com.meizu.flyme.notepaper.util.FileUtil;
import com.meizu.flyme.notepaper.util.TimeFormatUtil;
import com.meizu.notes.R;

import java.io.File;
import java.io.IOException;

public class RecordRelativeLayout extends RelativeLayout
    implements MediaPlayer.OnCompletionListener {

  /**
   * Values are 0 stopped, 1 playing, 2 paused and 3 file missing; setPlayState keeps the button
   * icon, description and enabled flag in step with it.
   */
  public int playState;
  private MediaPlayer mediaPlayer;
  String recordDir;
  String recordFileName;
  private TextView totalTimeView;
  TextView passTimeView;
  RecordPlayManager recordPlayManager;
  ImageButton playButton;
  ImageButton deleteButton;
  /**
   * Largest playback position seen, in the player's milliseconds, so the elapsed time never steps
   * back; it is reset in states 0 and 3.
   */
  int maxPosition;
  float animOffset;
  RecordView animView;
  RecordView lineView;
  final String TAG = "RecordLinearLayout";

  boolean isReady = false;
  View timeContainer;
  private long durationMs = 0;
  /**
   * Slide distance for the time container and line view; at its initial 0 the slides move nothing.
   */
  int translationDistance = 0;

  public RecordRelativeLayout(Context context) {
    this(context, null);
  }

  public RecordRelativeLayout(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public RecordRelativeLayout(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
  }

  /**
   * Created on the constructing thread's Looper, so progressUpdater runs on that thread.
   */
  final Handler handler = new Handler();
  Runnable progressUpdater = new ProgressUpdateRunnable(this);

  @Override
  protected void onFinishInflate() {
    super.onFinishInflate();
    bindViews();
  }

  /**
   * Called from onFinishInflate, so the inflated layout must contain these child ids;
   * setPlayState(0) uses playButton and therefore runs after it is found.
   */
  void bindViews() {
    timeContainer = findViewById(R.id.time_container);
    deleteButton =
        (ImageButton) findViewById(R.id.delete);
    playButton =
        (ImageButton) findViewById(R.id.player_control);
    totalTimeView =
        (TextView) findViewById(R.id.player_totaltime);
    totalTimeView.setOnClickListener( new TotalTimeClickListener(this) );
    passTimeView =
        (TextView) findViewById(R.id.player_passtime);
    passTimeView.setText(TimeFormatUtil.formatDuration(0L) + "/");
    passTimeView.getViewTreeObserver().addOnGlobalLayoutListener(new PassTimeLayoutListener(this) );
    passTimeView.setOnClickListener(new PassTimeClickListener(this) );
    animView = (RecordView) findViewById(R.id.anim);
    lineView = (RecordView) findViewById(R.id.line_transition);
    setPlayState(0);
    playButton.setOnClickListener( new PlayClickListener(this) );
    deleteButton.setOnClickListener( new DeleteClickListener(this) );
  }

  public void setRecordPlayManager(RecordPlayManager recordPlayManager) {
    this.recordPlayManager = recordPlayManager;
  }

  /**
   * Uses views found by bindViews, so it must run after inflation.
   */
  public void setRecordSource(String path, String fileName) {
    recordDir = path;
    recordFileName = fileName;
    File file = FileUtil.getRecordFile(getContext(), path, fileName);
    if (!file.exists()) {
      setPlayState(3);
      totalTimeView.setText(null);
      return;
    }
    // Re-enables the button that state 3 disables, for a row that is given a new source.
    playButton.setEnabled(true);
    String extenstion = AudioFormatUtil.extractExtension(fileName);
    if (extenstion.equals("amr_nb")) {
      // Long arithmetic with multiplication before division: 62000 bytes give 40 here, 122000
      // bytes give 40 for amr_wb and 320000 bytes give 40 in the last branch; remainders are
      // truncated.
      durationMs = file.length() * 20L / 31000L;
    } else if (extenstion.equals("amr_wb")) {
      durationMs = file.length() * 20L / 61000L;
    } else {
      durationMs = file.length() / 8L / 1000L;
    }

    totalTimeView.setText(TimeFormatUtil.formatDuration(durationMs));
    passTimeView.setText(TimeFormatUtil.formatDuration(0L) + "/");
  }

  /**
   * setFileInfo and bindData both just forward to setRecordSource.
   */
  public void setFileInfo(String uuid, String fileName) {
    setRecordSource(uuid, fileName);
  }

  public void bindData(String uuid, String fileName) {
    setRecordSource(uuid, fileName);
  }

  public int getPlayState() {
    return playState;
  }

  public String getRecordFileName() {
    return recordFileName;
  }

  /**
   * An unknown state only updates playState and leaves the button unchanged.
   */
  public void setPlayState(int state) {
    playState = state;
    switch (playState) {
      case 0: //play
        playButton.setImageResource(R.drawable.btn_record_play);
        playButton.setContentDescription(getResources().getString(R.string.play));
        maxPosition = 0;
        break;

      case 1: //pause
        playButton.setImageResource(R.drawable.mz_ic_pause);
        playButton.setContentDescription(getResources().getString(R.string.pause));
        break;

      case 2: //play
        playButton.setImageResource(R.drawable.btn_record_play);
        playButton.setContentDescription(getResources().getString(R.string.play));
        break;

      case 3: //missing
        playButton.setImageResource(R.drawable.btn_record_play);
        playButton.setEnabled(false);
        playButton.setContentDescription(getResources().getString(R.string.play));
        maxPosition = 0;
        break;
    }
  }

  /**
   * Resumes an existing player without reopening the file; otherwise opens, prepares synchronously
   * and starts a new one.
   */
  public void play() {
    if (mediaPlayer != null) {
      mediaPlayer.start();
      animView.setPauseEx(false);
      setPlayState(1);
      updateProgress();
      return;
    }

    mediaPlayer = new MediaPlayer();
    File file = FileUtil.getRecordFile(getContext(), recordDir, recordFileName);
    // When the file has gone, the new player is discarded before any data source is set.
    if (!file.exists()) {
      FileUtil.showToast(getContext(), R.string.tip_no_file);
      mediaPlayer = null;
      return;
    }

    try {
      mediaPlayer.setDataSource(file.getPath());
      mediaPlayer.setOnCompletionListener(this);
      mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
      mediaPlayer.prepare();
      mediaPlayer.start();
      showControls();
    } catch (IllegalArgumentException | IOException e) {
      // On a bad source or read failure the player reference is dropped and playState stays as it
      // was.
      mediaPlayer = null;
      return;
    }

    // playState must be 1 before updateProgress, which does nothing in any other state.
    setPlayState(1);
    updateProgress();
  }

  /**
   * The player is kept so that play() can resume from the same position.
   */
  public void pause() {
    if (mediaPlayer != null) {
      mediaPlayer.pause();
      animView.setPauseEx(true);
      setPlayState(2);
    }
  }

  /**
   * The player is stopped and released before its reference is cleared, the state returns to 0 and
   * any pending progressUpdater is removed; with no player nothing happens.
   */
  public void stop() {
    if (mediaPlayer != null) {
      mediaPlayer.stop();
      mediaPlayer.release();
      animView.reset();
      hideControls();
      animOffset = 0;
      mediaPlayer = null;
      setPlayState(0);
      handler.removeCallbacks(progressUpdater);
    }
  }

  /**
   * Each call while playing schedules progressUpdater 400 ms later and shows the elapsed time; in
   * any other state it schedules nothing. Example: positions 1200 then 1100 both show 1, since
   * maxPosition stays 1200 and 1200/1000 is 1.
   */
  public void updateProgress() {
    if (playState == 1) {
      handler.postDelayed(progressUpdater, 400);
      int position = mediaPlayer.getCurrentPosition();
      maxPosition = position > maxPosition ? position : maxPosition;

      totalTimeView.setText(TimeFormatUtil.formatDuration(durationMs));
      passTimeView.setText(TimeFormatUtil.formatDuration(maxPosition / 1000) + "/");
    }
  }

  /**
   * Only a playing or paused row asks the manager to stop it, so setRecordPlayManager must have
   * been called before then.
   */
  @Override protected void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    if (playState == 1
         || playState == 2) {
      recordPlayManager.stop(this);
    }
  }

  /**
   * End of playback goes through the manager as well, rather than calling stop directly.
   */
  @Override public void onCompletion(MediaPlayer mp) {
    recordPlayManager.stop(this);
  }

  /**
   * Asks the direct parent to show the keyboard when it is a RichFrameLayout; any other parent is
   * left alone.
   */
  public void notifyParentLayout() {
    getRootView();
    Rect r = new Rect();
    getGlobalVisibleRect(r);
    View parent = (View) getParent();
    if (parent instanceof RichFrameLayout) {
      ((RichFrameLayout) parent).showKeyboard();
    }
  }

  /**
   * Runs when a new player starts: fades the elapsed time in after 88 ms over 250 ms and, over 333
   * ms, slides the time container to 0 and the line view to translationDistance. Lollipop and
   * later use cubic path curves, older versions an accelerate-decelerate curve.
   */
  public void showControls() {
    BaseInterpolator alphaInterpolator;
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      alphaInterpolator = new PathInterpolator(.33f, 0.0f, .67f, 1.0f);
    } else {
      alphaInterpolator = new AccelerateDecelerateInterpolator();
    }

    BaseInterpolator translationInterpolator;
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      translationInterpolator = new PathInterpolator(.33f, 0.0f, .2f, 1.0f);
    } else {
      translationInterpolator = new AccelerateDecelerateInterpolator();
    }
    passTimeView
        .animate()
        .alpha(1f)
        .setInterpolator(alphaInterpolator)
        .setDuration(250)
        .setStartDelay(88)
        .start();
    timeContainer
        .animate()
        .translationX(0f)
        .setInterpolator(translationInterpolator)
        .setDuration(333)
        .start();
    lineView
        .animate()
        .translationX(translationDistance)
        .setInterpolator(translationInterpolator)
        .setDuration(333)
        .setListener(new ShowAnimationListener(this))
        .start();
  }

  /**
   * Mirror of showControls, run from stop: the elapsed time fades out with no delay, the time
   * container moves to -translationDistance and the line view back to 0, with
   * HideAnimationListener attached.
   */
  public void hideControls() {
    BaseInterpolator alphaInterpolator;
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      alphaInterpolator = new PathInterpolator(.33f, 1.0f, .0f, 0.0f);
    } else {
      alphaInterpolator = new AccelerateDecelerateInterpolator();
    }
    BaseInterpolator translationInterpolator;
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      translationInterpolator = new PathInterpolator(.33f, 0.0f, .2f, 1.0f);
    } else {
      translationInterpolator = new AccelerateDecelerateInterpolator();
    }
    passTimeView
        .animate()
        .alpha(0f)
        .setInterpolator(alphaInterpolator)
        .setDuration(250)
        .start();
    timeContainer
        .animate()
        .translationX(-translationDistance)
        .setInterpolator(translationInterpolator)
        .setDuration(333)
        .start();
    lineView
        .animate()
        .translationX(0)
        .setInterpolator(translationInterpolator)
        .setListener(new HideAnimationListener(this))
        .setDuration(333)
        .start();
  }
}
