/*
 * Confirm handler of the new-group dialog: it checks the trimmed name typed into the activity's
 * field, writes a new group row through the content resolver and closes the dialog.
 */
package com.meizu.flyme.notepaper.app;

import android.content.ContentValues;
import android.content.DialogInterface;
import android.text.TextUtils;

import com.meizu.notes.R;

import com.meizu.flyme.notepaper.database.GroupColumns;
import com.meizu.flyme.notepaper.util.MobEventUtil;

import java.util.UUID;

class CreateGroupClickListener implements DialogInterface.OnClickListener {
	final TagEditActivity activity;

	CreateGroupClickListener(TagEditActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		String newName = activity.editText.getText().toString().trim();
		// Empty or whitespace-only input shows an error and returns before dismiss, so the dialog
		// is left open.
		if (TextUtils.isEmpty(newName)) {
			activity.inputLayout
					.setError(activity.getString(R.string.folder_null_not_save));
			return;
		}
		// check duplication
		if (activity.tagExists(newName)) {
			activity.inputLayout
					.setError(activity.getString(R.string.folder_already_exsite));
			return;
		}
		// insert
		ContentValues values = new ContentValues();
		// Each new row gets a random UUID, and the MODIFIED flag is set as well.
		values.put("uuid", UUID.randomUUID().toString());
		values.put("name", newName);
		values.put(GroupColumns.MODIFIED, true);
		activity.getContentResolver().insert(GroupColumns.CONTENT_URI, values);
        MobEventUtil.recordEventWithValue("click_groupnew", 
                "group_edit", null);
		dialog.dismiss();
	}
}
