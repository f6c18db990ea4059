/*
 * Binds a list of AboutItem rows to inflated about_list_item views; setItems swaps the whole list
 * and redraws every row.
 */
package com.meizu.flyme.notepaper.app;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.meizu.notes.R;

import flyme.support.v7.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * The about screen's rows: a title, and for type 0 a summary below it.
 */
class AboutListAdapter extends RecyclerView.Adapter<AboutListAdapter.Holder> {
    final NoteAboutActivity activity;
    private List<AboutItem> items = new ArrayList<AboutItem>();

    AboutListAdapter(NoteAboutActivity activity) {
        this.activity = activity;
    }

    void setItems(List<AboutItem> items) {
        // Keeps the caller's list itself, so later changes to it show only after the next notify.
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(activity.getLayoutInflater().inflate(R.layout.about_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        AboutItem item = items.get(position);
        holder.title.setText(item.title);
        holder.summary.setText(item.summary);
        // Set on every bind because holders are reused: a type 1 row, or a row with no summary,
        // must hide a summary that an earlier row showed.
        holder.summary.setVisibility(item.type == 0 && item.summary != null ? View.VISIBLE : View.GONE);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Rows of type 0 and type 1 get separate holder pools, though both inflate the same
        // layout.
        return items.get(position).type;
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView title;
        final TextView summary;

        Holder(View itemView) {
            super(itemView);
            // Looked up once per holder, so binding doesn't call findViewById.
            title = (TextView) itemView.findViewById(R.id.title);
            summary = (TextView) itemView.findViewById(R.id.summary);
        }
    }
}
