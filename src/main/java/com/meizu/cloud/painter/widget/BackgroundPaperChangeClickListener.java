/*
 * Handles a click on a paper item. When the item is not the current selection, the highlight moves
 * from the old child to the clicked one by setting layer 1 of each LayerDrawable background to
 * full or zero alpha. The click is then forwarded to the container's listener, even when the item
 * was already selected.
 */
package com.meizu.cloud.painter.widget;

import android.graphics.drawable.LayerDrawable;
import android.view.View;

class BackgroundPaperChangeClickListener implements View.OnClickListener {

    final BackgroundPaperChangeContainer container;

    BackgroundPaperChangeClickListener(BackgroundPaperChangeContainer container) {
        this.container = container;
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // The view's id serves as its child index in the container.
        if(container.selectedIndex != id) {
            LayerDrawable layerDrawable = (LayerDrawable) view.getBackground();
            layerDrawable.getDrawable(1).setAlpha(0xff);
            View child = container.getChildAt(container.selectedIndex);
            layerDrawable = (LayerDrawable) child.getBackground();
            layerDrawable.getDrawable(1).setAlpha(0x0);
            container.selectedIndex = id;
        }
        if(container.itemClickListener != null) {
            container.itemClickListener.onViewClick(view);
        }
    }
}
