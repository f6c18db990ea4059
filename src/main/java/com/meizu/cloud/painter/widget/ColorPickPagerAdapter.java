/*
 * Supplies the three pages of the color-pick pager. Page 0 is the single ColorPickerView built in
 * the constructor and reused. Pages 1 and 2 are new ColorPickerGridViews filled from the
 * container's two color arrays and wired to its grid callback. Each page is tagged with its
 * position, and that boxed tag is also the page key, so isViewFromObject matches views to keys by
 * comparing tags. pageColors keeps each position's tag so findPageView can locate that page among
 * the pager's children.
 */
package com.meizu.cloud.painter.widget;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

class ColorPickPagerAdapter extends PagerAdapter {
    final ColorPickViewPagerContainer container;

    private Context context;
    private int[] pageColors = {1,2,3};
    private ColorPickerView colorPickerView;

    public ColorPickPagerAdapter(ColorPickViewPagerContainer container, Context context) {
        super();
        this.container = container;
        this.context = context;
        colorPickerView = new ColorPickerView(context);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Object instance;
        if(position == 0) {
            colorPickerView.setTag(position);
            ((ViewPager)container).addView(colorPickerView, 0);
            pageColors[0] = (int) colorPickerView.getTag();
            instance = colorPickerView.getTag();
        } else {
            ColorPickerGridView gridView = new ColorPickerGridView(context);
            gridView.setOnColorPickerGridViewChildClickListener(this.container.gridCallback);
            gridView.setTag(position);
            ((ViewPager)container).addView(gridView, 0);
            instance = gridView.getTag();
            if(position == 1) {
                gridView.setColors(this.container.colorsGrid1);
            } else {
                gridView.setColors(this.container.colorsGrid2);
            }
            // The tag is the position, so entry i holds i once page i has been instantiated.
            int index = position;
            pageColors[index] = (int) instance;
        }
        return instance;
    }

    @Override
    public int getCount() {
        return 3;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        super.destroyItem(container, position, object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return (int)view.getTag() == (int)object;
    }

    /**
     * Returns null when no child carries the recorded tag.
     */
    public View findPageView(ViewGroup group, int pos) {
        int index = pageColors[pos];
        int count = group.getChildCount();
        for(int i = 0; i < count; i++) {
            View v = group.getChildAt(i);
            if(index == (int) v.getTag()) {
                return v;
            }
        }
        return null;
    }

    public ColorPickerView getColorPickerView() {
        return colorPickerView;
    }
}
