/*
 * Reacts to choices in the note's group spinner. An ordinary group is assigned to the note. When
 * encryption is enabled, the -2 entry asks for access through an alert whose reset callback puts
 * the spinner back. The -3 entry opens the new group dialog and wires in the length filter, the
 * shared name watcher, the OK handler and the dismiss listener. Every path ends by calling the
 * activity's onGroupSelected.
 */
package com.meizu.flyme.notepaper.app;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.text.InputFilter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.meizu.flyme.notepaper.util.AlertBuilder;
import com.meizu.flyme.notepaper.util.DialogUtils;
import com.meizu.flyme.notepaper.util.MobEventUtil;
import com.meizu.notes.R;
import com.meizu.textinputlayout.TextInputLayout;

class GroupSelectListener implements AdapterView.OnItemSelectedListener {
    final NoteEditActivity activity;

    GroupSelectListener(NoteEditActivity activity) {
        this.activity = activity;
    }

    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        TagItem tag = (TagItem)this.activity.groups.get(position);
        if(NoteApplication.isEncryptEnabled() && tag.tagId == -2L) {
            // When the note is already encrypted, choosing -2 changes nothing apart from the final
            // onGroupSelected call.
            if(!this.activity.noteData.encrypted) {
                AlertBuilder alertBuilder = (new AlertBuilder(this.activity)).setType(5).setTitle(this.activity.getString(R.string.access_encrypt_group));
                alertBuilder.setCallback(new GroupSelectResetCallback(this));
                alertBuilder.show();
            }
        } else if(tag.tagId != -3L) {
            this.activity.noteData.groupId = tag.tagId;
            // Moving an encrypted note into an ordinary group clears its encrypted flag and sets
            // bit 256 in changeFlags. Bit 32 is set for every group change.
            if(NoteApplication.isEncryptEnabled() && this.activity.noteData.encrypted) {
                MobEventUtil.recordEventWithValue("move_to_decrypt", "editing", (String)null);
                this.activity.noteData.encrypted = false;
                NoteEditActivity editActivity = this.activity;
                editActivity.changeFlags |= 256;
            }

            this.activity.changeFlags |= 32;
        } else {
            // The "add group" entry opens a dialog to create a new group
            MobEventUtil.recordEventWithValue("click_addgroup", "editing", (String)null);
            // When the group count limit is reached, no dialog opens. onGroupSelected runs here,
            // and the spinner returns to the current group before the early return.
            if(this.activity.isGroupCountLimited(this.activity.groups.size())) {
                this.activity.onGroupSelected();
                this.activity.groupSpinner.setSelection(this.activity.getGroupPosition());
                return;
            }

            AddGroupClickListener addListener = new AddGroupClickListener(this);
            AlertDialog.Builder builder = new AlertDialog.Builder(this.activity);
            builder.setTitle(this.activity.getString(R.string.new_tag_pop));
            View dialogView = this.activity.getLayoutInflater().inflate(R.layout.dialog_input, (ViewGroup)null);
            builder.setView(dialogView);
            this.activity.groupNameLayout = (TextInputLayout)dialogView.findViewById(R.id.textlayout);
            this.activity.groupNameEdit = this.activity.groupNameLayout.getEditText();
            this.activity.groupNameEdit.setHint(R.string.add_new_tag);
            this.activity.groupNameEdit.setFilters(new InputFilter[]{new GroupNameLengthFilter(this)});
            this.activity.groupNameEdit.addTextChangedListener(this.activity.groupNameWatcher);
            // The OK button gets no listener here. DialogUtils attaches AddGroupClickListener
            // after show.
            builder.setPositiveButton(this.activity.getString(R.string.ok), (DialogInterface.OnClickListener)null);
            builder.setNegativeButton(this.activity.getString(R.string.cancel), (DialogInterface.OnClickListener)null);
            AlertDialog dialog = builder.show();
            dialog.setOnDismissListener(new GroupDialogDismissListener(this));
            DialogUtils.setButtonListener(dialog, DialogInterface.BUTTON_POSITIVE, addListener);
            // The button can only be fetched after show. It starts disabled because the field is
            // empty, and GroupNameWatcher enables it later.
            this.activity.positiveButton = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
            this.activity.positiveButton.setTextColor(this.activity.getResources().getColorStateList(R.color.mz_button_text_color_coral));
            this.activity.positiveButton.setEnabled(false);
        }

        this.activity.onGroupSelected();
    }

    public void onNothingSelected(AdapterView<?> parent) {
    }
}
