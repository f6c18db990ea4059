package com.meizu.flyme.notepaper.app;

import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;

import com.meizu.flyme.notepaper.widget.EditTextCloud;

/**
 * Closes the activity shortly after the back key is released.
 */
class BackKeyListener2
    implements EditTextCloud.OnKeyPreImeListener
{
    final NoteTranslucentEditActivity activity;

    BackKeyListener2(NoteTranslucentEditActivity activity)
    {
        this.activity = activity;
    }

    public boolean onKeyPreIme(View view, int keyCode, KeyEvent event)
    {
        // The finish is delayed 200 ms, and the handler is bound to the calling thread's looper.
        if(keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP)
            (new Handler()).postDelayed(new FinishActivityTask(this), 200L);
        // Returning false leaves the event unconsumed, so other handlers still receive the back
        // key.
        return false;
    }
}
