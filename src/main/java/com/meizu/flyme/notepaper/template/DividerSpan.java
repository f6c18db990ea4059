/*
 * Span that draws a circle with the text paint in place of the characters it covers; getSize
 * records the width of the covered text and draw reuses it.
 */
package com.meizu.flyme.notepaper.template;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.DynamicDrawableSpan;

public class DividerSpan extends DynamicDrawableSpan {

    private int size;

    @Override
    public int getSize(Paint paint, CharSequence text,
                       int start, int end,
                       Paint.FontMetricsInt fm) {
        size = Math.round(paint.measureText(text, start, end));
        return size;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text,
                     int start, int end,
                     float x, int top, int y, int bottom, Paint paint) {
        // The centre x is half the width saved by the last getSize call and the centre y is
        // mid-line. The radius is a quarter of the line height, so top 0 and bottom 40 give centre
        // y 20 and radius 10.
        int orgin = size / 2;
        canvas.drawCircle(orgin, (bottom + top) / 2, (bottom - top) / 4, paint);
    }

    @Override
    public Drawable getDrawable() {
        return null;
    }
}
