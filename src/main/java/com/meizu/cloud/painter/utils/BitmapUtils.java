/*
 * Decodes an image file or byte array into a bitmap sized near a requested width and height, then
 * optionally fits, crops or rounds it. decodeFile opens the path and passes the descriptor to
 * decodeSampled. decodeSampled reads the bounds, picks a power-of-two sample size and reuses a
 * pooled bitmap when no sampling is needed. It then calls scaleBitmap, which draws through
 * drawScaled onto another pooled or new bitmap. Bitmaps replaced along the way go back to the
 * BitmapPool chosen by bitmapPoolIndex, and the DecodeSignal can cancel the decode and is told
 * when it starts and stops.
 */
package com.meizu.cloud.painter.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix.ScaleToFit;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.ParcelFileDescriptor;
import android.util.Log;

import java.io.File;
import java.io.FileDescriptor;
import java.io.FileNotFoundException;
import java.text.SimpleDateFormat;

public class BitmapUtils {
    /**
     * Indexed by orientation minus 2, so in decodeSampled orientations 2, 3, 4 and 5 select FILL,
     * START, CENTER and END.
     */
    private static final ScaleToFit scaleTypes[] = {
            ScaleToFit.FILL,
            ScaleToFit.START,
            ScaleToFit.CENTER,
            ScaleToFit.END
    };

    private static final String exifTags[] = {
            "DateTime", "Make", "Model", "Flash",
            "GPSLatitude", "GPSLongitude",
            "GPSLatitudeRef", "GPSLongitudeRef",
            "GPSAltitude", "GPSAltitudeRef",
            "GPSTimeStamp", "GPSDateStamp",
            "WhiteBalance", "FocalLength", "GPSProcessingMethod"
    };

    private static SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy:MM:dd kk:mm:ss");

    /**
     * Same as the next overload, with TaskExecutor.defaultHandler as the decode signal.
     */
    public static Bitmap decodeFile(String realPath, int desiredWidth, int desiredHeight,
                                    int orientation, int bitmapPoolIndex, int corner) {
        return decodeFile(TaskExecutor.defaultHandler, realPath, desiredWidth, desiredHeight, orientation, bitmapPoolIndex, corner);
    }

    /**
     * Returns null if the file cannot be opened; the descriptor is passed to closeQuietly in the
     * finally block whether or not decoding succeeded.
     */
    public static Bitmap decodeFile(DecodeSignal signal, String realPath, int desiredWidth, int desiredHeight,
                                    int orientation, int bitmapPoolIndex, int corner) {
        Bitmap result = null;
        ParcelFileDescriptor pfd = null;
        try {
            pfd = ParcelFileDescriptor.open(new File(realPath), ParcelFileDescriptor.MODE_READ_ONLY);
            result = decodeFileDescriptor(signal, pfd.getFileDescriptor(), desiredWidth, desiredHeight, orientation, bitmapPoolIndex, corner);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } finally {
            MathUtils.closeQuietly(pfd);
        }
        return result;
    }

    public static Bitmap decodeFileDescriptor(DecodeSignal signal, FileDescriptor fd,
                                              int desiredWidth, int desiredHeight, int orientation, int bitmapPoolIndex, int corner) {
        return decodeSampled(signal, fd, null, desiredWidth, desiredHeight, orientation, bitmapPoolIndex, corner);
    }

    /**
     * Decodes from fd when it is non-null, else from data; if both are null no decode runs and
     * null is returned.
     */
    public static Bitmap decodeSampled(DecodeSignal signal, FileDescriptor fd, byte[] data,
                                       int desiredWidth, int desiredHeight, int orientation, int bitmapPoolIndex, int corner) {
        Bitmap bitmap = null;

        BitmapFactory.Options options = new BitmapFactory.Options();
        // Registering the options lets the signal abort either decode pass through
        // requestCancelDecode.
        signal.setCancelHandle(new OptionsCancelHandle(options));
        // This first pass only fills outWidth and outHeight without allocating pixels.
        options.inJustDecodeBounds = true;
        if (fd != null)
            BitmapFactory.decodeFileDescriptor(fd, null, options);
        else if (data != null)
            BitmapFactory.decodeByteArray(data, 0, data.length, options);

        if (signal.isCancelled()) {
            return null;
        }

        int picWidth = options.outWidth;
        int picHeight = options.outHeight;
        double scaleTimes = 1.0;

        // For orientation 6, a picture larger than the request is scaled later so its area matches
        // the requested area at the same aspect ratio: 4000x3000 with a 1000x750 request gives
        // sqrt(750000 / 12000000) = 0.25, so 1000x750.
        if (orientation == 6 && picWidth * picHeight > 0 && picWidth * picHeight > desiredWidth * desiredHeight) {
            scaleTimes = Math.sqrt(desiredWidth * desiredHeight / (double) (picWidth * picHeight));
        }

        options.inSampleSize = 1;

        // The positive-size check also keeps the doubling loops from spinning forever on a zero
        // request.
        if (desiredWidth > 0 && desiredHeight > 0) {
            // Orientation 0 picks the smallest power of two for which the picture fits inside the
            // request multiplied by it: 4000x3000 into 1000x1000 doubles to 4000x4000, which gives
            // inSampleSize 4 and a 1000x750 decode.
            if (orientation == 0) {
                int w = desiredWidth;
                int h = desiredHeight;
                while (true) {
                    if ((picWidth <= w) && (picHeight <= h)) break;
                    w *= 2;
                    h *= 2;
                    options.inSampleSize *= 2;
                }
            } else {
                // Other orientations start at twice the request and need a strict fit, so the
                // decoded size ends below twice the request in both dimensions: 4000x3000 into
                // 500x500 stops at 8000x8000, which gives inSampleSize 8 and 500x375.
                int w = desiredWidth * 2;
                int h = desiredHeight * 2;
                while (true) {
                    if ((picWidth < w) && (picHeight < h)) break;
                    w *= 2;
                    h *= 2;
                    options.inSampleSize *= 2;
                }
            }
        }

        options.inJustDecodeBounds = false;
        // Mutable output lets the decoded bitmap be put in a pool and later reused as inBitmap.
        options.inMutable = true;
        BitmapPool pool = null;
        // The pool matches exact sizes, so a reusable bitmap is looked up only when decoding at
        // full picture size.
        if (options.inSampleSize == 1) {
            pool = BitmapPool.getInstance(bitmapPoolIndex);
            options.inBitmap = pool.obtain(picWidth, picHeight);
        }

        try {
            // The finally block resets the state to 0 even when decoding throws.
            signal.onDecodeState(1);
            if (fd != null)
                bitmap = BitmapFactory.decodeFileDescriptor(fd, null, options);
            else if (data != null)
                bitmap = BitmapFactory.decodeByteArray(data, 0, data.length, options);

            // If the decoder returned a bitmap other than the offered one, the unused pooled
            // bitmap goes back to the pool; if it was used, it is now the result and stays out of
            // the pool.
            if (pool != null && options.inBitmap != null) {
                if (options.inBitmap != bitmap) {
                    pool.offer(options.inBitmap);
                    options.inBitmap = null;
                }
            }
        } catch (IllegalArgumentException e) {
            // BitmapFactory throws IllegalArgumentException when the given inBitmap cannot be
            // reused, so the pooled bitmap is returned and decoding repeats into a fresh
            // allocation. Without a pooled bitmap the exception is rethrown.
            if (options.inBitmap != null) {
                Log.w("Utils", "decode fail with a given bitmap, try decode to a new bitmap");
                pool.offer(options.inBitmap);
                options.inBitmap = null;

                if (fd != null)
                    bitmap = BitmapFactory.decodeFileDescriptor(fd, null, options);
                else if (data != null)
                    bitmap = BitmapFactory.decodeByteArray(data, 0, data.length, options);
            } else {
                throw e;
            }
        } catch (Exception e) {

        } finally {
            // Also runs after the empty catch, so any other exception leaves bitmap null and state
            // 0 is still reported.
            signal.onDecodeState(0);
        }

        // scaleBitmap with recycle set offers the sampled bitmap to the pool once it has been
        // copied into the smaller target.
        if (orientation == 6 && bitmap != null && scaleTimes != 1.0) {
            bitmap = scaleBitmap(bitmap, (int) (picWidth * scaleTimes), (int) (picHeight * scaleTimes), 0, ScaleToFit.FILL, bitmapPoolIndex, true);
        }

        Bitmap bitmapFit = null;
        // Fitting runs only for orientations 2 to 5 whose decoded size differs from the request,
        // or whenever corners are rounded; for any other orientation with corner > 0, index 4
        // selects CENTER.
        if (bitmap != null && ((orientation >= 2 && orientation <= 5 &&
                (bitmap.getWidth() != desiredWidth || bitmap.getHeight() != desiredHeight)) || corner > 0)) {
            int fixedOrientation = (orientation >= 2 && orientation <= 5) ? orientation : 4;
            bitmapFit = scaleBitmap(bitmap, desiredWidth, desiredHeight, corner, BitmapUtils.scaleTypes[fixedOrientation - 2], bitmapPoolIndex, true);
        }

        return bitmapFit != null ? bitmapFit : bitmap;
    }

    /**
     * Draws bitmap into a dstWidth x dstHeight ARGB_8888 bitmap, preferring a pooled one of that
     * exact size; a pooled bitmap with another config is neither used nor returned to the pool.
     * With recycle set, the source is offered to the pool, so another decode may later reuse and
     * overwrite it. Returns null for a null source.
     */
    public static Bitmap scaleBitmap(Bitmap bitmap, int dstWidth, int dstHeight, int roundCorner, ScaleToFit scaleType, int bitmapPoolIndex, boolean recycle) {
        Bitmap target = null;
        if (bitmap != null) {
            target = BitmapPool.getInstance(bitmapPoolIndex).obtain(dstWidth, dstHeight);
            if (target == null || target.getConfig() != Bitmap.Config.ARGB_8888)
                target = Bitmap.createBitmap(dstWidth, dstHeight, Bitmap.Config.ARGB_8888);
            if (target != null)
                drawScaled(new Canvas(target), 0, 0, dstWidth, dstHeight, bitmap, roundCorner, scaleType);
            if (recycle)
                BitmapPool.getInstance(bitmapPoolIndex).offer(bitmap);
        }
        return target;
    }

    /**
     * For scale types other than FILL, the source is first cropped to the destination's aspect
     * ratio; a positive roundCorner clips the drawing to a rounded rectangle.
     */
    public static void drawScaled(Canvas canvas, int x, int y, int dstWidth, int dstHeight, Bitmap bitmap, int roundCorner, ScaleToFit scaleType) {
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setFilterBitmap(true);
        int left = 0;
        int top = 0;
        int right = bitmap.getWidth();
        int bottom = bitmap.getHeight();

        if (scaleType != ScaleToFit.FILL) {
            // Cross-multiplies the aspect ratios; a positive value means the source is wider than
            // the destination.
            int deltaW = right * dstHeight - dstWidth * bottom;
            // A wider source is cropped evenly on both sides whatever the scale type: 400x300 into
            // 100x100 gives newWidth 300, offset 50 and src (50, 0, 350, 300).
            if (deltaW > 0) {
                int newWidth = Math.round((float) (dstWidth * bottom) / dstHeight);
                int offsetX = (right - newWidth) / 2;
                left += offsetX;
                right = left + newWidth;
            } else if (deltaW < 0) {
                // A taller source keeps the top for START, the middle for CENTER and the bottom
                // otherwise: 300x400 into 100x100 with END gives src (0, 100, 300, 400).
                int newHeight = Math.round((float) (right * dstHeight) / dstWidth);
                if (scaleType == ScaleToFit.START) {
                    bottom = newHeight;
                } else if (scaleType == ScaleToFit.CENTER) {
                    int offsetY = (bottom - newHeight) / 2;
                    top += offsetY;
                    bottom = top + newHeight;
                } else {
                    top += (bottom - newHeight);
                }
            }
        }

        Rect src = new Rect(left, top, right, bottom);
        RectF dst = new RectF(x, y, dstWidth, dstHeight);

        // The canvas is cleared first because a pooled target can still hold old pixels. The
        // opaque rounded rectangle then acts as a mask, since SRC_IN keeps the bitmap only where
        // the rectangle was drawn.
        if (roundCorner > 0) {
            paint.setColor(0xff424242);
            canvas.drawColor(0, PorterDuff.Mode.CLEAR);
            paint.setXfermode(null);
            canvas.drawRoundRect(dst, roundCorner, roundCorner, paint);
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        }

        canvas.drawBitmap(bitmap, src, dst, paint);
    }
}
