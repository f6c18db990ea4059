package com.meizu.flyme.notepaper.util.reflect;

import android.widget.OverScroller;
import android.widget.ScrollView;

import java.lang.reflect.Field;

/**
 * Reaches the OverScroller a ScrollView flings with.
 */
public class ScrollerHelper {
    /** Returns null when the field cannot be read. */
    public static OverScroller getScroller(ScrollView view) {
        try {
            Field field = ScrollView.class.getDeclaredField("mScroller");
            field.setAccessible(true);
            return (OverScroller) field.get(view);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
