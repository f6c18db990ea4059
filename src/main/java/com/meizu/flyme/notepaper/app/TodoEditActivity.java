package com.meizu.flyme.notepaper.app;

/**
 * The to-do editor: the note editor under its own name, so that pictures opened from a to-do
 * are told apart (RichImageView).
 */
public class TodoEditActivity extends NoteEditActivity {
}
