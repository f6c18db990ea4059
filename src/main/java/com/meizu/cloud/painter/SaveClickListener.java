/*
 * Handles the save button of the unsaved-changes dialog by finishing the edit with the painter
 * view's current theme, painting and mask layer.
 */
package com.meizu.cloud.painter;

import android.content.DialogInterface;

class SaveClickListener
        implements DialogInterface.OnClickListener
{
    final PaintingEditActivity activity;

    SaveClickListener(PaintingEditActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which)
    {
        this.activity.finishEditing(this.activity.painterView.getCurrentTheme(), this.activity.painterView.getPainting(), this.activity.painterView.getMaskLayer());
    }
}
