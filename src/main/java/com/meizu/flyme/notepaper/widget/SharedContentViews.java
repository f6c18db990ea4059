/*
 * Plain view that measures itself to its SharedContent's size and draws that content onto its
 * canvas. setSharedContext must be called before the first measure or draw, or both throw on the
 * null field.
 */
package com.meizu.flyme.notepaper.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

public class SharedContentViews extends View {

    private  com.meizu.flyme.notepaper.share.SharedContent sharedContent;


    public SharedContentViews(Context content) {
        super(content);
    }

    public SharedContentViews(Context context, AttributeSet attrs) {
        super(context,attrs);
    }

    public SharedContentViews(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context,attrs,defStyleAttr);
    }

    public void setSharedContext(com.meizu.flyme.notepaper.share.SharedContent sharedContent) {
        this.sharedContent = sharedContent;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        sharedContent.draw(canvas);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The parent's measure specs are ignored.
        setMeasuredDimension(sharedContent.getWidth(),sharedContent.getHeight());
    }
}
