/*
 * Default editing behaviour that subclasses override. Enter inserts a plain line break, backspace
 * is left unhandled, only position 0 counts as the start, filterText returns the text unchanged,
 * and stored text becomes a plain SpannableStringBuilder.
 */
package com.meizu.flyme.notepaper.template;

import android.content.Context;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.widget.TextView;

public class Template {

    boolean loaded = false;

    public void load(Context context) {
        // The loaded flag makes onLoad run at most once per instance, however often load is
        // called.
        if (!loaded) {
            loaded = true;
            onLoad(context);
        }
    }

    protected void onLoad(Context context) {
    }

    public boolean onNewline(TextView view, Editable text, int position) {
        // A null Editable gets nothing inserted, but the method still returns true.
        if (text != null) {
            text.insert(position, "\n");
        }
        return true;
    }

    public boolean handleBackspace(Editable text, int position) {
        return false;
    }

    public boolean isAtStart(Editable text, int position) {
        return position == 0;
    }

    public boolean isEmpty(Editable text) {
        return TextUtils.isEmpty(text);
    }

    public String filterText(String text) {
        return text;
    }

    public SpannableStringBuilder toSpannable(TextView view, String text) {
        if (text == null) {
            text = "";
        }
        return new SpannableStringBuilder(text);
    }

}
