/*
 * Records a click event, schedules the drawer to close after 200 ms and starts TagEditActivity for
 * a result under request code 1, which the activity's result handling can match.
 */
package com.meizu.flyme.notepaper.app;

import android.content.Intent;
import android.view.View;

import com.meizu.flyme.notepaper.util.MobEventUtil;

class EditGroupsClickListener implements View.OnClickListener {
    final GroupDrawerAdapter adapter;

    EditGroupsClickListener(GroupDrawerAdapter adapter) {
        this.adapter = adapter;
    }

    public void onClick(View view) {
        MobEventUtil.recordEventWithValue("click_groupedit", "note_list", (String) null);
        adapter.activity.closeDrawerDelayed(200L);
        Intent intent = new Intent();
        intent.setClass(adapter.activity.getApplicationContext(), TagEditActivity.class);
        adapter.activity.startActivityForResult(intent, 1);
    }
}
