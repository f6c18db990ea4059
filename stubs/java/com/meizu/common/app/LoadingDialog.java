// Stand-in for the maker's com.meizu.common.app.LoadingDialog: the stock spinning ProgressDialog.
package com.meizu.common.app;

import android.app.ProgressDialog;
import android.content.Context;

public class LoadingDialog extends ProgressDialog {

    public LoadingDialog(Context context) {
        super(context);
    }
}
