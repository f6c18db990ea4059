/*
 * Marks the translucent edit activity's content as changed after every edit. The before-change and
 * on-change hooks do nothing, and this code only ever sets the flag to true.
 */
package com.meizu.flyme.notepaper.app;

import android.text.Editable;
import android.text.TextWatcher;

class NoteEditTextWatcher2
    implements TextWatcher
{
    final NoteTranslucentEditActivity activity;

    NoteEditTextWatcher2(NoteTranslucentEditActivity activity)
    {
        this.activity = activity;
    }

    public void afterTextChanged(Editable editable)
    {
        activity.contentChanged = true;
    }

    public void beforeTextChanged(CharSequence s, int start, int count, int after)
    {
    }

    public void onTextChanged(CharSequence s, int start, int before, int count)
    {
    }
}
