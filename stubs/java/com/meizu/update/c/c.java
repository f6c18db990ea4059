// Stand-in for the maker's app-update SDK (com.meizu.update): the update prompt.
package com.meizu.update.c;

import android.app.AlertDialog;
import android.content.Context;

import com.meizu.update.UpdateInfo;

public class c {
    public static void a(Context context, UpdateInfo info) {
        new AlertDialog.Builder(context).setTitle(info.mVersionName)
                .setPositiveButton(android.R.string.ok, null).show();
    }
}
