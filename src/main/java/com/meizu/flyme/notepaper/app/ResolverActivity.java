/*
 * Shows a share chooser as a height-capped grid. onCreate fills a list of fixed share targets,
 * then builds an image send intent and hands it to a ResolverAdapter that backs the grid. The same
 * adapter instance also goes to the item click listener and to a package broadcast receiver, so
 * all three work on one object. The receiver is registered in onCreate and unregistered in
 * onDestroy, and analytics events are recorded on resume and pause.
 */
package com.meizu.flyme.notepaper.app;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.widget.GridView;

import com.meizu.common.widget.LimitedWHLinearLayout;
import com.meizu.flyme.notepaper.util.MobEventUtil;
import com.meizu.flyme.notepaper.util.reflect.ReflectionHelper;
import com.meizu.notes.R;

import java.util.ArrayList;

public class ResolverActivity extends Activity {
    ArrayList<ResolverTarget> shareTargets = new ArrayList<>();
    private BroadcastReceiver packageReceiver;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // populateTargets runs before setContentView because it only fills the list and touches no
        // views.
        populateTargets();
        setContentView(R.layout.share_resolver);
        // Drops the window background so only the layout's own drawing shows behind the grid.
        getWindow().setBackgroundDrawable(null);
        LimitedWHLinearLayout root = (LimitedWHLinearLayout) findViewById(R.id.root);
        root.setMaxHeight(getResources().getDimensionPixelSize(R.dimen.resolver_max_height));
        GridView gridView = (GridView) findViewById(R.id.share_list);
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_SEND);
        // The send intent carries the image MIME type and the cache directory's file URI as its
        // stream; the adapter receives this intent at construction.
        intent.putExtra(Intent.EXTRA_STREAM,Uri.fromFile(getCacheDir()));
        ResolverAdapter resolverAdapter = new ResolverAdapter(this,intent);
        gridView.setAdapter(resolverAdapter);
        gridView.setOnItemClickListener(new ResolverItemClickListener(this,resolverAdapter));
        IntentFilter intentFilter = new IntentFilter();
        // Package broadcasts carry a package: data URI, so without this scheme the filter would
        // match none of the three actions below.
        intentFilter.addDataScheme("package");
        intentFilter.addAction(Intent.ACTION_PACKAGE_ADDED);
        intentFilter.addAction(Intent.ACTION_PACKAGE_REMOVED);
        intentFilter.addAction(Intent.ACTION_PACKAGE_CHANGED);
        packageReceiver = new ResolverReceiver(this,resolverAdapter);
        registerReceiver(packageReceiver, intentFilter);
    }

    private void populateTargets() {
        shareTargets.add(new ResolverTarget(this,R.string.gallery,
                R.drawable.share_pic, "com.meizu.gallery", ""));
        // The gallery target is always added; the other three only when isProductInternational
        // returns false, giving either one or four targets.
        if (!ReflectionHelper.isProductInternational()) {
            shareTargets.add(new ResolverTarget(this,R.string.wechat_friend,
                    R.drawable.share_wechat,"com.tencent.mm","com.tencent.mm.ui.tools.ShareImgUI"));
            shareTargets.add(new ResolverTarget(this,R.string.wechat_moment,
                    R.drawable.share_wechat_moment,"com.tencent.mm","com.tencent.mm.ui.tools.ShareToTimeLineUI"));
            // This target names this app's own package and an activity inside it, unlike the two
            // before it, which share one external package.
            shareTargets.add(new ResolverTarget(this,R.string.weibo,
                    R.drawable.share_weibo,getPackageName(),"com.meizu.flyme.notepaper.app.WeiboShareActivity"));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (packageReceiver != null) {
            unregisterReceiver(packageReceiver);
            // Nulling the field makes any later pass through here skip unregisterReceiver.
            packageReceiver = null;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The arguments are reversed in onPause, pairing the two calls around the period the
        // screen is resumed.
        MobEventUtil.recordEvent((String)null, "resolver");
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobEventUtil.recordEvent("resolver",(String)null);
    }
}
