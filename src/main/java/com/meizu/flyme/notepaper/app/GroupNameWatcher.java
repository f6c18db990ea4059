/*
 * Watches the new group name field. Every edit clears the error set by the OK handler, and OK is
 * enabled only for text that is not blank after trimming.
 */
package com.meizu.flyme.notepaper.app;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

class GroupNameWatcher implements TextWatcher {
    final NoteEditActivity activity;

    GroupNameWatcher(NoteEditActivity activity) {
        this.activity = activity;
    }

    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    public void afterTextChanged(Editable editable) {
        this.activity.groupNameLayout.setErrorEnabled(false);
        // The button is null while no dialog is open, because the dismiss listener clears it.
        if(this.activity.positiveButton != null) {
            if(editable.length() > 0 && !TextUtils.isEmpty(editable.toString().trim())) {
                this.activity.positiveButton.setEnabled(true);
            } else {
                this.activity.positiveButton.setEnabled(false);
            }
        }

    }
}
