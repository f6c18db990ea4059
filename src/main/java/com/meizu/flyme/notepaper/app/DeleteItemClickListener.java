/*
 * Deletes the content row that holds the tapped delete button and moves the focus to a
 * neighbouring text row. If a "text" row follows, the row is removed and the cursor goes to the
 * start of that next row. Otherwise, if a "text" row comes before it, the row is removed and the
 * cursor goes to the end of that previous text. If neither neighbour is a text row, the row is
 * kept and only cleared. When undo is on, each removal is recorded as a RestoreTextRemove
 * operation, and content and toolbar are refreshed on every path.
 */
package com.meizu.flyme.notepaper.app;

import android.content.Context;
import android.text.Selection;
import android.text.SpannableString;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import com.meizu.flyme.notepaper.util.restore.RestoreTextRemove;
import com.meizu.flyme.notepaper.widget.CheckImageView;
import com.meizu.flyme.notepaper.widget.NoteEditText;
import com.meizu.notes.R;

/**
 * 点击删除按钮时触发的监听，删除所在的条目
 */

class DeleteItemClickListener implements View.OnClickListener {
    final NoteEditActivity activity;

    DeleteItemClickListener(NoteEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The button sits directly inside the row, so its parent is the row and the row's parent
        // is the layout the row is removed from.
        View newView = (View) view.getParent();
        if (newView != null) {
            ViewGroup layout = (ViewGroup) newView.getParent();
            // Stays -1 if the row is not a direct child of contentLayout.
            int index = -1;

            // 查找其后紧跟的文本项
            View editView = null;
            int count = activity.contentLayout.getChildCount();
            for (int i = 0; i < count; i++) {
                View v = activity.contentLayout.getChildAt(i);
                if (v == newView) {
                    index = i;
                    // For the last row there is no next child, so editView stays null and the loop
                    // ends on its own.
                    if (i + 1 < count) {
                        v = activity.contentLayout.getChildAt(i + 1);
                        Object label = v.getTag();
                        // A following row that is not tagged "text", such as an image, leaves
                        // editView null, so the fallback branch runs.
                        if ("text".equals(label)) {
                            editView = v;
                        }
                        break;
                    }
                }
            }

            if (editView != null) {
                layout.removeView(newView);
                // 记录移除操作
                if (activity.undoEnabled) {
                    // Built after the removal, it records the row's former index, a copy of its
                    // text, its cursor position and its check type for the undo manager.
                    RestoreTextRemove mTextRemove =
                            new RestoreTextRemove(activity, activity.contentLayout, index);
                    NoteEditText edit = newView.findViewById(R.id.text);
                    CheckImageView checkImageView = newView.findViewById(R.id.check);
                    InputMethodManager mInputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (mInputMethodManager != null) {
                        mInputMethodManager.restartInput(edit);
                    }
                    // new SpannableString copies the text together with its spans, so later
                    // changes to the detached field do not alter the recorded removal.
                    mTextRemove.setRemoval(new SpannableString(edit.getText()),
                            edit.getSelectionStart(), checkImageView.getImageType());
                    activity.undoManager.addOperation(mTextRemove, true);
                }

                NoteEditText edit = editView.findViewById(R.id.text);
                CheckImageView check = editView.findViewById(R.id.check);
                // A next row with check type 0 is focused through focusTextItem; a checklist row
                // instead gets the cursor at position 0 and the keyboard is shown directly.
                if (check.getImageType() == 0) {
                    activity.focusTextItem(editView);
                } else {
                    edit.requestFocus();
                    Selection.setSelection(edit.getText(), 0);
                    activity.showInputMethod(edit);
                }

            } else {
                // ViewGroup.getChildAt returns null for an out-of-range index, so when the row is
                // first (index 0) or was not found (index -1) this yields null, and the row is
                // kept.
                View textView = activity.contentLayout.getChildAt(index - 1);
                if (textView != null && "text".equals(textView.getTag())) {
                    layout.removeView(newView);
                    // 记录移除操作
                    if (activity.undoEnabled) {
                        RestoreTextRemove mTextRemove =
                                new RestoreTextRemove(activity, activity.contentLayout, index);
                        NoteEditText edit = newView.findViewById(R.id.text);
                        CheckImageView checkImageView = newView.findViewById(R.id.check);
                        InputMethodManager mInputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                        if (mInputMethodManager != null) {
                            mInputMethodManager.restartInput(edit);
                        }
                        mTextRemove.setRemoval(new SpannableString(edit.getText()),
                                edit.getSelectionStart(), checkImageView.getImageType());
                        activity.undoManager.addOperation(mTextRemove, true);
                    }
                    NoteEditText edit = textView.findViewById(R.id.text);
                    edit.requestFocus();
                    // Places the cursor after the last character of the previous text, for example
                    // at 5 for "hello".
                    Selection.setSelection(edit.getText(), edit.getText().length());
                    activity.showInputMethod(edit);
                } else {
                    // Neither neighbour is a text row, so the row stays in place: its text is
                    // cleared and, for a checklist row, the check state is removed.
                    NoteEditText edit = newView.findViewById(R.id.text);
                    if (edit.getTextSize() > 0) {
                        edit.setText(null);
                    }

                    CheckImageView checkImageView = (CheckImageView) newView.findViewById(R.id.check);
                    if (checkImageView.getImageType() != 0) {
                        activity.removeCheckState();
                    }
                }
            }

            // The refresh runs on every path, including the one where no row was removed.
            activity.refreshContent();
            activity.refreshToolbar();
        }
    }
}
