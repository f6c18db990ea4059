/*
 * Reacts to an image-saved broadcast by rebinding the matching image row in the editor and asking
 * the application to sync that attachment for the current note. With a uri extra, it walks the
 * content rows for an image item whose attachment file uri equals the extra. Without one, it falls
 * back to the activity's pendingImageView and pendingImageName, rebinding and syncing them and
 * then clearing both.
 */
package com.meizu.flyme.notepaper.app;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.meizu.flyme.notepaper.log.Logger;
import com.meizu.flyme.notepaper.util.FileUtil;
import com.meizu.flyme.notepaper.widget.RichFrameLayout;

import java.io.File;

/**
 * 图片保存广播接收
 */

class ImageSaveReceiver extends BroadcastReceiver {
    final NoteEditActivity activity;

    ImageSaveReceiver(NoteEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Logger.info("NoteEditActivity", "ImageSaveReceiver: onReceiver");
        Logger.info("NoteEditActivity", "ImageSaveReceiver: uri = " + intent.getStringExtra("uri"));
        String originUri = intent.getStringExtra("uri");
        if (originUri != null) {
            // Stays null when no image row matches, and in that case nothing is synced.
            String fileName = null;
            // 记录匹配图片项的文件名
            boolean findView = true;
            for (int i = 0; i < activity.contentLayout.getChildCount(); i++) {
                View view = activity.contentLayout.getChildAt(i);
                if (view != null) {
                    // Only rows tagged "image" that are RichFrameLayout instances are compared
                    // with the broadcast uri.
                    if (view.getTag().equals("image")) {
                        if (view instanceof RichFrameLayout) {
                            RichFrameLayout item = (RichFrameLayout) view;
                            File file = FileUtil.getAttachmentFile(activity, item.getUUID(), item.getFileName());
                            Uri uri = Uri.fromFile(file);
                            if (uri.toString().equals(originUri)) {
                                item.bindData(item.getUUID(), item.getFileName());
                                fileName = item.getFileName();
                                Logger.info("NoteEditActivity", "ImageSaveReceiver: setUUIDandName");
                            } else {
                                // Items that fail to match are skipped; the matching item's
                                // name is recorded and synced.
                                findView = false;
                                continue;
                            }
                            if (findView) {
                                fileName = item.getFileName();
                            }
                            // The loop stops at the first match, so each broadcast rebinds and
                            // syncs at most one row.
                            break;
                        }
                    }
                }
            }
            if (fileName != null) {
                ((NoteApplication) activity.getApplication()).syncAttachment(activity.noteData.uuid, fileName, true);
            }
        } else {
            // Without a uri the receiver relies on state the activity set earlier; each pending
            // field is set to null after use, so a later broadcast does not act on it again.
            if (activity.pendingImageView != null && activity.pendingImageView instanceof RichFrameLayout) {
                RichFrameLayout view = (RichFrameLayout) activity.pendingImageView;
                view.bindData(view.getUUID(), view.getFileName());
                activity.pendingImageView = null;
            }
            if (activity.pendingImageName != null) {
                ((NoteApplication) activity.getApplication()).syncAttachment(activity.noteData.uuid, activity.pendingImageName, true);
                activity.pendingImageName = null;
            }
        }
    }
}
