/*
 * Lets the NoteEditActivity set the limit: the filter only works out the room left and trims the
 * insertion to fit it.
 */
package com.meizu.flyme.notepaper.widget;

import android.text.InputFilter;
import android.text.Spanned;

import com.meizu.flyme.notepaper.app.NoteEditActivity;

/**
 * Caps a text item at the editor's maximum length and reports what did not fit.
 */
class NoteLengthFilter implements InputFilter {
    final NoteEditText editText;

    NoteLengthFilter(NoteEditText editText) {
        this.editText = editText;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // Outside that activity no limit applies, and returning null accepts the change as typed.
        if (!(editText.getContext() instanceof NoteEditActivity)) {
            return null;
        }
        NoteEditActivity activity = (NoteEditActivity) editText.getContext();
        // Room left is the maximum minus the text that stays outside the replaced range. With a
        // maximum of 10, 8 chars present and 2 being replaced, 4 remain.
        int keep = activity.getMaxTextLength() - (dest.length() - (dend - dstart));
        if (keep >= end - start) {
            return null;
        }
        // The shortfall passed is negative: inserting 6 chars with room for 4 passes -2 and keeps
        // the first 4.
        activity.notifyLengthOverflow(keep - (end - start));
        return keep <= 0 ? "" : source.subSequence(start, start + keep);
    }
}
