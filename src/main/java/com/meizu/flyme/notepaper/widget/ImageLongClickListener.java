package com.meizu.flyme.notepaper.widget;

import android.view.View;

/**
 * A long press on the picture shows the keyboard at its item, as a long press on the item does.
 */
class ImageLongClickListener implements View.OnLongClickListener {
    final ScaleImageView imageView;

    ImageLongClickListener(ScaleImageView imageView) {
        this.imageView = imageView;
    }

    @Override
    public boolean onLongClick(View v) {
        RichImageView item = imageView.getRichImageView();
        if (item != null) {
            return item.onLongClick(item);
        }
        View p = (View) imageView.getParent().getParent();
        if (p instanceof RichFrameLayout) {
            ((RichFrameLayout) p).showKeyboard();
        }
        return true;
    }
}
