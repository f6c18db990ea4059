// Stand-in for the maker's flyme.support.v7.widget.DefaultItemAnimator: the stock support one.
package flyme.support.v7.widget;

public class DefaultItemAnimator extends android.support.v7.widget.DefaultItemAnimator {
}
