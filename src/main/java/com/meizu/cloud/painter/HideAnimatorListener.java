package com.meizu.cloud.painter;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

class HideAnimatorListener extends AnimatorListenerAdapter
{
  final PaintingEditActivity activity;

  HideAnimatorListener(PaintingEditActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void onAnimationEnd(Animator animator)
  {
    // GONE is set once the fade-out ends, so the tip leaves the layout only after
    // the animation.
    this.activity.brushPreviewContainer.setVisibility(View.GONE);
  }
}
