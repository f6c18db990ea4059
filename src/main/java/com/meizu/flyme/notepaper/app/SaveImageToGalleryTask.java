/*
 * Job that copies the image shown in the preview adapter into the public Pictures directory under
 * a generated .jpg name. It notifies the media scanner only when the copy succeeds, and reports
 * the copy result as a Boolean.
 */
package com.meizu.flyme.notepaper.app;

import android.os.Environment;

import com.meizu.cloud.painter.utils.DecodeSignal;
import com.meizu.cloud.painter.utils.Job;
import com.meizu.flyme.notepaper.util.FileCopyUtils;
import com.meizu.flyme.notepaper.util.FileUtil;

class SaveImageToGalleryTask
    implements Job<Boolean>
{
    final NotePreviewActivity activity;

    SaveImageToGalleryTask(NotePreviewActivity activity)
    {
        this.activity = activity;
    }

    public Boolean run(DecodeSignal signal)
    {
        return saveToGallery(signal);
    }

    public Boolean saveToGallery(DecodeSignal signal)
    {
        String sourcePath = activity.imageAdapter.getCurrentItem().getUri().getPath();
        String destPath = (new StringBuilder()).append(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getPath()).append("/").append(FileUtil.createFileName("jpg")).toString();
        boolean copied = FileCopyUtils.copyFile(sourcePath, destPath);
        if(copied)
            FileUtil.notifyMediaScanner(activity, destPath);
        return Boolean.valueOf(copied);
    }
}
