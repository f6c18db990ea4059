package com.meizu.flyme.notepaper.widget;

import android.view.View;

/**
 * A tap on the picture: inside a RichImageView the item handles it (preview), otherwise
 * ScaleImageView.handleClick.
 */
class ImageClickListener implements View.OnClickListener {
    final ScaleImageView imageView;

    ImageClickListener(ScaleImageView imageView) {
        this.imageView = imageView;
    }

    @Override
    public void onClick(View v) {
        RichImageView item = imageView.getRichImageView();
        if (item != null) {
            item.onClick(item);
        } else {
            imageView.handleClick();
        }
    }
}
