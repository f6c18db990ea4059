/*
 * Cursor-backed list adapter of the tag edit screen: each row shows a group name from the cursor's
 * name column and a circle mark drawn at the activity's mark size.
 */
package com.meizu.flyme.notepaper.app;

import android.content.Context;
import android.database.Cursor;
import android.view.View;
import android.view.ViewGroup;

import com.meizu.notes.R;

import com.meizu.flyme.notepaper.util.ImageUtil;
import com.meizu.flyme.notepaper.util.ImagePositionKeyUtil;

import flyme.support.v7.widget.MzCursorAdapter;
import flyme.support.v7.widget.RecyclerView;

class TagEditAdapter extends MzCursorAdapter{
	final TagEditActivity activity;

	TagEditAdapter(TagEditActivity activity,Context context, Cursor c, int flags) {
		super(context, c, flags);
		this.activity = activity;
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder,
			Cursor cursor) {
		if (holder instanceof TagViewHolder) {
			// The mark bitmap is keyed by the row's adapter position, not by the group, so a row's
			// mark follows its place in the list.
			String name = cursor.getString(cursor
					.getColumnIndex("name"));
			((TagViewHolder) holder).nameText.setText(name);
			((TagViewHolder) holder).markImage
					.setImageBitmap(ImageUtil.createCircleBitmap(
									activity.markSize,
							    		ImagePositionKeyUtil.getKeyForPosition(holder.getAdapterPosition())));
		}
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent,
			int viewType) {
		View view = activity.getLayoutInflater().inflate(R.layout.tag_edit_always_item, parent,false);
		return new TagViewHolder(activity, view);
	}

	@Override
	protected void onContentChanged() {
		// After the cursor is requeried, the empty view and the add button are updated from the
		// new item count.
		mCursor.requery();
		activity.setEmptyVisible(getItemCount());
		activity.updateAddState();
	}

}
