/*
 * Sends each finished edit on by the type of the watched view: edits in a tag field update the
 * tag's name, and other edits tell the activity that the note changed. The two other callbacks are
 * empty but the interface requires them.
 */
package com.meizu.flyme.notepaper.widget;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.meizu.flyme.notepaper.app.NoteEditActivity;

/**
 * Watches a NoteEditText (the editor's content changed) or a TagEditText (the group row's name).
 */
class NoteTextWatcher implements TextWatcher {
    final EditText editText;

    NoteTextWatcher(EditText editText) {
        this.editText = editText;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // TagEditText is checked first, so it never triggers onContentChanged.
        if (editText instanceof TagEditText) {
            TagEditText tagEdit = (TagEditText) editText;
            // While suppressWatcher is set, or while no tag is bound, the edit is not copied. The
            // stored name is trimmed.
            if (!tagEdit.suppressWatcher && tagEdit.tagData != null) {
                tagEdit.tagData.name = s.toString().trim();
            }
        } else if (editText.getContext() instanceof NoteEditActivity) {
            ((NoteEditActivity) editText.getContext()).onContentChanged();
        }
    }
}
