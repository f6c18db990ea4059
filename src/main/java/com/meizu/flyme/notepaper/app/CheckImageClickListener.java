/*
 * Toggles a checklist row when its check view is tapped: image type 1 becomes 2 and the row's text
 * is styled as checked, and type 2 goes back to 1 and the style is cleared.
 */
package com.meizu.flyme.notepaper.app;

import android.view.View;
import android.view.ViewGroup;

import com.meizu.flyme.notepaper.widget.CheckImageView;
import com.meizu.flyme.notepaper.widget.NoteEditText;
import com.meizu.notes.R;

/**
 * 点击CheckImageView时调用，在未勾选和已勾选状态之间切换
 */
class CheckImageClickListener implements View.OnClickListener {
    final NoteEditActivity activity;

    CheckImageClickListener(NoteEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (v instanceof CheckImageView) {
            // The check view and its text field share one parent row, so the text is found by id
            // inside that row.
            ViewGroup layout = (ViewGroup) v.getParent();
            NoteEditText editText = (NoteEditText) layout.findViewById(R.id.text);
            CheckImageView checkImageView = (CheckImageView) v;
            // Any type other than 1 or 2 leaves both the image and the text style unchanged.
            switch (checkImageView.getImageType()) {
                case 1:
                    checkImageView.setImageType(2);
                    activity.setTextChecked(editText, true);
                    break;

                case 2:
                    checkImageView.setImageType(1);
                    activity.setTextChecked(editText, false);
                    break;
            }
            // Bit 2 of changeFlags is set on every click on a check view, even when the type was
            // neither 1 nor 2.
            activity.changeFlags |= 2;
        }
    }
}
