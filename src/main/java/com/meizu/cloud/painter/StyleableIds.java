/*
 * Re-exports the generated CustomSeekBar styleable array and its attribute indices.
 */
package com.meizu.cloud.painter;

/**
 * The CustomSeekBar attributes (res/values/attrs_painter.xml).
 */
public final class StyleableIds {
    /**
     * Pass this array to obtainStyledAttributes; each index below reads one value from the
     * TypedArray it returns.
     */
    public static final int[] CustomSeekBar = R.styleable.CustomSeekBar;
    public static final int CustomSeekBar_layer0_bg = R.styleable.CustomSeekBar_layer0_bg;
    public static final int CustomSeekBar_layer1_color = R.styleable.CustomSeekBar_layer1_color;
    public static final int CustomSeekBar_layer3_thumb = R.styleable.CustomSeekBar_layer3_thumb;
    public static final int CustomSeekBar_progressMax = R.styleable.CustomSeekBar_progressMax;
}
