package com.meizu.flyme.notepaper.data;

/**
 * One row of the note list: modified time, preview text, pin, record and first-image summaries.
 */
public class NoteItem {
    public long time;
    public CharSequence text;
    public int top;
    public String record;
    public String images;
}
