/*
 * Recycler view that can take every touch from its children while a selection mode is active, and
 * that can ignore all touches while locked. beginSelection and endSelection switch the mode and
 * tell the adapter when it is a SelectionAdapter. setTouchLocked drops touch dispatch and dims the
 * view to 30 percent alpha until it is unlocked.
 */
package com.meizu.flyme.notepaper.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.meizu.flyme.notepaper.app.SelectionAdapter;

import flyme.support.v7.widget.MzRecyclerView;
import flyme.support.v7.widget.RecyclerView;

public class CustomRecyclerView extends MzRecyclerView {

    // if selection mode is on, the child recyclerView scrolling intercept
    boolean selecting;
    boolean touchLocked;

    public CustomRecyclerView(Context context) {
        super(context);
    }

    public CustomRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        if (selecting) {
            // The base class still receives each event so its own gesture handling stays current,
            // but the result is ignored so children get nothing while selecting.
            super.onInterceptTouchEvent(e);
            return true;
        }

        return super.onInterceptTouchEvent(e);
    }

    public void beginSelection(int position) {
        // The item at position is checked before the mode starts, so the adapter's
        // onSelectionStart already sees it checked.
        setItemChecked(position, true);
        selecting = true;
        RecyclerView.Adapter adapter = getAdapter();

        if (adapter != null && adapter instanceof SelectionAdapter) {
            ((SelectionAdapter) adapter).onSelectionStart();
        }
    }

    public void endSelection() {
        selecting = false;
        RecyclerView.Adapter adapter = getAdapter();

        if (adapter != null && adapter instanceof SelectionAdapter) {
            ((SelectionAdapter) adapter).onSelectionEnd();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Returning false drops the whole event, so neither this view nor its children react while
        // locked.
        if(touchLocked) {
            return false;
        }

        return super.dispatchTouchEvent(ev);
    }
    public void setTouchLocked(boolean lock) {
        touchLocked = lock;
        // The alpha change gives a visible cue for the lock: 0.3 when locked and full opacity when
        // unlocked.
        setAlpha(lock ? 0.3f : 1.0f);
    }
}
