// Stand-in for the maker's android.support.v7.widget.MultiChoiceView: the custom view of a multi-select action mode, with a cancel item (0), a title and a select-all item (1).
package android.support.v7.widget;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public class MultiChoiceView extends LinearLayout {
    private final TextView title;
    private final TextView[] items = new TextView[2];

    public MultiChoiceView(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        items[0] = item(context, android.R.string.cancel);
        items[1] = item(context, android.R.string.selectAll);
        title = new TextView(context);
        title.setGravity(Gravity.CENTER);
        title.setSingleLine();
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        addView(items[0]);
        addView(title, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        addView(items[1]);
    }

    private static TextView item(Context context, int text) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, context.getResources().getDisplayMetrics());
        view.setPadding(pad, pad, pad, pad);
        return view;
    }

    public void setTitle(CharSequence text) {
        title.setText(text);
    }

    public View getSelectAllView() {
        return items[1];
    }

    /** Item 0 is the cancel item, item 1 the select-all item. */
    public void setOnItemClickListener(int index, View.OnClickListener listener) {
        items[index].setOnClickListener(listener);
    }
}
