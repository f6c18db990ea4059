package com.meizu.flyme.notepaper.app;

import android.content.DialogInterface;

/**
 * Paper chooser of the editor: item i applies TemplateManager's template i.
 */
class TemplateClickListener implements DialogInterface.OnClickListener {
    final NoteEditActivity activity;

    TemplateClickListener(NoteEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.applyTemplate(which);
    }
}
