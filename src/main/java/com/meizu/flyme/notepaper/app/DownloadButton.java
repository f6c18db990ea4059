/*
 * A button whose text and background colour follow one of seven states, both taken from parallel
 * tables indexed by the state. A second form shows a label with a whole percentage.
 */
package com.meizu.flyme.notepaper.app;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

import com.meizu.notes.R;

import java.util.Locale;

/**
 * The template detail's button. States: 0 download, 1 waiting, 2 downloading, 3 paused, 4 use,
 * 5 in use, 6 retry.
 */
public class DownloadButton extends Button {
    private static final int[] LABELS = {R.string.roundbtn_update_download, R.string.roundbtn_update_wait,
            R.string.roundbtn_update_downloaded, R.string.roundbtn_update_continue, R.string.roundbtn_update_use,
            R.string.roundbtn_update_used, R.string.roundbtn_update_retry};
    /**
     * Opaque ARGB colours, one per state, in the same order as LABELS.
     */
    private static final int[] COLORS = {0xff198de1, 0xff9e9e9e, 0xff198de1, 0xffff9800, 0xff43a047,
            0xff757575, 0xffe53935};
    private int state;

    public DownloadButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        a(0, false);
    }

    /**
     * state must be 0..6, the indices of both tables.
     */
    public void a(int state, boolean animated) {
        this.state = state;
        setText(LABELS[state]);
        setBackgroundColor(COLORS[state]);
    }

    /** The label with the percentage, e.g. "Continue 25%". */
    public void a(String label, float percent) {
        // The percent is cut down, not rounded, so 99.9 shows 99%; Locale.US keeps the digits
        // ASCII.
        setText(String.format(Locale.US, "%s %d%%", label, (int) percent));
    }

    public void setState(int state) {
        a(state, false);
    }

    public int getState() {
        return state;
    }
}
