package com.meizu.flyme.notepaper.app;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * The views of one group row in the drawer.
 */
class GroupItemHolder {
    final NotePaperActivity activity;
    final TextView title;
    final TextView count;
    final ImageView mark;
    final ImageView checked;
    final ImageView divider;

    GroupItemHolder(NotePaperActivity activity, TextView title, TextView count, ImageView mark, ImageView checked, ImageView divider) {
        this.activity = activity;
        this.title = title;
        this.count = count;
        this.mark = mark;
        this.checked = checked;
        this.divider = divider;
    }
}
