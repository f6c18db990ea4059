/*
 * Animator listener that treats end and cancel the same way. It detaches every listener from the
 * owner's shared animator, calls the callback's onAnimationDone, clears the double-tap and drag
 * flags, and saves the current translation as the pending offset. The start and repeat hooks do
 * nothing.
 */
package com.meizu.flyme.notepaper.photoviewer.ui;

import android.animation.Animator;

class FinishAnimationListener implements Animator.AnimatorListener {
    final ScaleListener owner;

    FinishAnimationListener(ScaleListener owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationStart(Animator animator) {
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        // Removing all listeners, this one included, stops a later run of the same animator from
        // firing these handlers again.
        owner.listener.animator.removeAllListeners();
        // The callback runs before the flags are cleared, so inside onAnimationDone isDoubleTapAnimating
        // and isDragging still read true.
        if (owner.listener.callback != null) {
            owner.listener.callback.onAnimationDone();
        }
        owner.listener.isDoubleTapAnimating = false;
        owner.listener.isDragging = false;
        // Copying translateX/Y into pendingX/Y leaves the pending offset at the position where the
        // animation stopped.
        owner.listener.pendingX = owner.listener.translateX;
        owner.listener.pendingY = owner.listener.translateY;
    }

    @Override
    public void onAnimationCancel(Animator animator) {
        owner.listener.animator.removeAllListeners();
        if (owner.listener.callback != null) {
            owner.listener.callback.onAnimationDone();
        }
        owner.listener.isDoubleTapAnimating = false;
        owner.listener.isDragging = false;
        owner.listener.pendingX = owner.listener.translateX;
        owner.listener.pendingY = owner.listener.translateY;
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
    }
}
