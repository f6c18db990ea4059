/*
 * Holds a merged text plus the texts before and after a merge for one item of a view. execute only
 * logs the three values, printing "null" for any that was never set, and undo and redo are the
 * interface's empty defaults, so recording it changes nothing in the editor.
 */
package com.meizu.flyme.notepaper.util.restore;

import android.content.Context;
import android.view.View;

import com.meizu.flyme.notepaper.log.Logger;

public class RestoreTextMerge implements RestoreCommand
{

    private Context context;
    private View view;
    private int position;
    private CharSequence text;
    private CharSequence beforeText;
    private CharSequence afterText;

    public RestoreTextMerge(Context context, View view, int position)
    {
        this.context = context;
        this.view = view;
        this.position = position;
    }

    public void setText(CharSequence text, int start)
    {
        this.text = text;
    }

    public void setBeforeText(CharSequence beforeText)
    {
        this.beforeText = beforeText;
    }

    public void setAfterText(CharSequence afterText)
    {
        this.afterText = afterText;
    }

    @Override
    public void execute()
    {
        Logger.log("RestoreTextMerge", "mText=" + (text != null ? text.toString() : "null") + ";"
                + "mBeforeText=" + (beforeText != null ? beforeText.toString() : "null") + ";"
                + "mAfter=" + (afterText != null ? afterText.toString() : "null"));
    }
}
