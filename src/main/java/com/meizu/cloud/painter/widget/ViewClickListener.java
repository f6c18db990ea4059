/*
 * Callback receiving the clicked view, fired by the paper change click listener.
 */
package com.meizu.cloud.painter.widget;

import android.view.View;

public interface ViewClickListener {
    void onViewClick(View view);
}
