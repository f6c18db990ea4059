package com.meizu.flyme.notepaper.app;

import android.view.View;
import android.widget.TextView;

import com.meizu.notes.R;

import flyme.support.v7.widget.RecyclerView;

/**
 * One row of the download manager: the template's title, a description and the control.
 */
class DownloadViewHolder extends RecyclerView.ViewHolder {
    TextView title;
    TextView desc;
    DownloadRichButton richButton;

    DownloadViewHolder(View view) {
        super(view);
        title = (TextView) view.findViewById(R.id.title);
        desc = (TextView) view.findViewById(R.id.desc);
        richButton = (DownloadRichButton) view.findViewById(R.id.rich_button);
    }
}
