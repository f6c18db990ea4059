package com.meizu.flyme.notepaper.app;

/**
 * A fixed chooser entry listed before the resolved activities. It is shown from resource ids and
 * returned as package and class.
 */
class ResolverTarget {
    final ResolverActivity activity;
    String className;
    int iconResId;
    int labelResId;
    String packageName;

    public ResolverTarget(ResolverActivity activity2, int labelResId2, int iconResId2, String packageName2, String className2) {
        this.activity = activity2;
        this.labelResId = labelResId2;
        this.iconResId = iconResId2;
        this.packageName = packageName2;
        this.className = className2;
    }
}
