/*
 * Hosts a three-page ViewPager of color-picking pages with a row of three indicator dots. Each
 * constructor loads two color arrays from resources and builds the page adapter. onFinishInflate
 * attaches the adapter, opens on the middle page and colors the dots, and onPageSelected keeps the
 * dots in step with the page. Most public methods forward to the ColorPickerView held by the
 * adapter. When that view is absent, setters do nothing and getters return -1.
 */
package com.meizu.cloud.painter.widget;

import android.content.Context;
import android.graphics.PorterDuff;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.meizu.cloud.painter.AnimResources;
import com.meizu.cloud.painter.ColorResources;
import com.meizu.cloud.painter.IdResources;

import java.util.ArrayList;
import java.util.List;

public class ColorPickViewPagerContainer extends FrameLayout
        implements ViewPager.OnPageChangeListener {


    /**
     * Package-private so that classes in this package can reach them.
     */
    ViewPager viewPager;
    ColorPickPagerAdapter pagerAdapter;
    GridPairListener gridChoiceListener;
    int[] colorsGrid1;
    int[] colorsGrid2;
    /**
     * Each constructor creates this before initialize, passing this container.
     */
    ColorPickedListener gridCallback;

    private List<ImageView> pageIndicators = new ArrayList<ImageView>();

    public ColorPickViewPagerContainer(Context ctx) {
        super(ctx);
        gridCallback = new ColorPickPagerListener(this);
        initialize(ctx);
    }

    public ColorPickViewPagerContainer(Context ctx, AttributeSet attrs) {
        super(ctx, attrs);
        gridCallback = new ColorPickPagerListener(this);
        initialize(ctx);
    }

    public ColorPickViewPagerContainer(Context ctx, AttributeSet attrs, int defStyle) {
        super(ctx, attrs, defStyle);
        gridCallback = new ColorPickPagerListener(this);
        initialize(ctx);
    }

    public void setOnColorPickerGridChoiceListener(GridPairListener listener) {
        gridChoiceListener = listener;
    }

    /**
     * Maps the pager item to a grid index: item 0 gives 0, item 1 gives 2, and any other item,
     * such as 2, gives 1.
     */
    final int getCurrentGridIndex() {
        int index = 1;
        final int item = viewPager.getCurrentItem();
        if (item == 0) {
            index = 0;
        } else if (item == 1) {
            index = 2;
        }
        return index;
    }

    /**
     * Clears the selection on pages 1 and 2 only, redrawing each one. Pages the adapter cannot
     * find are skipped.
     */
    public void refreshGridViews() {
        ColorPickerGridView grid;
        for (int i = 1; i < 3; i++) {
            grid = (ColorPickerGridView) pagerAdapter.findPageView(viewPager, i);
            if (grid != null && grid.hasSelection()) {
                grid.clearSelection();
                grid.invalidate();
            }
        }
    }

    /**
     * Runs in the constructor, before the pager exists, so the adapter is ready to attach in
     * onFinishInflate.
     */
    private void initialize(Context context) {
        colorsGrid1 = getResources().getIntArray(AnimResources.color_pick_gridview_1);
        colorsGrid2 = getResources().getIntArray(AnimResources.color_pick_gridview_2);
        pagerAdapter = new ColorPickPagerAdapter(this, context);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // An offscreen limit of 2 with three pages keeps every page alive, so findPageView can
        // reach all of them. The pager jumps to page 1 without animation.
        viewPager = (ViewPager) findViewById(IdResources.color_picker_viewpager);
        viewPager.setAdapter(pagerAdapter);
        viewPager.setOnPageChangeListener(this);
        viewPager.setOffscreenPageLimit(2);
        viewPager.setCurrentItem(1, false);

        // The order the dots are added must match page positions, because updatePageIndicators
        // uses list index as position.
        ImageView viewPagerICO = (ImageView) findViewById(IdResources.viewpager_one);
        pageIndicators.add(viewPagerICO);
        viewPagerICO = (ImageView) findViewById(IdResources.viewpager_two);
        pageIndicators.add(viewPagerICO);
        viewPagerICO = (ImageView) findViewById(IdResources.viewpager_three);
        pageIndicators.add(viewPagerICO);
        updatePageIndicators(1);
    }

    /**
     * Uses mode SRC, so the filter color replaces each dot's own colors. The dot whose index
     * equals position gets the selected color, and all the others get the unselected color.
     */
    private void updatePageIndicators(int position) {
        for (int i = 0; i < pageIndicators.size(); i++) {
            if (i == position) {
                pageIndicators.get(i).getDrawable().setColorFilter(getResources().getColor(ColorResources.gross_point_selected_color), PorterDuff.Mode.SRC);
            } else {
                pageIndicators.get(i).getDrawable().setColorFilter(getResources().getColor(ColorResources.gross_point_unselected_color), PorterDuff.Mode.SRC);
            }
        }
    }

    /**
     * Returns null if there is no adapter. Otherwise it returns whatever the adapter holds, which
     * the callers below also check for null.
     */
    public ColorPickerView getColorPickerView() {
        return pagerAdapter == null ? null : pagerAdapter.getColorPickerView();
    }

    public void setColorPickerViewColorChangedListener(IndexChangeListener listener) {
        final ColorPickerView view = getColorPickerView();
        if (view != null) {
            view.setOnColorChangedListener(listener);
        }
    }

    public void setColorPickerPadding(int left, int top, int right, int bottom) {
        final ColorPickerView view = getColorPickerView();
        if (view != null) {
            view.setPadding(left, top, right, bottom);
        }
    }

    public void setColorPickerSizes(int ringWidth, int ringHeight,
            int squareWidth, int squareHeight) {
        final ColorPickerView view = getColorPickerView();
        if (view != null) {
            view.setRingSize(ringWidth, ringHeight);
            view.setSliderSize(squareWidth, squareHeight);
        }

    }

    public void setColorPickerUnits(float thetaUnit, float squareUnitX, float squareUnitY) {
        final ColorPickerView view = getColorPickerView();
        if (view != null) {
            view.setRatios(thetaUnit, squareUnitX, squareUnitY);
        }
    }

    /**
     * The callback flag is passed through unchanged to setCurrentColor2.
     */
    public void setColorPickerColor(int color, boolean callback) {
        final ColorPickerView view = getColorPickerView();
        if (view != null) {
            view.setCurrentColor2(color, callback);
        }
    }

    /**
     * Equivalent to calling setColorPickerColor(color, true).
     */
    public void setColorPickerColorAnimated(int color) {
        final ColorPickerView view = getColorPickerView();
        if (view != null) {
            view.setCurrentColor2(color, true);
        }
    }

    /**
     * Applies the view's current result color again, with the callback flag set to false.
     */
    public void resetColorPickerColor() {
        final ColorPickerView view = getColorPickerView();
        if (view != null) {
            view.setCurrentColor2(view.getResultColor(), false);
        }
    }

    /**
     * -1 is returned when no color picker view exists, in this and the getters below.
     */
    public float getColorPickerViewRingUnit() {
        final ColorPickerView view = getColorPickerView();
        return view == null ? -1 : view.getRingUnit();
    }

    public float getColorPickerViewSquareUnitX() {
        final ColorPickerView view = getColorPickerView();
        return view == null ? -1 : view.getSquareUnitX();
    }

    public float getColorPickerViewSquareUnitY() {
        final ColorPickerView view = getColorPickerView();
        return view == null ? -1 : view.getSquareUnitY();
    }

    public int getOldColor() {
        final ColorPickerView view = getColorPickerView();
        return view == null ? -1 : view.getOldColor();
    }

    public int getResultColor() {
        final ColorPickerView view = getColorPickerView();
        return view == null ? -1 : view.getResultColor();
    }

    /**
     * No action on scroll state changes or scrolling. Only a page selection updates the dots.
     */
    @Override
    public void onPageScrollStateChanged(int arg0) {

    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {
    }

    /**
     * Fires on page selection, whether from a swipe or a setCurrentItem call, and moves the
     * highlighted dot.
     */
    @Override
    public void onPageSelected(int position) {
        updatePageIndicators(position);
    }
}
