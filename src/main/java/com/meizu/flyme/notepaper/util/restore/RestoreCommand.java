package com.meizu.flyme.notepaper.util.restore;

/**
 * 编辑界面Undo, redo需要实现此接口类 <br>
 */
public interface RestoreCommand
{
    /**
     * Called by RestoreController.addOperation right after the command is recorded.
     */
    public void execute();

    /**
     * Takes the recorded edit back. Commands the editor never records leave this empty.
     */
    public default void undo()
    {
    }

    /**
     * Applies the recorded edit again after an undo.
     */
    public default void redo()
    {
    }
}
