/*
 * Dialog click handler for the preview activity that acts only when the clicked index is 0,
 * calling the activity's first-option handler; every other index, including the negative button
 * constants, is ignored.
 */
package com.meizu.flyme.notepaper.app;

import android.content.DialogInterface;

class ConfirmClickListener
    implements android.content.DialogInterface.OnClickListener
{
    final NotePreviewActivity activity;

    ConfirmClickListener(NotePreviewActivity activity)
    {
        this.activity = activity;
    }

    public void onClick(DialogInterface dialog, int which)
    {
        switch(which)
        {
        case 0:
            activity.onFirstOptionSelected();
            break;

        default:
            break;
        }
    }
}
