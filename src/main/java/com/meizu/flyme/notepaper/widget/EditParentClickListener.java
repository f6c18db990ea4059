package com.meizu.flyme.notepaper.widget;

import android.view.View;
import android.widget.EditText;

import com.meizu.notes.R;

/**
 * A click on the empty part of the item list puts the cursor at the end of the last text item.
 */
class EditParentClickListener implements View.OnClickListener {
    final CustomScrollView view;

    EditParentClickListener(CustomScrollView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        int count = view.editParent.getChildCount();
        View last = count > 0 ? view.editParent.getChildAt(count - 1) : null;
        if (last != null && "text".equals(last.getTag())) {
            EditText editText = (EditText) last.findViewById(R.id.text);
            editText.requestFocus();
            editText.setSelection(editText.length());
        }
    }
}
