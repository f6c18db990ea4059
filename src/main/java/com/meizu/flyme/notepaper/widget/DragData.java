package com.meizu.flyme.notepaper.widget;

import android.view.View;

/**
 * Local state of an item drag in the editor: the dragged item and whether it had focus.
 */
public class DragData {
    private final View view;
    private final boolean focused;

    public DragData(View view, boolean focused) {
        this.view = view;
        this.focused = focused;
    }

    public View getView() {
        return view;
    }

    public boolean hadFocus() {
        return focused;
    }
}
