package com.meizu.flyme.notepaper.util.restore;

import android.content.Context;
import android.view.View;

import com.meizu.flyme.notepaper.log.Logger;

public class RestoreTextRemove implements RestoreCommand
{

    private Context context;
    private View view;
    private int position;
    private CharSequence text;
    private int removedStart;
    private int removedLength;

    public RestoreTextRemove(Context context, View view, int position)
    {
        this.context = context;
        this.view = view;
        this.position = position;
    }

    public void setRemoval(CharSequence text, int removedStart, int removedLength)
    {
        this.text = text;
        this.removedStart = removedStart;
        this.removedLength = removedLength;
    }

    @Override
    public void execute()
    {
        // text is dereferenced without a null check: setRemoval must run before execute, or a
        // NullPointerException follows.
        Logger.log("RestoreTextRemove", "mPosition = " + position + ";" + "mText = " + text.toString());
    }
}
