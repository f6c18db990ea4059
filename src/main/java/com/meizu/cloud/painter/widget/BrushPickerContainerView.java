/*
 * A row of six brush icons that lets the user pick a drawing brush and reports the choice as a
 * numeric brush type. onFinishInflate looks up each icon, tints its image and background with that
 * brush's color, and makes this view the click handler of every ImageView child. Only the selected
 * icon's background is drawn, at alpha 255, and the others are hidden at alpha 0. Clicks turn a
 * view id into a type code and notify the listener. setBrushType maps a code back to an icon
 * without notifying. selectedBrush (a view id) and brushType (a code) are kept in step by
 * selectBrush.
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

public class BrushPickerContainerView extends LinearLayout implements View.OnClickListener {

    private ImageView penIcon = null;
    private ImageView pencilIcon = null;
    private ImageView softCharcoalIcon = null;
    private ImageView watercolorIcon = null;
    private ImageView markerIcon = null;
    private ImageView chalkIcon = null;

    private LayerDrawable penDrawable = null;
    private LayerDrawable pencilDrawable = null;
    private LayerDrawable softCharcoalDrawable = null;
    private LayerDrawable watercolorDrawable = null;
    private LayerDrawable markerDrawable = null;
    private LayerDrawable chalkDrawable = null;

    /**
     * Holds the view id of the highlighted icon, not its type code. It starts at the pen, so the
     * first inflate highlights the pen.
     */
    private int selectedBrush = IdResources.brush_pen;
    /**
     * Type code of the selected brush: pen 1, pencil 2, marker 3, watercolor 4, soft charcoal 5,
     * chalk 6. It starts at 1 to match the default pen selection.
     */
    private int brushType = 1;
    private SingleValueListener brushTypeChangeListener = null;

    public BrushPickerContainerView(Context context) {
        super(context);
    }

    public BrushPickerContainerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BrushPickerContainerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        penIcon = (ImageView) findViewById(IdResources.brush_pen);
        pencilIcon = (ImageView) findViewById(IdResources.brush_pencil);
        softCharcoalIcon = (ImageView) findViewById(IdResources.brush_soft_charcoal);
        watercolorIcon = (ImageView) findViewById(IdResources.brush_watercolor);
        markerIcon = (ImageView) findViewById(IdResources.brush_marker);
        chalkIcon = (ImageView) findViewById(IdResources.brush_chalk);

        // Each icon image must be a LayerDrawable, or this cast throws. SRC_IN keeps the shape of
        // layer 0 but replaces its color with the brush color.
        penDrawable = (LayerDrawable) penIcon.getDrawable();
        penDrawable.getDrawable(0).setColorFilter(getResources().getColor(ColorResources.pen_background),
                PorterDuff.Mode.SRC_IN);
        pencilDrawable = (LayerDrawable) pencilIcon.getDrawable();
        pencilDrawable.getDrawable(0).setColorFilter(getResources().getColor(ColorResources
                .pencil_background),
                PorterDuff.Mode.SRC_IN);
        softCharcoalDrawable = (LayerDrawable) softCharcoalIcon.getDrawable();
        softCharcoalDrawable.getDrawable(0).setColorFilter(getResources().getColor(
                ColorResources.soft_charcoal_background),
                PorterDuff.Mode.SRC_IN);
        watercolorDrawable = (LayerDrawable) watercolorIcon.getDrawable();
        watercolorDrawable.getDrawable(0).setColorFilter(getResources().getColor(ColorResources
                .watercolor_background), PorterDuff.Mode.SRC_IN);
        markerDrawable = (LayerDrawable) markerIcon.getDrawable();
        markerDrawable.getDrawable(0).setColorFilter(getResources().getColor(ColorResources
                .marker_background), PorterDuff.Mode.SRC_IN);
        chalkDrawable = (LayerDrawable) chalkIcon.getDrawable();
        chalkDrawable.getDrawable(0).setColorFilter(getResources().getColor(ColorResources
                .chalk_background), PorterDuff.Mode.SRC_IN);

        // Backgrounds get the same brush color. Whether they show is decided later only by their
        // alpha in selectBrush.
        penIcon.getBackground().setColorFilter(getResources().getColor(ColorResources
                .pen_background), PorterDuff.Mode.SRC_IN);
        pencilIcon.getBackground().setColorFilter(getResources().getColor(ColorResources
                .pencil_background), PorterDuff.Mode.SRC_IN);
        softCharcoalIcon.getBackground().setColorFilter(getResources().getColor(ColorResources
                .soft_charcoal_background), PorterDuff.Mode.SRC_IN);
        watercolorIcon.getBackground().setColorFilter(getResources().getColor(ColorResources
                .watercolor_background), PorterDuff.Mode.SRC_IN);
        markerIcon.getBackground().setColorFilter(getResources().getColor(ColorResources
                .marker_background), PorterDuff.Mode.SRC_IN);
        chalkIcon.getBackground().setColorFilter(getResources().getColor(ColorResources
                .chalk_background), PorterDuff.Mode.SRC_IN);

        // Must run after the icon lookups above, because selectBrush dereferences every icon
        // field.
        setOnItemClickListener(this);
        selectBrush(selectedBrush);
    }

    /**
     * Only direct ImageView children get the listener. Null children and other view types are
     * skipped.
     */
    private void setOnItemClickListener(View.OnClickListener listener) {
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

    public void setBrushTypeChangeListener(SingleValueListener listener) {
        brushTypeChangeListener = listener;
    }

    /**
     * Sets brushType from the view id and makes exactly one icon background opaque. An id matching
     * none of the six icons changes nothing. The codes don't follow the order of the branches
     * here, for example soft charcoal is 5 but watercolor is 4.
     */
    private void selectBrush(final int id) {
        if (id == IdResources.brush_pen) {
            brushType = 1;
            penIcon.getBackground().setAlpha(255);
            pencilIcon.getBackground().setAlpha(0);
            softCharcoalIcon.getBackground().setAlpha(0);
            watercolorIcon.getBackground().setAlpha(0);
            markerIcon.getBackground().setAlpha(0);
            chalkIcon.getBackground().setAlpha(0);
        } else if (id == IdResources.brush_pencil) {
            brushType = 2;
            penIcon.getBackground().setAlpha(0);
            pencilIcon.getBackground().setAlpha(255);
            softCharcoalIcon.getBackground().setAlpha(0);
            watercolorIcon.getBackground().setAlpha(0);
            markerIcon.getBackground().setAlpha(0);
            chalkIcon.getBackground().setAlpha(0);
        } else if (id == IdResources.brush_soft_charcoal) {
            brushType = 5;
            penIcon.getBackground().setAlpha(0);
            pencilIcon.getBackground().setAlpha(0);
            softCharcoalIcon.getBackground().setAlpha(255);
            watercolorIcon.getBackground().setAlpha(0);
            markerIcon.getBackground().setAlpha(0);
            chalkIcon.getBackground().setAlpha(0);
        } else if (id == IdResources.brush_watercolor) {
            brushType = 4;
            penIcon.getBackground().setAlpha(0);
            pencilIcon.getBackground().setAlpha(0);
            softCharcoalIcon.getBackground().setAlpha(0);
            watercolorIcon.getBackground().setAlpha(255);
            markerIcon.getBackground().setAlpha(0);
            chalkIcon.getBackground().setAlpha(0);
        } else if (id == IdResources.brush_marker) {
            brushType = 3;
            penIcon.getBackground().setAlpha(0);
            pencilIcon.getBackground().setAlpha(0);
            softCharcoalIcon.getBackground().setAlpha(0);
            watercolorIcon.getBackground().setAlpha(0);
            markerIcon.getBackground().setAlpha(255);
            chalkIcon.getBackground().setAlpha(0);
        } else if (id == IdResources.brush_chalk) {
            brushType = 6;
            penIcon.getBackground().setAlpha(0);
            pencilIcon.getBackground().setAlpha(0);
            softCharcoalIcon.getBackground().setAlpha(0);
            watercolorIcon.getBackground().setAlpha(0);
            markerIcon.getBackground().setAlpha(0);
            chalkIcon.getBackground().setAlpha(255);
        }
    }

    @Override
    public void onClick(View v) {
        // Example: with the pen selected, tapping the pencil stores the pencil id, sets brushType
        // to 2 and sends 2 to the listener. Tapping the already selected icon does nothing.
        final int id = v.getId();
        if (id != selectedBrush) {
            selectedBrush = id;
            selectBrush(id);
            // Runs after selectBrush, so the listener receives the newly set code.
            brushTypeChangeListener.onValueSet(brushType);
        }
    }

    /**
     * Inverse of the mapping in selectBrush. For example, setBrushType(4) highlights the
     * watercolor icon. Codes outside 1 to 6 become -1 and are ignored, as is the brush already
     * selected. The listener is not called from here.
     */
    public void setBrushType(int brushType) {
        int id;
        switch (brushType) {
            case 1:
                id = IdResources.brush_pen;
                break;
            case 2:
                id = IdResources.brush_pencil;
                break;
            case 3:
                id = IdResources.brush_marker;
                break;
            case 4:
                id = IdResources.brush_watercolor;
                break;
            case 5:
                id = IdResources.brush_soft_charcoal;
                break;
            case 6:
                id = IdResources.brush_chalk;
                break;
            default:
                id = -1;
        }

        if (id != -1 && id != selectedBrush) {
            selectedBrush = id;
            selectBrush(id);
        }
    }
}
