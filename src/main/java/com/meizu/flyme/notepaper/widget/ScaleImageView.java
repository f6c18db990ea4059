/*
 * Shows a note's image file scaled to the content width. loadImage finds the file from uuid and
 * fileName, reads its bounds, and sizes the layout params to keep the aspect ratio under a height
 * limit. decodeBitmap then decodes a downsampled bitmap and crops its middle if it is still too
 * tall. Old bitmaps are recycled on reload and on detach. handleClick treats taps in 40-pixel
 * strips at either edge as taps on the surrounding RichFrameLayout's text, and any other tap as a
 * request to open the image.
 */
package com.meizu.flyme.notepaper.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.meizu.flyme.notepaper.app.NoteEditActivity;
import com.meizu.flyme.notepaper.log.Logger;
import com.meizu.flyme.notepaper.util.DisplayUtil;
import com.meizu.flyme.notepaper.util.FileUtil;
import com.meizu.flyme.notepaper.util.ImageUtil;
import com.meizu.flyme.notepaper.util.reflect.ReflectionHelper;
import com.meizu.notes.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

public class ScaleImageView extends ImageView {
    private final String logTag = "ScaleImageView";

    /**
     * imageWidth and imageHeight hold the last nonzero source size passed to updateLayoutSize.
     */
    public int imageWidth, imageHeight, displayHeight;
    public long fileSize;
    public long lastModified;
    public String imagePath;

    public String fileName, uuid;

    /** The brush layer of a drawing (null for a picture), and the drawing's paper. */
    public String drawingName;
    public int theme;

    public ScaleImageView(Context context) {
        super(context);
    }

    public ScaleImageView(Context context,
                          AttributeSet attrs) {
        super(context, attrs);
    }

    public ScaleImageView(Context context,
                          AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        setupListeners();
    }

    /**
     * Cached limit from DisplayUtil. A value of 0 or less means it has not been read yet, so
     * getMaxImageHeight fetches it lazily.
     */
    int maxImageHeight = 0;

    void initMaxHeight() {
        if (maxImageHeight <= 0) {
            maxImageHeight = DisplayUtil.getMaxImageHeight(getContext());
        }
    }

    int getMaxImageHeight() {
        if (maxImageHeight <= 0) {
            initMaxHeight();
        }
        return maxImageHeight;
    }

    void setupListeners() {
        initMaxHeight();
        setOnClickListener(new ImageClickListener(this));
        setOnLongClickListener(new ImageLongClickListener(this));
        setContentDescription(getResources().getString(R.string.image));
    }

    int getFixedWidth() {
        final Context context = getContext();
        if( context instanceof NoteEditActivity ) {
            return ((NoteEditActivity) context).getContentWidth();
        } else {
            return ImageUtil.getMaxImageWidth(getContext());
        }
    }

    void updateLayoutSize(int last_image_width, int image_width, int image_height) {
        // If either dimension is zero, the size fields and layout params stay unchanged, which
        // also avoids dividing by zero.
        if (image_width == 0 || image_height == 0) {
            return;
        }
        imageWidth = image_width;
        imageHeight = image_height;
        ViewGroup.LayoutParams params = getLayoutParams();
        // The source height is capped before scaling, and targetHeight is the ceiling of
        // last_image_width*height/width plus padding. For width 1000 and a 2000x1001 image:
        // (1001000+1999)/2000 = 501.
        int scaleImageHeight = imageHeight > getMaxImageHeight() ? getMaxImageHeight() : imageHeight;
        int targetHeight = (last_image_width * scaleImageHeight
                + image_width - 1)
                / image_width
                + getPaddingTop();
        targetHeight += getPaddingBottom();

        // getMaxHeight is the ImageView's own maxHeight, and it applies only when positive.
        int maxHeight = getMaxHeight();
        if (targetHeight > maxHeight && maxHeight > 0) {
            targetHeight = maxHeight;
        }

        params.width = last_image_width;
        params.height = targetHeight;
        setLayoutParams(params);

    }

    public void reloadImage(String uuid, String fileName) {
        // fileName is non-null only after an earlier load, so the first call skips this step;
        // later calls detach and recycle the old bitmap before decoding the new one.
        if (this.fileName != null) {
            Drawable drawable = getDrawable();
            setImageDrawable(null);
            setBackground(null);
            if (drawable != null
                    && drawable instanceof BitmapDrawable) {
                Bitmap bm = ((BitmapDrawable) drawable).getBitmap();
                if (bm != null && !bm.isRecycled()) {
                    bm.recycle();
                }
            }
        }

        loadImage(uuid, fileName, getFixedWidth());
    }

    public void loadImage(String uuid, String fileName, int last_image_width) {
        this.uuid = uuid;
        this.fileName = fileName;

        File f = FileUtil.getFile(getContext(), this.uuid, this.fileName);
        if (f.exists() == false) {
            // A missing file gets the placeholder sized as a 960x240 image (4:1) and loses its
            // click handler.
            setImageResource(R.drawable.unknown_image);
            updateLayoutSize(last_image_width, 960, 240);
            setOnClickListener(null);
            return;
        }

        Rect r = new Rect();
        // Only the bounds are read here; r.right and r.bottom are then used as the image width and
        // height.
        ImageUtil.readImageBounds(f.getPath(), r);

        updateLayoutSize(last_image_width, r.right, r.bottom);

        decodeBitmap(r.right, r.bottom, FileUtil.getFilePath(getContext(), this.uuid, this.fileName), last_image_width);
        lastModified = f.lastModified();
    }


    public void updateSize(int image_width, int image_height) {
        updateLayoutSize(getFixedWidth(), image_width, image_height);
    }

    public void setImageSize(int image_width, int image_height) {
        updateSize(image_width, image_height);
    }

    public void setFileInfo(String uuid, String fileName) {
        // For a plain picture, this clears any brush-layer name left from an earlier drawing.
        drawingName = null;
        loadImage(uuid, fileName, getFixedWidth());
    }

    /** A drawing: its brush layer is the file's name with "_2.png" in place of the extension. */
    public void setFileInfo(String uuid, String fileName, int theme) {
        this.theme = theme;
        // Drops the last four characters, so "a.png" gives "a_2.png"; this expects a
        // four-character extension.
        drawingName = fileName.substring(0, fileName.length() - 4) + "_2.png";
        loadImage(uuid, fileName, getFixedWidth());
    }

    void decodeBitmap(int image_width, int image_height, String fileName, int last_image_width) {
        Bitmap bitmap = null;

        BitmapFactory.Options opts = new BitmapFactory.Options();

        int ss = 1;
        int maxImageWidth = 1080;
        int actualWidth = image_width;
        // Halves the width until it is at most 1080: a 4000-pixel width goes to 2000 and then
        // 1000, giving inSampleSize 4.
        while (actualWidth > maxImageWidth) {
            actualWidth /= 2;
            ss *= 2;
        }
        opts.inSampleSize = ss;

        opts.inJustDecodeBounds = false;

        FileInputStream in = null;
        try {
            try {
                in = new FileInputStream(fileName);
                bitmap = BitmapFactory.decodeStream(in, null, opts);
            } catch (Exception e) {
                Logger.logError("setImageFile", e.toString());
            } catch (OutOfMemoryError e) {
                e.printStackTrace();
                // The first decode consumed the stream, so it is reopened and decoding is retried
                // with twice the sample size; the finally block closes whichever stream is open.
                opts.inSampleSize = opts.inSampleSize * 2;
                try {
                    if (in != null) {
                        in.close();
                    }
                    in = new FileInputStream(fileName);
                    bitmap = BitmapFactory.decodeStream(in, null, opts);
                } catch (IOException ex) {
                    Logger.logError("setImageFile", ex.toString());
                }
            }
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                }
            }
        }

        // keep only the middle part of images taller than the limit
        if (bitmap != null
                && getMaxImageHeight() > 0
                && getMaxImageHeight() < bitmap.getHeight()) {
            // The crop window starts at (height - limit)/2, so a 3000-row bitmap with limit 2000
            // keeps rows 500 to 2499. The full bitmap is then recycled.
            Bitmap subBitmap = Bitmap
                    .createBitmap(bitmap, 0, (bitmap.getHeight() - getMaxImageHeight()) / 2, bitmap.getWidth(),
                            getMaxImageHeight());
            bitmap.recycle();
            bitmap = subBitmap;
        }

        // If every decode failed, a null bitmap clears the image.
        setImageBitmap(bitmap);
    }

    private static final int EDGE_WIDTH = 40;

    public void handleClick() {
        Point lastPos = new Point();
        // lastPos is read after this call as the touch point and compared against this view's
        // global visible rect.
        ReflectionHelper.setLastTouchPoint(this, lastPos);
        Rect r = new Rect();
        getGlobalVisibleRect(r);

        // A tap within EDGE_WIDTH of either side shows the keyboard of the grandparent
        // RichFrameLayout instead of opening the image.
        if (lastPos.x < (r.left + EDGE_WIDTH) || lastPos.x > (r.right - EDGE_WIDTH)) {
            View p = (View) getParent().getParent();
            if (p instanceof RichFrameLayout) {
                ((RichFrameLayout) p).showKeyboard();
            }
            return;
        }

        File f = FileUtil.getFile(getContext(), this.uuid, this.fileName);
        // Opening requires the file to exist and the grandparent to be a RichFrameLayout; the
        // context is cast to NoteEditActivity.
        if (f.exists()) {
            View p = (View) getParent().getParent();
            if (p instanceof RichFrameLayout) {
                ((NoteEditActivity) getContext()).openImage((RichFrameLayout) p);
            }
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Frees the bitmap when the view leaves the window, so it stays blank until reloaded.
        Drawable drawable = getDrawable();
        setImageDrawable(null);
        setBackground(null);
        if (drawable != null
                && drawable instanceof BitmapDrawable) {
            Bitmap bm = ((BitmapDrawable) drawable).getBitmap();
            if (bm != null && !bm.isRecycled()) {
                bm.recycle();
            }
        }
    }

    /** The RichImageView item holding this view, or null (a RichFrameLayout item). */
    RichImageView getRichImageView() {
        // The walk stops when a parent is not a View, such as the view root.
        for (View p = (View) getParent(); p != null; p = p.getParent() instanceof View ? (View) p.getParent() : null) {
            if (p instanceof RichImageView) {
                return (RichImageView) p;
            }
        }
        return null;
    }

    public Uri getUri() {
        File f = FileUtil.getFile(getContext(), this.uuid, this.fileName);
        if( f.exists() ) {
            return Uri.fromFile(f);
        }
        return null;
    }
}
