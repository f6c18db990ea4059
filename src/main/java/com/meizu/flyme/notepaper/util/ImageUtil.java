/*
 * Decodes, scales, rotates, compresses and saves note pictures, and picks unused file names for
 * them. In compressImageToFile the picture behind a Uri is measured, decoded with a sample size
 * through decodeUriToBitmap, turned upright by rotateBitmap, compressed into memory and then
 * written, with hasEnoughStorage classifying a failed write. decodeUriToBitmap and getFilePath
 * resolve a Uri to a file path through queryFilePath when possible. maxImageWidth and decodeConfig
 * are static state shared by all callers.
 */
package com.meizu.flyme.notepaper.util;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.provider.MediaStore;
import android.util.LruCache;

import com.meizu.flyme.notepaper.log.Logger;
import com.meizu.notes.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class ImageUtil {
    /**
     * Pixel format for the decodes in compressImageToFile; being a mutable static, a change here
     * applies to every later call.
     */
    static Bitmap.Config decodeConfig = Bitmap.Config.ARGB_8888;
    /**
     * Zero means not yet computed; getMaxImageWidth fills it once and then reuses it.
     */
    private static int maxImageWidth = 0;

    /**
     * Screen width minus the image margin on both sides minus 10 more pixels: a 1080-pixel screen
     * with a 24-pixel margin gives 1080 - 48 - 10 = 1022. The first non-zero result is kept even
     * if the display width later changes.
     */
    public static int getMaxImageWidth(final Context context) {
        if (maxImageWidth == 0) {
            int widthPixels = context.getResources().getDisplayMetrics().widthPixels;
            int dimensionPixelSize = context.getResources().getDimensionPixelSize(R.dimen.edit_image_horizontal_margin);
            maxImageWidth = (widthPixels - dimensionPixelSize * 2) - 10;
        }
        return maxImageWidth;
    }

    /**
     * n is an EXIF orientation code; only the three rotation codes yield a turned copy, and every
     * other code returns the input as is. When a copy is made the input is recycled, so callers
     * must use only the returned bitmap.
     */
    public static Bitmap rotateBitmap(final Bitmap bitmap, final int n) {
        if (bitmap == null) {
            return null;
        }
        switch (n) {
            default:
                return bitmap;
            case ExifInterface.ORIENTATION_ROTATE_180:
            case ExifInterface.ORIENTATION_ROTATE_90:
            case ExifInterface.ORIENTATION_ROTATE_270: {
                final Matrix matrix = new Matrix();
                switch (n) {
                    case ExifInterface.ORIENTATION_ROTATE_180: {
                        matrix.setRotate(180.0f);
                        break;
                    }
                    case ExifInterface.ORIENTATION_ROTATE_90: {
                        matrix.setRotate(90.0f);
                        break;
                    }
                    case ExifInterface.ORIENTATION_ROTATE_270: {
                        matrix.setRotate(270.0f);
                        break;
                    }
                }
                final Bitmap bitmap2 = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
                // createBitmap may return its source object, and recycling that would destroy the
                // result being returned.
                if (bitmap2 != bitmap) {
                    bitmap.recycle();
                }
                return bitmap2;
            }
        }
    }

    /**
     * A path ending in ".png" (case-sensitive) gives PNG, anything else JPEG at quality 100. A
     * null path returns false before anything is opened; any exception, including one from a null
     * bitmap, is printed and gives false.
     */
    public static boolean saveBitmap(final Bitmap bitmap, final String s) {
        boolean compress = false;
        if (s == null) {
            return compress;
        }
        Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.JPEG;
        if (s.endsWith(".png")) {
            compressFormat = Bitmap.CompressFormat.PNG;
        }
        FileOutputStream fileOutputStream = null;
        try {
            fileOutputStream = new FileOutputStream(s);
            return compress = bitmap.compress(compressFormat, 100, fileOutputStream);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            try {
                if (fileOutputStream != null) {
                    fileOutputStream.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Names a ".png" file inside the external cache directory without creating the file itself;
     * returns null when no cache directory is available or it cannot be made.
     */
    public static File getCacheFile(Context context, String filename) {
        File cacheDir;

        cacheDir = context.getExternalCacheDir();
        if (cacheDir == null) {
            return null;
        }
        // The last check accepts a directory that appeared between the first check and mkdirs,
        // which makes mkdirs return false.
        if (!cacheDir.exists() && !cacheDir.mkdirs() && !new File(cacheDir.getPath()).exists()) {
            return null;
        }

        String imgFilename = filename;
        imgFilename += ".png";

        return new File(cacheDir, imgFilename);
    }

    /**
     * The circle of the given colour from the cache, which makes it on the first call.
     */
    public static Bitmap getCacheFile(LruCache<Integer, Bitmap> cache, int color) {
        return cache.get(color);
    }

    /**
     * 保存bitmap到指定文件
     */
    public static boolean saveBitmapToFile(final Context context, final Bitmap bitmap, final File file) {
        // JPEG is written at quality 95 and a ".png" name switches to PNG; exceptions are printed,
        // not thrown, and leave the result false.
        int i = 95;
        Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.JPEG;
        if (file.toString().endsWith(".png")) {
            compressFormat = Bitmap.CompressFormat.PNG;
            i = 100;
        }
        FileOutputStream fileOutputStream = null;
        boolean compress = false;
        try {
            fileOutputStream = new FileOutputStream(file);
            compress = bitmap.compress(compressFormat, i, fileOutputStream);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (fileOutputStream != null) {
                    fileOutputStream.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return compress;
    }

    /**
     * An unmounted volume leaves avail at 0, and zero available bytes always gives false, even for
     * size 0. Example: 500 bytes free and 600 asked gives false; 500 free and 0 asked gives true.
     */
    public static boolean hasEnoughStorage(long size) {
        final String externalStorageState = Environment.getExternalStorageState();
        long avail = 0;
        if (!externalStorageState.equals(Environment.MEDIA_MOUNTED)) {
            Logger.error("ImageUtil", "External storage not mounted!");
        } else {
            final File externalStorageDirectory = Environment.getExternalStorageDirectory();
            StatFs fs = new StatFs(externalStorageDirectory.getAbsolutePath());
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                avail = fs.getAvailableBytes();
            } else {
                // Multiplying by 1L first makes the product a long: 2,000,000 blocks of 4096 bytes
                // is about 8.2e9, beyond the int range.
                avail = 1L * fs.getAvailableBlocks() * fs.getBlockSize();
            }
        }

        if (avail < size) {
            return false;
        } else if (avail != 0L) {
            return true;
        }
        return false;
    }

    public static File createImageFile(final Context context, final String folderName) {
        File file = null;
        String timeStr = "img_" + FileUtil.getTimeString();
        int i;
        File file2;
        // Candidates are name.jpg, then name_1.jpg, name_2.jpg and so on; a name is taken by a
        // .jpg or by the .png a picture was stored as. The file itself is not created here.
        // Returns null if the parent folder cannot be made.
        for (i = 0; i < 2147483647; ++i) {
            String name = timeStr + ((i == 0) ? "" : ("_" + String.valueOf(i)));
            file2 = FileUtil.getFile(context, folderName, name + ".jpg");
            if (file2.exists() || FileUtil.getFile(context, folderName, name + ".png").exists()) {
                // name taken, try the next suffix
            } else {
                // The folder is checked only once a free name is found; if it cannot be made the
                // method returns null at once, since every later candidate lies in the same
                // folder.
                if (file2.getParentFile().exists() || file2.getParentFile().mkdirs()) {
                    file = file2;
                    break;
                }

                Logger.warn("ImageUtil", "mkdirs fail: " + file2.getParentFile().getPath());
                return file;
            }
        }
        return file;
    }

    /**
     * Same search as createImageFile with a "drawing_" stem and only ".png" names; returns null
     * when the folder cannot be made.
     */
    public static File createDrawingFile(final Context context, final String folderName) {
        File file = null;
        String timeStr = "drawing_" + FileUtil.getTimeString();
        int i;
        File file2;
        for (i = 0; i < 2147483647; ++i) {
            file2 = FileUtil.getFile(context, folderName, timeStr + ((i == 0) ? "" : ("_" + String.valueOf(i))) + ".png");
            if (file2.exists()) {
                // name taken, try the next suffix
            } else {
                if (file2.getParentFile().exists() || file2.getParentFile().mkdirs()) {
                    file = file2;
                    break;
                }

                Logger.warn("ImageUtil", "mkdirs fail: " + file2.getParentFile().getPath());
                return file;
            }
        }
        return file;
    }

    /**
     * Returns 1 after writing a PNG, 0 after writing a JPEG, -2 when decoding fails, -1 when the
     * write fails and storage is short, and -3 when it fails with enough storage. A null file or
     * uri also returns 0, with nothing written.
     */
    public static int compressImageToFile(final Context context, final Uri uri, final File file) {
        Bitmap bitmap = null;
        int result = 0;
        if (file == null || uri == null) {
            return result;
        }
        // First decode with inJustDecodeBounds=true to check dimensions
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        options.inPreferredConfig = decodeConfig;
        options.inPurgeable = true;
        options.inInputShareable = true;
        ContentResolver contentResolver = context.getContentResolver();
        // With inJustDecodeBounds set no pixels are returned; only outWidth, outHeight and
        // outMimeType are filled in options.
        bitmap = decodeUriToBitmap(contentResolver, uri, options);
        // Only Uris that resolve to a path are read for EXIF; others stay at ORIENTATION_NORMAL
        // and are not rotated.
        final String imagePath = getFilePath(context, uri);
        int degree = ExifInterface.ORIENTATION_NORMAL;
        if (imagePath != null) {
            ExifInterface exifInterface = null;
            try {
                exifInterface = new ExifInterface(imagePath);
            } catch (IOException e) {
                e.printStackTrace();
            }
            if (exifInterface != null) {
                degree = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            }
        }
        // Calculate inSampleSize
        int inSampleSize = 1;
        // Width 4000 halves to 2000 and then 1000, so inSampleSize becomes 4. Height is ignored,
        // and a width of 1080 or less, or a failed bounds read, keeps 1.
        for (int width = options.outWidth; width > 1080; width /= 2) {
            inSampleSize *= 2;
        }
        // Decode bitmap with inSampleSize set
        options.inSampleSize = inSampleSize;
        options.inJustDecodeBounds = false;
        Bitmap rotatedBitmap = decodeUriToBitmap(contentResolver, uri, options);
        rotatedBitmap = rotateBitmap(rotatedBitmap, degree);
        if (rotatedBitmap == null) {
            return -2;
        }
        // Compressing into memory first gives the byte count that hasEnoughStorage needs when the
        // file write fails.
        ExposedByteArrayOutputStream bstream = new ExposedByteArrayOutputStream();
        FileOutputStream fstream = null;
        boolean outputCompressed = false;

        // A PNG source stays PNG, where quality 75 has no effect; every other type is re-encoded
        // as JPEG at 75, whatever the target file's name.
        if (options.outMimeType != null && options.outMimeType.equals("image/png")) {
            rotatedBitmap.compress(Bitmap.CompressFormat.PNG, 75, bstream);
            outputCompressed = true;
        } else {
            rotatedBitmap.compress(Bitmap.CompressFormat.JPEG, 75, bstream);
        }
        try {
            fstream = new FileOutputStream(file);
            bstream.writeTo(fstream);
            result = 0;
        } catch (Exception e) {
            e.printStackTrace();
            // The return here still runs the finally block, so the streams close and the bitmap is
            // recycled on failure too.
            boolean store = hasEnoughStorage(bstream.getCount());
            result = !store ? -1 : -3;
            return result;
        } finally {
            try {
                if (fstream != null) {
                    fstream.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            try {
                if (bstream != null) {
                    bstream.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            if (rotatedBitmap != null) {
                rotatedBitmap.recycle();
            }
        }
        return outputCompressed ? 1 : 0;
    }

    /**
     * Decodes from the path queryFilePath finds, else from a stream on the Uri. On
     * OutOfMemoryError it doubles inSampleSize in the caller's options and tries once more; an
     * exception or a second failure gives null. With bounds-only options the result is null and
     * options holds the measurements.
     */
    private static Bitmap decodeUriToBitmap(ContentResolver contentResolver, Uri uri, BitmapFactory.Options options) {
        InputStream inputstream = null;
        Bitmap bitmap = null;
        final String imagePath = queryFilePath(contentResolver, uri);

        try {
            if (imagePath != null) {
                bitmap = BitmapFactory.decodeFile(imagePath, options);
            } else {
                inputstream = contentResolver.openInputStream(uri);
                bitmap = BitmapFactory.decodeStream(inputstream, null, options);
            }
        } catch (Exception e) {
            e.printStackTrace();
            Logger.error("decodeImageToBitmap", e.toString());
        } catch (OutOfMemoryError ooe) {
            ooe.printStackTrace();
            options.inSampleSize *= 2;
            try {
                if (imagePath != null) {
                    bitmap = BitmapFactory.decodeFile(imagePath, options);
                } else {
                    // The failed decode consumed part of the first stream, so a fresh one is
                    // opened to read from the start.
                    if (inputstream != null) {
                        try {
                            inputstream.close();
                        } catch (IOException e) {
                        }
                    }
                    inputstream = contentResolver.openInputStream(uri);
                    bitmap = BitmapFactory.decodeStream(inputstream, null, options);
                }
            } catch (Exception | OutOfMemoryError e) {
                e.printStackTrace();
                Logger.error("decodeImageToBitmap", e.toString());
            }
        } finally {
            if (inputstream != null) {
                try {
                    inputstream.close();
                } catch (IOException e) {
                }
            }
        }

        return bitmap;
    }

    private static String getFilePath(Context context, Uri uri) {
        if (context == null) {
            return null;
        }
        ContentResolver contentResolver = context.getContentResolver();
        return queryFilePath(contentResolver, uri);
    }

    /**
     * A content Uri gives the DATA column of the first row, a file Uri gives its path; other
     * schemes, a null Uri, no rows or a query error give null. The cursor is closed on every path.
     */
    private static String queryFilePath(ContentResolver contentResolver, Uri uri) {
        String realPath = null;
        if (uri != null) {
            String scheme = uri.getScheme();
            if (ContentResolver.SCHEME_CONTENT.equals(scheme)) {
                Cursor cursor = null;
                try {
                    cursor = contentResolver.query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
                    if (cursor != null) {
                        if (cursor.moveToFirst()) {
                            int index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                            realPath = cursor.getString(index);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    if (cursor != null) {
                        cursor.close();
                    }
                }
            } else if (ContentResolver.SCHEME_FILE.equals(scheme)) {
                realPath = uri.getPath();
            }
        }

        return realPath;
    }


    /**
     * The filled anti-aliased circle touches all four edges of a square bitmap of side 2r, leaving
     * transparent corners; radius 10 gives 20 by 20.
     */
    public static Bitmap createCircleBitmap(int radius, int color) {
        Bitmap bitmap = Bitmap.createBitmap(2 * radius, 2 * radius, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        int centerX = radius;
        int centerY = radius;
        paint.setColor(color);
        canvas.drawCircle(centerX, centerY, radius, paint);
        return bitmap;
    }

    /**
     * 读取图片的尺寸
     */
    public static void readImageBounds(String filePath, Rect rect) {
        Bitmap bitmap = null;
        BitmapFactory.Options options = null;

        try {
            options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            bitmap = BitmapFactory.decodeFile(filePath, options);
            if (options != null) {
                // rect is filled in place; BitmapFactory reports -1 for both sizes when the file
                // cannot be decoded, giving (0, 0, -1, -1).
                rect.set(0, 0, options.outWidth, options.outHeight);
            }
            if (bitmap != null) {
                bitmap.recycle();
            }
        } catch (Exception e) {
            //Ignore
            e.printStackTrace();
        } catch (OutOfMemoryError e) {
            //Ignore
            e.printStackTrace();
        }
    }

    /**
     * 获取uri指向的成比例裁剪到合适大小的bitmap
     */
    public static Bitmap decodeScaledBitmap(final Context context, Uri uri) {
        // Measures, picks a sample size from the screen width, decodes again from the start, then
        // keeps only the top part if taller than DisplayUtil.getMaxImageHeight; an exception
        // before the decode gives null.
        Bitmap bitmap = null;
        InputStream inputStream = null;
        try {
            final ContentResolver contentResolver = context.getContentResolver();
            inputStream = contentResolver.openInputStream(uri);
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeStream(inputStream, null, options);

            //计算压缩比例
            int width = context.getResources().getDisplayMetrics().widthPixels;
            // A zero width falls back to 1080, so the division below never divides by zero.
            if (width == 0) {
                width = 1080;
            }
            if (options.outWidth > width) {
                // Rounds up: 3000 pixels wide on a 1080 screen is 2.78, so inSampleSize is 3,
                // which the decoder may round down to a power of two.
                float actualScale = options.outWidth / (float)width;
                options.inSampleSize = (int)Math.ceil(actualScale);
            }

            // The bounds pass consumed the stream; reset is tried where marking is supported, and
            // an IOException from it, or no mark support, leads to reopening the Uri.
            if (inputStream.markSupported()) {
                try {
                    inputStream.reset();
                } catch (IOException e) {
                    inputStream.close();
                    inputStream = contentResolver.openInputStream(uri);
                }
            } else {
                inputStream.close();
                inputStream = contentResolver.openInputStream(uri);
            }
            options.inJustDecodeBounds = false;
            bitmap = BitmapFactory.decodeStream(inputStream, null, options);

            //裁剪为不超过最大高度的左上角bitmap
            int maxHeight = DisplayUtil.getMaxImageHeight(context);
            if (bitmap != null && bitmap.getHeight() > maxHeight) {
                // Keeps the full width and the top maxHeight rows, then recycles the taller
                // original.
                Bitmap clipbmp = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), maxHeight);
                bitmap.recycle();
                bitmap = clipbmp;
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (inputStream != null) {
                    inputStream.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return bitmap;
    }

}
