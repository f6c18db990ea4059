/*
 * Input filter that strips StyleSpan formatting, such as bold and italic, from text entering the
 * edit activity. A Spannable source is edited in place and null is returned, so the caller keeps
 * the original text without its style spans. A Spanned source that is not Spannable is copied and
 * stripped, and the start-to-end slice of the copy is returned; plain strings pass through
 * unchanged.
 */
package com.meizu.flyme.notepaper.app;

import android.text.InputFilter;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.StyleSpan;

class StyleSpanStripFilter
    implements InputFilter
{
    final NoteTranslucentEditActivity activity;

    StyleSpanStripFilter(NoteTranslucentEditActivity activity)
    {
        this.activity = activity;
    }

    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend)
    {
        // Removal happens on the source itself, or on a copy of it that is then returned.
        if(source instanceof Spanned)
        {
            Spannable spannable;
            boolean copied = false;
            int originalStart = start;
            if(source instanceof Spannable)
                spannable = (Spannable)source;
            else
            {
                source = spannable = new SpannableString(source);
                copied = true;
            }
            // Spans are collected over the whole source, not only the start-to-end range being
            // inserted.
            StyleSpan styleSpans[] = spannable.getSpans(0, source.length(), StyleSpan.class);
            for(start = 0; start < styleSpans.length; start++)
                spannable.removeSpan(styleSpans[start]);
            if(copied)
                return spannable.subSequence(originalStart, end);

        }
        return null;
    }
}
