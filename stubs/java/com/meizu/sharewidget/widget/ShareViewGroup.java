// Stand-in for the maker's share widget library (com.meizu.sharewidget.widget.ShareViewGroup): a
// panel with a summary line and a grid of the activities that take the share intent; a tap hands
// the item to the listener, or else starts that activity with the intent and closes the panel.
package com.meizu.sharewidget.widget;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class ShareViewGroup extends LinearLayout implements AdapterView.OnItemClickListener {

    public interface OnShareClickListener {
        void onShareItemClick(ResolveInfo info, View v, int position, long id);
    }

    private final TextView summary;
    private final GridView grid;
    private final CheckBox checkBox;
    private final List<ResolveInfo> targets = new ArrayList<>();
    private Intent shareIntent;
    private OnShareClickListener listener;
    private int fileCount;
    private int fileSize;

    public ShareViewGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        summary = new TextView(context);
        checkBox = new CheckBox(context);
        checkBox.setVisibility(GONE);
        grid = new GridView(context);
        grid.setNumColumns(4);
        grid.setOnItemClickListener(this);
        addView(summary);
        addView(checkBox);
        addView(grid, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public void setShareFileCount(int count) {
        fileCount = count;
    }

    public void setShareFileSize(int size) {
        fileSize = size;
    }

    public void setShareSummary(String text) {
        summary.setText(text != null ? text : fileCount + " / " + fileSize);
    }

    /** Lists the activities that take the intent; excludeSelf leaves out this app's own. */
    public void setShareIntent(Intent intent, boolean excludeSelf) {
        shareIntent = new Intent(intent);
        shareIntent.setComponent(null);
        PackageManager pm = getContext().getPackageManager();
        targets.clear();
        List<String> labels = new ArrayList<>();
        for (ResolveInfo info : pm.queryIntentActivities(shareIntent, 0)) {
            if (excludeSelf && getContext().getPackageName().equals(info.activityInfo.packageName)) {
                continue;
            }
            targets.add(info);
            labels.add(String.valueOf(info.loadLabel(pm)));
        }
        grid.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, labels));
    }

    public void setOnShareClickListener(OnShareClickListener listener) {
        this.listener = listener;
    }

    public void hideSummary() {
        summary.setVisibility(GONE);
    }

    public void showCheckBoxView() {
        checkBox.setVisibility(VISIBLE);
    }

    public void refreshTheme() {
        invalidate();
    }

    public void release() {
        listener = null;
        targets.clear();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        ResolveInfo info = targets.get(position);
        if (listener != null) {
            listener.onShareItemClick(info, view, position, id);
            return;
        }
        Intent target = new Intent(shareIntent);
        target.setComponent(new ComponentName(info.activityInfo.packageName, info.activityInfo.name));
        getContext().startActivity(target);
        if (getContext() instanceof Activity) {
            ((Activity) getContext()).finish();
        }
    }
}
