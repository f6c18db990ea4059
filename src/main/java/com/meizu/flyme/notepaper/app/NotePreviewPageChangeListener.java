/*
 * Forwards each page selection in the preview pager to the activity, so the activity's handler
 * receives no position argument; the scroll callbacks are ignored.
 */
package com.meizu.flyme.notepaper.app;

import android.support.v4.view.ViewPager;

class NotePreviewPageChangeListener implements ViewPager.OnPageChangeListener
{
    final NotePreviewActivity activity;

    NotePreviewPageChangeListener(NotePreviewActivity activity)
    {
        this.activity = activity;
    }

    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
    {
    }

    public void onPageScrollStateChanged(int state)
    {
    }

    public void onPageSelected(int position)
    {
		activity.onPreviewPageSelected();
    }
}
