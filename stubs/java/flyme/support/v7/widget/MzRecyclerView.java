// Stand-in for the maker's flyme.support.v7.widget.MzRecyclerView: a RecyclerView with item clicks and a multi-choice mode that drives an ActionMode.
package flyme.support.v7.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.LongSparseArray;
import android.util.SparseBooleanArray;
import android.view.ActionMode;
import android.view.HapticFeedbackConstants;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Checkable;

public class MzRecyclerView extends RecyclerView {
    public static final int CHOICE_MODE_NONE = 0;
    /** A long press (or checking an item) starts the action mode; finishing it clears the checks. */
    public static final int CHOICE_MODE_MULTIPLE_MODAL = 3;
    /** The action mode starts as soon as the list is shown and lasts until it is finished. */
    public static final int CHOICE_MODE_MULTIPLE_MODAL_ALWAYS = 5;

    public interface OnItemClickListener {
        void onItemClick(RecyclerView parent, View view, int position, long id);
    }

    public interface MultiChoiceModeListener extends ActionMode.Callback {
        void onItemCheckedStateChanged(ActionMode mode, int position, long id, boolean checked);
    }

    private OnItemClickListener itemClickListener;
    private MultiChoiceModeListener multiChoiceListener;
    private int choiceMode = CHOICE_MODE_NONE;
    private final SparseBooleanArray checked = new SparseBooleanArray();
    /** With stable ids: the id of each checked row and its last position, so checks follow their rows. */
    private final LongSparseArray<Integer> checkedIds = new LongSparseArray<Integer>();
    private final AdapterDataObserver dataObserver = new AdapterDataObserver() {
        @Override
        public void onChanged() {
            confirmCheckedPositionsById();
        }
    };
    private ActionMode actionMode;

    private final OnClickListener childClick = new OnClickListener() {
        @Override
        public void onClick(View v) {
            int position = getChildAdapterPosition(v);
            if (position == NO_POSITION) {
                return;
            }
            if (actionMode != null) {
                setItemChecked(position, !checked.get(position));
            } else if (itemClickListener != null) {
                itemClickListener.onItemClick(MzRecyclerView.this, v, position, getAdapter().getItemId(position));
            }
        }
    };

    private final OnLongClickListener childLongClick = new OnLongClickListener() {
        @Override
        public boolean onLongClick(View v) {
            int position = getChildAdapterPosition(v);
            if (position == NO_POSITION || !isModal() || actionMode != null) {
                return false;
            }
            setItemChecked(position, true);
            performHapticFeedback(HapticFeedbackConstants.LONG_PRESS);
            return true;
        }
    };

    private final Runnable startAlways = new Runnable() {
        @Override
        public void run() {
            if (choiceMode == CHOICE_MODE_MULTIPLE_MODAL_ALWAYS && actionMode == null
                    && multiChoiceListener != null && isAttachedToWindow()) {
                startActionMode(new ModeCallback());
            }
        }
    };

    public MzRecyclerView(Context context) {
        super(context);
    }

    public MzRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MzRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void setAdapter(Adapter adapter) {
        if (getAdapter() != null) {
            getAdapter().unregisterAdapterDataObserver(dataObserver);
        }
        super.setAdapter(adapter);
        if (adapter != null) {
            adapter.registerAdapterDataObserver(dataObserver);
        }
    }

    /** As a list view does after a data change: a checked row keeps its check by id; one that is gone is unchecked. */
    private void confirmCheckedPositionsById() {
        if (!getAdapter().hasStableIds()) {
            return;
        }
        checked.clear();
        for (int i = checkedIds.size() - 1; i >= 0; i--) {
            long id = checkedIds.keyAt(i);
            int position = getCount() - 1;
            while (position >= 0 && getAdapter().getItemId(position) != id) {
                position--;
            }
            if (position >= 0) {
                checked.put(position, true);
                checkedIds.setValueAt(i, position);
            } else {
                int old = checkedIds.valueAt(i);
                checkedIds.removeAt(i);
                if (actionMode != null) {
                    multiChoiceListener.onItemCheckedStateChanged(actionMode, old, id, false);
                }
            }
        }
        refreshChecks();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        itemClickListener = listener;
    }

    public void setMultiChoiceModeListener(MultiChoiceModeListener listener) {
        multiChoiceListener = listener;
        post(startAlways);
    }

    public void setChoiceMode(int mode) {
        choiceMode = mode;
        post(startAlways);
    }

    private boolean isModal() {
        return (choiceMode == CHOICE_MODE_MULTIPLE_MODAL || choiceMode == CHOICE_MODE_MULTIPLE_MODAL_ALWAYS)
                && multiChoiceListener != null;
    }

    /** The number of items in the adapter. */
    public int getCount() {
        return getAdapter() == null ? 0 : getAdapter().getItemCount();
    }

    public int getCheckedItemCount() {
        int count = 0;
        for (int i = 0; i < checked.size(); i++) {
            if (checked.valueAt(i) && checked.keyAt(i) < getCount()) {
                count++;
            }
        }
        return count;
    }

    public long[] getCheckedItemIds() {
        long[] ids = new long[getCheckedItemCount()];
        int n = 0;
        for (int i = 0; i < checked.size() && n < ids.length; i++) {
            if (checked.valueAt(i) && checked.keyAt(i) < getCount()) {
                ids[n++] = getAdapter().getItemId(checked.keyAt(i));
            }
        }
        return ids;
    }

    public void setItemChecked(int position, boolean value) {
        if (value && actionMode == null && isModal()) {
            startActionMode(new ModeCallback());
        }
        if (checked.get(position) == value) {
            return;
        }
        checked.put(position, value);
        if (value) {
            checkedIds.put(getAdapter().getItemId(position), position);
        } else {
            checkedIds.remove(getAdapter().getItemId(position));
        }
        refreshChecks();
        if (actionMode != null) {
            multiChoiceListener.onItemCheckedStateChanged(actionMode, position,
                    getAdapter().getItemId(position), value);
        }
    }

    public void checkedAll() {
        for (int i = 0; i < getCount(); i++) {
            checked.put(i, true);
            checkedIds.put(getAdapter().getItemId(i), i);
        }
        refreshChecks();
    }

    public void unCheckedAll() {
        checked.clear();
        checkedIds.clear();
        refreshChecks();
    }

    /** Dragging across rows to check them is not offered by this stand-in. */
    public void setEnableDragSelection(boolean enable) {
    }

    /** Rows draw their own pressed state here; there is no separate selector. */
    public void setDrawSelectorOnTop(boolean onTop) {
    }

    /** The stock edge glow is used as is. */
    public void setEdgetEffectPadding(int top, int bottom) {
    }

    @Override
    public void onChildAttachedToWindow(View child) {
        super.onChildAttachedToWindow(child);
        child.setOnClickListener(childClick);
        child.setOnLongClickListener(childLongClick);
        applyCheck(child);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        post(startAlways);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        refreshChecks();
    }

    private void refreshChecks() {
        for (int i = 0; i < getChildCount(); i++) {
            applyCheck(getChildAt(i));
        }
    }

    /** A row shows its state through setActivated and its android.R.id.checkbox, shown while the mode is on. */
    private void applyCheck(View child) {
        int position = getChildAdapterPosition(child);
        boolean on = position != NO_POSITION && checked.get(position);
        child.setActivated(on);
        View box = child.findViewById(android.R.id.checkbox);
        if (box != null) {
            box.setClickable(false);
            box.setFocusable(false);
            box.setVisibility(actionMode != null ? VISIBLE : GONE);
            if (box instanceof Checkable) {
                ((Checkable) box).setChecked(on);
            }
        }
    }

    /** Hands the mode's calls on to the listener and clears the checks when the mode ends. */
    private class ModeCallback implements ActionMode.Callback {
        @Override
        public boolean onCreateActionMode(ActionMode mode, Menu menu) {
            actionMode = mode;
            if (multiChoiceListener.onCreateActionMode(mode, menu)) {
                refreshChecks();
                return true;
            }
            actionMode = null;
            return false;
        }

        @Override
        public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
            return multiChoiceListener.onPrepareActionMode(mode, menu);
        }

        @Override
        public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
            return multiChoiceListener.onActionItemClicked(mode, item);
        }

        @Override
        public void onDestroyActionMode(ActionMode mode) {
            actionMode = null;
            checked.clear();
            checkedIds.clear();
            multiChoiceListener.onDestroyActionMode(mode);
            refreshChecks();
        }
    }
}
