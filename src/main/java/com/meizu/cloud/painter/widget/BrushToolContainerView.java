/*
 * A toolbar of five action icons: brush, eraser, texture, cut and color picker. Each icon's image
 * is a layered drawable. Layer 0 is a tinted highlight shown for the active tool, and layer 1 is
 * an overlay hidden (alpha 0) on the active tool and shown on the others. Layer 2 of the brush and
 * eraser reflects their current level. selectAction keeps five boolean flags so that exactly one
 * is true, and it restores the brush or eraser tint from the remembered levels. Callers attach
 * click handling through setOnItemClickListener and query state with isActionSelected. After
 * releaseCallbacks, selectAction returns without doing anything.
 */
package com.meizu.cloud.painter.widget;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.LayerDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.meizu.cloud.painter.ColorResources;
import com.meizu.cloud.painter.IdResources;

public class BrushToolContainerView extends LinearLayout {

    private ImageView brushIcon = null;
    private ImageView eraserIcon = null;
    private ImageView textureIcon = null;
    private ImageView cutIcon = null;
    private ImageView colorPickerIcon = null;

    private LayerDrawable brushDrawable = null;
    private LayerDrawable eraserDrawable = null;
    private LayerDrawable textureDrawable = null;
    private LayerDrawable cutDrawable = null;
    private LayerDrawable colorPickerDrawable = null;


    /**
     * In each branch of selectAction exactly one flag is set true. The brush starts selected.
     */
    private boolean brushSelected = true;
    private boolean eraserSelected = false;
    private boolean textureSelected = false;
    private boolean cutSelected = false;
    private boolean colorPickerSelected = false;

    /**
     * Brush type code 1 to 6. updateBrushBackground turns it into the brush's color.
     */
    private int brushLevel = 1;
    /**
     * Eraser code. updateBrushBackground treats 0 and 7 as the two eraser colors.
     */
    private int eraserLevel = 0;

    public BrushToolContainerView(Context context) {
        super(context);
    }

    public BrushToolContainerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BrushToolContainerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        brushIcon = (ImageView) findViewById(IdResources.action_brush);
        eraserIcon = (ImageView) findViewById(IdResources.action_eraser);
        textureIcon = (ImageView) findViewById(IdResources.action_texture);
        cutIcon = (ImageView) findViewById(IdResources.action_cut);
        colorPickerIcon = (ImageView) findViewById(IdResources.action_color_picker);

        // Casts require layer-list images, and the code below indexes layers 0, 1 and 2 of them.
        brushDrawable = (LayerDrawable) brushIcon.getDrawable();
        eraserDrawable = (LayerDrawable) eraserIcon.getDrawable();
        textureDrawable = (LayerDrawable) textureIcon.getDrawable();
        cutDrawable = (LayerDrawable) cutIcon.getDrawable();
        colorPickerDrawable = (LayerDrawable) colorPickerIcon.getDrawable();

        // Must follow the drawable lookups, since selectAction returns early while any drawable is
        // null.
        selectAction(IdResources.action_brush);
    }

    public void setColorPickerColor(int color) {
        // Tints layer 0 with the picked color using SRC_OVER, unlike the SRC_IN tints used for the
        // other icons. resetBackgrounds never touches this layer, so the color stays while other
        // tools are selected.
        colorPickerDrawable.getDrawable(0).setColorFilter(color, PorterDuff.Mode.SRC_OVER);
    }

    public ImageView getColorPickView() {
        return colorPickerIcon;
    }

    /**
     * Only delegates to LinearLayout. Measuring and layout are unchanged.
     */
    @Override
    protected void onMeasure (int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onLayout (boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
    }

    /**
     * A null listener is ignored, so existing click listeners stay in place rather than being
     * cleared. Only direct ImageView children are wired.
     */
    public void setOnItemClickListener(View.OnClickListener listener) {
        if(listener != null) {
            final int length = getChildCount();
            for (int i = 0; i < length; i++) {
                final View child = getChildAt(i);
                if (child != null) {
                    if (child instanceof ImageView) {
                        child.setOnClickListener(listener);
                    }
                }
            }
        }
    }

    /**
     * Returns the flag of the matching action, or false for any id that isn't one of the five
     * icons.
     */
    public boolean isActionSelected(int id) {
        boolean result;
        if (id == IdResources.action_brush) {
            result = brushSelected;
        } else if (id == IdResources.action_eraser) {
            result = eraserSelected;
        } else if (id == IdResources.action_texture){
            result = textureSelected;
        } else if(id == IdResources.action_cut) {
            result = cutSelected;
        } else if(id == IdResources.action_color_picker) {
            result = colorPickerSelected;
        } else {
            result = false;
        }
        return result;
    }
    /**
     * Enables / disables the whole set of Bottom Bar controls.
     *
     * @param enabled Whether or not to enable the controls.
     */
    public void setControlsEnabled(final boolean enabled) {
        brushIcon.setEnabled(enabled);
        eraserIcon.setEnabled(enabled);
        textureIcon.setEnabled(enabled);
        cutIcon.setEnabled(enabled);
        colorPickerIcon.setEnabled(enabled);
    }

    /**
     * Ignored unless the brush is the active tool, so brushLevel only changes while the brush is
     * selected. Example: level 3 sets layer 2 to level 2 and tints layer 0 with the marker color.
     */
    public void setBrushLevel(int level) {
        if(brushSelected){
            brushDrawable.getDrawable(2).setLevel(level-1);
            brushLevel = level;
            updateBrushBackground(brushLevel);
        }
    }

    /**
     * Layer 2 of the eraser only gets level 0 or 1; any nonzero code, such as 7, gives 1. The code
     * is always stored, but the tint only changes now if the eraser is active. Otherwise it is
     * applied on the next selectAction for the eraser.
     */
    public void setEraserLevel(int level) {
        eraserDrawable.getDrawable(2).setLevel(level != 0 ? 1 : 0);
        eraserLevel = level;
        if(eraserSelected) {
            updateBrushBackground(eraserLevel);
        }
    }

    /**
     * Maps a brush or eraser code to a color resource, then tints layer 0 of the matching icon and
     * makes it opaque again after resetBackgrounds hid it.
     */
    private void updateBrushBackground(int type) {
        int resId = 0;
        switch (type) {
            case 0:
                resId = ColorResources.hard_eraser_background;
                break;
            case 1:
                resId = ColorResources.pen_background;
                break;
            case 2:
                resId = ColorResources.pencil_background;
                break;
            case 3:
                resId = ColorResources.marker_background;
                break;
            case 4:
                resId = ColorResources.watercolor_background;
                break;
            case 5:
                resId = ColorResources.soft_charcoal_background;
                break;
            case 6:
                resId = ColorResources.chalk_background;
                break;
            case 7:
                resId = ColorResources.soft_eraser_background;
                break;
        }

        // types 0 and 7 are the eraser kinds, all others are brushes
        if(type == 7 || type == 0) {
            eraserDrawable.getDrawable(0).setAlpha(255);
            eraserDrawable.getDrawable(0).setColorFilter(getResources().getColor(resId), PorterDuff.Mode.SRC_IN);
        } else {
            brushDrawable.getDrawable(0).setAlpha(255);
            brushDrawable.getDrawable(0).setColorFilter(getResources().getColor(resId), PorterDuff.Mode.SRC_IN);
        }
    }

    /**
     * Selects action as current selected mode.
     *
     * @param id Identifier of the item you wish to select.
     */
    public void selectAction(final int id) {

        // All four tool drawables must be present. Before inflation or after releaseCallbacks,
        // this returns without changing the flags.
        if(brushDrawable == null
                || eraserDrawable == null
                || cutDrawable == null
                || textureDrawable == null
                || colorPickerDrawable == null) {
            return;
        }
        // Hides every layer-0 highlight first, so each branch below only has to show the one it
        // selects.
        resetBackgrounds();
        if (id == IdResources.action_brush) {
            // Example: if brushLevel is 2, the brush highlight is tinted with the pencil color.
            updateBrushBackground(brushLevel);
            brushDrawable.getDrawable(1).setAlpha(0);
            eraserDrawable.getDrawable(1).setAlpha(255);
            cutDrawable.getDrawable(1).setAlpha(255);
            textureDrawable.getDrawable(1).setAlpha(255);
            brushSelected = true;
            eraserSelected = false;
            textureSelected = false;
            cutSelected = false;
            colorPickerSelected = false;
        } else if (id == IdResources.action_eraser) {
            updateBrushBackground(eraserLevel);
            eraserDrawable.getDrawable(1).setAlpha(0);
            brushDrawable.getDrawable(1).setAlpha(255);
            cutDrawable.getDrawable(1).setAlpha(255);
            textureDrawable.getDrawable(1).setAlpha(255);
            eraserSelected = true;
            brushSelected = false;
            textureSelected = false;
            cutSelected = false;
            colorPickerSelected = false;
        } else if (id == IdResources.action_texture) {
            // Texture and cut use fixed highlight colors instead of a remembered level.
            textureDrawable.getDrawable(0).setAlpha(255);
            textureDrawable.getDrawable(0).setColorFilter(getResources().getColor(ColorResources.texture_picker_background), PorterDuff.Mode.SRC_IN);
            textureDrawable.getDrawable(1).setAlpha(0);
            brushDrawable.getDrawable(1).setAlpha(255);
            eraserDrawable.getDrawable(1).setAlpha(255);
            cutDrawable.getDrawable(1).setAlpha(255);
            textureSelected = true;
            brushSelected = false;
            eraserSelected = false;
            cutSelected = false;
            colorPickerSelected = false;
        } else if (id == IdResources.action_cut) {
            cutDrawable.getDrawable(0).setAlpha(255);
            cutDrawable.getDrawable(0).setColorFilter(getResources().getColor(ColorResources.cut_background), PorterDuff.Mode.SRC_IN);
            cutDrawable.getDrawable(1).setAlpha(0);
            brushDrawable.getDrawable(1).setAlpha(255);
            eraserDrawable.getDrawable(1).setAlpha(255);
            textureDrawable.getDrawable(1).setAlpha(255);
            cutSelected = true;
            textureSelected = false;
            brushSelected = false;
            eraserSelected = false;
            colorPickerSelected = false;
        } else if (id == IdResources.action_color_picker) {

            // Here no highlight is shown, and all four tool overlays are made opaque.
            brushDrawable.getDrawable(1).setAlpha(255);
            cutDrawable.getDrawable(1).setAlpha(255);
            eraserDrawable.getDrawable(1).setAlpha(255);
            textureDrawable.getDrawable(1).setAlpha(255);
            colorPickerSelected = true;
            cutSelected = false;
            textureSelected = false;
            brushSelected = false;
            eraserSelected = false;
        }
    }

    /**
     * Leaves the color picker's layer 0 alone, so it keeps the color set by setColorPickerColor.
     */
    private void resetBackgrounds() {
        brushDrawable.getDrawable(0).setAlpha(0);
        eraserDrawable.getDrawable(0).setAlpha(0);
        textureDrawable.getDrawable(0).setAlpha(0);
        cutDrawable.getDrawable(0).setAlpha(0);
    }

    /**
     * Detaches the four tool drawables from their views and drops them. The null fields make later
     * selectAction calls return early.
     */
    public void releaseCallbacks() {
        brushDrawable.setCallback(null);
        eraserDrawable.setCallback(null);
        textureDrawable.setCallback(null);
        cutDrawable.setCallback(null);
        brushDrawable = null;
        eraserDrawable = null;
        textureDrawable = null;
        cutDrawable = null;
    }

}
