/*
 * Click handler for the action mode toolbar's own menu: any item opens the new-tag dialog, and the
 * click is always reported as handled.
 */
package com.meizu.flyme.notepaper.app;

import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

class TagEditMenuItemClickListener implements Toolbar.OnMenuItemClickListener {
	final TagEditActionModeCallback actionCallback;
	TagEditMenuItemClickListener(final TagEditActionModeCallback actionCallback) {
		this.actionCallback = actionCallback;
	}
	
	@Override
	public boolean onMenuItemClick(MenuItem item) {
		actionCallback.activity.showNewTagDialog();
		return true;
	}
}
