/*
 * An EditText that, on inflation, attaches a NoteTextWatcher and a TagInputFilter built with this
 * view. It holds the tag data passed in through setTagData and refuses drag-and-drop.
 */
package com.meizu.flyme.notepaper.widget;

import android.content.Context;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.DragEvent;
import android.widget.EditText;

import com.meizu.flyme.notepaper.util.ImagePositionKeyUtil;

public class TagEditText extends EditText {

    TextWatcher textWatcher = new NoteTextWatcher(this);
    boolean suppressWatcher = false;
    ImagePositionKeyUtil tagData;

    public TagEditText(Context context) {
        super(context);
    }

    public TagEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TagEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        addTextChangedListener(textWatcher);
        InputFilter[] filters = new InputFilter[] { new TagInputFilter(this) };
        // setFilters replaces any filters from layout XML, leaving TagInputFilter as the only one.
        setFilters(filters);
    }

    public void setTagData(ImagePositionKeyUtil tagData) {
        this.tagData = tagData;
    }

    @Override
    public boolean onDragEvent(DragEvent event) {
        // Returning false at drag start means this view gets no further events from that drag, so
        // nothing can be dropped here.
        return false;
    }
}
