package com.meizu.flyme.notepaper.app;

import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextPaint;

import com.meizu.notes.R;

/**
 * Limits a group name to what fits the group_name_width dimension, measured with the edit text's
 * paint.
 */
class GroupNameInputFilter implements InputFilter {
	final TagEditActivity activity;
	GroupNameInputFilter(TagEditActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public CharSequence filter(CharSequence source, int start, int end,
			Spanned dest, int dstart, int dend) {
		TextPaint paint = activity.editText.getPaint();
		String dett = "";
		int length = dest.length();
		if (dstart > 0) {
			dett = dest.subSequence(0, dstart).toString();
		}

		String dett1 = "";
		if (dend < length) {
			dett1 = dest.subSequence(dend, length).toString();
		}
		int indexFrom = start;
		int indexTo = end;
		// e.g. a 600 px width with 20 px padding on each side leaves 560 px for text.
		int aviableWidth = (int) (activity.getResources().getDimensionPixelSize(
				R.dimen.group_name_width)
				- activity.editText.getPaddingLeft() - activity.editText
				.getPaddingRight());
		if (aviableWidth <= 0) {
			// Returning null keeps the input unchanged, so no limit applies without a positive
			// width.
			return null;
		}
		// Grows the taken prefix of source while the text around the edit plus that prefix
		// measures within the width; the step that ended the loop is taken back.
		while (indexFrom <= indexTo
				&& (paint.measureText(dett + source.subSequence(start, indexFrom) + dett1) <= aviableWidth)) {
			indexFrom++;
		}
		indexFrom--;
		if (indexFrom > end) {
			indexFrom = end;
		}
		CharSequence insert = indexFrom > start ? source.subSequence(start,
				indexFrom) : "";
		if (insert.length() > 0) {
			// compat 4 byte characters
			char ch = insert.charAt(insert.length() - 1);
			// A trailing high surrogate is dropped so a surrogate pair is never split.
			if (ch >= 0xD800 && ch <= 0xDBFF) {
				// last char was first char of 2char
				insert = insert.subSequence(0, insert.length() - 1);
			}
		}
		return insert;
	}

}
