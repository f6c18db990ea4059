package com.meizu.flyme.notepaper.app;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

/**
 * The group editor's GroupNameWatcher: OK is enabled only while the name has a non-whitespace
 * character, and any earlier error is cleared on each change.
 */
class TagTextWatcher implements TextWatcher {
    final TagEditActivity activity;

    TagTextWatcher(TagEditActivity activity) {
        this.activity = activity;
    }

    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    public void afterTextChanged(Editable editable) {
        activity.inputLayout.setErrorEnabled(false);
        if (activity.positiveButton != null) {
            activity.positiveButton.setEnabled(!TextUtils.isEmpty(editable.toString().trim()));
        }
    }
}
