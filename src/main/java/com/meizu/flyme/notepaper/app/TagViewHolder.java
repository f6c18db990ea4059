/*
 * Row holder for the tag edit list that looks up the mark image, name text and checkbox views
 * once, when the row is created, for the adapter to fill.
 */
package com.meizu.flyme.notepaper.app;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.meizu.notes.R;

import flyme.support.v7.widget.RecyclerView;

class TagViewHolder extends RecyclerView.ViewHolder {
	final TagEditActivity activity;
	ImageView markImage;
	TextView nameText;
	CheckBox checkBox;
	public TagViewHolder(TagEditActivity activity, View itemView) {
		super(itemView);
		this.activity = activity;
		markImage = (ImageView) itemView.findViewById(R.id.mark);
		nameText = (TextView) itemView.findViewById(R.id.name);
		checkBox = (CheckBox) itemView.findViewById(android.R.id.checkbox);
	}

}
