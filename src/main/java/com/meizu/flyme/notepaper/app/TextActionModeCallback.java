/*
 * Handles cut, copy and paste for a note's EditText through the note's Template. Copied text goes
 * out filtered, and pasted text comes in as the template's spannable form. It acts only when the
 * view's context is a NoteEditActivity, and after each handled action it closes the selection
 * toolbar through hideSelectionActionMode.
 */
package com.meizu.flyme.notepaper.app;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Build;
import android.text.Selection;
import android.text.SpannableStringBuilder;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.TextView;

import com.meizu.flyme.notepaper.template.Template;

import java.lang.reflect.Method;

public class TextActionModeCallback implements ActionMode.Callback {
    EditText editText;

    public TextActionModeCallback(EditText textView) {
        this.editText = textView;
    }

    @Override
    public boolean onCreateActionMode(ActionMode mode, Menu menu) {
        return true;
    }

    @Override
    public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
        // Returns false, reporting that the menu was not changed here.
        return false;
    }

    /**
     * Returns true for handled items and false for select-all and unknown items. When the context
     * is not a NoteEditActivity, nothing is done and true is returned.
     */
    @Override
    public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
        boolean result = true;
        boolean more = false;
        Context context = this.editText.getContext();
        if (context != null && (context instanceof NoteEditActivity)) {
            Template tl = ((NoteEditActivity) context).getTemplate();
            int max = 0;
            // Despite the names, max ends as the lower bound and min as the upper. Without focus
            // they cover the whole text, from 0 to its length.
            int min = this.editText.length();
            if (this.editText.isFocused()) {
                int selEnd = this.editText.getSelectionEnd();
                int selStart = this.editText.getSelectionStart();
                // Negative positions clamp to 0 and the ends are sorted, so a selection from 8
                // back to 3 gives max 3 and min 8.
                max = Math.max(0, Math.min(selStart, selEnd));
                min = Math.max(0, Math.max(selStart, selEnd));
            }
            ClipboardManager clipboard = (ClipboardManager) this.editText.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
            switch (item.getItemId()) {
                case android.R.id.selectAll:
                    result = false;
                    break;
                case android.R.id.cut:
                    // Copies the selected range through filterText, then deletes it from the text.
                    clipboard.setPrimaryClip(ClipData.newPlainText(null, tl.filterText(this.editText.getEditableText().subSequence(max, min).toString())));
                    this.editText.getEditableText().delete(max, min);
                    hideSelectionActionMode(this.editText);
                    result = true;
                    break;
                case android.R.id.copy:
                    // Same as cut, but without deleting the range.
                    clipboard.setPrimaryClip(ClipData.newPlainText(null, tl.filterText(this.editText.getEditableText().subSequence(max, min).toString())));
                    hideSelectionActionMode(this.editText);
                    result = true;
                    break;
                case android.R.id.paste:
                    // Each clip item is coerced to text and converted by the template. The first
                    // item replaces the selected range after the cursor is placed at its end. Each
                    // later item is inserted at the selection end after a converted newline.
                    ClipData clipData = clipboard.getPrimaryClip();
                    if (clipData != null) {
                        int i = 0;
                        while (i < clipData.getItemCount()) {
                            CharSequence text = clipData.getItemAt(i).coerceToStyledText(this.editText.getContext());
                            if (text != null) {
                                String str = text.toString();
                                SpannableStringBuilder plainText = tl.toSpannable(this.editText, str);
                                if (!more) {
                                    Selection.setSelection(this.editText.getText(), min);
                                    this.editText.getText().replace(max, min, plainText);
                                    more = true;
                                } else {
                                    this.editText.getText().insert(this.editText.getSelectionEnd(), tl.toSpannable(this.editText, "\n"));
                                    this.editText.getText().insert(this.editText.getSelectionEnd(), plainText);
                                }
                            }
                            i++;
                        }
                    }
                    hideSelectionActionMode(this.editText);
                    result = true;
                    break;
                default:
                    result = false;
                    break;
            }
        }
        return result;
    }

    @Override
    public void onDestroyActionMode(ActionMode mode) {
    }

    // The stop method is hidden in TextView, so it is called by reflection.
    void hideSelectionActionMode(TextView textView) {
        try {
            Class<?> clazz = Class.forName("android.widget.TextView");
            Method method = null;
            // Android M and later name the hidden method stopTextActionMode, and older versions
            // use stopSelectionActionMode. Any failure is only printed.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                method = clazz.getDeclaredMethod("stopTextActionMode");
            } else {
                method = clazz.getDeclaredMethod("stopSelectionActionMode");
            }
            method.setAccessible(true);
            method.invoke(textView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
