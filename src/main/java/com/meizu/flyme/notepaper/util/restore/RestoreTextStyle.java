/*
 * Stores a text and style code for one item of a view; execute is empty and undo and redo keep the
 * interface's empty defaults, so the command only occupies a history slot.
 */
package com.meizu.flyme.notepaper.util.restore;

import android.content.Context;
import android.view.View;

public class RestoreTextStyle implements RestoreCommand
{

    private Context context;
    private View view;
    private int position;
    private String text;
    private int style;

    public RestoreTextStyle(Context context, View view, int position)
    {
        this.context = context;
        this.view = view;
        this.position = position;
    }

    public void setText(String text, int style)
    {
        this.text = text;
        this.style = style;
    }

    @Override
    public void execute()
    {
    }
}
