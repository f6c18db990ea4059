// Stand-in for the maker's app-update SDK (com.meizu.update): tracks the screen that may show a
// prompt; here the prompt is shown on the activity handed to it, so there is nothing to keep.
package com.meizu.update.component;

import android.app.Activity;

public class UpdateActivityTracker {
    public static void register(Activity activity) {
    }

    public static void unregister(Activity activity) {
    }
}
