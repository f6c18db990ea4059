package com.meizu.cloud.painter.widget;

class BrushWidthSeekListener implements ProgressChangedListener {

    final BrushAdjusterView view;

    BrushWidthSeekListener(BrushAdjusterView view) {
        this.view = view;
    }

    @Override
    public void onProgressChanged(CustomSeekBar seekBar, int progress) {
        int max = seekBar.getMax();
        // Integer maths. Example: minWidth 2, maxWidth 42, progress 50 of 100 gives 40 * 50 / 100
        // + 2 = 22.
        int width = (view.maxWidth - view.minWidth) * progress / max + view.minWidth;
        if (null != view.widthChangedListener) {
            view.widthChangedListener.onLevelChanged(width);
        }
        view.preview.setBrushWidth(width);
        // The preview stroke is redrawn after every change so it shows the new width.
        view.preview.redraw();
    }

    @Override
    public void onProgressReleased(CustomSeekBar seekBar, int progress) {
        int max = seekBar.getMax();
        // Same mapping as during the drag, reported through onLevelReleased.
        int width = (view.maxWidth - view.minWidth) * progress / max + view.minWidth;
        if (null != view.widthChangedListener) {
            view.widthChangedListener.onLevelReleased(width);
        }
        view.preview.setBrushWidth(width);
        view.preview.redraw();
    }

}
