/*
 * Drives the multi-choice mode of the tag edit list. Creating the mode builds a transparent
 * toolbar as its custom view, with its own menu for adding tags and a back arrow. It also inflates
 * the rename and delete items into the mode menu and hands these menu items to the activity, so
 * the activity's update methods can enable them. Check changes go back to the activity, and ending
 * the mode finishes the activity.
 */
package com.meizu.flyme.notepaper.app;

import android.graphics.Color;
import android.support.v7.widget.Toolbar;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;

import com.meizu.notes.R;

import flyme.support.v7.widget.MzRecyclerView.MultiChoiceModeListener;

class TagEditActionModeCallback implements MultiChoiceModeListener{
	final TagEditActivity activity;

	TagEditActionModeCallback(TagEditActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onItemCheckedStateChanged(ActionMode mode, int position,
			long id, boolean checked) {
		activity.updateActionState();
	}

	@Override
	public boolean onCreateActionMode(final ActionMode mode, Menu menu) {
		Toolbar customView = new Toolbar(activity);
		customView.setTitle(R.string.edit_tag);
		customView.setNavigationIcon(R.drawable.mz_titlebar_ic_back);
		customView.setBackgroundColor(Color.TRANSPARENT);
		customView.inflateMenu(R.menu.edit_tag2);
		customView.setOnMenuItemClickListener(new TagEditMenuItemClickListener(this));
		// The back arrow ends the action mode, which reaches onDestroyActionMode and so finishes
		// the activity.
		customView.setNavigationOnClickListener(new ActionModeCloseListener(this, mode));
		activity.addMenuItem = customView.getMenu().findItem(R.id.action_new);
		mode.setCustomView(customView);
		activity.getMenuInflater().inflate(R.menu.edit_tag, menu);
		activity.editMenuItem = menu.findItem(R.id.action_rename);
		activity.deleteMenuItem = menu.findItem(R.id.action_delete);
		int count = activity.recyclerView.getCount();
		activity.setEmptyVisible(count);
		activity.updateActionState();
		activity.updateAddState();
		return true;
	}

	@Override
	public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
		return true;
	}

	@Override
	public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
		switch (item.getItemId()) {
		case android.R.id.home:
			activity.finish();
			break;
		case R.id.action_new:
			activity.showNewTagDialog();
			break;
		case R.id.action_rename:
			long[] ids0 = activity.recyclerView.getCheckedItemIds();
			// Rename acts only when exactly one item is checked; other counts are ignored.
			if (ids0.length == 1) {
				activity.showRenameDialog(ids0[0]);
			}
			break;
		case R.id.action_delete:
			long[] ids1 = activity.recyclerView.getCheckedItemIds();
			activity.showDeleteDialog(ids1);
			break;
		default:
			break;
		}
		return true;
	}

	@Override
	public void onDestroyActionMode(ActionMode mode) {
		// Ending the mode in any way closes the whole screen.
		activity.finish();
	}
}
