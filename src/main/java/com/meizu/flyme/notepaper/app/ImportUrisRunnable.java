package com.meizu.flyme.notepaper.app;

import android.net.Uri;

import java.util.ArrayList;

/**
 * 导入Uris的Runnable
 */
class ImportUrisRunnable implements Runnable {
    final NoteEditActivity activity;
    final ArrayList uris;

    ImportUrisRunnable(NoteEditActivity activity, ArrayList uris) {
        this.activity = activity;
        this.uris = uris;
    }

    /**
     * Imports each uri under the note's uuid, drops null paths, then posts the whole batch to
     * uiHandler at once.
     */
    @Override
    public void run() {
        ArrayList<String> paths = new ArrayList<>();
        for (Uri uri : (ArrayList<Uri>) this.uris) {
            String path = activity.importAttachment(activity, uri, this.activity.noteData.uuid);
            if (path != null) {
                paths.add(path);
            }
        }

        activity.uiHandler.post(new ImportedPathsRunnable(this, paths));
    }
}
