/*
 * Drives the list's multi-select action mode. Creation builds the multi-choice bar, inflates the
 * delete menu and stores the mode and delete item on the activity, where DeleteHandler,
 * SelectAllClickListener and NoteDrawerListener read them. Destruction clears both again. Each
 * check change refreshes the title, the delete item and the select-all label.
 */
package com.meizu.flyme.notepaper.app;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Build;
import android.support.v7.widget.MultiChoiceView;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.BaseInterpolator;
import android.view.animation.PathInterpolator;
import android.widget.TextView;

import com.meizu.flyme.notepaper.util.MobEventUtil;
import com.meizu.notes.R;

import flyme.support.v7.app.ShowAtBottomAlertDialog;
import flyme.support.v7.widget.MzRecyclerView;

class MultiSelectCallback implements MzRecyclerView.MultiChoiceModeListener {
    final NotePaperActivity activity;
    MultiSelectCallback(NotePaperActivity activity){
        this.activity = activity;
    }
    @Override
    public void onItemCheckedStateChanged(ActionMode mode, int position, long id, boolean checked) {
        // The title template is filled with the checked count; 3 checked rows give a title built
        // with 3.
        String str = this.activity.getResources().getString(R.string.mz_action_bar_multi_choice_title, new Object[]{
                Integer.valueOf(this.activity.recyclerView.getCheckedItemCount())
        });
        this.activity.multiChoiceView.setTitle(str);
        // Delete is enabled only while at least one row is checked.
        if (this.activity.recyclerView.getCheckedItemCount() > 0) {
            activity.deleteMenuItem.setEnabled(true);
        } else {
            activity.deleteMenuItem.setEnabled(false);
        }
        // When every adapter item is checked, the button reads as deselect-all;
        // SelectAllClickListener uses the same comparison.
        if (this.activity.recyclerView.getCheckedItemCount() == this.activity.noteAdapter.getItemCount()) {
            ((TextView) this.activity.multiChoiceView.getSelectAllView()).setText(R.string.mz_action_bar_multi_choice_select_all_cancel);
        } else {
            ((TextView) this.activity.multiChoiceView.getSelectAllView()).setText(R.string.mz_action_bar_multi_choice_select_all);
        }
    }

    @Override
    public boolean onCreateActionMode(ActionMode mode, Menu menu) {
        MobEventUtil.recordEventWithValue("multi_selection", null, (String) null);
        // The bottom bar is moved only when systemSettingValue, kept by SystemSettingObserver, is
        // 0 and the bar exists.
        if ((this.activity.systemSettingValue == 0) && (this.activity.bottomBar != null)) {
            BaseInterpolator interpolator;
            // PathInterpolator needs API 21; older releases get accelerate-decelerate.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                interpolator = new PathInterpolator(0.66F, 0.0F, 0.33F, 1.0F);
            } else {
                interpolator = new AccelerateDecelerateInterpolator();
            }
            this.activity.bottomBar.setTranslationY(0.0F);
            // Slides the bar down by its own height over 240 ms, from a reset start of 0.
            this.activity.bottomBar.animate().translationY(this.activity.bottomBar.getHeight()).setDuration(240L).setInterpolator(interpolator);
            int padding = this.activity.getResources().getDimensionPixelSize(R.dimen.mz_action_bar_default_height_appcompat_split);
            // Bottom padding becomes the split action bar height so the last rows stay reachable;
            // the edge effect gets the same offset.
            this.activity.recyclerView.setPadding(0, this.activity.recyclerView.getPaddingTop(), 0, padding);
            this.activity.recyclerView.setEdgetEffectPadding(-1, padding);
        }
        this.activity.multiChoiceView = new MultiChoiceView(this.activity);
        // Item 0 cancels and item 1 toggles select-all; both hold the mode so they can finish it.
        this.activity.multiChoiceView.setOnItemClickListener(0, new CancelSelectionClickListener(this, mode));
        this.activity.multiChoiceView.setOnItemClickListener(1, new SelectAllClickListener(this, mode));
        mode.setCustomView(this.activity.multiChoiceView);
        activity.getMenuInflater().inflate(R.menu.main, menu);
        // Stored on the activity for the other listeners; reset to null in onDestroyActionMode.
        this.activity.deleteMenuItem = menu.findItem(R.id.action_delete);
        this.activity.actionMode = mode;
        return true;
    }

    @Override
    public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
        return true;
    }

    @Override
    public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_delete: {
                MobEventUtil.recordEventWithValue("multi_delete", null, (String) null);
                ShowAtBottomAlertDialog.Builder builder = new ShowAtBottomAlertDialog.Builder(this.activity, R.style.Theme_Flyme_AppCompat_Light_Dialog_Alert_ShowAtBottom);
                // Order matters: DeleteConfirmListener acts only on index 0, the delete entry.
                String[] items = new String[2];
                items[0] = this.activity.getString(R.string.delete_note, new Object[]{Integer.valueOf(this.activity.recyclerView.getCheckedItemCount())});
                items[1] = this.activity.getString(R.string.cancel);
                builder.setItems(items, new DeleteConfirmListener(this), true,
                        new ColorStateList[]{this.activity.getResources().getColorStateList(R.color.mz_button_text_color_coral), ColorStateList.valueOf(Color.BLACK)});
                builder.show();
                break;
            }
        }
        // Returns true for every item, handled or not.
        return true;
    }

    @Override
    public void onDestroyActionMode(ActionMode mode) {
        if ((this.activity.systemSettingValue == 0) && (this.activity.bottomBar != null)) {
            BaseInterpolator interpolator;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                interpolator = new PathInterpolator(0.33F, 0.0F, 0.67F, 1.0F);
            } else {
                interpolator = new AccelerateDecelerateInterpolator();
            }
            // Mirrors creation: the bar starts at its height and returns to 0 over 240 ms, and
            // padding goes back to the normal list value.
            this.activity.bottomBar.setTranslationY(this.activity.bottomBar.getHeight());
            this.activity.bottomBar.animate().translationY(0.0F).setDuration(240L).setInterpolator(interpolator);
            this.activity.recyclerView.setPadding(0, this.activity.recyclerView.getPaddingTop(), 0, this.activity.getResources().getDimensionPixelSize(R.dimen.recyclerview_bottom_padding));
            this.activity.recyclerView.setEdgetEffectPadding(-1, 0);
        }
        // Cleared so DeleteHandler and NoteDrawerListener see no active mode afterwards.
        this.activity.actionMode = null;
        this.activity.deleteMenuItem = null;
    }
}
