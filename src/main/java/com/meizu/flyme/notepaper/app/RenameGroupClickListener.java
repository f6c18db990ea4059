/*
 * Confirm handler of the rename dialog: it checks the trimmed name, updates the one group row
 * addressed by its id and closes the dialog.
 */
package com.meizu.flyme.notepaper.app;

import android.content.ContentUris;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.net.Uri;
import android.text.TextUtils;

import com.meizu.notes.R;

import com.meizu.flyme.notepaper.database.GroupColumns;
import com.meizu.flyme.notepaper.util.MobEventUtil;

class RenameGroupClickListener implements DialogInterface.OnClickListener {
	final TagEditActivity activity;
	final long groupId;
	final String oldName;
	RenameGroupClickListener(TagEditActivity activity, String oldName, long groupId) {
		this.activity = activity;
		this.oldName = oldName;
		this.groupId = groupId;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		String newName = activity.editText.getText().toString().trim();
		// Empty input shows an error and returns without dismissing, leaving the dialog open.
		if (TextUtils.isEmpty(newName)) {
			activity.inputLayout
					.setError(activity.getString(R.string.folder_null_not_save));
			return;
		}
		// Keeping the old name closes the dialog with no write and no event, and this is settled
		// before the duplicate lookup runs.
		if (newName.equals(oldName)) {
			dialog.dismiss();
			return;
		}
		// check duplication
		if (activity.tagExists(newName)) {
			activity.inputLayout
					.setError(activity.getString(R.string.folder_already_exsite));
			return;
		}
		ContentValues values = new ContentValues();
		values.put("name", newName);
		values.put(GroupColumns.MODIFIED, true);
		// The row URI is the group content URI with groupId appended, e.g. id 7 gives
		// CONTENT_URI/7.
		Uri uri = ContentUris.withAppendedId(GroupColumns.CONTENT_URI, groupId);
		activity.getContentResolver().update(uri, values, null,
				null);
        MobEventUtil.recordEventWithValue("click_grouprename", 
                "group_edit", null);
		dialog.dismiss();
	}
}
