/*
 * beforeTextChanged captures the item's position, the edit start and the text about to be replaced
 * into a RestoreTextChange. The next onTextChanged adds the replacement and queues it with the
 * activity's undo manager. Both steps are skipped while undoRedoInProgress, so replaying an undo
 * is not recorded again.
 */
package com.meizu.flyme.notepaper.app;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.meizu.flyme.notepaper.util.restore.RestoreTextChange;

// Records each text change of an item as an undoable edit.
public class NoteEditTextWatcher implements TextWatcher {

    private RestoreTextChange pendingEdit;
    /**
     * A child of an item view; its parent's index in the activity locates the item.
     */
    private View view;
    private int viewPosition;
    private int editStart;
    final NoteEditActivity activity;

    public NoteEditTextWatcher(NoteEditActivity activity, View view) {
        this.activity = activity;
        this.view = view;
    }

    public void afterTextChanged(Editable editable) {

    }

    public void beforeTextChanged(CharSequence text, int start, int count, int after) {
        if (this.activity.undoRedoInProgress){
            return;
        }
        this.viewPosition = this.activity.indexOfItemView((View) this.view.getParent());
        if (this.viewPosition >= 0) {
            this.editStart = start;
            this.pendingEdit = new RestoreTextChange(this.activity.contentLayout, this.viewPosition, this.editStart, this.activity.getTemplate());
            // Replacing "ab" at start 3 gives count 2, so the old text is the slice from 3 to 5.
            this.pendingEdit.setOldText(text.subSequence(start, start + count));
        }
    }

    public void onTextChanged(CharSequence text, int start, int before, int count) {
        if (this.activity.undoRedoInProgress) {
            return;
        }
        int position = this.activity.indexOfItemView((View) this.view.getParent());
        if (position < 0) {
            return;
        }
        if (this.pendingEdit == null) {
            return;
        }
        // Position and start must match what beforeTextChanged saw, or nothing is recorded.
        if (this.viewPosition != position) {
            return;
        }
        if (this.editStart != start) {
            return;
        }
        CharSequence newText = text.subSequence(start, start + count);
        this.pendingEdit.setNewText(this.activity.convertText(newText));
        // Edits whose old and new text match are not queued.
        if (!this.pendingEdit.isUnchanged()) {
            this.activity.undoManager.addOperation(this.pendingEdit, true);
        }
        // Cleared so a later call without a new beforeTextChanged records nothing.
        this.pendingEdit = null;
    }
}
