/*
 * Runs as a painter Job that ignores its signal and writes each bitmap through save, which creates
 * the parent folders and closes the stream whatever happens.
 */
package com.meizu.flyme.notepaper.app;

import android.content.Context;
import android.graphics.Bitmap;

import com.meizu.cloud.painter.utils.DecodeSignal;
import com.meizu.cloud.painter.utils.Job;
import com.meizu.cloud.painter.utils.MathUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Writes the drawing (paper and strokes) and its brush layer as PNG files to the two paths the
 * activity was opened with; true when both are written.
 */
class BitmapSaveTask implements Job<Boolean> {
    final NoteDrawActivity activity;
    final Bitmap previewBitmap;
    final Bitmap brushBitmap;

    BitmapSaveTask(NoteDrawActivity activity, Context context, Bitmap previewBitmap, Bitmap brushBitmap) {
        this.activity = activity;
        this.previewBitmap = previewBitmap;
        this.brushBitmap = brushBitmap;
    }

    @Override
    public Boolean run(DecodeSignal signal) {
        // && stops at the first failure, so a failed preview leaves the brush file unwritten and
        // the result false.
        return save(previewBitmap, activity.previewBitmapUri) && save(brushBitmap, activity.brushBitmapUri);
    }

    private static boolean save(Bitmap bitmap, String path) {
        if (bitmap == null || path == null) {
            return false;
        }
        File file = new File(path);
        file.getParentFile().mkdirs();
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            // PNG is lossless, so the quality of 100 has no effect; compress returns false when it
            // can't encode.
            return bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            // Also reached when the file can't be opened, since FileNotFoundException is an
            // IOException.
            return false;
        } finally {
            MathUtils.closeQuietly(out);
        }
    }
}
