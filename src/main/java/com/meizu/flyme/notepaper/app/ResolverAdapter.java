/*
 * Lists share destinations for a chooser activity: first the activity's fixed shareTargets, then
 * the filtered activities that resolve the given intent. Positions below shareTargets.size() map
 * to fixed targets, and the rest are offset into the resolved list. getCount, getItem and
 * getComponentName all share this mapping. Each row shows a label and an icon, and refresh
 * re-queries the list and redraws it; ResolverReceiver calls refresh on each broadcast.
 */
package com.meizu.flyme.notepaper.app;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Process;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.meizu.flyme.notepaper.log.Logger;
import com.meizu.flyme.notepaper.util.reflect.GuestModeChecker;
import com.meizu.flyme.notepaper.util.reflect.ReflectionHelper;
import com.meizu.notes.R;

import java.util.List;

class ResolverAdapter extends BaseAdapter {
    final ResolverActivity activity;
    private Intent intent;
    private int iconDensity;
    private PackageManager packageManager;
    private List<ResolveInfo> resolveList;

    ResolverAdapter(ResolverActivity activity, Intent intent) {
        this.activity = activity;
        this.packageManager = activity.getApplicationContext().getPackageManager();
        this.intent = intent;
        // Icons from other packages are loaded at the launcher's large icon density.
        this.iconDensity = ((ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE)).getLauncherLargeIconDensity();
        queryResolveList();
    }

    /**
     * Walks the list from the end, so removing an entry never shifts one not yet visited. An entry
     * is dropped in three cases: the permission check returns nonzero; guest mode is on and its
     * package is a guest package; or isProductInternational is false and its activity name
     * contains either listed package name.
     */
    private void queryResolveList() {
        this.resolveList = this.packageManager.queryIntentActivities(this.intent, PackageManager.MATCH_DEFAULT_ONLY);
        GuestModeChecker guestModeChecker = new GuestModeChecker();
        boolean isGuestMode = guestModeChecker.isGuestMode();
        for (int i = this.resolveList.size() - 1; i >= 0; i--) {
            ResolveInfo resolveInfo = this.resolveList.get(i);
            if (ReflectionHelper.checkComponentPermission(resolveInfo.activityInfo.permission, Process.myUid(), resolveInfo.activityInfo.applicationInfo.uid, resolveInfo.activityInfo.exported) != 0) {
                this.resolveList.remove(resolveInfo);
            } else if (!isGuestMode || !guestModeChecker.isPackageGuest(resolveInfo.activityInfo.applicationInfo.packageName)) {
                if (!ReflectionHelper.isProductInternational() && (resolveInfo.activityInfo.name.contains("com.tencent.mm") || resolveInfo.activityInfo.name.contains("com.sina.weibo"))) {
                    this.resolveList.remove(resolveInfo);
                }
            } else {
                this.resolveList.remove(resolveInfo);
            }
        }
    }

    @Override
    public int getCount() {
        return this.activity.shareTargets.size() + this.resolveList.size();
    }

    @Override
    public Object getItem(int position) {
        if (position < this.activity.shareTargets.size()) {
            return this.activity.shareTargets.get(position);
        }
        return this.resolveList.get(position - this.activity.shareTargets.size());
    }

    @Override
    public long getItemId(int position) {
        return (long) position;
    }

    /**
     * Reuses convertView and its tagged holder. A new row is inflated without a parent.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        if (view == null) {
            view = this.activity.getLayoutInflater().inflate(R.layout.resolve_list_item, null);
            view.setTag(new ResolverViewHolder(this, view));
        }
        bindView(view, getItem(position));
        return view;
    }

    /**
     * Fixed targets take their label and icon from resources, with the icon scaled to the
     * third-party size. Resolved activities use their loaded label and icon.
     */
    void bindView(View view, Object info) {
        ResolverViewHolder holder = (ResolverViewHolder) view.getTag();
        if (info instanceof ResolverTarget) {
            ResolverTarget target = (ResolverTarget) info;
            holder.labelView.setText(target.labelResId);
            holder.iconView.setImageDrawable(scaleIcon(this.activity, this.activity.getResources().getDrawable(target.iconResId)));
        } else if (info instanceof ResolveInfo) {
            ResolveInfo resolveInfo = (ResolveInfo) info;
            // Strips a leading Chinese verb prefix such as send, share, add or save, with an
            // optional "to", so a label like 分享到X becomes X.
            holder.labelView.setText(resolveInfo.loadLabel(this.packageManager).toString().replaceFirst("^(((发送|分享|添加|保存)((至|到|给)?))|(发(至|到|给)))", ""));
            holder.iconView.setImageDrawable(loadIcon(resolveInfo));
        }
    }

    /**
     * Tries the activity's own icon first, then the icon of resolvePackageName, then
     * getIconResource from the activity's package, each at iconDensity. Lookup errors are logged,
     * and the last step calls loadIcon again, which can still return null.
     */
    Drawable loadIcon(ResolveInfo resolveInfo) {
        Drawable dr = resolveInfo.loadIcon(this.packageManager);
        if (dr != null) {
            return dr;
        }
        try {
            if (!(resolveInfo.resolvePackageName == null || resolveInfo.icon == 0)) {
                dr = loadIconForDensity(this.packageManager.getResourcesForApplication(resolveInfo.resolvePackageName), resolveInfo.icon);
                if (dr != null) {
                    return dr;
                }
            }
            int iconResId = resolveInfo.getIconResource();
            if (iconResId != 0) {
                dr = loadIconForDensity(this.packageManager.getResourcesForApplication(resolveInfo.activityInfo.packageName), iconResId);
                if (dr != null) {
                    return dr;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            Logger.w("GridAdapter", "Couldn't find resources for package");
        }
        return resolveInfo.loadIcon(this.packageManager);
    }

    /**
     * A missing resource gives null, which lets loadIcon try its next source.
     */
    Drawable loadIconForDensity(Resources resources, int iconId) {
        try {
            return resources.getDrawableForDensity(iconId, this.iconDensity);
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
            Logger.e("GridAdapter", "Couldn't find resources for package in getIcon");
            return null;
        }
    }

    /**
     * Only BitmapDrawables are scaled; any other drawable throws inside the try and is returned as
     * is. An icon whose sides already equal the standard icon size is returned unchanged. Other
     * icons are scaled on both axes to the third-party size, so a 96x96 bitmap with that size at
     * 48 gets a 0.5 scale and becomes 48x48.
     */
    private Drawable scaleIcon(Context context, Drawable drawable) {
        if (drawable != null && context != null) {
            try {
                Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
                int oldWidth = bitmap.getWidth();
                int oldHeight = bitmap.getHeight();
                int destWidth = context.getResources().getDimensionPixelSize(R.dimen.mz_resolver_third_icon_size);
                int iconSize = context.getResources().getDimensionPixelSize(R.dimen.mz_resolver_icon_size);
                if ((iconSize == oldWidth || oldWidth == 240) && (iconSize == oldHeight || oldWidth == 240)) {
                    return drawable;
                }
                Matrix matrix = new Matrix();
                matrix.postScale(((float) destWidth) / ((float) oldWidth), ((float) destWidth) / ((float) oldHeight));
                drawable = new BitmapDrawable(context.getResources(), Bitmap.createBitmap(bitmap, 0, 0, oldWidth, oldHeight, matrix, true));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return drawable;
    }

    /**
     * Uses the same offset as getItem. A fixed target gives its stored package and class; a
     * resolved one gives its application package and activity name.
     */
    public ComponentName getComponentName(int index) {
        if (index < this.activity.shareTargets.size()) {
            ResolverTarget target = (ResolverTarget) this.activity.shareTargets.get(index);
            return new ComponentName(target.packageName, target.className);
        }
        ActivityInfo ai = this.resolveList.get(index - this.activity.shareTargets.size()).activityInfo;
        return new ComponentName(ai.applicationInfo.packageName, ai.name);
    }

    /**
     * Drops the old list before querying again, then redraws.
     */
    public void refresh() {
        if (this.resolveList != null) {
            this.resolveList.clear();
            this.resolveList = null;
        }
        queryResolveList();
        notifyDataSetChanged();
    }
}
