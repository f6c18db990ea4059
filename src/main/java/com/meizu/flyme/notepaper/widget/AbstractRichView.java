/*
 * Base class for an inline rich item in the note editor, built around a hidden EditText child with
 * id focus that catches keyboard input. After inflation, focus changes are passed to the subclass
 * as a 1 or 0 state. A delete key press asks the hosting NoteEditActivity to remove this view, and
 * typed characters go to that activity's insertText instead of into the field. The uuid and file
 * name are set afterward through setFileInfo, and the two animation helpers fade drawables and pop
 * child views in or out.
 */
package com.meizu.flyme.notepaper.widget;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.annotation.AttrRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.InputFilter;
import android.text.Spanned;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Interpolator;
import android.view.animation.PathInterpolator;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;

import com.meizu.flyme.notepaper.app.NoteEditActivity;
import com.meizu.notes.R;

/**
 * Rich view whose uuid and file name are set after the view is inflated.
 */
public abstract class AbstractRichView extends FrameLayout {

    /**
     * Both stay null until setFileInfo is called.
     */
    String uuid;
    String fileName;
    /**
     * Found in onFinishInflate, so it is null until then and showKeyboard must not run earlier.
     */
    EditText focusView;

    public AbstractRichView(@NonNull Context context) {
        super(context);
    }

    public AbstractRichView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public AbstractRichView(@NonNull Context context, @Nullable AttributeSet attrs,
            @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override protected void onFinishInflate() {
        super.onFinishInflate();

        // The layout must have a child with id focus that is an EditText, or this cast or the
        // listener calls below will fail.
        focusView = (EditText) findViewById(R.id.focus);

        focusView.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override public void onFocusChange(View v, boolean hasFocus) {
                // Passes 1 when the hidden field gains focus and 0 when it loses it.
                setFocusState(hasFocus ? 1 : 0);
            }
        });

        focusView.setOnKeyListener(new OnKeyListener() {
            @Override public boolean onKey(View v, int keyCode, KeyEvent event) {
                boolean processed = false;
                // Only the key-down of delete is consumed, and it is consumed even when the host
                // is not a NoteEditActivity; the key-up and every other key go on to the normal
                // handling.
                if (event.getAction() == KeyEvent.ACTION_DOWN
                        && keyCode == KeyEvent.KEYCODE_DEL) {
                    if (getContext() instanceof NoteEditActivity) {
                        ((NoteEditActivity) getContext()).removeFocusView(AbstractRichView.this);
                    }
                    processed = true;
                }
                return processed;
            }
        });

        // typed text is handed to the activity instead of the hidden focus field
        InputFilter filter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest,
                    int dstart, int dend) {
                if (getContext() instanceof NoteEditActivity) {
                    ((NoteEditActivity) getContext())
                            .insertText(AbstractRichView.this, source.subSequence(start, end));
                }
                // Returning an empty string drops the input, so the hidden field stays empty and
                // each keystroke reaches only the activity.
                return "";
            }
        };
        focusView.setFilters(new InputFilter[]{filter});
    }

    int focusState = 0;

    public String getUUID() {
        return uuid;
    }

    public String getFileName() {
        return fileName;
    }

    /**
     * Stores both values as given; null is accepted.
     */
    public void setFileInfo(String uuid, String fileName) {
        this.uuid = uuid;
        this.fileName = fileName;
    }

    /**
     * Called with 1 when the hidden field gains focus and 0 when it loses it.
     */
    public abstract void setFocusState(int focusState);

    public void showKeyboard() {
        focusView.requestFocus();
        InputMethodManager im =
                (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Reports a click on the field to the input method before asking for the soft keyboard,
        // after focus has been requested.
        im.viewClicked(focusView);
        im.showSoftInput(focusView, 0);
    }

    // fades the drawables in or out and toggles the selected state
    public void animateAlpha(final boolean alphaDark, final Drawable... drawables) {
        Interpolator interpolator = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            interpolator = alphaDark
                    ? new PathInterpolator(0.2f, 0.2f, 0.2f, 1f)
                    : new PathInterpolator(0.3f, 0f, 0.7f, 1f);
        } else {
            interpolator = new AccelerateDecelerateInterpolator();
        }
        // A fade-in runs the alpha from 0 to 255 over 330 ms (50 * 5 + 80); a fade-out runs from
        // 255 to 0 over 160 ms (30 * 5 + 10).
        ValueAnimator toggleColorAnim = ValueAnimator.ofInt(alphaDark ? 0 : 255, alphaDark ? 255 : 0);
        toggleColorAnim.setInterpolator(interpolator);
        toggleColorAnim.setDuration(alphaDark ? (50 * 5 + 80) : (30 * 5 + 10));
        toggleColorAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override public void onAnimationUpdate(ValueAnimator animation) {
                int lightness = (int) animation.getAnimatedValue();
                // Null drawables in the argument list are skipped on every frame.
                for (Drawable d : drawables) {
                    if (d != null) {
                        d.setAlpha(lightness);
                    }
                }
            }
        });

        toggleColorAnim.addListener(new ValueAnimator.AnimatorListener() {
            @Override public void onAnimationStart(Animator animation) {
                // On a fade-in, the view is marked selected at once and each drawable is set to 0,
                // so the fade starts from transparent whatever alpha it had.
                if (alphaDark) {
                    AbstractRichView.this.setSelected(true);
                    for (Drawable d : drawables) {
                        if (d != null) {
                            d.setAlpha(0);
                        }
                    }
                }
            }

            @Override public void onAnimationEnd(Animator animation) {
                // On a fade-out, selection is cleared only after the animation ends, so the view
                // keeps its selected state while it fades.
                if (!alphaDark) {
                    AbstractRichView.this.setSelected(false);
                }
            }

            @Override public void onAnimationCancel(Animator animation) {

            }

            @Override public void onAnimationRepeat(Animator animation) {

            }
        });

        toggleColorAnim.start();
    }

    /**
     * With push true, each view becomes visible at scale 0, grows to 1.1 over 330 ms, then after a
     * 100 ms pause settles to 1 over another 330 ms. With push false, each view shrinks to 0 over
     * 160 ms and is then made invisible.
     */
    void animateScale(final boolean push, final View... views) {
        Interpolator interpolator = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            interpolator = push
                    ? new PathInterpolator(0.2f, 0f, 0.2f, 1f)
                    : new PathInterpolator(0.3f, 0f, 0.7f, 1f);
        } else {
            interpolator = new AccelerateDecelerateInterpolator();
        }

        for (final View view : views) {
            // A null entry ends the loop, so views listed after it are not animated.
            if (view == null) {
                break;
            }

            // A final copy is needed because interpolator is reassigned above and cannot be
            // captured by the Runnable.
            final Interpolator viewInterpolator = interpolator;
            view.animate().scaleX(push ? 1.1f : 0.0f).scaleY(push ? 1.1f : 0.0f)
                    .setInterpolator(interpolator).setDuration(push ? (50 * 5 + 80) : (30 * 5 + 10))
                    .setListener(new Animator.AnimatorListener() {
                        @Override public void onAnimationStart(Animator animation) {
                            if (push) {
                                view.setVisibility(VISIBLE);
                                view.setScaleX(0.0f);
                                view.setScaleY(0.0f);
                            }
                        }

                        @Override public void onAnimationEnd(Animator animation) {
                            if (push) {
                                // The listener is removed before the settle step because both
                                // animations share the view's animator; if it stayed attached, the
                                // settle's end would repost another settle.
                                view.animate().setListener(null);
                                //posted in mainThread queue, no threading weirdness should occur
                                postDelayed(new Runnable() {
                                    @Override public void run() {
                                        view.animate().scaleX(1).scaleY(1)
                                                .setInterpolator(viewInterpolator)
                                                .setDuration(50 * 5 + 80).start();
                                    }
                                }, 100);
                            } else {
                                // Invisible rather than gone, so the view keeps its place in the
                                // layout.
                                view.setVisibility(INVISIBLE);
                            }
                        }

                        @Override public void onAnimationCancel(Animator animation) {

                        }

                        @Override public void onAnimationRepeat(Animator animation) {

                        }
                    }).start();
        }
    }
}
