package com.meizu.flyme.notepaper.app;

import android.text.InputFilter;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.StyleSpan;

/**
 * Input filter that removes bold and italic style spans from typed or pasted text.
 */
class StyleSpanStripFilter
    implements InputFilter
{
    final NoteTranslucentEditActivity activity;

    StyleSpanStripFilter(NoteTranslucentEditActivity notetranslucenteditactivity)
    {
        activity = notetranslucenteditactivity;
    }

    public CharSequence filter(CharSequence charsequence, int i, int j, Spanned spanned, int k, int l)
    {
        // Removal happens on the source itself, or on a copy of it that is then returned.
        if(charsequence instanceof Spanned)
        {
            Spannable spannable;
            boolean copied = false;
            int i1 = i;
            if(charsequence instanceof Spannable)
                spannable = (Spannable)charsequence;
            else
            {
                charsequence = spannable = new SpannableString(charsequence);
                copied = true;
            }
            // Spans are gathered over the whole source, not only the start..end range, and the
            // start parameter is reused as the loop counter.
            StyleSpan astylespan[] = spannable.getSpans(0, charsequence.length(), StyleSpan.class);
            for(i = 0; i < astylespan.length; i++)
                spannable.removeSpan(astylespan[i]);
            if(copied)
                return spannable.subSequence(i1, j);

        }
        // Null tells the framework to accept the source as given.
        return null;
    }
}
