/*
 * Navigation click handler for the tag edit action mode toolbar: a click ends the action mode it
 * was built with.
 */
package com.meizu.flyme.notepaper.app;

import android.view.ActionMode;
import android.view.View;

class ActionModeCloseListener implements View.OnClickListener {
	final TagEditActionModeCallback parentCallback;
	final ActionMode actionMode;
	ActionModeCloseListener(final TagEditActionModeCallback parentCallback, final ActionMode actionMode) {
		this.parentCallback = parentCallback;
		this.actionMode = actionMode;
	}
	
	@Override
	public void onClick(View v) {
		actionMode.finish();
	}
}
