package com.meizu.flyme.notepaper.widget;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Keeps a RichFrameLayout's hidden field empty: it only catches keys.
 */
class ContentLengthFilter implements InputFilter {
    final RichFrameLayout frame;

    ContentLengthFilter(RichFrameLayout frame) {
        this.frame = frame;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        return "";
    }
}
