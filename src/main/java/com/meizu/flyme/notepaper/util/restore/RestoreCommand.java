package com.meizu.flyme.notepaper.util.restore;

/**
 * 编辑界面Undo, redo需要实现此接口类 <br>
 */
public interface RestoreCommand
{
    /**
     * Called by RestoreController.pushCommand right after the command is recorded.
     */
    public void execute();
}
