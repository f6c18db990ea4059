/*
 * Holds a selection range and item position for a view; execute does nothing and undo and redo
 * keep the interface's empty defaults, so recording it adds a history entry that changes nothing.
 */
package com.meizu.flyme.notepaper.util.restore;

import android.content.Context;
import android.view.View;

public class RestoreSelection implements RestoreCommand
{

    private Context context;
    private View view;
    private int position;
    private int start;
    private int end;

    public RestoreSelection(Context context, View view, int position)
    {
        this.context = context;
        this.view = view;
        this.position = position;
    }

    @Override
    public void execute()
    {
    }

    public void setRange(int start, int end)
    {
        this.start = start;
        this.end = end;
    }
}
