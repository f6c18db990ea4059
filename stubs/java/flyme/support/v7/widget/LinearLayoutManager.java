// Stand-in for the maker's flyme.support.v7.widget.LinearLayoutManager: the stock support one.
package flyme.support.v7.widget;

import android.content.Context;

public class LinearLayoutManager extends android.support.v7.widget.LinearLayoutManager {

    public LinearLayoutManager(Context context) {
        super(context);
    }
}
