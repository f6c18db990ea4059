/*
 * Swatch picker for paper backgrounds, whose item views are built by populate. Each item gets a
 * LayerDrawable with its image plus a highlight layer at index 1. Selection only toggles that
 * highlight's alpha between 0 and 255. The last entry is a solid colour swatch whose ColorDrawable
 * is kept so setDefaultColor can recolour it in place. Measuring uses the size computed in
 * populate, and size changes are reported to an optional ResizePairListener.
 */
package com.meizu.cloud.painter.widget;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.meizu.cloud.painter.DimensionIds;
import com.meizu.cloud.painter.DrawableIds;

public class BackgroundPaperContainer extends LinearLayout {
	
	/**
	 * Holds 17 entries: sixteen tiled paper images, then one overlay image used for the colour
	 * swatch at LAST_INDEX.
	 */
	public static final int[] PAPER_BACKGROUNDS = new int[] { 
			DrawableIds.paper_back_one, 
			DrawableIds.paper_back_two,
			DrawableIds.paper_back_three,
			DrawableIds.paper_back_four,
			DrawableIds.paper_back_five,
			DrawableIds.paper_back_six,
			DrawableIds.paper_back_seven,	
			DrawableIds.paper_back_eight,
			DrawableIds.paper_back_nine,
			DrawableIds.paper_back_ten,
			DrawableIds.paper_back_eleven,
			DrawableIds.paper_back_twelve,
			DrawableIds.paper_back_thirteen,
			DrawableIds.paper_back_fourteen,
			DrawableIds.paper_back_fifteen,
			DrawableIds.paper_back_sixteen,
			DrawableIds.select_background_color
	};
	
	public static final int PAPER_COUNT = PAPER_BACKGROUNDS.length;
	public static final int LAST_INDEX = PAPER_BACKGROUNDS.length - 1;
	
    /**
     * itemCount defaults to all backgrounds; populate overwrites it and releaseDrawables loops
     * over it, so it must match the children actually added.
     */
    private int itemCount = PAPER_COUNT;
    /**
     * Index 0 is highlighted when items are created; setSelectedIndex only clears the old
     * highlight when the stored index is non-negative.
     */
    private int selectedIndex = 0;
    private int childSize;
    private int childPadding;
    private int childSelectInset;
    /**
     * Both defaults are the preferred size reported by measure until populate replaces them.
     */
    private int measuredHeight = 222;
    private int measuredWidth = 1830;
    ViewSelectListener itemClickListener;
    private ResizePairListener sizeChangeListener;
    /**
     * Stays null until populate creates the item at LAST_INDEX, so setDefaultColor,
     * getDefaultColor and releaseDrawables rely on that item existing.
     */
    private ColorDrawable defaultColorDrawable;

    /**
     * One listener instance is attached to every item view.
     */
    private View.OnClickListener itemClickHandler = new BackgroundPaperClickListener(this);
    
	public BackgroundPaperContainer(Context context) {
		super(context);
		// Only the two-argument (layout inflation) constructor reads dimension resources; the
		// others keep childSize 220 with zero padding and inset.
		childSize = 220;	
	}
	
	public BackgroundPaperContainer(Context context, AttributeSet attrs) {
		super(context, attrs);
		childSize = 220;	
		readDimensions();
	}
	
	public BackgroundPaperContainer(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		childSize = 220;	
	}
	
	/**
	 * Appends itemCount new square items without removing existing children, then computes the
	 * preferred size; itemCount must not exceed PAPER_COUNT, since items index PAPER_BACKGROUNDS.
	 */
	public void populate(int itemCount, int defaultColor) {
		this.itemCount = itemCount;

        for(int i = 0; i < this.itemCount; i++) {
        	addView(createItemView(childSize, childSize, i, defaultColor));
        }
        
        // E.g. childSize 220, 17 items and no padding give a preferred width of 3740 and height of
        // 220.
        measuredWidth = childSize * this.itemCount + getPaddingLeft() + getPaddingRight();
        measuredHeight = childSize + getPaddingTop() + getPaddingBottom();
	}

	private void readDimensions() {
		Resources res = getResources();
		childSize = res.getDimensionPixelSize(DimensionIds.bg_paper_child_size);
		childPadding = res.getDimensionPixelSize(DimensionIds.bg_paper_child_padding);
		childSelectInset = res.getDimensionPixelSize(DimensionIds.bg_paper_child_select);
	}

	public void setDefaultColor(int color) {
		defaultColorDrawable.setColor(color);
	}
	
	public ColorDrawable getDefaultColor() {
		return defaultColorDrawable;
	}

	private View createItemView(int width, int height, int position, int defaultColor) {
		View v = new View(getContext());
		v.setId(position);

		v.setClickable(true);
		v.setLayoutParams(new LinearLayout.LayoutParams(width, height));

		Drawable[] layers;
		
		// Regular items put the tiled paper at layer 0 and the highlight at layer 1. The last item
		// puts a solid colour at 0, the highlight at 1 and its image on top at 2. Keeping the
		// highlight at index 1 in both cases lets setSelectedIndex always use getDrawable(1).
		if (position != LAST_INDEX) {
			layers = new Drawable[2];
			layers[1] = getResources().getDrawable(DrawableIds.paper_item_bg_selected);
			// Repeat tiling fills the inset bounds with copies of the paper image instead of
			// stretching a single copy.
			layers[0] = (BitmapDrawable) getResources().getDrawable(PAPER_BACKGROUNDS[position]);
			((BitmapDrawable) layers[0]).setTileModeXY(Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
		} else {
			layers = new Drawable[3];
			layers[1] = getResources().getDrawable(DrawableIds.paper_item_bg_selected);
			layers[2] = (BitmapDrawable) getResources().getDrawable(PAPER_BACKGROUNDS[position]);
			layers[0] = new ColorDrawable(defaultColor);
			defaultColorDrawable = (ColorDrawable) layers[0];
		}

		LayerDrawable layerDrawable = new LayerDrawable(layers);
		// Layer 0 is inset by childPadding and the highlight by childSelectInset on every side;
		// layer 2 of the last item keeps full bounds.
		layerDrawable.setLayerInset(0, childPadding, childPadding, childPadding, childPadding);
		layerDrawable.setLayerInset(1, childSelectInset, childSelectInset, childSelectInset, childSelectInset);

		// Unselected items keep their highlight layer but make it fully transparent, so selection
		// only changes alpha.
		if (position != selectedIndex) {
			layers[1].setAlpha(0);
		}

		v.setBackground(layerDrawable);
		v.setOnClickListener(itemClickHandler);

		return v;
	}

	/**
	 * Does nothing if position is already selected. Otherwise it shows the new item's highlight
	 * and hides the old one, e.g. going from 0 to 3 sets child 3 to 255 and child 0 to 0. position
	 * must be a valid child index.
	 */
	public void setSelectedIndex(int position) {
		if (selectedIndex != position) {
			LayerDrawable dr = (LayerDrawable) getChildAt(position).getBackground();
			dr.getDrawable(1).setAlpha(255);
			if (selectedIndex >= 0) {
				LayerDrawable old = (LayerDrawable) getChildAt(selectedIndex).getBackground();
				old.getDrawable(1).setAlpha(0);
			}

			selectedIndex = position;
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// super measures the children first; the container's own size is then replaced by the
		// values below.
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		setMeasuredDimension(measureWidth(widthMeasureSpec), measureHeight(heightMeasureSpec));
	}

	/**
	 * EXACTLY uses the spec size; otherwise the preferred height is clamped to the spec size, e.g.
	 * AT_MOST 200 with 222 preferred gives 200.
	 */
	private int measureHeight(int heightMeasureSpec) {
		int result;

		if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY) {
			result = MeasureSpec.getSize(heightMeasureSpec);
		} else {
			result = Math.min(measuredHeight, MeasureSpec.getSize(heightMeasureSpec));
		}

		return result;
	}

	/**
	 * Unlike height, width is not clamped outside EXACTLY: AT_MOST 1080 with 3740 preferred still
	 * returns 3740.
	 */
	private int measureWidth(int widthMeasureSpec) {
		int result;

		if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.EXACTLY) {
			result = MeasureSpec.getSize(widthMeasureSpec);
		} else {
			result = measuredWidth;
		}

		return result;
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		if (sizeChangeListener != null) {
			sizeChangeListener.onPairSelected(w, h);
		}
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		super.onLayout(changed, l, t, r, b);	
	}
	
	public void setOnItemClickListener(ViewSelectListener itemClickListener) {
		this.itemClickListener = itemClickListener;
	}

	public void setOnSizeChangeListener(ResizePairListener listener) {
		this.sizeChangeListener = listener;
	}
	
	/**
	 * Detaches each drawable's callback so none keeps pointing at its view. It needs the colour
	 * swatch and itemCount children to exist.
	 */
	public void releaseDrawables() {
		defaultColorDrawable.setCallback(null);
		
		for (int i = 0; i < itemCount; i++) {
			Drawable item = ((LayerDrawable)getChildAt(i).getBackground());
			item.setCallback(null);
		}
	}
}
