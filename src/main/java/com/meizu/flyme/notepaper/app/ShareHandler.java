/*
 * Drives sharing a note through three messages. Message 0 carries the mode in arg1: mode 1
 * prepares the intent and opens a chooser at once, while other modes show progress and prepare on
 * a worker thread through ShareCheckTask, which answers with message 1. Message 1 logs the file
 * size and target, then sends the prepared intent to shareComponent or saves to the gallery.
 * Message 2 only dismisses progress.
 */
package com.meizu.flyme.notepaper.app;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.FileProvider;

import com.meizu.flyme.notepaper.log.Logger;
import com.meizu.flyme.notepaper.util.MobEventUtil;
import com.meizu.notes.R;

import java.io.File;
import java.net.URI;
import java.net.URISyntaxException;
import java.text.DecimalFormat;
import java.util.HashMap;

class ShareHandler extends Handler {
    final NoteEditActivity activity;

    ShareHandler(NoteEditActivity activity) {
        this.activity = activity;
    }

    public void handleMessage(Message message) {
        switch(message.what) {
            case 0:
                int mode = message.arg1;
                if(mode == 1) {
                    if(this.activity.prepareShareIntent(mode)) {
                        NoteEditActivity editActivity = this.activity;
                        editActivity.startActivity(Intent.createChooser(this.activity.shareIntent, editActivity.getString(R.string.share)));
                    }

                    // The intent is cleared whether or not preparation succeeded.
                    this.activity.shareIntent = null;
                } else if(this.activity.canShare()) {
                    this.activity.showProgressDialog(R.string.create_sharing);
                    (new Thread(new ShareCheckTask(this, mode))).start();
                }
                break;
            case 1:
                HashMap params = new HashMap();

                // Size is reported in megabytes with three decimals, so 1572864 bytes gives
                // 1.500M. A malformed Uri only drops the size entry.
                try {
                    Uri stream = (Uri)this.activity.shareIntent.getParcelableExtra(Intent.EXTRA_STREAM);
                    File file = new File(new URI(stream.toString()));
                    DecimalFormat format = new DecimalFormat("##0.000M");
                    params.put("size", format.format((double)file.length() / (double)1024.0F / (double)1024.0F));
                } catch (URISyntaxException e) {
                    e.printStackTrace();
                }

                // shareComponent must already be set when message 1 arrives. Its package and class
                // pick the target label, with more as the fallback for unknown packages.
                String packageName = this.activity.shareComponent.getPackageName();
                String className = this.activity.shareComponent.getClassName();
                if(packageName.equals("com.meizu.gallery")) {
                    params.put("target", "gallery");
                } else if(packageName.equals("com.tencent.mm")) {
                    if(className.equals("com.tencent.mm.ui.tools.ShareImgUI")) {
                        params.put("target", "wechat_friends");
                    } else if(className.equals("com.tencent.mm.ui.tools.ShareToTimeLineUI")) {
                        params.put("target", "wechat_moments");
                    }
                } else if(packageName.equals(this.activity.getPackageName()) && className.equals("com.meizu.flyme.notepaper.app.WeiboShareActivity")) {
                    params.put("target", "weibo");
                } else {
                    params.put("target", "more");
                }

                MobEventUtil.recordEventWithValue("share", "editing", (String)null);
                MobEventUtil.recordEventWithParams("share_to", "editing", params);
                this.activity.dismissProgressDialog();
                // For the gallery package, the image is saved to the gallery instead of launching
                // an activity.
                if(this.activity.shareComponent.getPackageName().equals("com.meizu.gallery")) {
                    this.activity.saveShareImageToGallery();
                } else {
                    try {
                        // The component is set explicitly so the intent goes straight to the
                        // chosen app without a chooser.
                        this.activity.shareIntent.setComponent(this.activity.shareComponent);
                        // A file Uri may not leave the app: the other app reads the picture through
                        // the file provider.
                        Uri picture = (Uri)this.activity.shareIntent.getParcelableExtra(Intent.EXTRA_STREAM);
                        // The authority is the app's package name plus .files, and the read grant
                        // lets the receiving app open the content Uri.
                        this.activity.shareIntent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(this.activity,
                                this.activity.getPackageName() + ".files", new File(picture.getPath())))
                                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        this.activity.startActivity(this.activity.shareIntent);
                    } catch (ActivityNotFoundException e) {
                        Logger.warn("NoteEditActivity", "ActivityNotFoundException: " + e);
                    }
                }

                // Both fields are cleared on every path of message 1, so each share needs a fresh
                // message 0.
                this.activity.shareIntent = null;
                this.activity.shareComponent = null;
                break;
            case 2:
                this.activity.dismissProgressDialog();
        }

    }
}
