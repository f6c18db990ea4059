/*
 * Handles a tap on a group row. The drawer starts closing at once and the tapped id becomes the
 * selected group. The exception is id -2, which is selected only when the application reports
 * isEncryptUnlocked; otherwise an alert titled with the access-encrypt-group string is shown
 * instead.
 */
package com.meizu.flyme.notepaper.app;

import android.view.View;
import android.widget.AdapterView;

import com.meizu.flyme.notepaper.util.AlertBuilder;
import com.meizu.notes.R;

class GroupItemClickListener implements AdapterView.OnItemClickListener {
    final NotePaperActivity activity;

    GroupItemClickListener(NotePaperActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        activity.closeDrawerDelayed(0L);
        if (id == -2L) {
            NoteApplication application = (NoteApplication) activity.getApplicationContext();
            if (application.isEncryptUnlocked()) {
                activity.selectGroup(id);
                // Redraws the drawer so the check mark moves to the new selection.
                activity.groupAdapter.notifyDataSetChanged();
                return;
            }
            new AlertBuilder(activity).setType(2).setTitle(activity.getString(R.string.access_encrypt_group)).show();
        } else {
            activity.selectGroup(id);
            activity.groupAdapter.notifyDataSetChanged();
        }
    }
}
