/*
 * Note editor built on EditTextCloud. At construction it attaches a NoteTextWatcher and a
 * NoteLengthFilter and, when hosted by NoteEditActivity, takes that activity's key listeners and a
 * TextActionModeCallback. Touches on ClickableSpans are tracked from down to up to fire a click
 * or, after the long-press timeout, a LongPressRunnable, and are dropped on cancel or on a move
 * past the touch slop. Drawing paints registered CanvasOverlays under the text, and detaching
 * reports the remaining length to the activity.
 */
package com.meizu.flyme.notepaper.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.style.ClickableSpan;
import android.text.style.StyleSpan;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import com.meizu.flyme.notepaper.app.NoteEditActivity;
import com.meizu.flyme.notepaper.app.TextActionModeCallback;
import com.meizu.flyme.notepaper.util.CanvasOverlay;

import java.util.ArrayList;

public class NoteEditText extends EditTextCloud {
  private LongPressRunnable longPressRunnable = null;
  ClickableSpan[] clickableSpans;
  /**
   * Kept squared so the move check compares squared distances without a square root.
   */
  private int touchSlopSquared;
  private float downX, downY;
  private ArrayList<Object> overlays;

  private TextWatcher textWatcher;

  /**
   * textWatcher and overlays are created before initialize, which registers the watcher; the other
   * two constructors keep the same order.
   */
  public NoteEditText(Context context) {
    super(context);
    textWatcher = new NoteTextWatcher(this);
    overlays = new ArrayList<Object>();
    initialize();
  }

  public NoteEditText(Context context, AttributeSet attrs) {
    super(context, attrs);
    textWatcher = new NoteTextWatcher(this);
    overlays = new ArrayList<Object>();
    initialize();
  }

  public NoteEditText(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    textWatcher = new NoteTextWatcher(this);
    overlays = new ArrayList<Object>();
    initialize();
  }

  /**
   * Key listeners and the selection action mode come from the host only when the context is a
   * NoteEditActivity; the watcher, the length filter and the touch slop are set up for any
   * context. setFilters replaces filters set from attributes.
   */
  void initialize() {
    if (getContext() instanceof NoteEditActivity) {
      setOnKeyPreImeListener(((NoteEditActivity) getContext()).getOnKeyPreImeListener());
      setOnKeyListener(((NoteEditActivity) getContext()).getOnKeyListener());
    }
    addTextChangedListener(textWatcher);
    InputFilter[] filters =
        new InputFilter[] {
          new NoteLengthFilter(this)
        };
    setFilters(filters);
    int touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
    touchSlopSquared = touchSlop * touchSlop;
    if (getContext() instanceof NoteEditActivity) {
      setCustomSelectionActionModeCallback(
          new TextActionModeCallback(this));
    }
  }

  @Override
  protected void onSelectionChanged(int selStart, int selEnd) {
    super.onSelectionChanged(selStart, selEnd);
  }

  /**
   * Binds every NoteSpan in the incoming text to this editor before it replaces the content;
   * appendText does the same before appending.
   */
  public void setCutText(CharSequence text) {
    if (text != null && text instanceof Spanned) {
      NoteSpan[] spans = ((Spanned) text).getSpans(0, text.length(), NoteSpan.class);
      if (spans != null && spans.length > 0) {
        for (NoteSpan span : spans) {
          span.bindEditText(this);
        }
      }
    }
    super.setText(text);
  }

  public void appendText(CharSequence text) {
    if (text != null && text instanceof Spanned) {
      NoteSpan[] spans = ((Spanned) text).getSpans(0, text.length(), NoteSpan.class);
      if (spans != null && spans.length > 0) {
        for (NoteSpan span : spans) {
          span.bindEditText(this);
        }
      }
    }
    super.append(text);
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    final int action = event.getAction();
    // Link taps are handled only when auto-linking is on and the host activity allows link clicks;
    // otherwise every event goes straight to the superclass.
    if (getAutoLinkMask() != 0 && ((NoteEditActivity) getContext()).isLinkClickEnabled()) {
      float eventX = event.getX();
      float eventY = event.getY();
      switch (action & MotionEvent.ACTION_MASK) {
        case MotionEvent.ACTION_DOWN:
          downX = eventX;
          downY = eventY;
          // The character offset under the finger selects the ClickableSpans there, and only the
          // first one found is acted on.
          int newOffset = getOffsetForPosition(downX, downY);
          Editable buffer = getText();
          if (buffer != null && buffer instanceof Spanned) {
            clickableSpans = ((Spanned) buffer).getSpans(newOffset, newOffset, ClickableSpan.class);
          }
          if (clickableSpans != null && clickableSpans.length > 0) {
            Spanned text = (Spanned) buffer;
            if (text.getSpanEnd(clickableSpans[0]) == newOffset) {
              // If user's finger point location is at the end of an url,
              // we do not send the start long press time out event.
              clickableSpans = null;
              break;
            }
            // Schedules LongPressRunnable after the system long-press timeout; a cancel event or a
            // move past the slop removes it.
            longPressRunnable = new LongPressRunnable(this);
            getHandler().postDelayed(longPressRunnable, ViewConfiguration.getLongPressTimeout());
          }
          break;

        case MotionEvent.ACTION_UP:
          // A tap still holding a span clicks the first one and consumes the event, so
          // super.onTouchEvent never sees this up.
          if (clickableSpans != null && clickableSpans.length > 0) {
            clickableSpans[0].onClick(this);
            clickableSpans = null;
            return true;
          }
          break;
        case MotionEvent.ACTION_CANCEL:
          getHandler().removeCallbacks(longPressRunnable);
          clickableSpans = null;
          break;
        case MotionEvent.ACTION_MOVE:
          int deltaX = (int) (eventX - downX);
          int deltaY = (int) (eventY - downY);
          // Example: a touch slop of 8 gives 64; a move of 6 px on both axes gives 72, which drops
          // the pending click and long press. The deltas are truncated to int before squaring.
          int distance = (deltaX * deltaX) + (deltaY * deltaY);
          if (distance > touchSlopSquared) {
            getHandler().removeCallbacks(longPressRunnable);
            clickableSpans = null;
          }
          break;
      }
    }
    return super.onTouchEvent(event);
  }

  public void addOverlay(CanvasOverlay overlay) {
    overlays.add(overlay);
  }

  /**
   * Afterwards overlays is null and onDraw skips overlay drawing.
   */
  public void clearOverlays() {
    overlays.clear();
    overlays = null;
  }

  @Override
  protected void onDraw(Canvas canvas) {
    // When the host hides empty content and there is no text, nothing is drawn, not even overlays.
    if (getContext() instanceof NoteEditActivity
        && ((NoteEditActivity) getContext()).isEmptyContentHidden()
        && this.getText().length() == 0) return;
    // Overlays are painted first so the text from super.onDraw lands on top; entries that aren't
    // CanvasOverlay are skipped.
    if (overlays != null && overlays.size() > 0) {
      for (Object overlay : overlays) {
        if (overlay instanceof CanvasOverlay) {
          ((CanvasOverlay) overlay).draw(canvas);
        }
      }
    }
    super.onDraw(canvas);
  }

  /**
   * The reported value is the maximum minus the current length: a maximum of 20000 with 20500
   * characters reports -500, a shorter text a positive value. The watcher is removed after the
   * report, before the superclass detach.
   */
  @Override
  protected void onDetachedFromWindow() {
    // Report the difference between the activity's length and the current length.
    int overflow = ((NoteEditActivity) getContext()).getMaxTextLength() - this.length();
    ((NoteEditActivity) getContext()).notifyLengthOverflow(overflow);
    removeTextChangedListener(textWatcher);
    super.onDetachedFromWindow();
  }

  /** Remove all style spans between 0(include) and the length of CharSequence(exclude). */
  void removeStyleSpans(CharSequence text) {
    // A Spannable argument is edited in place; a Spanned one that isn't Spannable is copied into a
    // new SpannableString and the spans are removed from that copy; text without spans is left as
    // is.
    Spannable spannable = null;
    if (text instanceof Spanned) {
      if (text instanceof Spannable) {
        spannable = (Spannable) text;
      } else {
        spannable = new SpannableString(text);
        text = spannable;
      }
      StyleSpan[] spans = spannable.getSpans(0, text.length(), StyleSpan.class);
      for (int i = 0; i < spans.length; i++) {
        spannable.removeSpan(spans[i]);
      }
    }
  }
}
