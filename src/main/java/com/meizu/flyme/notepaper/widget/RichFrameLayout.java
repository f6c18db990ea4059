/*
 * Wraps one note item around an EditText plus, depending on its tag, an image or a recording
 * child. onFinishInflate wires focus, key and length-filter handlers onto the EditText. bindData
 * stores uuid and fileName and forwards them to the ScaleImageView for tag "image" or to the
 * RecordRelativeLayout for tag "record". notifyActivity hands this item to the hosting
 * NoteEditActivity.
 */
package com.meizu.flyme.notepaper.widget;

import android.content.Context;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.meizu.flyme.notepaper.app.NoteEditActivity;
import com.meizu.notes.R;

public class RichFrameLayout extends LinearLayout {

    EditText editText;
    String fileName, uuid;

    View.OnKeyListener keyListener = new KeyEventListener(this);

    public RichFrameLayout(Context context) {
        super(context);
    }

    public RichFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RichFrameLayout(Context context, 
                           AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        editText = (EditText) findViewById(R.id.edit);
        editText.setOnFocusChangeListener(new FocusChangeListener(this));
        editText.setOnKeyListener(keyListener);

        // setFilters replaces any filters set in layout XML, so ContentLengthFilter is the only
        // one.
        InputFilter[] filters = new InputFilter[] { new ContentLengthFilter(this) };
        editText.setFilters(filters);
    }

    public void showKeyboard() {
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // viewClicked tells the input method that the field was tapped before the keyboard is
        // requested.
        imm.viewClicked(editText);
        imm.showSoftInput(editText, 0);
    }

    public String getFileName() {
        return fileName;
    }

    public String getUUID() {
        return uuid;
    }

    @Override
    public boolean isFocused() {
        return editText.hasFocus();
    }

    public void bindData(String uuid, String fileName) {
        this.uuid = uuid;
        this.fileName = fileName;

        if ("image".equals(getTag())) {
            ((ScaleImageView) findViewById(R.id.image)).reloadImage(uuid, fileName);
        } else if ("record".equals(getTag())) {
            ((RecordRelativeLayout) findViewById(R.id.recordLayout)).bindData(uuid, fileName);
        }
    }

    public void setImageSize(int w, int h) {
        if ("image".equals(getTag())) {
            ((ScaleImageView) findViewById(R.id.image)).updateSize(w, h);
        }
    }

    public void notifyActivity() {
        ViewGroup vp = (ViewGroup) getParent();
        // Does nothing when the view has no parent or is hosted outside a NoteEditActivity.
        if (vp != null) {
            if (getContext() instanceof NoteEditActivity) {
                ((NoteEditActivity) getContext())
                        .handleRichFrame(this);
            }
        }
    }

}
