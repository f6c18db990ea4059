/*
 * Handles the OK button of the new group dialog: it checks the typed name, inserts a group row
 * through the content resolver, points the note at the new group and reloads the list. It reads
 * and writes shared fields of the editing activity (groupNameEdit, groupNameLayout, groups,
 * noteData, changeFlags), so the dialog fields must be set up before a click arrives.
 */
package com.meizu.flyme.notepaper.app;

import android.content.ContentUris;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.net.Uri;
import android.text.TextUtils;

import com.meizu.flyme.notepaper.database.GroupColumns;
import com.meizu.notes.R;

import java.util.UUID;

class AddGroupClickListener implements DialogInterface.OnClickListener {
    final GroupSelectListener owner;

    AddGroupClickListener(GroupSelectListener owner) {
        this.owner = owner;
    }

    public void onClick(DialogInterface dialog, int which) {
        String name = this.owner.activity.groupNameEdit.getText().toString().trim();
        if(!TextUtils.isEmpty(name)) {
            int size = this.owner.activity.groups.size();

            // The last list entry is skipped, so with 5 entries only indices 0 to 3 are compared.
            // A duplicate shows an error and returns without dismissing.
            for(int i = 0; i < size - 1; ++i) {
                if(name.equals(((TagItem)this.owner.activity.groups.get(i)).tagName)) {
                    this.owner.activity.groupNameLayout.setError(this.owner.activity.getString(R.string.folder_already_exsite));
                    return;
                }
            }

            ContentValues values = new ContentValues();
            values.put("uuid", UUID.randomUUID().toString());
            // Sort order comes from the list size, so 6 entries give sort 3.
            values.put("sort", Integer.valueOf(size - 3));
            values.put("name", name);
            values.put(GroupColumns.DIRTY, Boolean.valueOf(true));
            Uri uri = this.owner.activity.getContentResolver().insert(GroupColumns.CONTENT_URI, values);
            long groupId = ContentUris.parseId(uri);
            // The id is stored on the note before the check, and the group list is reloaded only
            // for an id other than -1.
            this.owner.activity.noteData.groupId = groupId;
            if(groupId != -1L) {
                this.owner.activity.loadGroups();
            }

            if(NoteApplication.isEncryptEnabled() && this.owner.activity.noteData.encrypted) {
                this.owner.activity.noteData.encrypted = false;
                NoteEditActivity editActivity = this.owner.activity;
                editActivity.changeFlags |= 256;
            }

            NoteEditActivity editActivity = this.owner.activity;
            editActivity.changeFlags |= 32;
            dialog.dismiss();
        } else {
            this.owner.activity.groupNameLayout.setError(this.owner.activity.getString(R.string.folder_null_not_save));
        }
    }
}
