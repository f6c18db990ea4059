/*
 * Intercepts the back key before the input method consumes it, and closes the editor when the note
 * is blank. A note counts as blank when the title is empty and the only content row is a "text"
 * row with no text. On that path it returns true, so the key stops here; every other case returns
 * false and normal handling goes on.
 */
package com.meizu.flyme.notepaper.app;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import com.meizu.flyme.notepaper.widget.EditTextCloud;
import com.meizu.flyme.notepaper.widget.NoteEditText;
import com.meizu.notes.R;

/**
 * 输入返回键的监听事件
 */
class BackKeyListener implements EditTextCloud.OnKeyPreImeListener {
    final NoteEditActivity activity;

    BackKeyListener(NoteEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onKeyPreIme(View v, int keyCode, KeyEvent event) {
        // 标题和唯一的文本项都为空时，返回键直接关闭页面
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            if (TextUtils.isEmpty(activity.titleEdit.getText())) {
                // With two or more content rows the note is never treated as blank, even if every
                // row is empty.
                if (activity.contentLayout.getChildCount() > 1) {
                    return false;
                } else {
                    View textView = activity.contentLayout.getChildAt(0);
                    // The row's tag gives its kind; a single row tagged anything other than
                    // "text", such as an image, keeps the editor open.
                    String label = (String) textView.getTag();
                    NoteEditText editText = textView.findViewById(R.id.text);
                    if ("text".equals(label) && TextUtils.isEmpty(editText.getText())) {
                        activity.onBackPressed();
                        return true;
                    }
                }
            }
        }
        return false;
    }
}
