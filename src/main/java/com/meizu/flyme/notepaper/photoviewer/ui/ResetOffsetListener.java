/*
 * Animator listener that treats end and cancel the same way. It zeroes the owner's pending offset,
 * detaches all listeners from the shared animator and clears the drag and double-tap flags. Unlike
 * FinishAnimationListener, it calls no callback and drops the current translation instead of
 * saving it.
 */
package com.meizu.flyme.notepaper.photoviewer.ui;

import android.animation.Animator;

class ResetOffsetListener implements Animator.AnimatorListener {

    final ScaleListener owner;

    ResetOffsetListener(ScaleListener owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationStart(Animator animator) {
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        owner.listener.pendingX = 0.0f;
        owner.listener.pendingY = 0.0f;
        owner.listener.animator.removeAllListeners();
        owner.listener.isDoubleTapAnimating = false;
        owner.listener.isDragging = false;
    }

    @Override
    public void onAnimationCancel(Animator animator) {
        owner.listener.pendingX = 0.0f;
        owner.listener.pendingY = 0.0f;
        owner.listener.animator.removeAllListeners();
        owner.listener.isDoubleTapAnimating = false;
        owner.listener.isDragging = false;
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
    }
}
