/*
 * Records the removal of a text item from a container view so that it can be put back. setRemoval
 * must run before the command is recorded, since execute calls text.toString(). undo has the
 * activity insert the item again at its position with the stored text, check state and start. redo
 * removes the child at that position again and has the activity refresh its content. Both casts
 * require the context to be a NoteEditActivity.
 */
package com.meizu.flyme.notepaper.util.restore;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.meizu.flyme.notepaper.app.NoteEditActivity;

import com.meizu.flyme.notepaper.log.Logger;

public class RestoreTextRemove implements RestoreCommand
{

    private Context context;
    private View view;
    private int position;
    private CharSequence text;
    private int removedStart;
    private int checkState;

    public RestoreTextRemove(Context context, View view, int position)
    {
        this.context = context;
        this.view = view;
        this.position = position;
    }

    public void setRemoval(CharSequence text, int removedStart, int checkState)
    {
        this.text = text;
        this.removedStart = removedStart;
        this.checkState = checkState;
    }

    @Override
    public void execute()
    {
        Logger.log("RestoreTextRemove", "mPosition = " + position + ";" + "mText = " + text.toString());
    }

    /**
     * Puts the removed text item back at its position with its check state.
     */
    @Override
    public void undo()
    {
        ((NoteEditActivity) context).insertTextItem(position, text, checkState, removedStart);
    }

    @Override
    public void redo()
    {
        ((ViewGroup) view).removeViewAt(position);
        ((NoteEditActivity) context).refreshContent();
    }
}
