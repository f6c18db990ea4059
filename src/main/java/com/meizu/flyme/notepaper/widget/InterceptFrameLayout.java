/*
 * Frame layout that claims every touch event for itself: intercept always returns true, so events
 * go to its own onTouchEvent and its children never receive them.
 */
package com.meizu.flyme.notepaper.widget;

import android.content.Context;
import android.support.annotation.AttrRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

public class InterceptFrameLayout extends FrameLayout {

    /**
     * No one-argument constructor is provided, so this layout can only be created with an
     * attribute set, such as from XML.
     */
    public InterceptFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public InterceptFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override public boolean onInterceptTouchEvent(MotionEvent ev) {
        return true;
    }
}
