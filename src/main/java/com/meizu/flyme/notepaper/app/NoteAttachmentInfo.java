/*
 * Holds a type, path and name together with its owning activity.
 */
package com.meizu.flyme.notepaper.app;

class NoteAttachmentInfo {
    final NoteEditActivity activity;
    int type;
    String path;
    String name;

    NoteAttachmentInfo(NoteEditActivity activity) {
        this.activity = activity;
    }
}
