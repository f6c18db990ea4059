/*
 * A checkbox-style image for rows in the note editor. One int type selects hidden (0), unchecked
 * (1) or checked (2), and the matching drawable and visibility are applied. Clicks go to the
 * listener that the hosting NoteEditActivity supplies. The three setters share one stored type,
 * which getImageType reads back. Only setImageType also sets an accessibility description.
 */
package com.meizu.flyme.notepaper.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.meizu.flyme.notepaper.app.NoteEditActivity;
import com.meizu.notes.R;

public class CheckImageView extends ImageView {
    /**
     * Holds the last type passed to any of the setters. A value outside 0 to 2 is still stored
     * here, even though it changes nothing else. Starts at 0.
     */
    private int imageType = 0;

    public CheckImageView(Context context) {
        super(context);
        initClickListener();
    }

    public CheckImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initClickListener();
    }

    /*package*/ void initClickListener() {
        // The listener is taken only when the view is inflated inside a NoteEditActivity. In any
        // other context null is passed, so no click handler is attached.
        View.OnClickListener listener = null;
        if (getContext() instanceof NoteEditActivity) {
            NoteEditActivity context = (NoteEditActivity) getContext();
            listener = context.getCheckClickListener();
        }
        setOnClickListener(listener);
    }

    public void setImageType(int type) {
        imageType = type;
        // Type 0 clears the drawable and uses GONE, so the view takes no layout space. Types 1 and
        // 2 show the off or on drawable. Any other value leaves the current image and visibility
        // as they are.
        switch (imageType) {
            case 0:
                setImageDrawable(null);
                setVisibility(View.GONE);
                break;

            case 1:
                setImageResource(R.drawable.ic_tab_check_off);
                setVisibility(View.VISIBLE);
                // The description is swapped together with the drawable, so a screen reader
                // announces the same checked state that is drawn.
                setContentDescription(getResources().getString(R.string.list_unchecked));
                break;

            case 2:
                setImageResource(R.drawable.ic_tab_check_on);
                setVisibility(View.VISIBLE);
                setContentDescription(getResources().getString(R.string.list_checked));
                break;

            default:
                break;
        }
    }

    /**
     * Uses the same type mapping as setImageType but never touches the content description, so the
     * previous one stays in place.
     */
    public void setSmallImageType(int type) {
        imageType = type;
        switch (imageType) {
            case 0:
                setImageDrawable(null);
                setVisibility(View.GONE);
                break;

            case 1:
                setImageResource(R.drawable.ic_tab_check_off);
                setVisibility(View.VISIBLE);
                break;

            case 2:
                setImageResource(R.drawable.ic_tab_check_on);
                setVisibility(View.VISIBLE);
                break;

            default:
                break;
        }
    }

    /**
     * Behaves the same as setSmallImageType: it stores the type and swaps the drawable and
     * visibility, with no content description.
     */
    public void setShareImageType(int type) {
        imageType = type;
        switch (imageType) {
            case 0:
                setImageDrawable(null);
                setVisibility(View.GONE);
                break;
            case 1:
                setImageResource(R.drawable.ic_tab_check_off);
                setVisibility(View.VISIBLE);
                break;

            case 2:
                setImageResource(R.drawable.ic_tab_check_on);
                setVisibility(View.VISIBLE);
                break;

            default:
                break;
        }
    }

    public int getImageType() {
        return imageType;
    }
}
