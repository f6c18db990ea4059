/*
 * Click handler for the content area. When the last child is a text block and the tap lands below
 * it, the handler focuses that child's edit text and simulates a tap there.
 */
package com.meizu.flyme.notepaper.app;

import android.graphics.Point;
import android.graphics.Rect;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.meizu.flyme.notepaper.util.reflect.ReflectionHelper;
import com.meizu.flyme.notepaper.widget.NoteEditText;
import com.meizu.notes.R;

class ScrollToLastClickListener implements View.OnClickListener {
    final NoteEditActivity activity;

    ScrollToLastClickListener(NoteEditActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        int count = this.activity.contentLayout.getChildCount();
        if(count > 0) {
            View last = this.activity.contentLayout.getChildAt(count - 1);
            Point point = new Point();
            // The helper fills point with the last touch position, which is then compared with the
            // last child's bounds in global screen coordinates.
            ReflectionHelper.setLastTouchPoint(v, point);
            Rect lastViewPos = new Rect();
            last.getGlobalVisibleRect(lastViewPos);
            // A tap below the last text block places the cursor at its end
            if(point.y >= lastViewPos.bottom && "text".equals(last.getTag())) {
                NoteEditText editText = (NoteEditText)last.findViewById(R.id.text);
                editText.requestFocus();
                long now = SystemClock.uptimeMillis();
                // A down and up pair with the same timestamp at the bottom-right corner of the
                // edit text acts as a tap at the end of the text.
                MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, (float)editText.getWidth(), (float)editText.getHeight(), 0);
                MotionEvent up = MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, (float)editText.getWidth(), (float)editText.getHeight(), 0);
                editText.onTouchEvent(down);
                editText.onTouchEvent(up);
            }
        }

    }
}
