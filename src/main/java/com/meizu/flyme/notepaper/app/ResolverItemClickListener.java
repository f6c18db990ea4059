/*
 * Ends the chooser when a row is picked. It returns the chosen component's package and class names
 * as "package" and "class" extras with RESULT_OK.
 */
package com.meizu.flyme.notepaper.app;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class ResolverItemClickListener implements AdapterView.OnItemClickListener {
    final ResolverActivity activity;
    final ResolverAdapter adapter;

    ResolverItemClickListener(ResolverActivity activity, ResolverAdapter adapter) {
        this.activity = activity;
        this.adapter = adapter;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View v, int position, long id) {
        // The position maps to either a fixed target or a resolved activity through the adapter's
        // offset.
        ComponentName componentName = this.adapter.getComponentName(position);
        Intent intent = new Intent();
        intent.putExtra("package", componentName.getPackageName());
        intent.putExtra("class", componentName.getClassName());
        this.activity.setResult(Activity.RESULT_OK, intent);
        this.activity.finish();
    }
}
