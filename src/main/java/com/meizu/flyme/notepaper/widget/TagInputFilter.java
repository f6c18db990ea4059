package com.meizu.flyme.notepaper.widget;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * A group name is one line: line breaks typed or pasted into a TagEditText are dropped.
 */
class TagInputFilter implements InputFilter {
    final TagEditText editText;

    TagInputFilter(TagEditText editText) {
        this.editText = editText;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String text = source.subSequence(start, end).toString();
        return text.indexOf('\n') < 0 ? null : text.replace("\n", "");
    }
}
