/*
 * Animator listener that treats end and cancel the same way. It detaches all listeners from the
 * owner's shared animator, clears the drag and double-tap flags, and copies translateX/Y into
 * pendingX/Y. This is the same state work FinishAnimationListener does, without calling
 * onAnimationDone. The start and repeat hooks are empty.
 */
package com.meizu.flyme.notepaper.photoviewer.ui;

import android.animation.Animator;

class RestoreOffsetListener implements Animator.AnimatorListener {

    final ScaleListener owner;

    RestoreOffsetListener(ScaleListener owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationStart(Animator animator) {
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        owner.listener.animator.removeAllListeners();
        owner.listener.isDragging = false;
        owner.listener.isDoubleTapAnimating = false;
        owner.listener.pendingX = owner.listener.translateX;
        owner.listener.pendingY = owner.listener.translateY;
    }

    @Override
    public void onAnimationCancel(Animator animator) {
        owner.listener.animator.removeAllListeners();
        owner.listener.isDragging = false;
        owner.listener.isDoubleTapAnimating = false;
        owner.listener.pendingX = owner.listener.translateX;
        owner.listener.pendingY = owner.listener.translateY;
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
    }

}
