/*
 * Handler of the delete choice dialog: it passes the checked group ids to the activity's
 * deleteTags, with a flag picked by the chosen item.
 */
package com.meizu.flyme.notepaper.app;

import android.content.DialogInterface;

import com.meizu.flyme.notepaper.util.MobEventUtil;

class DeleteGroupClickListener implements DialogInterface.OnClickListener {
	final TagEditActivity activity;
	final long[] checkedIds;

	DeleteGroupClickListener(TagEditActivity activity, long[] checkedIds) {
		this.activity = activity;
		this.checkedIds = checkedIds;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Item 0 passes false and item 1 passes true; any other index does nothing and records no
		// event.
		switch (which) {
		case 0:
			activity.deleteTags(checkedIds, false);
            MobEventUtil.recordEventWithValue("click_groupdel", 
                    "group_edit", null);
			break;
		case 1:
			activity.deleteTags(checkedIds, true);
            MobEventUtil.recordEventWithValue("click_groupdel", 
                    "group_edit", null);
			break;
		default:
			break;
		}
	}
}
