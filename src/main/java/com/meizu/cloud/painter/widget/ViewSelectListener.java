/*
 * Callback receiving the selected view, fired by the paper click listener.
 */
package com.meizu.cloud.painter.widget;

import android.view.View;

public interface ViewSelectListener {
    void onViewSelected(View view);
}
