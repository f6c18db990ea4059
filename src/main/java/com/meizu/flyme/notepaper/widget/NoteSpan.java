/*
 * Sizes the span to the text view's inner width, or to the drawable's width if that is larger, and
 * draws the drawable in the middle of that box.
 */
package com.meizu.flyme.notepaper.widget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ReplacementSpan;
import android.widget.TextView;

/**
 * Draws a template's separator character as its drawable, centred across the text view's width.
 */
public class NoteSpan extends ReplacementSpan {
    TextView view;
    final Drawable drawable;

    public NoteSpan(TextView view, Drawable drawable) {
        this.view = view;
        this.drawable = drawable;
    }

    /**
     * Later measuring and drawing use the width of this view.
     */
    public void bindEditText(TextView editText) {
        view = editText;
    }

    /**
     * Example: an inner width of 300 and a 100-pixel drawable give 300. With no view the
     * drawable's width is used, and with neither the result is 0.
     */
    int lineWidth() {
        int width = view == null ? 0 : view.getWidth() - view.getTotalPaddingLeft() - view.getTotalPaddingRight();
        return Math.max(width, drawable == null ? 0 : drawable.getBounds().width());
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        return lineWidth();
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        if (drawable == null) {
            return;
        }
        // Save and restore keep this translation from reaching later drawing on the same canvas.
        canvas.save();
        // The horizontal offset is half the spare width, (300 - 100) / 2 = 100. Vertically the
        // drawable is centred between the line's top and bottom.
        canvas.translate(x + (lineWidth() - drawable.getBounds().width()) / 2f,
                (top + bottom - drawable.getBounds().height()) / 2f);
        drawable.draw(canvas);
        canvas.restore();
    }
}
