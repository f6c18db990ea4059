/*
 * A LinearLayout that takes every touch for itself: onInterceptTouchEvent always returns true, so
 * children never receive touch events. From construction, it is not focusable and blocks focus for
 * all its descendants.
 */
package com.meizu.flyme.notepaper.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

public class InterceptTouchLinearLayout extends LinearLayout {

    public InterceptTouchLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupFocusBehavior();
    }

    public InterceptTouchLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setupFocusBehavior();
    }

    /*package*/
    void setupFocusBehavior() {
        setFocusable(false);
        setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return true;
    }
}
