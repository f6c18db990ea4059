/*
 * Pager adapter for template previews that also watches touches on the pager to tell taps from
 * drags. Each page is an ImageView whose thumbnail is loaded by ImageLoader. A tap toggles between
 * two layouts. In one the toolbar is hidden and the preview is moved and scaled into the freed
 * screen height; in the other the toolbar is shown and the preview is reset. toolbarVisible
 * records which layout is current.
 */
package com.meizu.flyme.notepaper.app;

import android.os.Build;
import android.support.v4.view.PagerAdapter;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.meizu.flyme.notepaper.template.TemplateData;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

class TemplatePagerAdapter extends PagerAdapter implements View.OnTouchListener {
	final TemplateDetailActivity activity;
	ArrayList<TemplateData> templates;
	/**
	 * Placeholder slop until the constructor reads the scaled touch slop of the device.
	 */
	private int touchSlop = 24;
	private float downTouchX;
	private float downTouchY;
	private boolean toolbarVisible = true;
	private boolean isTapCandidate = true;

	TemplatePagerAdapter(TemplateDetailActivity activity, ArrayList templates) {
		this.activity = activity;
		this.templates = templates;
		touchSlop = ViewConfiguration.get(activity).getScaledTouchSlop();
	}

	@Override
	public int getCount() {
		return templates != null ? templates.size() : 0;
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		ImageView imageView = new ImageView(activity);
		ImageLoader.getInstance().displayImage(templates.get(position).thumbnail, imageView);
		container.addView(imageView);
		return imageView;
	}

	public TemplateData getTemplate(int position) {
		return templates != null ? templates.get(position) : null;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		activity.viewPager.removeView((ImageView) object);
	}

	@Override
	public boolean onTouch(View view, MotionEvent event) {
		int action = event.getAction();
		if (action == MotionEvent.ACTION_DOWN) {
			downTouchX = event.getX();
			downTouchY = event.getY();
			isTapCandidate = true;
		} else if (action == MotionEvent.ACTION_MOVE) {
			// A move of more than touchSlop on either axis since the down event turns the gesture
			// into a drag, so the up event does nothing.
			if (Math.abs(downTouchY - event.getY()) > touchSlop ||
					Math.abs(downTouchX - event.getX()) > touchSlop) {
				isTapCandidate = false;
			}
		} else if (action == MotionEvent.ACTION_UP) {
			if (isTapCandidate) {
				// Passing the current visibility means a visible toolbar is hidden and a hidden
				// one is shown again.
				animateToolbar(toolbarVisible);
			}
		}
		// Returning false leaves the event unconsumed, so the pager still gets it.
		return false;
	}

	// Scales the preview into the free screen area when hiding the toolbar, restores it otherwise
	private void animateToolbar(boolean show) {
		float mTargetTransformY;
		float mScale;
		final int previewHeight = activity.previewView.getHeight();
		// Integer arithmetic happens before the float assignment: height 1000, bottom padding 40
		// and top padding 20 give 980 / 2 = 490.
		final float translatePos = (previewHeight - activity.previewView.getPaddingBottom()
				+ activity.previewView.getPaddingTop()) / 2;
		int mApparentHeightRaw;
		int mApparentHeight;
		// From KitKat on, the action bar height is taken from the raw height and the status bar is
		// toggled; before it, the action bar height is taken from the apparent height instead.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			mTargetTransformY = activity.screenHeight / 2;
			mApparentHeightRaw = previewHeight - activity.viewPager.getPaddingTop() -
					activity.viewPager.getPaddingBottom() -
					activity.getSupportActionBar().getHeight();
			mApparentHeight = activity.screenHeight - activity.offsetY;
			activity.setStatusBarVisible(!show);
		} else {
			mTargetTransformY = activity.screenHeight / 2 - activity.offsetY;
			mApparentHeightRaw = previewHeight - activity.viewPager.getPaddingTop() -
					activity.viewPager.getPaddingBottom();
			mApparentHeight = activity.screenHeight - activity.offsetY
					- activity.getSupportActionBar().getHeight();
		}
		// The scale is cut down to one decimal: 1900 / 1500 = 1.266 becomes 12 tenths, so 1.2.
		mScale = (int) ((float) mApparentHeight / mApparentHeightRaw * 10) / 10f;
		// The preview is shifted by the target Y minus translatePos, rounded up to a whole pixel.
		float transformY = (float) Math.ceil(mTargetTransformY - translatePos);

		if (show) {
			activity.previewView.animate().translationX(0).translationY(transformY).scaleX(mScale)
					.scaleY(mScale).setDuration(300).start();
			toolbarVisible = false;
			activity.setToolbarVisible(false);
		} else {
			activity.previewView.animate().translationX(0).translationY(0).scaleX(1).scaleY(1)
					.setDuration(300).start();
			toolbarVisible = true;
			activity.setToolbarVisible(true);
		}
	}

	public boolean isToolbarVisible() {
		return toolbarVisible;
	}
}
