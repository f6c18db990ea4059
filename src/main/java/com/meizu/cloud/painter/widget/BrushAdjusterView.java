/*
 * Panel that connects the activity's brush width and alpha CustomSeekBars to their listeners and
 * to a BrushAdjusterPreview. bindSeekBars must run before any method that touches the seek bars,
 * and setPreview must run before setCurrentColor. Range setters store the bounds that syncProgress
 * uses to turn brush values into seek positions. The alpha bounds are stored as levels via
 * MathUtils.alphaToLevel.
 */
package com.meizu.cloud.painter.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.meizu.cloud.painter.IdResources;
import com.meizu.cloud.painter.utils.MathUtils;
import com.meizu.cloud.painter.utils.ScreenUtils;

public class BrushAdjusterView extends LinearLayout {

    private CustomSeekBar widthSeekBar;
    private CustomSeekBar alphaSeekBar;

	ValueChangeListener alphaChangedListener;
	LevelChangeListener widthChangedListener;

	BrushAdjusterPreview preview;

	/**
	 * The alpha bounds hold levels converted by setAlphaRange, while the width bounds hold raw
	 * values.
	 */
	int maxAlpha;
	int minAlpha;
	int maxWidth;
	int minWidth;

	private ProgressChangedListener widthListener = new BrushWidthSeekListener(this);
	private ProgressChangedListener alphaListener = new BrushAlphaSeekListener(this);

	public BrushAdjusterView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public BrushAdjusterView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public BrushAdjusterView(Context context) {
		super(context);
	}

	public void bindSeekBars(Activity activity) {
		widthSeekBar = (CustomSeekBar) activity.findViewById(IdResources.brushtool_width_seekbar);
		widthSeekBar.setProgressChangedListener(widthListener);
        // The width bar's maximum is the level for ScreenUtils.sizeSmall; the alpha bar keeps
        // whatever maximum it already has.
        widthSeekBar.setMax(MathUtils.sizeToLevel(ScreenUtils.sizeSmall));

		alphaSeekBar = (CustomSeekBar) activity.findViewById(IdResources.brushtool_alpha_seekbar);
        alphaSeekBar.setProgressChangedListener(alphaListener);
	}
	
	@Override
	protected void onFinishInflate() {	
		super.onFinishInflate();
	}

	public void setCurrentColor(int color) {
		alphaSeekBar.setCurrentColor(color);
		preview.setBrushColor(color);
	}

	public void setPreview(BrushAdjusterPreview value) {
		preview = value;
	}

	public void setBrushWidthSeekBarVisible(boolean visible) {
		// Visibility is only changed when it differs; hiding uses GONE so the bar gives up its
		// layout space.
		final boolean isVisible = widthSeekBar.getVisibility() == View.VISIBLE;

		if (visible && !isVisible) {
			widthSeekBar.setVisibility(View.VISIBLE);
		} else if(!visible && isVisible) {
			widthSeekBar.setVisibility(View.GONE);
		}
	}

	public void setBrushType(int type) {
	}

	public void setBrushWidthChangedListener(LevelChangeListener listener) {
		widthChangedListener = listener;
	}

	public void setBrushAlphaChangedListener(ValueChangeListener listener) {
		alphaChangedListener = listener;
	}

	public void setWidthRange(int min, int max) {
		minWidth = min;
		maxWidth = max;
	}

	public void setAlphaRange(int min, int max) {
		// Both bounds are converted to levels, so syncProgress expects transparency in the same
		// level units.
		minAlpha = MathUtils.alphaToLevel(min);
		maxAlpha = MathUtils.alphaToLevel(max);
	}
	
	/**
	 * Maps each value linearly onto its bar with integer division, e.g. width range 2..42, bar max
	 * 20 and radius 12 give (10*20)/40 = 5. Only the width range is checked, so the alpha range
	 * must also have distinct bounds.
	 */
	public void syncProgress(int radius, int transparency) {
		if (maxWidth - minWidth != 0) {
			widthSeekBar.setProgress(((radius - minWidth) * widthSeekBar.getMax()) / (maxWidth - minWidth));
			alphaSeekBar.setProgress(((transparency - minAlpha) * alphaSeekBar.getMax()) / (maxAlpha - minAlpha));
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Consume all touches so they don't reach views behind the adjuster
		return true;
	}

	/**
	 * Does nothing until setPreview has supplied a preview.
	 */
	public void redrawPreview() {
		if (preview != null) {
			preview.redraw();
		}
	}

	/**
	 * Applies the same touch-enabled state to both bars.
	 */
	public void setSeekBarEnabled (boolean enabled) {
		widthSeekBar.setOnTouchClickable(enabled);
		alphaSeekBar.setOnTouchClickable(enabled);
	}
	
	public void resetSeekBars() {
		widthSeekBar.release();
		alphaSeekBar.release();
	}
}
