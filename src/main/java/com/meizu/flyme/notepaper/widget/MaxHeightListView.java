/*
 * List view whose height can be capped by a styleable dimension attribute. When a positive cap is
 * set, onMeasure replaces the parent's height spec with an at-most spec of that size; otherwise
 * measuring is unchanged.
 */
package com.meizu.flyme.notepaper.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.ListView;

public class MaxHeightListView extends ListView {
	private int maxHeight;

	public MaxHeightListView(Context context) {
		super(context);
	}
	
	public MaxHeightListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		readAttributes(context,attrs);
	}

	public MaxHeightListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		readAttributes(context,attrs);
	}
	
	/**
	 * Attribute index 0 is read as a pixel dimension and defaults to 0; the one-argument
	 * constructor never calls this, so its cap stays 0.
	 */
	void readAttributes(Context context,AttributeSet attrs){
		if(attrs != null ){
			TypedArray t = context.obtainStyledAttributes(attrs,com.meizu.flyme.notepaper.R.styleable.MaxHeightListView);
			maxHeight = t.getDimensionPixelOffset(0, 0);
			t.recycle();
		}
	}
	
	@Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// A cap of 600 px makes the list wrap its content up to 600 px. The parent's height spec
		// is replaced rather than combined, so the cap applies even if the parent allows less.
		heightMeasureSpec = 
				maxHeight > 0 ?
				MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST) : heightMeasureSpec;
	    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}
}
