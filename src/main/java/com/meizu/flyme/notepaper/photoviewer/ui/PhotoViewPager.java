/*
 * ViewPager of photo pages that lets the current PhotoChildView take touches before paging. The
 * host supplies the current child view and the page count. On each first-pointer down the pager
 * tells the child where the touch began and which edges may over-scroll. In onTouchEvent the child
 * sees every event first, and paging runs only when the child neither consumes it nor is
 * double-tap zoomed or scrolling itself.
 */
package com.meizu.flyme.notepaper.photoviewer.ui;

import android.content.Context;
import android.graphics.Rect;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class PhotoViewPager extends ViewPager {
    private View currentView;
    private Rect tempRect = new Rect();
    private int pageCount;

    public PhotoViewPager(Context context) {
        super(context);
    }

    public PhotoViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return super.dispatchTouchEvent(ev);
    }

    public void setCurrentView(View currentChildView) {
        this.currentView = currentChildView;
    }

    public View getCurrentView() {
        return currentView;
    }

    public void setpagerCount(final int pagercount) {
        // Page count used by the edge rules in onInterceptTouchEvent.
        pageCount = pagercount;
    }

    // On touch down, tells the current child which edges it may over-scroll
    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Only the first pointer's down matches, since getAction isn't masked. A lone page may
        // over-scroll both ways, the first page left, the last page right, others not at all; the
        // lone-page check comes first, so a single page isn't treated as the first page.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if (currentView instanceof PhotoChildView) {
                ((PhotoChildView) currentView).setPreX(event.getX());
                if (pageCount == 1) {
                    ((PhotoChildView) currentView).setOverScroll(true, PhotoPagerGestureListener.OVER_SCROLL_ALL);
                } else if (getCurrentItem() == 0) {
                    ((PhotoChildView) currentView).setOverScroll(true, PhotoPagerGestureListener.OVER_SCROLL_LEFT);
                } else if (getCurrentItem() == pageCount - 1) {
                    ((PhotoChildView) currentView).setOverScroll(true, PhotoPagerGestureListener.OVER_SCROLL_RIGHT);
                } else {
                    ((PhotoChildView) currentView).setOverScroll(false, 0);
                }
            }
        }
        return super.onInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Child first: it either consumes the event or holds it while double-tap zoomed or
        // scrolling itself.
        if (currentView instanceof PhotoChildView
                && (((PhotoChildView) currentView).dispatchTouch(ev) || ((PhotoChildView) currentView).getIsDoubleScale()
                || ((PhotoChildView) currentView).getIsSelfScroll()))
            return true;
        // Errors from ViewPager's own handling are swallowed and reported as not handled.
        try {
            return super.onTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            return false;
        } catch (Throwable t) {
            return false;
        }
    }
}
