/*
 * Decodes a picture from a content or file Uri into a mutable bitmap, turns it by its stored
 * rotation and scales it to the insert width, returning it as a job result. Any other scheme, a
 * missing file or an undecodable stream gives null; running out of memory also sets error type 0
 * and posts message 1006.
 */
package com.meizu.cloud.painter;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;

import com.meizu.cloud.painter.utils.DecodeSignal;
import com.meizu.cloud.painter.utils.Job;
import com.meizu.cloud.painter.utils.MathUtils;

import java.io.FileNotFoundException;
import java.io.InputStream;

class ImageLoadTask
  implements Job
{
  final PaintingEditActivity activity;
  final Uri uri;

  ImageLoadTask(PaintingEditActivity activity, Uri uri)
  {
    this.activity = activity;
    this.uri = uri;
  }

  public Bitmap loadBitmap(DecodeSignal signal)
  {
    Bitmap result;
    if (this.uri.getScheme().compareTo("content") != 0 && this.uri.getScheme().compareTo("file") != 0)
    {
      result = null;
    }
    else
    {
      int rotation = 0;
      try
      {
        // The Uri is opened twice because reading the rotation consumes the first stream; if this
        // open fails, rotation stays 0 and decoding is still tried.
        InputStream rotationStream = this.activity.getContentResolver().openInputStream(this.uri);
        rotation = MathUtils.readRotation(rotationStream);
        MathUtils.closeQuietly(rotationStream);
      }
      catch (FileNotFoundException e)
      {
        e.printStackTrace();
      }
      result = null;
      try
      {
        InputStream bitmapStream = this.activity.getContentResolver().openInputStream(this.uri);
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inMutable = true;
        Bitmap decoded = BitmapFactory.decodeStream(bitmapStream, null, options);
        MathUtils.closeQuietly(bitmapStream);
        if (decoded == null)
        {
          return null;
        }
        // The target width is fixed and the height keeps the aspect ratio in integer math; a
        // 1000x500 picture at a 600 px width gets 500*600/1000 = 300.
        int width = this.activity.getResources().getDimensionPixelSize(DimensionIds.painting_edit_insert_picture_width);
        if (rotation != 0)
        {
          Matrix matrix = new Matrix();
          matrix.setRotate(rotation);
          // After turning, width and height are swapped for 90 or 270 degrees: a 4000x3000 photo
          // becomes 3000x4000, so at 600 px wide its height is 4000*600/3000 = 800.
          Bitmap rotated = Bitmap.createBitmap(decoded, 0, 0, decoded.getWidth(), decoded.getHeight(), matrix, true);
          // Each intermediate bitmap is recycled once its copy exists, freeing its pixels early.
          decoded.recycle();
          result = Bitmap.createScaledBitmap(rotated, width, rotated.getHeight() * width / rotated.getWidth(), true);
          rotated.recycle();
        }
        else
        {
          result = Bitmap.createScaledBitmap(decoded, width, decoded.getHeight() * width / decoded.getWidth(), true);
          decoded.recycle();
        }
      }
      catch (OutOfMemoryError e)
      {
        // errorType is set before the message, so the handler's 1006 branch reads 0 and shows the
        // insert failure dialog.
        this.activity.errorType = 0;
        this.activity.handler.sendEmptyMessage(1006);
        result = null;
      }
      catch (FileNotFoundException e)
      {
        e.printStackTrace();
      }
    }
    return result;
  }

  @Override
  public Object run(DecodeSignal signal)
  {
    // The signal is passed on but loadBitmap never reads it.
    return loadBitmap(signal);
  }
}
