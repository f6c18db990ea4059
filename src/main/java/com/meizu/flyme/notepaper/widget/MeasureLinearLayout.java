/*
 * A LinearLayout whose three constructors and onMeasure only delegate to the superclass, so it
 * measures and lays out children exactly as LinearLayout does.
 */
package com.meizu.flyme.notepaper.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class MeasureLinearLayout extends LinearLayout {

  public MeasureLinearLayout(Context context) {
    super(context);
  }

  public MeasureLinearLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public MeasureLinearLayout(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
  }
}
