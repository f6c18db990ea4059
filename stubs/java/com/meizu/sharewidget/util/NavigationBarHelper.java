// Stand-in for the maker's share widget library (com.meizu.sharewidget.util.NavigationBarHelper):
// reads and sets whether the navigation bar draws dark (light-background) buttons.
package com.meizu.sharewidget.util;

import android.view.View;
import android.view.Window;

public class NavigationBarHelper {

    public static boolean getNavigationBarBackColor(Window window) {
        return (window.getDecorView().getSystemUiVisibility() & View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR) != 0;
    }

    public static void setNavigationBarBackColor(Window window, boolean light, boolean apply) {
        if (!apply) {
            return;
        }
        View decor = window.getDecorView();
        int flags = decor.getSystemUiVisibility();
        decor.setSystemUiVisibility(light ? flags | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
                : flags & ~View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
    }
}
