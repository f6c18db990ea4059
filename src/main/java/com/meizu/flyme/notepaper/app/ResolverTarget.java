/*
 * Holds one fixed chooser entry: its label and icon resource ids and the package and class it
 * names. ResolverAdapter lists these entries before the resolved activities.
 */
package com.meizu.flyme.notepaper.app;

class ResolverTarget {
    final ResolverActivity activity;
    String className;
    int iconResId;
    int labelResId;
    String packageName;

    public ResolverTarget(ResolverActivity activity, int labelResId, int iconResId, String packageName, String className) {
        this.activity = activity;
        this.labelResId = labelResId;
        this.iconResId = iconResId;
        this.packageName = packageName;
        this.className = className;
    }
}
