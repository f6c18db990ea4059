/*
 * Renders a TextView's text itself, full-justified, using the view's own Layout for line breaks
 * and baselines. onDraw stores the layout and measured width in fields and walks every line. Each
 * line that should be stretched goes to drawJustifiedLine, which draws it one character or
 * surrogate pair at a time with equal extra spacing; other lines are drawn whole. shouldJustify
 * excludes empty lines and lines ending in a newline, and onDraw also excludes the last line.
 */
package com.meizu.flyme.notepaper.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Draws the text full-justified: every line except the last one and lines ending with a line
 * break is stretched to the measured width of the view.
 */
public class JustifyTextView extends TextView {
  /**
   * Set by onDraw on every pass so that drawJustifiedLine, which takes no layout argument, reads
   * the same layout and width; it only works after onDraw has assigned them.
   */
  Layout layout;
  private int measuredWidth;

  public JustifyTextView(Context context, AttributeSet attr) {
    super(context, attr);
  }

  @Override
  protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
    super.onLayout(changed, left, top, right, bottom);
  }

  @Override
  protected void onDraw(Canvas canvas) {
    // All text is drawn here from the widget's Layout and super.onDraw is never called, so
    // TextView's own text rendering does not happen; the paint first takes the current text color
    // and drawable state.
    TextPaint paint = getPaint();
    paint.setColor(getCurrentTextColor());
    paint.drawableState = getDrawableState();
    measuredWidth = getMeasuredWidth();
    String text = getText().toString();
    layout = getLayout();
    // Before the first layout pass there is no Layout, so nothing is drawn.
    if (layout == null) return;
    Paint.FontMetrics fm = paint.getFontMetrics();
    int textHeight = (int) Math.ceil(fm.descent - fm.ascent);
    textHeight =
        (int) (textHeight * layout.getSpacingMultiplier() + layout.getSpacingAdd());
    for (int i = 0; i < layout.getLineCount(); i++) {
      int lineStart = layout.getLineStart(i);
      int lineEnd = layout.getLineEnd(i);
      // This is the natural width of the whole line, leading spaces included; drawJustifiedLine
      // spreads the rest of the view width over the line.
      float width = StaticLayout.getDesiredWidth(text, lineStart, lineEnd, getPaint());
      String line = text.substring(lineStart, lineEnd);
      // The last line and any line ending in a newline keep natural spacing and are drawn in one
      // call at x 0.
      if (shouldJustify(line) && i < layout.getLineCount() - 1) {
        drawJustifiedLine(canvas, lineStart, line, width, i);
      } else {
        // The baseline is the next line's top minus this line's descent.
        canvas.drawText(line, 0f, layout.getLineTop(i + 1) - layout.getLineDescent(i), paint);
      }
    }
  }

  /**
   * Draws one line character by character, adding an equal gap after each drawn unit so the line
   * fills measuredWidth. Example: view width 300, natural width 280 and line "abcde" give 4
   * intervals, each 5 px wider than normal.
   */
  private void drawJustifiedLine(Canvas canvas, int lineStart, String line, float width, int i) {
    int top = layout.getLineTop(i + 1) - layout.getLineDescent(i);
    int offset = 0;
    float startX = 0f;
    // Leading spaces are drawn one by one at their own width before the rest is justified.
    for (int k = 0; k < line.length(); k++) {
      char ch = line.charAt(k);
      if (ch == ' ' || ch == '\u3000') {
        String s = String.valueOf(ch);
        canvas.drawText(s, startX, top, getPaint());
        startX += StaticLayout.getDesiredWidth(s, getPaint());
        offset++;
      } else {
        break;
      }
    }
    // A line made only of spaces has nothing left to stretch.
    if (offset != line.length()) {
      line = line.substring(offset);
      int supper = 0;
      // Count surrogate pairs so that each pair takes a single interval.
      for (int j = 0; j < line.length(); j++) {
        if ((j + 1 < line.length())
            && (Character.isSurrogatePair(line.charAt(j), line.charAt(j + 1)))) {
          supper++;
        }
      }
      float gap = measuredWidth - width;
      // One interval fewer than drawn units: "a", one surrogate pair and "b" are 4 chars with
      // supper 1, so 2 intervals. With a single unit left, intervals is 0; float division does not
      // throw, and the result is only added after that last unit is drawn.
      int intervals = line.length() - 1 - supper;
      float justifyInterval = gap / intervals;
      int m = 0;

      while (m < line.length()) {
        if ((m + 1 < line.length())
            && (Character.isSurrogatePair(line.charAt(m), line.charAt(m + 1)))) {
          String s = new String(new char[] {line.charAt(m), line.charAt(m + 1)});
          float w = StaticLayout.getDesiredWidth(s, getPaint());
          canvas.drawText(s, startX, top, getPaint());
          startX += w + justifyInterval;
          // Skips the low surrogate so the pair is drawn and spaced as one unit.
          m++;
        } else {
          String s = String.valueOf(line.charAt(m));
          float w = StaticLayout.getDesiredWidth(s, getPaint());
          canvas.drawText(s, startX, top, getPaint());
          startX += w + justifyInterval;
        }
        m++;
      }
    }
  }

  /**
   * Null and empty lines are never justified, nor is a line whose last char is '\n'.
   */
  private boolean shouldJustify(String line) {
    if (line == null || line.length() == 0) return false;
    if (line.charAt(line.length() - 1) == '\n') {
      return false;
    }
    return true;
  }
}
