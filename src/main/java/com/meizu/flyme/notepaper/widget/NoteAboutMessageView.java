/*
 * Paints an about screen in a single view. On each draw it fills the background color, draws an
 * icon centered horizontally at a fixed top padding, then two centered black text lines near the
 * bottom: the app's publish name and a fixed version label. The icon bitmap is decoded once, when
 * the view is constructed.
 */
package com.meizu.flyme.notepaper.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.meizu.notes.R;

public class NoteAboutMessageView extends View {

  private int iconWidth;
  private int iconHeight;
  private Bitmap iconBitmap;

  public NoteAboutMessageView(Context context) {
    this(context, null);
  }

  public NoteAboutMessageView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public NoteAboutMessageView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    loadIcon();
  }

  /**
   * Runs from the constructor, so the bitmap and its size are ready before any draw.
   */
  private void loadIcon() {
    iconBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.about_icon);
    iconWidth = iconBitmap.getWidth();
    iconHeight = iconBitmap.getHeight();
  }

  @Override
  protected void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    canvas.drawColor(getResources().getColor(R.color.about_icon_backgound_color));
    drawIcon(canvas);
    drawTextLabels(canvas);
  }

  private void drawIcon(Canvas canvas) {
    // Example: view width 1080 and icon width 200 give a left edge of 440.
    int cx = getWidth() / 2 - iconWidth / 2;
    int cy = getResources().getDimensionPixelSize(R.dimen.about_icon_padding_top);
    canvas.drawBitmap(iconBitmap, cx, cy, null);
  }

  private void drawTextLabels(Canvas canvas) {
    Paint paint = new Paint();
    paint.setAntiAlias(true);
    int textSize = getResources().getDimensionPixelSize(R.dimen.about_text_size);
    paint.setTextSize(textSize);
    paint.setColor(Color.BLACK);
    float textW = paint.measureText(getResources().getString(R.string.app_publish_name));
    float titleVerticalOffset =
        getResources().getDimensionPixelSize(R.dimen.about_title_to_version_distance);
    float textVerticalOffset =
        getResources().getDimensionPixelSize(R.dimen.about_version_padding_bottom);
    float x = (getWidth() - textW) / 2;
    // Baselines are placed from the bottom: height 1000, text size 40, title offset 20 and bottom
    // offset 30 put the first baseline at 870 and the second at 930, which is 70 above the bottom.
    float y = getHeight() - textSize * 2 - titleVerticalOffset - textVerticalOffset;
    canvas.drawText(getResources().getString(R.string.app_publish_name), x, y, paint);
    textW = paint.measureText("V 1.0.1");
    x = (getWidth() - textW) / 2;
    y += titleVerticalOffset + textSize;
    canvas.drawText("V 1.0.1", x, y, paint);
  }
}
