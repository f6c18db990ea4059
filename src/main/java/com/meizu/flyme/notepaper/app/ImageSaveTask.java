/*
 * Builds a new note from a list of image Uris plus optional text, and saves it. Each image is
 * compressed into a file under a fresh note uuid and recorded as an image item and an attachment,
 * and the text becomes a trailing text item. The items are then serialized into noteData.content
 * and cleared. Toasts and the final refresh are posted to the activity's uiHandler, which must be
 * non-null or nothing is saved.
 */
package com.meizu.flyme.notepaper.app;

import android.graphics.Rect;
import android.net.Uri;
import android.text.TextUtils;

import com.meizu.flyme.notepaper.log.Logger;
import com.meizu.flyme.notepaper.util.ImageUtil;
import com.meizu.flyme.notepaper.util.NoteData;
import com.meizu.flyme.notepaper.util.NoteImageItem;
import com.meizu.flyme.notepaper.util.NoteTextItem;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;

class ImageSaveTask implements Runnable {
    final NoteEditActivity activity;
    final ArrayList images;
    final String text;

    ImageSaveTask(NoteEditActivity activity, ArrayList images, String text) {
        this.activity = activity;
        this.images = images;
        this.text = text;
    }

    public void run() {
        // The previous note data and items are discarded, so this task always starts a new note.
        this.activity.noteData = new NoteData();
        this.activity.noteData.uuid = this.activity.createUuid();
        this.activity.noteItems.clear();
        if(this.activity.uiHandler != null) {
            // Only the first failure is reported to the user
            boolean errorShown = false;
            Iterator iterator = this.images.iterator();

            while(iterator.hasNext()) {
                Uri imageUri = (Uri)iterator.next();
                File imageFile = ImageUtil.createImageFile(this.activity, this.activity.noteData.uuid);
                File savedFile;
                if(imageFile == null) {
                    // With no file created, the 2 MiB storage check decides what happens. Enough
                    // space and a missing external files folder stop the loop with a toast. Enough
                    // space with the folder present only logs and moves on to the next image. Too
                    // little space stops the loop.
                    if(ImageUtil.hasEnoughStorage(2097152L)) {
                        if(!this.activity.getExternalFilesDir((String)null).exists()) {
                            this.activity.uiHandler.post(new CreateFileFailToast(this));
                            break;
                        }
                    } else {
                        if(!errorShown) {
                            this.activity.uiHandler.post(new SpaceNotEnoughToast(this));
                        }
                        break;
                    }

                    Logger.error("NoteEditActivity", "get image fail: " + imageUri);
                } else {
                    int result = ImageUtil.compressImageToFile(this.activity, imageUri, imageFile);
                    if(result == 1) {
                        // The image was stored as PNG, so give the file a matching extension
                        String path = imageFile.getPath();
                        // For example, /data/x/img.jpg becomes /data/x/img.png. If the rename
                        // fails, the original file is kept.
                        int dotIndex = path.lastIndexOf(46);
                        if(dotIndex > 0) {
                            path = path.substring(0, dotIndex) + ".png";
                        }

                        savedFile = new File(path);
                        if(!imageFile.renameTo(savedFile)) {
                            savedFile = imageFile;
                        }
                    } else {
                        // Any result other than 0 or 1 skips the image, and only the first such
                        // error is posted.
                        if(result != 0) {
                            if(!errorShown) {
                                this.activity.uiHandler.post(new ImageSaveErrorTask(this, result));
                                errorShown = true;
                            }

                            Logger.error("NoteEditActivity", "save image fail: " + imageUri);
                            continue;
                        }

                        savedFile = imageFile;
                    }

                    String fileName = savedFile.getName();
                    Rect bounds = new Rect();
                    // Width and height come from the bounds filled in for the saved file.
                    ImageUtil.readImageBounds(savedFile.getPath(), bounds);
                    NoteImageItem imageItem = new NoteImageItem();
                    imageItem.type = 3;
                    imageItem.height = bounds.height();
                    imageItem.width = bounds.width();
                    imageItem.name = fileName;
                    this.activity.noteItems.add(imageItem);
                    // The first image saved successfully becomes the note's firstImage.
                    if(this.activity.noteData.firstImage == null) {
                        this.activity.noteData.firstImage = imageItem.name;
                    }

                    this.activity.insertAttachment(this.activity.noteData.uuid, fileName, 0);
                }
            }

            if(!TextUtils.isEmpty(this.text)) {
                NoteTextItem textItem = new NoteTextItem();
                textItem.text = this.text;
                textItem.type = 0;
                this.activity.noteItems.add(textItem);
            }

            // Content is serialized from noteItems before they are cleared, so this order must
            // hold.
            this.activity.noteData.content = this.activity.buildNoteContent();
            this.activity.noteItems.clear();
            NoteEditActivity editActivity = this.activity;
            // Bit 2 of changeFlags is set before saveNote runs, while the menu refresh is posted
            // through uiHandler.
            editActivity.changeFlags |= 2;
            this.activity.uiHandler.post(new RefreshMenuTask(this));
            this.activity.saveNote();
        } else {
            Logger.error("NoteEditActivity", "mHandler = null ");
        }

    }
}
