/*
 * Maps seek bar progress linearly onto the BrushAdjusterView's alpha range, reports the result to
 * the alpha listener and updates the preview, both while dragging and on release.
 */
package com.meizu.cloud.painter.widget;

class BrushAlphaSeekListener implements ProgressChangedListener {

    final BrushAdjusterView view;

    BrushAlphaSeekListener(BrushAdjusterView view) {
        this.view = view;
    }

    @Override
    public void onProgressChanged(CustomSeekBar seekBar, int progress) {
        int max = seekBar.getMax();
        // For example, an alpha range of 20 to 255 with max 100 and progress 50 gives 235 * 50 /
        // 100 + 20 = 137, truncated by integer division.
        int alpha = (view.maxAlpha - view.minAlpha) * progress / max + view.minAlpha;
        if (null != view.alphaChangedListener) {
            view.alphaChangedListener.onValueChanged(alpha);
        }
        view.preview.setBrushAlpha(alpha);
        // The preview stroke is redrawn after every change so it shows the new alpha.
        view.preview.redraw();
    }

    @Override
    public void onProgressReleased(CustomSeekBar seekBar, int progress) {
        int max = seekBar.getMax();
        int alpha = (view.maxAlpha - view.minAlpha) * progress / max + view.minAlpha;
        if (null != view.alphaChangedListener) {
            view.alphaChangedListener.onValueReleased(alpha);
        }
        view.preview.setBrushAlpha(alpha);
        view.preview.redraw();
    }

}
