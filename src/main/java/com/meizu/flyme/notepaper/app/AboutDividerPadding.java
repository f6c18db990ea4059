/*
 * Gives every divider of the about list the same left and right inset, read once from resources in
 * pixels.
 */
package com.meizu.flyme.notepaper.app;

import android.content.res.Resources;

import com.meizu.notes.R;

import flyme.support.v7.widget.MzItemDecoration;

/**
 * Insets the about rows' dividers by the list's side padding.
 */
class AboutDividerPadding implements MzItemDecoration.DividerPadding {
    final NoteAboutActivity activity;
    private final int padding;

    AboutDividerPadding(NoteAboutActivity activity, Resources res) {
        this.activity = activity;
        this.padding = res.getDimensionPixelSize(R.dimen.about_divider_padding);
    }

    @Override
    public int[] getDividerPadding(int position) {
        // A new array on each call, so a caller can't change the stored value.
        return new int[]{padding, padding};
    }
}
