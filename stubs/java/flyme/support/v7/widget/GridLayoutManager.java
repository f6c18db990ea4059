// Stand-in for the maker's flyme.support.v7.widget.GridLayoutManager: the stock support one.
package flyme.support.v7.widget;

import android.content.Context;

public class GridLayoutManager extends android.support.v7.widget.GridLayoutManager {

    public GridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }
}
