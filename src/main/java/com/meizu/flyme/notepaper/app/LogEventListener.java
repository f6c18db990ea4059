package com.meizu.flyme.notepaper.app;

/**
 * Told when an attachment image of a note changes (NoteApplication.syncAttachment).
 */
interface LogEventListener {
    void onAttachmentChanged(String noteUuid, String fileName, boolean refresh);
}
