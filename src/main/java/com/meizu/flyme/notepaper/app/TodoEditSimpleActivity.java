/*
 * Shows a dialog with a text box for writing a new card and saves the text as a card. The dialog
 * carries the activity: dismissing it by any route finishes the activity. Text is saved on Done,
 * on the back key, when the screen turns off and when home is pressed, while Cancel closes without
 * saving. After the dialog appears, it is moved above the soft keyboard once the keyboard's height
 * can be read.
 */
package com.meizu.flyme.notepaper.app;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import com.meizu.flyme.notepaper.util.CardSettings;
import com.meizu.flyme.notepaper.util.MobEventUtil;
import com.meizu.flyme.notepaper.util.reflect.StatusBarHelper;
import com.meizu.flyme.notepaper.widget.EditTextCloud;
import com.meizu.notes.R;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import flyme.support.v7.app.ShowAtBottomAlertDialog;

public class TodoEditSimpleActivity extends RxAppCompatActivity {

    /**
     * Set in showDialog; saveNote must not be called before then.
     */
    EditTextCloud inputEdit;

    ShowAtBottomAlertDialog dialog;

    BroadcastReceiver receiver;

    InputMethodManager inputMethodManager;

    /**
     * Main-thread handler for the delayed keyboard-height check; its queue is cleared in
     * onDestroy.
     */
    Handler handler = new Handler();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MobEventUtil.recordEventWithValue("card_new_txt", "card", (String) null);
        receiver = new BroadcastReceiver() {

            @Override
            public void onReceive(Context context, Intent intent) {
                String action = intent.getAction();
                // Home-key presses arrive as a close-system-dialogs broadcast with reason
                // "homekey". Broadcasts with any other reason are ignored.
                if (Intent.ACTION_CLOSE_SYSTEM_DIALOGS.equals(action)) {
                    String reason = intent.getStringExtra("reason");
                    if (!TextUtils.isEmpty(reason) && "homekey".equals(reason)) {
                        // Saving comes before dismiss because dismissing finishes the activity.
                        saveNote();
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                    }
                } else if (Intent.ACTION_SCREEN_OFF.equals(action)) {
                    saveNote();
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                }
            }
        };
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        filter.addAction(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
        // Registered for the activity's lifetime and unregistered in onDestroy.
        registerReceiver(receiver, filter);
        inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        showDialog();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(receiver);
        // Drops the pending 300 ms runnable so it cannot touch the dialog window after the
        // activity is gone.
        handler.removeCallbacksAndMessages(null);
    }

    void saveNote() {
        if (inputEdit.length() > 0) {
            CardSettings.saveCard(this, inputEdit.getText().toString(), null);
            MobEventUtil.recordEventWithValue("card_new_txt_suc", "card", (String) null);
        }
    }

    void showDialog() {
        ShowAtBottomAlertDialog.Builder builder = new ShowAtBottomAlertDialog.Builder(this);
        View view = getLayoutInflater().inflate(R.layout.todo_edit_simple, null);
        inputEdit = (EditTextCloud) view.findViewById(R.id.text);
        inputEdit.setOnKeyPreImeListener(new EditTextCloud.OnKeyPreImeListener() {

            // Caught before the input method handles it, so one back press both saves and closes
            // instead of first only hiding the keyboard.
            @Override
            public boolean onKeyPreIme(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    saveNote();
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    return true;
                }
                return false;
            }
        });
        view.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Cancel closes without saving.
                dialog.dismiss();
            }
        });
        view.findViewById(R.id.done).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                saveNote();
                dialog.dismiss();
            }
        });
        builder.setView(view);
        builder.setOnDismissListener(new DialogInterface.OnDismissListener() {

            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                finish();
            }
        });
        dialog = builder.create();
        // Forces the dialog's window to be set up now, so its type, input mode and gravity are
        // applied before show.
        dialog.create();
        dialog.getWindow().setType(WindowManager.LayoutParams.TYPE_STATUS_BAR_PANEL);
        dialog.getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        dialog.getWindow().setGravity(Gravity.CENTER);
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {

            @Override
            public void onShow(DialogInterface dialogInterface) {
                // Waits 300 ms so the keyboard can appear before its height is read.
                handler.postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        try {
                            // Reads the keyboard window's visible height through reflection on
                            // InputMethodManager. If the call fails, the exception is printed and
                            // the dialog stays centered.
                            int visibleHeight = (int) StatusBarHelper.getInstance()
                                    .invoke(inputMethodManager, "android.view.inputmethod.InputMethodManager", "getInputMethodWindowVisibleHeight", new Object[0]);
                            if (visibleHeight > 0) {
                                WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
                                params.gravity = Gravity.LEFT | Gravity.BOTTOM;
                                // Example: with a 700 px keyboard, the dialog is pinned to the
                                // bottom-left with a 700 px bottom offset, so it sits just above
                                // the keyboard.
                                params.y = visibleHeight;
                                dialog.getWindow().setAttributes(params);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }, 300);
            }
        });
        dialog.show();
    }

}
