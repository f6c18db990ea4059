package com.meizu.flyme.notepaper.util.reflect;

import android.content.Context;

/**
 * Asks whether the system keeps a package behind its app lock. Stock Android has no app lock, so
 * no package is locked.
 */
public class AppLockHelper {
    public static boolean isAppLocked(Context context, String packageName) {
        return false;
    }
}
