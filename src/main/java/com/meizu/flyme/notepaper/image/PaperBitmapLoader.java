package com.meizu.flyme.notepaper.image;

import android.content.AsyncTaskLoader;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.FileInputStream;
import java.io.IOException;

/**
 * Loads the saved brush layer of a drawing as a mutable bitmap, or null for a new drawing. The
 * theme (paper or colour) is set by the screen itself.
 */
public class PaperBitmapLoader extends AsyncTaskLoader<Bitmap> {
    private final String brushPath;
    private boolean loaded;
    private Bitmap bitmap;

    public PaperBitmapLoader(Context context, int theme, String brushPath) {
        super(context);
        this.brushPath = brushPath;
    }

    @Override
    protected void onStartLoading() {
        if (loaded) {
            deliverResult(bitmap);
        } else {
            forceLoad();
        }
    }

    @Override
    public Bitmap loadInBackground() {
        if (brushPath == null) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inMutable = true;
        options.inPreferredConfig = Bitmap.Config.ARGB_8888;
        try (FileInputStream in = new FileInputStream(brushPath)) {
            return BitmapFactory.decodeStream(in, null, options);
        } catch (IOException e) {
            // A new drawing has no brush layer yet.
            return null;
        }
    }

    @Override
    public void deliverResult(Bitmap data) {
        loaded = true;
        bitmap = data;
        super.deliverResult(data);
    }
}
