package com.meizu.flyme.notepaper.app;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.meizu.common.widget.CircularProgressButton;
import com.meizu.notes.R;

/**
 * A download row's control: the progress button, or in its place a text.
 */
public class DownloadRichButton extends FrameLayout {

    public DownloadRichButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CircularProgressButton getButton() {
        return (CircularProgressButton) findViewById(R.id.progress_button);
    }

    public TextView getTextView() {
        return (TextView) findViewById(R.id.rich_text);
    }

    public void cancelAllAnimation() {
        getButton().animate().cancel();
        getTextView().animate().cancel();
    }

    public void showText(boolean show, boolean animated) {
        getTextView().setVisibility(show ? View.VISIBLE : View.GONE);
        getButton().setVisibility(show ? View.GONE : View.VISIBLE);
        getTextView().setAlpha(1f);
        getButton().setAlpha(1f);
    }
}
