/*
 * Handles a color picked on a grid page: it clears and repaints any selection on the page at the
 * container's current grid index, sets the color on the shared picker view, then passes subIdx and
 * the color to the grid listener.
 */
package com.meizu.cloud.painter.widget;

class ColorPickPagerListener implements ColorPickedListener {

    final ColorPickViewPagerContainer container;

    ColorPickPagerListener(ColorPickViewPagerContainer container) {
        this.container = container;
    }

    @Override
    public void onColorPicked(int subIdx, int color) {
        int index = container.getCurrentGridIndex();
        ColorPickerGridView view = (ColorPickerGridView) container.pagerAdapter.findPageView(container.viewPager, index);
        if(view.hasSelection()) {
            view.clearSelection();
            view.invalidate();
        }
        container.pagerAdapter.getColorPickerView().setCurrentColor2(color, true);
        if (container.gridChoiceListener != null) {
            container.gridChoiceListener.onPairConfirmed(subIdx, color);
        }
    }
}
