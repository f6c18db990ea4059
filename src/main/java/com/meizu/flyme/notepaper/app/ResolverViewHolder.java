/*
 * Caches the label and icon views of one chooser row. ResolverAdapter stores it in the row's tag
 * so recycled rows skip the id lookups.
 */
package com.meizu.flyme.notepaper.app;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.meizu.notes.R;

class ResolverViewHolder {
    final ResolverAdapter adapter;
    public ImageView iconView;
    public TextView labelView;

    public ResolverViewHolder(ResolverAdapter adapter, View view) {
        this.adapter = adapter;
        this.labelView = (TextView) view.findViewById(R.id.text1);
        this.iconView = (ImageView) view.findViewById(R.id.icon);
    }
}
