package com.meizu.flyme.notepaper.widget;

import android.view.View;

/**
 * Starts the drag of an editor item when its handle has moved past the touch slop.
 */
public interface DragListener {
    void onDragStart(View item);
}
