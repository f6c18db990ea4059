package com.meizu.flyme.notepaper.util.restore;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import com.meizu.flyme.notepaper.app.NoteEditActivity;
import com.meizu.flyme.notepaper.log.Logger;

import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

/**
 * 编辑界面undo和redo的命令管理，最多保留40条命令<br>
 */
public class RestoreController
{
    private List<RestoreCommand> commands = new ArrayList<RestoreCommand>();
    private Stack<RestoreCommand> redoStack = new Stack<RestoreCommand>();

    private Context context;

    InputMethodManager inputMethodManager;

    /**
     * context must be a NoteEditActivity: addOperation casts it and would throw ClassCastException
     * otherwise.
     */
    public RestoreController(Context context)
    {
        this.context = context;
        inputMethodManager = (InputMethodManager) context
                .getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    /**
     * push一个RestoreCommand
     *
     * @param command 命令，总是加入到commands中
     * @param push    true 新的操作，同时清空redoStack；false 重做
     */
    public void addOperation(RestoreCommand command, boolean push)
    {
        // At most 40 commands are kept. At 40, the oldest (index 0) is dropped first, so after 41
        // pushes entries 2 through 41 remain.
        if (commands.size() < 40)
        {
            commands.add(command);
        }
        else
        {
            commands.remove(0);
            commands.add(command);
        }
        // A new edit discards redo history. A redo passes false, so the rest of redoStack
        // survives.
        if (push)
        {
            redoStack.clear();
        }

        ((NoteEditActivity) context).updateRestoreState();
        if (push)
        {
            Logger.log("RestoreController", "push......");
        }
        else
        {
            Logger.log("RestoreController", "redo......");
        }
        // The command runs only after it is recorded and the activity has refreshed its undo and
        // redo state.
        command.execute();
    }

    /**
     * Takes back the latest command and keeps it for redo.
     */
    public void undo()
    {
        if (canUndo())
        {
            RestoreCommand command = commands.remove(commands.size() - 1);
            command.undo();
            redoStack.push(command);
            ((NoteEditActivity) context).updateRestoreState();
        }
    }

    /**
     * Applies the latest undone command again; it goes back to the undo list without clearing
     * the rest of the redo stack.
     */
    public void redo()
    {
        if (canRedo())
        {
            RestoreCommand command = redoStack.pop();
            command.redo();
            addOperation(command, false);
        }
    }

    /**
     * True as soon as any command is recorded.
     */
    public boolean canUndo()
    {
        return commands.size() > 0;
    }

    public boolean canRedo()
    {
        return !(redoStack.empty());
    }

    public void clear()
    {
        if (commands != null)
            commands.clear();
        if (redoStack != null)
            redoStack.clear();
    }
}
