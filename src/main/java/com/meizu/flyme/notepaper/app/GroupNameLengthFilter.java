package com.meizu.flyme.notepaper.app;

import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextPaint;

import com.meizu.notes.R;

// Limits the group name so that it fits into the available width
class GroupNameLengthFilter implements InputFilter {
    final GroupSelectListener owner;

    GroupNameLengthFilter(GroupSelectListener owner) {
        this.owner = owner;
    }

    /**
     * Limits by measured pixel width, not character count. The inserted text is measured together
     * with the kept text on both sides.
     */
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        TextPaint paint = this.owner.activity.groupNameEdit.getPaint();
        int destLength = dest.length();
        String prefix = dstart > 0?dest.subSequence(0, dstart).toString():"";
        String suffix = dend < destLength?dest.subSequence(dend, destLength).toString():"";
        // e.g. a 200 px group_name_width with 16 px padding on each side leaves 168 px.
        int maxWidth = this.owner.activity.getResources().getDimensionPixelSize(R.dimen.group_name_width) - this.owner.activity.groupNameEdit.getPaddingLeft() - this.owner.activity.groupNameEdit.getPaddingRight();
        // Returning null keeps the input unchanged, so a zero or negative width applies no limit.
        if(maxWidth <= 0) {
            return null;
        } else {
            int index;
            for(index = start; index <= end && paint.measureText(prefix + source.subSequence(start, index).toString() + suffix) <= (float)maxWidth; ++index) {
                ;
            }

            // The loop stops one past the longest part that fits (end + 1 when all of it fits).
            --index;

            CharSequence result;
            if(index > start) {
                result = source.subSequence(start, index);
            } else {
                result = "";
            }

            // Do not keep a lone high surrogate at the end
            if(result.length() > 0) {
                char last = result.charAt(result.length() - 1);
                if(last >= '\ud800' && last <= '\udbff') {
                    result = result.subSequence(0, result.length() - 1);
                }
            }

            return result;
        }
    }
}
