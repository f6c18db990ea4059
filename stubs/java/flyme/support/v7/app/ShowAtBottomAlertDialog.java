// Stand-in for the maker's flyme.support.v7.app.ShowAtBottomAlertDialog: a support AlertDialog shown at the bottom of the screen, whose Builder lists items in per-item colours.
package flyme.support.v7.app;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.ColorStateList;
import android.support.v7.app.AlertDialog;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

public class ShowAtBottomAlertDialog extends AlertDialog {

    protected ShowAtBottomAlertDialog(Context context, int themeResId) {
        super(context, themeResId);
        getWindow().setGravity(Gravity.BOTTOM);
    }

    @Override
    protected void onStart() {
        super.onStart();
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public static class Builder {
        private final Context context;
        private final int themeResId;
        private CharSequence[] items;
        private DialogInterface.OnClickListener itemListener;
        private boolean dismissOnClick;
        private ColorStateList[] itemColors;
        private View view;
        private DialogInterface.OnDismissListener dismissListener;

        public Builder(Context context) {
            this(context, 0);
        }

        public Builder(Context context, int themeResId) {
            this.context = context;
            this.themeResId = themeResId;
        }

        /** One row per item; a click reports its index. A colour array entry, when given, colours that item's text. */
        public Builder setItems(CharSequence[] items, DialogInterface.OnClickListener listener,
                                boolean dismissOnClick, ColorStateList[] colors) {
            this.items = items;
            this.itemListener = listener;
            this.dismissOnClick = dismissOnClick;
            this.itemColors = colors;
            return this;
        }

        public Builder setView(View view) {
            this.view = view;
            return this;
        }

        public Builder setOnDismissListener(DialogInterface.OnDismissListener listener) {
            this.dismissListener = listener;
            return this;
        }

        public ShowAtBottomAlertDialog create() {
            final ShowAtBottomAlertDialog dialog = new ShowAtBottomAlertDialog(context, themeResId);
            if (items != null) {
                Context themed = dialog.getContext();
                LinearLayout list = new LinearLayout(themed);
                list.setOrientation(LinearLayout.VERTICAL);
                TypedValue background = new TypedValue();
                themed.getTheme().resolveAttribute(android.R.attr.selectableItemBackground, background, true);
                int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 56,
                        themed.getResources().getDisplayMetrics());
                for (int i = 0; i < items.length; i++) {
                    TextView row = new TextView(themed);
                    row.setText(items[i]);
                    row.setGravity(Gravity.CENTER);
                    row.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                    row.setMinHeight(height);
                    row.setBackgroundResource(background.resourceId);
                    if (itemColors != null && i < itemColors.length && itemColors[i] != null) {
                        row.setTextColor(itemColors[i]);
                    }
                    final int which = i;
                    row.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (itemListener != null) {
                                itemListener.onClick(dialog, which);
                            }
                            if (dismissOnClick) {
                                dialog.dismiss();
                            }
                        }
                    });
                    list.addView(row, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                }
                dialog.setView(list);
            } else if (view != null) {
                dialog.setView(view);
            }
            dialog.setOnDismissListener(dismissListener);
            return dialog;
        }

        public ShowAtBottomAlertDialog show() {
            ShowAtBottomAlertDialog dialog = create();
            dialog.show();
            return dialog;
        }
    }
}
