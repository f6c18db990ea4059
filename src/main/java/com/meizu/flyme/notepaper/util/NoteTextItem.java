/*
 * Text element with its string and span; maps check states to icons.
 */
package com.meizu.flyme.notepaper.util;

import com.meizu.notes.R;

public class NoteTextItem extends Element {
    public String text;
    public String span;
    
    /**
     * State 1 gives the unchecked icon and 2 the checked one; any other state, including 0,
     * returns 0.
     */
    public static int getCheckIcon(int state) {
        int icon = 0;
        switch (state) {
            case 1:
                icon = R.drawable.ic_tab_check_off;
                break;
            case 2:
                icon = R.drawable.ic_tab_check_on;
                break;
        }
        return icon;
    }
}
