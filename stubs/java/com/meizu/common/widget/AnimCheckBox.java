// Stand-in for the maker's com.meizu.common.widget.AnimCheckBox: a CheckBox that animates in and out when shown or hidden, reporting the progress (0 hidden, 1 shown) to its listener.
package com.meizu.common.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.CheckBox;

public class AnimCheckBox extends CheckBox {

    public interface UpdateListener {
        void getUpdateTransition(float translationX);
    }

    private UpdateListener updateListener;
    private ValueAnimator animator;

    public AnimCheckBox(Context context) {
        super(context);
    }

    public AnimCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AnimCheckBox(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setUpdateListner(UpdateListener listener) {
        updateListener = listener;
    }

    @Override
    public void setVisibility(int visibility) {
        boolean wasShown = getVisibility() == VISIBLE;
        super.setVisibility(visibility);
        boolean shown = visibility == VISIBLE;
        if (updateListener == null || wasShown == shown) {
            return;
        }
        if (animator != null) {
            animator.cancel();
        }
        animator = ValueAnimator.ofFloat(shown ? 0f : 1f, shown ? 1f : 0f).setDuration(200);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                updateListener.getUpdateTransition((Float) animation.getAnimatedValue());
            }
        });
        animator.start();
    }
}
