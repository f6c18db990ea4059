/*
 * Records one in-place text edit in a child item of a container view: the text before and after,
 * at a fixed start offset. execute only logs the edit; undo puts the old text back over the new
 * and redo does the reverse, both through replace. isUnchanged compares the two with
 * TextUtils.equals, which also treats two nulls as equal.
 */
package com.meizu.flyme.notepaper.util.restore;

import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.meizu.flyme.notepaper.log.Logger;
import com.meizu.flyme.notepaper.template.Template;
import com.meizu.notes.R;

public class RestoreTextChange implements RestoreCommand
{
    private Template template;
    private View view;
    private CharSequence oldText;
    private CharSequence newText;
    private int position;
    private int start;

    public RestoreTextChange(View view, int position, int start, Template template)
    {
        this.view = view;
        this.position = position;
        this.start = start;
        this.template = template;
    }

    public void setOldText(CharSequence oldText)
    {
        this.oldText = oldText;
    }

    public void setNewText(CharSequence newText)
    {
        this.newText = newText;
    }

    /**
     * mOldText与mNewText是否相同
     * @return true:相同 false:不相同
     */
    public boolean isUnchanged()
    {
        return TextUtils.equals(oldText, newText);
    }

    @Override
    public void execute()
    {
        Logger.log("RestoreTextChange", "mPosition=" + position + ";" + "mStart=" + start + ";"
                + "mOldText=" + (oldText != null ? oldText.toString() : "null") + ";" + "mNewText="
                + (newText != null ? newText.toString() : "null"));
    }

    @Override
    public void undo()
    {
        replace(newText, oldText);
    }

    @Override
    public void redo()
    {
        replace(oldText, newText);
    }

    /**
     * Puts text in place of current at start in the text item at position, cursor after it.
     */
    private void replace(CharSequence current, CharSequence text)
    {
        // position indexes the container's children, and that child must contain an EditText with
        // id text.
        EditText edit = (EditText) ((ViewGroup) view).getChildAt(position).findViewById(R.id.text);
        Editable editable = edit.getText();
        // The span replaced is start plus the length of what is there now. Example: start 5 and
        // newText "abc" on undo replace 5 to 8 with oldText; a null current counts as length 0, so
        // undoing a pure insertion with a null oldText deletes it.
        int end = start + (current != null ? current.length() : 0);
        editable.replace(start, end, text != null ? text : "");
        edit.requestFocus();
        // The cursor ends after the text just put in: with start 5 and oldText "xy", undo leaves
        // it at 7.
        edit.setSelection(start + (text != null ? text.length() : 0));
    }
}
