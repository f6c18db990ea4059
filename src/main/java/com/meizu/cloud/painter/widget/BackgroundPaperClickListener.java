/*
 * Forwards a click on a paper item to its container: the view's id becomes the selected index,
 * then any item listener is told which view was selected.
 */
package com.meizu.cloud.painter.widget;

import android.view.View;

class BackgroundPaperClickListener implements View.OnClickListener {

    final BackgroundPaperContainer container;

    BackgroundPaperClickListener(BackgroundPaperContainer container) {
        this.container = container;
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        container.setSelectedIndex(id);
        if(container.itemClickListener != null) {
            container.itemClickListener.onViewSelected(view);
        }
    }
}
