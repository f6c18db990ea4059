package com.meizu.flyme.notepaper.widget;

/**
 * A press on a link that lasts past the long-press timeout is no tap: the pending link is dropped.
 */
class LongPressRunnable implements Runnable {
    final NoteEditText editText;

    LongPressRunnable(NoteEditText editText) {
        this.editText = editText;
    }

    @Override
    public void run() {
        editText.clickableSpans = null;
    }
}
