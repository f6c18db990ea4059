/*
 * Cancel action that asks BitmapFactory to abort a decode running with these options;
 * decodeSampled registers it with its signal.
 */
package com.meizu.cloud.painter.utils;

import android.graphics.BitmapFactory;

class OptionsCancelHandle implements Action {
    BitmapFactory.Options options;

    public OptionsCancelHandle(BitmapFactory.Options options) {
        this.options = options;
    }

    @Override
    public void perform() {
        options.requestCancelDecode();
    }
}
