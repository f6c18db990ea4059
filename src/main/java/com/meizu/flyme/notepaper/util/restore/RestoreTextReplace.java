/*
 * Keeps a replaced text with before and after counts and a start and count range for a view;
 * execute is empty and undo and redo are the interface's empty defaults, so recording it restores
 * nothing.
 */
package com.meizu.flyme.notepaper.util.restore;

import android.content.Context;
import android.view.View;

public class RestoreTextReplace implements RestoreCommand
{
    private Context context;
    private View view;

    private CharSequence text;

    private int before;
    private int after;
    private int start;
    private int count;

    public RestoreTextReplace(Context context, View view)
    {
        this.context = context;
        this.view = view;

    }

    @Override
    public void execute()
    {
    }

    public void setText(CharSequence text, int before, int after)
    {
        this.text = text;
        this.before = before;
        this.after = after;
    }

    public void setRange(int start, int count)
    {
        this.start = start;
        this.count = count;
    }
}
