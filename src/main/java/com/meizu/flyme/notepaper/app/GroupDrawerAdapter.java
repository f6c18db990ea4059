/*
 * Backs the group drawer with two row kinds. Position 1 is the edit row, which opens
 * TagEditActivity and cannot be selected as a group. Every other position is a group row showing
 * name, count, icon and a check mark when its id matches activity.currentGroupId. Rows come from a
 * private copy of the list given to setGroups.
 */
package com.meizu.flyme.notepaper.app;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.meizu.flyme.notepaper.util.ImagePositionKeyUtil;
import com.meizu.flyme.notepaper.util.ImageUtil;
import com.meizu.notes.R;

import java.util.ArrayList;

class GroupDrawerAdapter extends BaseAdapter {
    final NotePaperActivity activity;
    /**
     * Refilled only by setGroups, so later changes to the caller's list do not reach the adapter.
     */
    private ArrayList<ImagePositionKeyUtil> groups = new ArrayList();

    public GroupDrawerAdapter(NotePaperActivity activity) {
        this.activity = activity;
    }

    public int getCount() {
        return this.groups.size();
    }

    public Object getItem(int position) {
        return this.groups.get(position);
    }

    public long getItemId(int position) {
        // The group's id, compared with currentGroupId for the check mark and passed as the
        // clicked id to GroupItemClickListener.
        return this.groups.get(position).id;
    }

    public int getItemViewType(int position) {
        // Position 1 falls through to return 1, the edit row; every other position, including 0,
        // returns 0.
        switch (position) {
            default: {
                return 0;
            }
            case 1:
        }
        return 1;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        int itemViewType = getItemViewType(position);
        ImagePositionKeyUtil imagePositionKeyUtil = (ImagePositionKeyUtil) getItem(position);
        // Only new views are inflated; recycled ones keep the layout and holder of their type,
        // which getViewTypeCount of 2 keeps apart.
        if (convertView == null) {
            switch (itemViewType) {
                default:
                    break;
                case 0:
                    convertView = activity.getLayoutInflater().inflate(R.layout.tag_drawer_normal_item, null);
                    TextView titleView = (TextView) convertView.findViewById(R.id.title);
                    TextView countView = (TextView) convertView.findViewById(R.id.count);
                    ImageView markView = (ImageView) convertView.findViewById(R.id.mark);
                    ImageView checkedView = (ImageView) convertView.findViewById(R.id.checked);
                    ImageView dividerView = (ImageView) convertView.findViewById(R.id.divider);
                    convertView.setTag(new GroupItemHolder(activity, titleView, countView, markView, checkedView, dividerView));
                    break;
                case 1:
                    convertView = activity.getLayoutInflater().inflate(R.layout.tag_drawer_edit_item, null);
                    convertView.findViewById(R.id.edit).setOnClickListener(new EditGroupsClickListener(this));
                    break;
            }
        }
        switch (itemViewType) {
            default:
                break;
            case 0:
                GroupItemHolder holder = (GroupItemHolder) convertView.getTag();
                holder.title.setText(imagePositionKeyUtil.name);
                holder.count.setText(Integer.toString(imagePositionKeyUtil.count));
                // Position 0 gets the all-groups icon and no divider; the last row gets the lock
                // icon when an encrypted group exists.
                if (position == 0) {
                    holder.mark.setImageResource(R.drawable.ic_group_all);
                    holder.divider.setVisibility(View.INVISIBLE);
                } else if (NoteApplication.hasEncryptGroup() && position == getCount() - 1) {
                    holder.mark.setImageResource(R.drawable.ic_lock);
                    holder.divider.setVisibility(View.VISIBLE);
                } else {
                    // Cache keys start at position minus 2, skipping row 0 and the edit row;
                    // position 3 reads the entry for getKey(1).
                    holder.mark.setImageBitmap(ImageUtil.getCacheFile(activity.iconCache, ImagePositionKeyUtil.getKey(position - 2)));
                    holder.divider.setVisibility(View.VISIBLE);
                }
                if (activity.currentGroupId == getItemId(position)) {
                    holder.checked.setVisibility(View.VISIBLE);
                } else {
                    holder.checked.setVisibility(View.INVISIBLE);
                }
                break;
        }
        return convertView;
    }

    public int getViewTypeCount() {
        return 2;
    }

    public boolean isEnabled(int position) {
        // Keeps the edit row out of item clicks; its button has its own listener.
        return position != 1;
    }

    /**
     * Clears first, so a null argument empties the drawer.
     */
    public void setGroups(ArrayList<ImagePositionKeyUtil> arrayList) {
        this.groups.clear();
        if (arrayList != null) {
            this.groups.addAll(arrayList);
        }
        notifyDataSetChanged();
    }

}
