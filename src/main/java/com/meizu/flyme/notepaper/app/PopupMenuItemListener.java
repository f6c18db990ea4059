/*
 * Handles the share popup. Sharing as text records an analytics event and sends message 0 with
 * arg1 set to 1 to messageHandler. Sharing as image opens ResolverActivity for a result with
 * request code 10.
 */
package com.meizu.flyme.notepaper.app;

import android.content.Intent;
import android.os.Message;
import android.support.v7.widget.PopupMenu;
import android.view.MenuItem;

import com.meizu.flyme.notepaper.util.MobEventUtil;
import com.meizu.notes.R;

/**
 * 分享处Menu按钮的监听事件
 */

class PopupMenuItemListener implements PopupMenu.OnMenuItemClickListener {
    final NoteEditActivity activity;

    PopupMenuItemListener(NoteEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.popup_share_text: {
                MobEventUtil.recordEventWithValue("share_text",
                        "editing", null);
                Message msg = new Message();
                msg.what = 0;
                msg.arg1 = 1;
                activity.messageHandler.sendMessage(msg);
                break;
            }
            case R.id.popup_share_image: {
                Intent intent = new Intent();
                intent.setClass(activity, ResolverActivity.class);
                activity.startActivityForResult(intent, 10);
                break;
            }
        }
        // Both items return false, so the click is reported as not consumed.
        return false;
    }
}
