/*
 * Shows each TagItem's name in the closed spinner and in its drop-down, where the row at
 * groupSpinner's selected position is checked. Grey color and enablement share one test, so the
 * grey entry is the one that cannot be picked.
 */
package com.meizu.flyme.notepaper.app;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckedTextView;
import android.widget.TextView;

import com.meizu.notes.R;

import java.util.ArrayList;

/**
 * Spinner adapter over TagItem entries. Once isGroupCountLimited reports the list as full, the last
 * entry is drawn grey and cannot be chosen.
 */
class TagSpinnerAdapter extends BaseAdapter {
    final NoteEditActivity activity;
    private Context context;
    private ArrayList<TagItem> tags;

    /**
     * Keeps the caller's list itself rather than a copy.
     */
    public TagSpinnerAdapter(NoteEditActivity noteEditActivity, Context context, ArrayList tags) {
        this.activity = noteEditActivity;
        this.context = context;
        this.tags = tags;
    }

    public int getCount() {
        return this.tags.size();
    }

    public Object getItem(int position) {
        return this.tags.get(position);
    }

    public long getItemId(int position) {
        // Ids are only positions; a tag's own id lives in TagItem.tagId.
        return (long) position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null)
            convertView = this.activity.getLayoutInflater().inflate(R.layout.tag_spinner_item, null);
        ((TextView) convertView.findViewById(R.id.text)).setText(this.tags.get(position).toString());
        return convertView;
    }

    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        if (convertView == null)
            convertView = this.activity.getLayoutInflater().inflate(R.layout.tag_spinner_dropdown_item, null);
        CheckedTextView textView = (CheckedTextView) convertView.findViewById(R.id.text);
        textView.setText(this.tags.get(position).toString());
        // The check follows the spinner's current selection each time the row is drawn.
        if (position == this.activity.groupSpinner.getSelectedItemPosition())
            textView.setChecked(true);
        else
            textView.setChecked(false);
        // Only the last row can turn grey, and only when isGroupCountLimited holds for the current
        // size; with 6 tags and the limit reached, position 5 is grey.
        if ((position != getCount() - 1) || (!this.activity.isGroupCountLimited(this.tags.size())))
            textView.setTextColor(Color.BLACK);
        else {
            textView.setTextColor(this.activity.getResources().getColor(R.color.common_grey_color));
        }
        return convertView;
    }

    public boolean isEnabled(int position) {
        // Same test as the drop-down color, so the grey row is also not selectable.
        return (position != getCount() - 1) || (!this.activity.isGroupCountLimited(this.tags.size()));
    }

}
