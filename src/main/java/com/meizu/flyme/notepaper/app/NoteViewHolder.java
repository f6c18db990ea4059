/*
 * Holds the views of one note row and opens the note editor when the row is clicked. The row's
 * checkbox drives the image offset through CheckBoxUpdateListener.
 */
package com.meizu.flyme.notepaper.app;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.meizu.common.widget.AnimCheckBox;
import com.meizu.notes.R;

import flyme.support.v7.widget.RecyclerView;

public class NoteViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public AnimCheckBox checkBox;
    public TextView contentView;
    public TextView dateView;
    public ImageView imageView;
    public ImageView recordIcon;
    public TextView timeView;
    public ImageView topIcon;

    /**
     * Finds each child view by id. The checkbox must exist, because its listener is set right
     * away.
     */
    public NoteViewHolder(View itemView) {
        super(itemView);
        this.dateView = (TextView) itemView.findViewById(R.id.date);
        this.timeView = (TextView) itemView.findViewById(R.id.time);
        this.topIcon = (ImageView) itemView.findViewById(R.id.top);
        this.recordIcon = (ImageView) itemView.findViewById(R.id.record);
        this.contentView = (TextView) itemView.findViewById(R.id.content);
        this.imageView = (ImageView) itemView.findViewById(R.id.image);
        this.checkBox = (AnimCheckBox) itemView.findViewById(android.R.id.checkbox);
        this.checkBox.setUpdateListner(new CheckBoxUpdateListener(this));
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        Long Id = Long.valueOf(getItemId());
        // With a known id the editor gets type -5 and the id. An id of -1 means no id is known, so
        // the editor gets type -1 and no id.
        if (Id.longValue() != -1) {
            intent.setClass(v.getContext(), NoteEditActivity.class);
            intent.putExtra("type", -5);
            intent.putExtra("id", Id);
        } else {
            intent.setClass(v.getContext(), NoteEditActivity.class);
            intent.putExtra("type", -1);
        }
        // When the row was opened from search, the current query is passed on too.
        if (v.getContext() instanceof SearchActivity) {
            intent.putExtra("query", ((SearchActivity) v.getContext()).getQuery());
        }
        v.getContext().startActivity(intent);
    }
}
