/*
 * Moves a note row's image sideways while its animated checkbox runs. The checkbox reports a
 * translation value through this callback, and the listener mirrors that value onto the holder's
 * image view, scaled and with the sign flipped.
 */
package com.meizu.flyme.notepaper.app;

import android.view.ViewGroup;

import com.meizu.common.widget.AnimCheckBox;

class CheckBoxUpdateListener implements AnimCheckBox.UpdateListener {
    final NoteViewHolder holder;

    CheckBoxUpdateListener(NoteViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void getUpdateTransition(float translationX) {
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) this.holder.imageView.getLayoutParams();
        // The reported value is scaled by 20 and truncated, so 0.5 becomes 10 and the image moves
        // to -10, opposite in sign to the value.
        int translationValue = (int) (20.0f * translationX);
        int imageTranslationX = (int) this.holder.imageView.getTranslationX();
        if (imageTranslationX != translationValue) {
            this.holder.imageView.setTranslationX((float) (0 - translationValue));
        }
    }
}
