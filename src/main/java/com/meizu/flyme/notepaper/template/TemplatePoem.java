/*
 * Editing rules for templates that mark blank lines with a '♦' character carrying a NoteSpan built
 * from separatorDrawable. Enter puts a separator on its own line, backspace removes separators
 * together with their line breaks, filterText strips them out for plain text, and toSpannable puts
 * them back on blank lines. separatorDrawable is assigned only in onLoad, so load must run before
 * any span is built.
 */
package com.meizu.flyme.notepaper.template;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.widget.TextView;

import com.meizu.flyme.notepaper.widget.NoteSpan;
import com.meizu.notes.R;

public class TemplatePoem extends Template {


    protected Drawable separatorDrawable;

    @Override
    protected void onLoad(Context context) {
        separatorDrawable = context.getResources().getDrawable(R.drawable.theme_separator);
        separatorDrawable.setBounds(0, 0, separatorDrawable.getIntrinsicWidth(), separatorDrawable.getIntrinsicHeight());
    }

    @Override
    public boolean onNewline(TextView view, Editable text, int position) {
        if (text == null) return super.onNewline(view, text, position);
        boolean preMatches = false;
        boolean postMatches = false;
        boolean preIsNewLine = true;
        boolean postIsNewLine = true;
        if (position > 0) {
            char ch = text.charAt(position - 1);
            preIsNewLine = ch == '\n';
            preMatches = ch == '♦';
            // A ♦ counts as a separator line only at the start of the text or after a newline; the
            // ♦ after the cursor likewise needs a newline or the end of text after it.
            if (preMatches) {
                if (position > 1 && text.charAt(position - 2) != '\n') {
                    preMatches = false;
                }

            }
        }
        final int length = text.length();
        if (position < length) {
            char ch = text.charAt(position);
            postIsNewLine = ch == '\n';
            postMatches = ch == '♦';
            if (postMatches) {
                if (position + 1 < length) {
                    if (text.charAt(position + 1) != '\n') {
                        postMatches = false;
                    }
                }
            }

        }

        SpannableStringBuilder seprator = new SpannableStringBuilder("");

        // When the cursor sits right after a separator with text following, or right before one
        // with text preceding, only a plain newline is inserted.
        if (preMatches && !postIsNewLine || postMatches && !preIsNewLine) {
            return super.onNewline(view, text, position);
        }

        // Line breaks are added only where missing, so the ♦ sits on its own line: "ab|cd" becomes
        // "ab\n♦\ncd", "ab\n|cd" gets "♦\n" and "ab|\ncd" gets "\n♦".
        if (!preIsNewLine) {
            seprator.append('\n');
        }
        seprator.append('♦');
        seprator.setSpan(new NoteSpan(view, separatorDrawable), seprator.length() - 1, seprator.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        if (!postIsNewLine || preIsNewLine) {
            seprator.append('\n');
        }
        text.insert(position, seprator);
        return true;
    }

    @Override
    public boolean isAtStart(Editable text, int position) {
        if (position == 0) {
            return true;
        }
        // Position 1 also counts as the start when the single character before it is a leading ♦.
        return (position == 1 && "♦".equals(text.subSequence(position - 1, position).toString()));
    }

    @Override
    public boolean isEmpty(Editable text) {
        if (text.length() == 1 && "♦".equals(text.toString())) {
            return true;
        }
        return super.isEmpty(text);
    }

    @Override
    public boolean handleBackspace(Editable text, int position) {
        // Three patterns before the cursor are checked in order; a match deletes the span they
        // pick and returns true, and any other text returns false with nothing deleted.
        boolean handled = false;
        // "\n♦" before the cursor deletes both, e.g. "ab\n♦|" becomes "ab". Three characters go
        // when another ♦ sits just before them and is not preceded by a newline, or, when that ♦
        // is at index 0, the cursor is at the end or before a non-newline.
        if (position >= 2 && "\n♦".equals(text.subSequence(position - 2, position).toString())) {
            int lineCount = 2;
            if (position >= 3) {
                char[] p = new char[2];
                text.getChars(position - 3, position - 2, p, 0);
                if (p[0] == '♦') {
                    if (position >= 4) {
                        text.getChars(position - 4, position - 3, p, 0);
                        if (p[0] != '\n') {
                            lineCount = 3;
                        }
                    } else if (position < text.length()) {
                        text.getChars(position, position + 1, p, 0);
                        if (p[0] != '\n') {
                            lineCount = 3;
                        }
                    } else {
                        lineCount = 3;
                    }
                }
            }
            text.delete(position - lineCount, position);
            handled = true;
        } else if (position >= 2 && "♦\n".equals(text.subSequence(position - 2, position).toString())) {
            int lineCount = 2;
            if (position >= 3) {
                char[] p = new char[2];
                text.getChars(position - 3, position - 2, p, 0);
                if (p[0] == '\n') {
                    lineCount = 1;
                }
            }
            text.delete(position - lineCount, position);
            handled = true;
        } else if (position >= 2 && "♦".equals(text.subSequence(position - 1, position).toString())) {
            int lineCount = 2;
            if (position >= 3) {
                char[] p = new char[2];
                text.getChars(position - 3, position - 2, p, 0);
                if (p[0] == '\n') {
                    lineCount = 1;
                }
            }
            text.delete(position - lineCount, position);
            handled = true;
        } else if (position == 1 && "♦".equals(text.subSequence(position - 1, position).toString())) {
            handled = true;
        }
        return handled;
    }

    @Override
    public String filterText(String text) {
        // Drops every ♦, so "a\n♦\nb" becomes "a\n\nb"; ♦ is no regex metacharacter, so it matches
        // literally.
        String normalContent = text.replaceAll("♦", "");
        return normalContent;
    }

    @Override
    public SpannableStringBuilder toSpannable(TextView view, String text) {
        SpannableStringBuilder ssb;
        if (text == null) {
            text = "";
            ssb = new SpannableStringBuilder(text);
        } else {
            final String CHAR_SEPRATOR = "♦";
            // replaceAll does not re-scan its own output, so one pass turns "\n\n\n" into
            // "\n♦\n\n" and the second pass gives "\n♦\n♦\n".
            String spannableText = text.replaceAll("\n\n", "\n♦\n");
            spannableText = spannableText.replaceAll("\n\n", "\n♦\n");
            // A leading or trailing newline gets a ♦ on its open side, so "a\n" becomes "a\n♦".
            if (spannableText.endsWith("\n")) {
                spannableText = spannableText + CHAR_SEPRATOR;
            }
            if (spannableText.startsWith("\n")) {
                spannableText = CHAR_SEPRATOR + spannableText;
            }
            ssb = new SpannableStringBuilder(spannableText);
            char[] temp = spannableText.toCharArray();
            // Every ♦ gets its own NoteSpan, including any ♦ already in the input.
            for (int i = 0; i < temp.length; i++) {
                if (temp[i] == '♦') {
                    ssb.setSpan(new NoteSpan(view, separatorDrawable), i, i + 1, SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }


        }
        return ssb;
    }

}
