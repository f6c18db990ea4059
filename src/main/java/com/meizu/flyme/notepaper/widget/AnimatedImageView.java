/*
 * Image view that keeps playing an animation, loaded from a styleable attribute and defaulting to
 * an indefinite rotation, while it is on screen. It starts the animation when attached and
 * restarts or clears it as its visibility changes. The one-argument constructor loads no
 * animation, so a view built that way never animates.
 */
package com.meizu.flyme.notepaper.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

import com.meizu.notes.R;

public class AnimatedImageView extends ImageView {

	Animation rotateAnimation;

	public AnimatedImageView(Context context) {
		super(context);
	}

	public AnimatedImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		rotateAnimation = AnimationUtils.loadAnimation(context,R.anim.rotate_indefinitely);
		
		// Attribute index 0 may name another animation resource; if it is not set, the default
		// rotation is used.
		TypedArray t = context.obtainStyledAttributes(attrs,com.meizu.flyme.notepaper.R.styleable.AnimatedImageView);
		int resId = t.getResourceId(0, R.anim.rotate_indefinitely);
		t.recycle();
		rotateAnimation = AnimationUtils.loadAnimation(context,resId);
		// The linear interpolator keeps the rotation speed constant instead of easing at each
		// turn.
		Interpolator linearInterpolator = new LinearInterpolator();
		rotateAnimation.setInterpolator(linearInterpolator);
	}

	@Override
	public void onAttachedToWindow () {
		super.onAttachedToWindow();
		if(rotateAnimation != null){
			this.startAnimation(rotateAnimation);
		}
	}
	
	@Override
	public void onDetachedFromWindow() {
		super.onDetachedFromWindow();
	}
	
	@Override
	protected void onVisibilityChanged(View changedView, int visibility) {
		super.onVisibilityChanged(changedView, visibility);
		if(rotateAnimation != null){
			// isShown also takes the ancestors' visibility into account, so the animation stops
			// when any parent is hidden and starts again when the view is shown.
			if(this.isShown()){
				this.startAnimation(rotateAnimation);
			}else{
				this.clearAnimation();
			}
			
		}
	}
}
