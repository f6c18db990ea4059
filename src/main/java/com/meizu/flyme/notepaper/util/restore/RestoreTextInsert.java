/*
 * Stores inserted text with its start and count for one item of a view; execute is empty and undo
 * and redo are the interface's empty defaults, so the command is recorded but restores nothing.
 */
package com.meizu.flyme.notepaper.util.restore;

import android.content.Context;
import android.view.View;

public class RestoreTextInsert implements RestoreCommand
{

    private Context context;
    private View view;
    private int position;
    private CharSequence text;
    private int start;
    private int count;

    public RestoreTextInsert(Context context, View view, int position)
    {
        this.context = context;
        this.view = view;
        this.position = position;
    }

    @Override
    public void execute()
    {
    }

    public void setText(CharSequence text, int start, int count)
    {
        this.text = text;
        this.start = start;
        this.count = count;
    }
}
