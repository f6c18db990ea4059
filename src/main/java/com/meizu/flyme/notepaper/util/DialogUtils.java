package com.meizu.flyme.notepaper.util;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.view.View;

/**
 * Dialog helpers.
 */
public class DialogUtils {
    /**
     * Replaces a shown dialog's button handler so that a click no longer dismisses it; the
     * listener dismisses the dialog itself once the input is accepted.
     */
    public static void setButtonListener(final AlertDialog dialog, final int which,
            final DialogInterface.OnClickListener listener) {
        dialog.getButton(which).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClick(dialog, which);
            }
        });
    }
}
