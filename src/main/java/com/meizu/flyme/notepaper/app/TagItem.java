/*
 * Holds a tag id and name; toString returns the name, which TagSpinnerAdapter shows for each row.
 */
package com.meizu.flyme.notepaper.app;

class TagItem {
    final NoteEditActivity activity;
    long tagId;
    String tagName;

    public TagItem(NoteEditActivity noteEditActivity, long id, String name) {
        this.activity = noteEditActivity;
        this.tagId = id;
        this.tagName = name;
    }

    public String toString() {
        return this.tagName;
    }
}
