// Stand-in for the maker's com.meizu.textinputlayout.TextInputLayout: a vertical layout holding an EditText, with an error line shown below it.
package com.meizu.textinputlayout;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

public class TextInputLayout extends LinearLayout {
    private EditText editText;
    private TextView errorView;

    public TextInputLayout(Context context) {
        this(context, null);
    }

    public TextInputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        if (editText == null && child instanceof EditText) {
            editText = (EditText) child;
        }
        super.addView(child, index, params);
    }

    public EditText getEditText() {
        return editText;
    }

    /** Shows the error below the field; null hides it. */
    public void setError(CharSequence error) {
        if (error == null) {
            setErrorEnabled(false);
            return;
        }
        setErrorEnabled(true);
        errorView.setText(error);
    }

    public void setErrorEnabled(boolean enabled) {
        if (enabled && errorView == null) {
            errorView = new TextView(getContext());
            errorView.setTextColor(Color.RED);
            addView(errorView);
        }
        if (errorView != null) {
            errorView.setVisibility(enabled ? VISIBLE : GONE);
            if (!enabled) {
                errorView.setText(null);
            }
        }
    }
}
