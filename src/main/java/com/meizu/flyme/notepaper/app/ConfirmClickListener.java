package com.meizu.flyme.notepaper.app;

import android.content.DialogInterface;

class ConfirmClickListener
    implements android.content.DialogInterface.OnClickListener
{
    final NotePreviewActivity activity;

    ConfirmClickListener(NotePreviewActivity notepreviewactivity1)
    {
        activity = notepreviewactivity1;
    }

    public void onClick(DialogInterface dialoginterface, int i)
    {
        // For list dialogs, which is the item index; button presses arrive as negative values and
        // fall to default.
        switch(i)
        {
        case 0:
            activity.onFirstOptionSelected();
            break;

        default:
            break;
        }
    }
}
