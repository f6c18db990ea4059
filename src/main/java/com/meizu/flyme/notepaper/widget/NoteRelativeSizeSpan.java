/*
 * Scales text by getSizeChange() like RelativeSizeSpan but clamps the result, and applies the same
 * clamp when measuring and when drawing so measured width matches what is drawn.
 */
package com.meizu.flyme.notepaper.widget;

import android.text.TextPaint;
import android.text.style.RelativeSizeSpan;

public class NoteRelativeSizeSpan extends RelativeSizeSpan {

  protected NoteRelativeSizeSpan() {
    super(0);
  }

  @Override
  public void updateDrawState(TextPaint ds) {
    ds.setTextSize(scaleTextSize(ds.getTextSize()));
  }

  /**
   * Example: 40 times 1.5 gives 60, which is kept; 40 times 5 gives 200, which is lowered to the
   * maximum.
   */
  float scaleTextSize(float textSize){
    float size = textSize * getSizeChange();
    float maxSize = 160.21729f;
    return size > maxSize ? maxSize : size < 11.010048f ? 11.010048f : size;
  }

  @Override
  public void updateMeasureState(TextPaint ds) {
    ds.setTextSize(scaleTextSize(ds.getTextSize()));
  }
}
