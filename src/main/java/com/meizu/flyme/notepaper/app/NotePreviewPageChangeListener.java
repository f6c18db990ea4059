package com.meizu.flyme.notepaper.app;

import android.support.v4.view.ViewPager;

/**
 * Forwards only page selection to the activity; scroll position and scroll-state callbacks are
 * ignored.
 */
class NotePreviewPageChangeListener implements ViewPager.OnPageChangeListener
{
    final NotePreviewActivity activity;

    NotePreviewPageChangeListener(NotePreviewActivity notepreviewactivity1)
    {
        activity = notepreviewactivity1;
    }

    public void onPageScrolled(int i, float f, int j)
    {
    }

    public void onPageScrollStateChanged(int i)
    {
    }

    public void onPageSelected(int i)
    {
		activity.onPreviewPageSelected();
    }
}
