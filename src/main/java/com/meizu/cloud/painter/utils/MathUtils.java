package com.meizu.cloud.painter.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.media.ExifInterface;
import android.util.Log;
import android.util.TypedValue;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;

/**
 * Small helpers of the painter: arithmetic, the seek-bar level scales, files and dialogs.
 * Levels are brush alphas and widths as the seek bars carry them, on the same 0..255 and pixel
 * scales as the brushes.
 */
public class MathUtils {
    private static int topOffset;

    /**
     * Measures the height above the drawing area (the action bar) for getTopOffset.
     */
    public static void init(Context context) {
        TypedValue value = new TypedValue();
        if (context.getTheme().resolveAttribute(android.R.attr.actionBarSize, value, true)) {
            topOffset = TypedValue.complexToDimensionPixelSize(value.data,
                    context.getResources().getDisplayMetrics());
        }
    }

    public static int getTopOffset() {
        return topOffset;
    }

    /**
     * A new file in the cache folder named after the time; a temporary one (".tmp") unless keep is
     * set. Returns null when the file can't be created.
     */
    public static File createImageFile(Context context, long time, boolean keep) {
        File file = new File(cacheDir(context), "IMG_" + time + (keep ? ".jpg" : ".tmp"));
        try {
            return file.exists() || file.createNewFile() ? file : null;
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * Deletes the temporary files createImageFile left in the cache folder.
     */
    public static void saveState(Activity activity) {
        File[] files = cacheDir(activity).listFiles(new TmpFileFilter());
        if (files != null) {
            for (File file : files) {
                file.delete();
            }
        }
    }

    private static File cacheDir(Context context) {
        File dir = context.getExternalCacheDir();
        return dir != null ? dir : context.getCacheDir();
    }

    public static int clamp(int value, int min, int max) {
        return value < min ? min : (value > max ? max : value);
    }

    public static float clamp(float value, float min, float max) {
        return value < min ? min : (value > max ? max : value);
    }

    public static float distance(float x1, float y1, float x2, float y2) {
        return magnitude(x2 - x1, y2 - y1);
    }

    public static float magnitude(float x, float y) {
        return (float) Math.sqrt(x * x + y * y);
    }

    /**
     * Integer bit mix; the result spreads over the whole int range, negatives included.
     */
    public static int hash(int value) {
        value = ((value >>> 16) ^ value) * 0x45d9f3b;
        value = ((value >>> 16) ^ value) * 0x45d9f3b;
        return (value >>> 16) ^ value;
    }

    public static int toAlpha(int level) {
        return levelToAlpha(level);
    }

    public static int levelToAlpha(int level) {
        return clamp(level, 0, 255);
    }

    public static int alphaToLevel(int alpha) {
        return clamp(alpha, 0, 255);
    }

    public static int sizeToLevel(int size) {
        return size;
    }

    public static int scaleToPx(int size) {
        return size;
    }

    /**
     * The EXIF orientation of a JPEG stream in degrees; 0 when it has none or can't be read.
     */
    public static int readRotation(InputStream in) {
        if (in == null) {
            return 0;
        }
        try {
            switch (new ExifInterface(in).getAttributeInt(ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL)) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        } catch (IOException e) {
            return 0;
        }
    }

    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
            }
        }
    }

    public static void showDialog(Activity activity, int message, int button,
            DialogInterface.OnClickListener listener) {
        new AlertDialog.Builder(activity).setMessage(message).setPositiveButton(button, listener)
                .show();
    }

    public static void log(String format, Object... args) {
        Log.d("Painter", String.format(format, args));
    }
}
