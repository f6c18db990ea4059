/*
 * Keeps a style code, text, item position and length for an attribute edit of a view; execute is
 * empty and undo and redo are the interface's empty defaults, so recording it leaves the text as
 * it is.
 */
package com.meizu.flyme.notepaper.util.restore;

import android.content.Context;
import android.view.View;

public class RestoreTextAttribute implements RestoreCommand
{

    private Context context;
    private View view;
    private int position;
    private String text;
    private int style;
    private int length;

    public RestoreTextAttribute(Context context, View view, int position, int length)
    {
        this.context = context;
        this.view = view;
        this.position = position;
        this.length = length;
    }

    public void setStyle(int style, String text)
    {
        this.style = style;
        this.text = text;
    }

    @Override
    public void execute()
    {

    }
}
