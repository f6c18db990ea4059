/*
 * Image view that, when its width is exact, sets its height to 16/9 of that width.
 */
package com.meizu.flyme.notepaper.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class RatioImageView extends ImageView {
    public RatioImageView(Context context) {
        super(context);
    }

    public RatioImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RatioImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int mMeasureWidthMode = MeasureSpec.getMode(widthMeasureSpec);
        int newHeightMeasureSpec = 0;
        // Only an exact width sets the ratio; for example, a width of 900 px gives an exact height
        // of 1600 px (900 * 16 / 9, with integer division).
        if (mMeasureWidthMode == MeasureSpec.EXACTLY) {
            int width = MeasureSpec.getSize(widthMeasureSpec);
            int height = width * 16 / 9;
            newHeightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        }
        // A spec of 0 means no exact width was given, so the parent's height spec is kept; a
        // computed spec is never 0 because the exact mode bits are set.
        super.onMeasure(widthMeasureSpec, newHeightMeasureSpec == 0 ? heightMeasureSpec : newHeightMeasureSpec);
    }
}
