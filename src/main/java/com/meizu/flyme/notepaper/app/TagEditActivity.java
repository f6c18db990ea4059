/*
 * Manages note tags, which are stored as group rows. onCreate queries all non-deleted groups,
 * newest id first, into a cursor that stays open until onDestroy, and shows it in a multi-select
 * list with an action-mode callback. The new, rename and delete dialogs hand their work to click
 * listeners built with this activity. The two input dialogs store their layout, field and positive
 * button in fields shared with the text watcher and the input filter. Name checks and deletions go
 * straight to the content provider.
 */
package com.meizu.flyme.notepaper.app;

import android.content.ContentProviderOperation;
import android.content.ContentUris;
import android.content.DialogInterface;
import android.content.res.ColorStateList;
import android.database.Cursor;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.meizu.flyme.notepaper.database.GroupColumns;
import com.meizu.flyme.notepaper.database.NoteContract;
import com.meizu.flyme.notepaper.util.DialogUtils;
import com.meizu.flyme.notepaper.util.ImagePositionKeyUtil;
import com.meizu.flyme.notepaper.util.MobEventUtil;
import com.meizu.notes.R;
import com.meizu.textinputlayout.TextInputLayout;

import flyme.support.v7.app.ShowAtBottomAlertDialog;
import flyme.support.v7.widget.LinearLayoutManager;
import flyme.support.v7.widget.MzRecyclerView;

import java.util.ArrayList;

public class TagEditActivity extends AppCompatActivity {
    /**
     * These three items may be null; both update methods check them before use.
     */
    MenuItem addMenuItem;
    MenuItem editMenuItem;
    MenuItem deleteMenuItem;
    int markSize;
    MzRecyclerView recyclerView;
    Button positiveButton;
    TextInputLayout inputLayout;
    EditText editText;
    private Cursor cursor;
    private View emptyView;
    /**
     * The watcher and the filter are created once and attached to the field of every input dialog.
     */
    private TextWatcher textWatcher = new TagTextWatcher(this);
    private InputFilter inputFilter = new GroupNameInputFilter(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tag_edit_main);
        setTitle(null);
        recyclerView = (MzRecyclerView) findViewById(R.id.recyclerview);
        emptyView = findViewById(R.id.empty);
        markSize = getResources().getDimensionPixelSize(R.dimen.tag_mark_size);
        // Deleted groups are excluded and rows come newest id first; this cursor stays open until
        // onDestroy closes it.
        cursor = getContentResolver().query(GroupColumns.CONTENT_URI, ImagePositionKeyUtil.columns,
                GroupColumns.DELETED + "<> 1",
                null, "_id DESC");

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(new TagEditAdapter(this, this, cursor, 2));
        recyclerView.setEnableDragSelection(true);
        recyclerView.setChoiceMode(MzRecyclerView.CHOICE_MODE_MULTIPLE_MODAL_ALWAYS);
        recyclerView.setMultiChoiceModeListener(new TagEditActionModeCallback(this));
    }

    void setEmptyVisible(int count) {
        // Shows the empty view at zero tags and hides it for any other count.
        if (count == 0) {
            emptyView.setVisibility(View.VISIBLE);
        } else {
            emptyView.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onDestroy() {
        // Closes the list cursor from onCreate before super.onDestroy runs.
        if (cursor != null) {
            cursor.close();
        }
        super.onDestroy();
    }

    boolean tagExists(String name) {
        boolean exists = false;
        String allTag = getString(R.string.all_tag);
        String encryptTag = getString(R.string.group_encrypt);

        // The all-tags label always counts as taken, and the encrypted-group label only while
        // isAppActive returns true; neither case queries the provider.
        if (allTag.equals(name)) {
            exists = true;
        } else if (NoteApplication.isAppActive()
                && encryptTag.equals(name)) {
            exists = true;
        } else {
            // Single quotes are doubled for the SQL literal, so O'Neil becomes name='O''Neil'. Any
            // non-deleted row with exactly that name counts as existing.
            name = name.replace("'", "''");
            Cursor cursor = getContentResolver().query(GroupColumns.CONTENT_URI, new String[] { "_id" }, GroupColumns.DELETED + "<> 1 and name='" + name + "'",
                    null, "_id DESC");
            if (cursor != null) {
                exists = cursor.getCount() > 0;
                cursor.close();
            }
        }
        return exists;
    }

    /**
     * update action according to checked items
     */
    final void updateActionState() {
        int count = recyclerView.getCheckedItemCount();
        if (deleteMenuItem != null) {
            // Delete needs at least one checked tag and edit needs exactly one, so checking two
            // tags enables delete but disables edit.
            deleteMenuItem.setEnabled(count > 0);
        }
        if (editMenuItem != null) {
            editMenuItem.setEnabled(count == 1);
        }
    }

    /**
     * update add menu item
     */
    final void updateAddState() {
        if (addMenuItem == null) {
            return;
        }
        // At most 8 tags are allowed: with 8 listed, add is disabled; with 7, it stays enabled.
        int count = 8;
        if (recyclerView.getCount() >= count) {
            addMenuItem.setEnabled(false);
        } else {
            addMenuItem.setEnabled(true);
        }
    }

    /**
     * show new tag dialog
     */
    final void showNewTagDialog() {
        CreateGroupClickListener listener = new CreateGroupClickListener(this);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getString(R.string.new_tag_pop));
        View layout = getLayoutInflater().inflate(R.layout.dialog_input, null);
        builder.setView(layout);
        inputLayout = (TextInputLayout) layout.findViewById(R.id.textlayout);
        editText = inputLayout.getEditText();
        editText.setHint(R.string.add_new_tag);
        editText.setFilters(new InputFilter[]{ inputFilter });
        editText.addTextChangedListener(textWatcher);
        // The builder gets no positive listener; DialogUtils attaches the listener to the shown
        // dialog's button instead.
        builder.setPositiveButton(getString(R.string.ok), null);
        builder.setNegativeButton(getString(R.string.cancel), null);
        AlertDialog dialog = builder.show();
        DialogUtils.setButtonListener(dialog, DialogInterface.BUTTON_POSITIVE,
                listener);
        // Each dialog overwrites inputLayout, editText and positiveButton, so these fields always
        // refer to the latest dialog.
        positiveButton = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
        positiveButton.setTextColor(getResources().getColorStateList(R.color.mz_button_text_color_coral));
        // The new-tag button starts disabled while its field is empty; the rename dialog leaves
        // its button enabled.
        positiveButton.setEnabled(false);
    }

    /**
     * show rename tag dialog
     */
    void showRenameDialog(long id) {
        String name = getTagName(id);
        RenameGroupClickListener listener = new RenameGroupClickListener(this, name, id);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getString(R.string.new_tag_pop));
        View layout = getLayoutInflater().inflate(R.layout.dialog_input, null);
        builder.setView(layout);
        inputLayout = (TextInputLayout) layout.findViewById(R.id.textlayout);
        editText = inputLayout.getEditText();
        // The current name fills the field and serves as the hint, and the caret is placed after
        // its last character.
        editText.setText(name);
        editText.setHint(name);
        editText.setSelection(name.length());
        editText.setFilters(new InputFilter[]{ inputFilter });
        editText.addTextChangedListener(textWatcher);

        // Unlike the new-tag dialog, the listener is given to the builder and also attached
        // through DialogUtils.
        builder.setPositiveButton(getString(R.string.ok), listener);
        builder.setNegativeButton(getString(R.string.cancel), null);
        AlertDialog dialog = builder.show();
        DialogUtils.setButtonListener(dialog, DialogInterface.BUTTON_POSITIVE,
                listener);
        positiveButton = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
        positiveButton.setTextColor(getResources().getColorStateList(R.color.mz_button_text_color_coral));
    }

    /**
     * get tag name by id
     */
    private String getTagName(long id) {
        // Returns null when the provider gives no cursor or there is no non-deleted row with this
        // id.
        String tag = null;
        Cursor cursor = getContentResolver().query(GroupColumns.CONTENT_URI, new String[] { "name" },
                GroupColumns.DELETED + "<> 1 AND _id=" + id,
                null, "_id DESC");
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                tag = cursor.getString(cursor
                        .getColumnIndex("name"));
            }
            cursor.close();
        }
        return tag;
    }

    /**
     * show delete tag dialog
     */
    void showDeleteDialog(long[] selected) {
        int selectCount = selected.length;
        String firstChooseItem, secondChooseItem;
        // When every listed tag is selected, both option texts switch to their all-tags forms;
        // otherwise the count fills them, so selecting 2 of 5 formats both strings with 2.
        if (recyclerView.getCount() == selectCount) {
            firstChooseItem = getString(R.string.delete_all_tags);
            secondChooseItem = getString(R.string.delete_all_tag_with_note);
        } else {
            firstChooseItem = getString(R.string.delete_some_tags, selectCount);
            secondChooseItem = getString(R.string.delete_some_tags_with_notes, selectCount);
        }
        ShowAtBottomAlertDialog.Builder builder = new ShowAtBottomAlertDialog.Builder(this,
                R.style.Theme_Flyme_AppCompat_Light_Dialog_Alert_ShowAtBottom);
        String[] items = new String[]{firstChooseItem, secondChooseItem, getString(R.string.cancel)};
        // Colors follow the items by index: coral for the two delete options and black for cancel.
        ColorStateList[] colorArray = new ColorStateList[]{
                getResources().getColorStateList(R.color.mz_button_text_color_coral),
                getResources().getColorStateList(R.color.mz_button_text_color_coral),
                ColorStateList.valueOf(Color.BLACK)
        };
        builder.setItems(items, new DeleteGroupClickListener(this, selected), true, colorArray);
        AlertDialog dialog = builder.show();
        dialog.setCanceledOnTouchOutside(true);
    }

    /**
     * delete tags
     */
    final void deleteTags(long[] selected, boolean withNote) {
        // Builds one batch: for each id, a delete of its group row, followed, when withNote is
        // set, by a delete of the notes in that group. Two ids with notes give four operations.
        ArrayList<ContentProviderOperation> operations = new ArrayList<ContentProviderOperation>();
        int size = selected.length;
        for (int i = 0; i < size; i++) {
            operations.add(ContentProviderOperation.newDelete(ContentUris.withAppendedId(GroupColumns.CONTENT_URI, selected[i])).build());
            if (withNote) {
                operations.add(ContentProviderOperation.newDelete(NoteContract.NOTES_URI).withSelection(NoteContract.GROUP_ID + "=" + selected[i], null)
                        .build());
            }
        }
        try {
            // The whole list goes to the provider authority in a single applyBatch call.
            getContentResolver().applyBatch("com.meizu.notes.NotePaper", operations);
        } catch (android.os.RemoteException e) {
        } catch (android.content.OperationApplicationException e) {
        }
    }

    @Override
    protected void onResume() {
        // Here the event is recorded before super; onPause reverses the arguments, pairing the two
        // calls.
        MobEventUtil.recordEvent((String)null, "group_edit");
        super.onResume();
    }

    @Override
    protected void onPause() {
        MobEventUtil.recordEvent("group_edit", (String)null);
        super.onPause();
    }
}
