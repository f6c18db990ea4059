// Stand-in for the maker's flyme.support.v7.widget.MzItemDecoration: draws the theme's list divider below each row, inset per row.
package flyme.support.v7.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

public class MzItemDecoration extends android.support.v7.widget.RecyclerView.ItemDecoration {

    /** Gives the left and right inset of the divider below a row, or null for no divider there. */
    public interface DividerPadding {
        int[] getDividerPadding(int position);
    }

    private final Drawable divider;
    private DividerPadding dividerPadding;

    public MzItemDecoration(Context context) {
        TypedArray a = context.obtainStyledAttributes(new int[]{android.R.attr.listDivider});
        divider = a.getDrawable(0);
        a.recycle();
    }

    public void setDividerPadding(DividerPadding padding) {
        dividerPadding = padding;
    }

    private int dividerHeight() {
        return divider == null ? 0 : Math.max(1, divider.getIntrinsicHeight());
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, android.support.v7.widget.RecyclerView parent,
                               android.support.v7.widget.RecyclerView.State state) {
        outRect.set(0, 0, 0, dividerHeight());
    }

    @Override
    public void onDraw(Canvas c, android.support.v7.widget.RecyclerView parent,
                       android.support.v7.widget.RecyclerView.State state) {
        if (divider == null) {
            return;
        }
        int last = state.getItemCount() - 1;
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == android.support.v7.widget.RecyclerView.NO_POSITION || position == last) {
                continue;
            }
            int[] inset = dividerPadding == null ? new int[]{0, 0} : dividerPadding.getDividerPadding(position);
            if (inset == null) {
                continue;
            }
            int top = child.getBottom() + (int) child.getTranslationY();
            divider.setBounds(parent.getPaddingLeft() + inset[0], top,
                    parent.getWidth() - parent.getPaddingRight() - inset[1], top + dividerHeight());
            divider.draw(c);
        }
    }
}
