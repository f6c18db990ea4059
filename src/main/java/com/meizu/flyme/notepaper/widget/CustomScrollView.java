/*
 * A vertical scroller for the note editor with two jobs: reordering the rows inside edit_parent by
 * drag and drop, and keeping a header above the rows hidden unless the user pulls it down. During
 * a drag, dispatchDragEvent stores the touch Y. updateDragLine then maps that Y through
 * getPositionForY to an insertion slot and moves the drag_line marker there. An AutoScrollTask is
 * posted while the finger is near the top or bottom edge, and the drop calls moveItem, which
 * reports to NoteEditActivity. The header relies on headerHeight, measured on first layout, as the
 * resting scroll position. scrollTo, overScrollBy, onOverScrolled and fling hold scrollY at that
 * value unless smoothScrolling is set. The touch handlers apply a damped pull and snap the header
 * open or shut on release.
 */
package com.meizu.flyme.notepaper.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Build;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.DragEvent;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.OverScroller;
import android.widget.ScrollView;

import com.meizu.flyme.notepaper.app.NoteEditActivity;
import com.meizu.flyme.notepaper.log.Logger;
import com.meizu.flyme.notepaper.util.reflect.ReflectionHelper;
import com.meizu.flyme.notepaper.util.reflect.ScrollerHelper;
import com.meizu.notes.R;

public class CustomScrollView extends ScrollView {
    // Extra drag action code, handled like ACTION_DRAG_ENDED.
    private static final int ACTION_DRAG_CANCELED = 100;

    private final String tag = "CustomScrollView";
    boolean debugEnabled = false;
    /**
     * Shifts each row's hit band up by this many pixels. In getPositionForY a row spans from top
     * minus 20 to bottom minus 20, and the same slack sets how far outside editParent a drag still
     * counts.
     */
    private final int dragMargin = 20;
    /**
     * Height of the band inside the top and bottom edges where a drag starts auto scrolling.
     */
    final int dragEdgeSize = 80;
    /**
     * The scroll offset at which the header is just hidden. It is 0 until the first layout
     * measures it. Every clamp in this class uses it as the lowest scrollY allowed outside a
     * smooth scroll.
     */
    int headerHeight = 0;
    private View dragView;
    private OverScroller scroller;
    private VelocityTracker velocityTracker;
    private int touchSlop;
    private int minFlingVelocity;
    private int maxFlingVelocity;
    private boolean callbackEnabled = false;
    LinearLayout editParent;
    /**
     * The current insertion slot in editParent: 0 to childCount, where childCount means append
     * after the last row, or -1 for no valid slot. Reset to -1 when a drag starts or exits.
     */
    private int dragPosition;
    private View dragLine;
    int dragTouchY;
    /**
     * Distance from the top of the scroll content to the top of editParent. It is subtracted in
     * getPositionForY to turn a view Y into editParent coordinates.
     */
    int topOffset;
    int editLineSpacing;
    int bottomBound;
    int topBound;
    /**
     * Posted repeatedly while a drag sits in an edge band and removed once the drag leaves the
     * band, exits or ends.
     */
    Runnable autoScrollTask = new AutoScrollTask(this);

    /**
     * Gates the one-time header measurement and the initial scroll in onLayout.
     */
    private boolean firstLayout = true;
    private float scaleFactor = 5f;
    /**
     * Whether the dragged row had focus when the drag began, so focus and the soft keyboard can be
     * restored when the drag ends.
     */
    boolean focusFlag;
    private int activePointerId = -1;

    public CustomScrollView(Context context) {
        super(context);
    }

    public CustomScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomScrollView(Context context, AttributeSet attrs,
                            int defStyle) {
        super(context, attrs, defStyle);
    }


    private void recycleVelocityTracker() {
        if (velocityTracker != null) {
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }

    private void obtainVelocityTracker() {
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Runs after the children are inflated, so the edit_parent and drag_line lookups find
        // their views. Touch slop and the fling limits come from the platform configuration,
        // scaled to the screen density.
        final ViewConfiguration configuration = ViewConfiguration.get(getContext());
        touchSlop = configuration.getScaledTouchSlop();
        minFlingVelocity = configuration.getScaledMinimumFlingVelocity();
        maxFlingVelocity = configuration.getScaledMaximumFlingVelocity();
        editParent = (LinearLayout) findViewById(R.id.edit_parent);
        dragLine = findViewById(R.id.drag_line);

        editLineSpacing = getContext().getResources().getDimensionPixelSize(R.dimen.edit_text_line_space)
                + getContext().getResources().getDimensionPixelSize(R.dimen.edit_text_bottom_margin);


        View view = findViewById(R.id.edit_parent);
        if (view != null) {
            // Taps on edit_parent outside any row are handled by EditParentClickListener.
            view.setOnClickListener(new EditParentClickListener(this));
        }
    }

    @Override
    public boolean dispatchDragEvent(DragEvent event) {
        // Only drags whose local state is a DragData are handled, and those always return true.
        // Any other drag returns false and is not passed to super, so children never see it.
        boolean result = false;
        int action = event.getAction();
        Object state = event.getLocalState();
        if (state != null && state instanceof DragData) {
            if (debugEnabled) {
                if (event.getAction() != DragEvent.ACTION_DRAG_LOCATION) {
                    Logger.debug(tag, "drag event: " + event.getAction());
                }
            }
            // Recorded before the switch so that updateDragLine and the edge check below both use
            // this event's position.
            dragTouchY = (int) event.getY();
            switch (event.getAction()) {
                case DragEvent.ACTION_DRAG_STARTED:
                    dragView = ((DragData) state).getView();
                    focusFlag = ((DragData) state).hadFocus();
                    Logger.info(tag, "mfocusFlag = " + focusFlag);
                    ((DragData) state).getView()
                            .setAlpha(0.0f);

                    View temp = findViewById(R.id.frame_parent);
                    View parent = temp.findViewById(R.id.parent);
                    // Summed from the layout chain frame_parent, parent, editParent at drag start.
                    // It assumes these offsets do not change during the drag.
                    topOffset = temp.getTop() + parent.getTop() + editParent.getTop();
                    dragPosition = -1;
                    // With a height of 1000, paddings 0, an edge of 80 and a header of 300,
                    // bottomBound is 920 and topBound is 380. The top band therefore also covers
                    // any part of the header.
                    bottomBound = getHeight() - getPaddingBottom() - dragEdgeSize;
                    topBound = getPaddingTop() + dragEdgeSize + headerHeight;

                    if (debugEnabled) {
                        Logger.debug(tag, "mTopOffset: " + topOffset);
                    }
                    break;

                case DragEvent.ACTION_DRAG_LOCATION:
                    updateDragLine();
                    if (dragTouchY > bottomBound || dragTouchY < topBound) {
                        Handler handler = getHandler();
                        // Posts the task only when ReflectionHelper.hasCallbacks says it is not
                        // already queued, so repeated LOCATION events do not stack copies. With no
                        // handler yet, it posts directly.
                        if (handler == null || !ReflectionHelper.hasCallbacks(handler, autoScrollTask)) {
                            postDelayed(autoScrollTask, 50);
                        }
                    } else {
                        // Back in the middle area, pending auto scrolling stops.
                        removeCallbacks(autoScrollTask);
                    }
                    break;

                case DragEvent.ACTION_DRAG_ENTERED:
                    updateDragLine();
                    break;

                case DragEvent.ACTION_DROP:
                    // Uses the slot from the last LOCATION or ENTERED update. A value of -1 makes
                    // moveItem do nothing.
                    moveItem(dragPosition, ((DragData) state).getView());
                    break;

                case DragEvent.ACTION_DRAG_ENDED:
                case ACTION_DRAG_CANCELED:
                    Logger.debug("TAG", "drag end");
                    ((DragData) state).getView()
                            .setAlpha(1.0f);

                    // Focus is returned to the row's editor, and the input method is told about
                    // the click before the soft keyboard is shown.
                    if (focusFlag) {
                        View editText = ((DragData) state).getView().findViewById(R.id.text);
                        if (editText != null) {
                            editText.requestFocus();
                            InputMethodManager inputMethodManager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                            inputMethodManager.viewClicked(editText);
                            inputMethodManager.showSoftInput(editText, 0);
                            Logger.info(tag, "showSoftInput");
                        }
                    }
                    dragLine.setVisibility(View.GONE);
                    removeCallbacks(autoScrollTask);
                    break;

                case DragEvent.ACTION_DRAG_EXITED:
                    // Clearing the slot on exit means a later drop outside the rows moves nothing.
                    dragPosition = -1;
                    dragLine.setVisibility(View.GONE);
                    removeCallbacks(autoScrollTask);
                    break;
            }
            result = true;
        }

        return result;
    }

    /*package*/ void moveItem(int newPosition, View itemView) {
        // newPosition is a slot in the list before removal. When the item sits above the slot,
        // removing it shifts later rows up by one, so the slot drops by one. For example, moving
        // row 1 to slot 4 of 5 inserts it at index 3, right before the old row 4.
        if (newPosition != -1) {
            int originPosition = -1;
            int count = editParent.getChildCount();
            for (int i = 0; i < count; i++) {
                if (editParent.getChildAt(i) == itemView) {
                    originPosition = i;
                    break;
                }
            }

            if (originPosition < newPosition) {
                newPosition -= 1;
            }
            // A focused row hands focus to the action bar, made focusable if needed, while it is
            // detached and re-added. Focus goes back to the row afterwards.
            boolean resume = itemView.hasFocus();
            if (resume) {
                View actionBar = getRootView().findViewById(R.id.action_bar);
                if (actionBar != null) {
                    if (!actionBar.isFocusableInTouchMode()) {
                        actionBar.setFocusableInTouchMode(true);
                    }
                    if (!actionBar.isFocusable()) {
                        actionBar.setFocusable(true);
                    }
                    actionBar.requestFocus();
                }
            }
            editParent.removeViewAt(originPosition);
            editParent.addView(itemView, newPosition);
            if (resume) {
                itemView.requestFocus();
            }
            // onItemMoved gets the original index and the adjusted insertion index.
            // onContentChanged runs for every real move.
            if (callbackEnabled) {
                ((NoteEditActivity) getContext()).onItemMoved(itemView, originPosition, newPosition);
            }
            ((NoteEditActivity) getContext()).onContentChanged();
        }
    }

    /*package*/ int getPositionForY(int y) {
        int scrollY = getScrollY();
        // Adds the scroll and removes topOffset and a fixed 40 px. For example, y 500, scrollY 300
        // and topOffset 200 give newY 560 in editParent coordinates.
        int newY = y + scrollY - topOffset - 40;
        if (debugEnabled) {
            Logger.debug(tag, "getScrollY: " + scrollY + " Y: " + newY + " mDragPosition: " + dragPosition);
        }
        // A point more than dragMargin above editParent, or more than dragMargin below its height,
        // has no slot.
        if (newY + dragMargin < 0 || newY > editParent.getHeight() + dragMargin) {
            return -1;
        }
        int childCount;
        childCount = editParent.getChildCount();
        int start = 0;
        // The search starts from the previous slot. If newY is still inside that row, the slot is
        // kept. If it is above, the scan walks up from there. If it is below, the forward scan
        // starts just after it.
        if (dragPosition != -1 && dragPosition < childCount) {
            View view = editParent.getChildAt(dragPosition);
            int top = view.getTop();
            int bottom = view.getBottom();
            if (top - dragMargin <= newY && bottom - dragMargin >= newY) {
                return dragPosition;
            } else {
                if (newY < top - dragMargin) {
                    for (int i = dragPosition; i >= 0; --i) {
                        view = editParent.getChildAt(i);
                        top = view.getTop();
                        bottom = view.getBottom();
                        if (top - dragMargin <= newY && bottom - dragMargin >= newY) {
                            // Landing on the dragged row itself gives -1, since dropping a row
                            // where it already is moves nothing.
                            return view == dragView ? -1 : i;
                        }
                    }
                } else {
                    start = dragPosition + 1;
                }
            }
        }

        for (int i = start; i < childCount; i++) {
            View view = editParent.getChildAt(i);
            int top = view.getTop();
            int bottom = view.getBottom();
            if (top - dragMargin <= newY && bottom - dragMargin >= newY) {
                return view == dragView ? -1 : i;
            }

            // Below the last row's band but within dragMargin of its bottom, the result is
            // childCount, meaning append. With a last row from 900 to 1000, newY 990 misses the
            // band (880 to 980) and returns childCount.
            if (i == childCount - 1 && bottom + dragMargin >= newY) {
                if (view == dragView) {
                    return -1;
                }
                if (top - dragMargin <= newY) {
                    return i + 1;
                }
            }
        }

        return -1;
    }

    /*package*/ void updateDragLine() {
        int newPosition = getPositionForY(dragTouchY);
        if (debugEnabled) {
            Logger.debug(tag, "focus: " + newPosition);
        }
        // The line is moved and laid out only when the slot changes, not on every LOCATION event.
        if (newPosition != dragPosition) {
            dragPosition = newPosition;
            int count = editParent.getChildCount();
            if (dragPosition != -1) {
                int top;
                // Slot 0 puts the line at the first row's top.
                if (dragPosition <= 0) {
                    top = editParent.getTop() + editParent.getChildAt(0).getTop();
                } else if (dragPosition < count) {
                    View previous = editParent.getChildAt(dragPosition - 1);
                    int previousPadding = previous.getPaddingBottom();
                    if (previous.getTag().equals("text")) {
                        View child = previous.findViewById(R.id.text);
                        if (child != null && child instanceof NoteEditText) {
                            // From Lollipop on, only the editor's bottom padding is added. Earlier
                            // versions also add its extra line spacing.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                previousPadding += child.getPaddingBottom();
                            } else {
                                previousPadding += child.getPaddingBottom()
                                        + ((NoteEditText) child).getLineSpacingExtra();
                            }
                        }
                    }

                    View current = editParent.getChildAt(dragPosition);
                    int currentPadding = current.getPaddingTop();
                    if (current.getTag().equals("text")) {
                        View child = current.findViewById(R.id.drag);
                        // A visible drag handle's top padding replaces the row's own padding.
                        // Otherwise the text editor's top padding is added to it.
                        if (child != null && child.getVisibility() == View.VISIBLE) {
                            currentPadding = child.getPaddingTop();
                        } else {
                            child = current.findViewById(R.id.text);
                            if (child != null && child instanceof NoteEditText) {
                                currentPadding += ((NoteEditText) child).getPaddingTop();
                            }
                        }
                    }

                    top = editParent.getTop() + editParent.getChildAt(dragPosition).getTop()
                            - (previousPadding - currentPadding) / 2;
                } else {
                    // A slot equal to the child count puts the line at the last row's bottom.
                    top = editParent.getTop() + editParent.getChildAt(count - 1).getBottom();
                }

                dragLine.getLayoutParams();
                MarginLayoutParams params = (MarginLayoutParams) dragLine.getLayoutParams();
                // drag_line is placed by its top margin, in coordinates based on
                // editParent.getTop().
                params.topMargin = top;
                dragLine.setLayoutParams(params);
                dragLine.setVisibility(View.VISIBLE);
            } else {
                dragLine.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Gives editParent a minimum height equal to this view's height minus its own padding and
        // editParent's vertical margins, so the rows area fills at least the visible height. For
        // example, a height of 1200 with padding 0 and margins 40 and 60 gives 1100.
        int height = MeasureSpec.getSize(heightMeasureSpec);
        Logger.debug("EmptyView", "height: " + height);
        height -= getPaddingTop() + getPaddingBottom();
        MarginLayoutParams params = (MarginLayoutParams) editParent.getLayoutParams();
        height -= params.topMargin + ((MarginLayoutParams) editParent.getLayoutParams()).bottomMargin;
        // The call is skipped when the value is unchanged, because setMinimumHeight requests a new
        // layout.
        if (height != editParent.getMinimumHeight()) {
            editParent.setMinimumHeight(height);
        }

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // A drop in height is taken as the soft keyboard opening, and any other change as it
        // closing. The first size, with oldh 0, counts as closed.
        if (getContext() instanceof NoteEditActivity) {
            if (oldh > h) {
                ((NoteEditActivity) getContext()).setKeyboardShowing(true);
            } else {
                ((NoteEditActivity) getContext()).setKeyboardShowing(false);
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (firstLayout) {
            firstLayout = false;

            View temp = findViewById(R.id.frame_parent);
            View parent = temp.findViewById(R.id.parent);
            temp.getTop();

            int offset = parent.getTop();
            // For example, parent top 100, editParent top 260 and a top margin of 20 give a
            // headerHeight of 340.
            headerHeight = offset + editParent.getTop() - ((MarginLayoutParams) editParent.getLayoutParams()).topMargin;
            DisplayMetrics metrics = getResources().getDisplayMetrics();
            scaleFactor = (metrics.heightPixels - getPaddingTop()) / headerHeight;

            // Start with the header scrolled out of view.
            scrollTo(0, headerHeight);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    @Override
    protected int computeScrollDeltaToGetChildRectOnScreen(Rect rect) {
        // Keeps a focused rectangle 160 px clear of the edge it approaches, rather than just on
        // screen.
        if (getChildCount() == 0) return 0;
        if (rect.height() > 0) {
            int height = getHeight() - getPaddingTop() - getPaddingBottom();
            if (height > 0) {
                int screenTop = getScrollY() + getPaddingTop();
                int screenBottom = screenTop + height;

                int fadingEdge = getVerticalFadingEdgeLength();

                if (rect.top > 0) {
                    screenTop += fadingEdge;
                }

                if (rect.bottom < getChildAt(0).getHeight()) {
                    screenBottom -= fadingEdge;
                }

                // For example, a rect from 900 to 1100 with screenBottom at 1000 gives a downward
                // delta of 900+160-1000 = 60.
                if (rect.top + 160 >= screenBottom && rect.bottom >= screenBottom) {
                    return rect.top + 160 - screenBottom;
                } else if (rect.bottom - 160 <= screenTop && rect.top <= screenTop) {
                    // The negative delta moves the top of the screen so that rect.bottom ends up
                    // 160 px below it.
                    return -(screenTop - rect.bottom + 160);
                }
            }
        }

        return 0;
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Volume keys return false without reaching the children or super.
        switch (event.getKeyCode()) {
            case KeyEvent.KEYCODE_VOLUME_UP:
            case KeyEvent.KEYCODE_VOLUME_DOWN:
                return false;
        }

        return super.dispatchKeyEvent(event);
    }

    @Override
    public boolean canScrollVertically(int direction) {
        // Reports scrollable in both directions at all times.
        return true;
    }

    @Override
    protected void onOverScrolled(int scrollX, int scrollY, boolean clampedX, boolean clampedY) {
        int newScrollY = scrollY;
        // Outside a smooth scroll, a scroll that would uncover the header is raised to
        // headerHeight.
        if (!smoothScrolling) {
            if (newScrollY < headerHeight) {
                newScrollY = headerHeight;
            }
        }

        super.onOverScrolled(scrollX, newScrollY, clampedX, clampedY);
    }

    @Override
    protected boolean overScrollBy(int deltaX, int deltaY, int scrollX, int scrollY, int scrollRangeX, int scrollRangeY,
                                   int maxOverScrollX, int maxOverScrollY, boolean isTouchEvent) {
        int newScrollX = scrollX + deltaX;
        int newScrollY = scrollY + deltaY;
        // Scrolling up from below the header stops at the header edge.
        if (scrollY > headerHeight && newScrollY < headerHeight) {
            newScrollY = headerHeight;
        }

        // Only the Y change is compared, so a move with no vertical change returns false without
        // calling onOverScrolled.
        if (scrollY == newScrollY) {
            return false;
        }
        // The rest clamps each axis into its range plus the overscroll margin and reports whether
        // either axis hit a limit.
        final int right = scrollRangeX + maxOverScrollX;
        final int left = -maxOverScrollX;
        final int bottom = scrollRangeY + maxOverScrollY;
        final int top = -maxOverScrollY;
        boolean clampedX = false;
        if (newScrollX > right) {
            newScrollX = right;
            clampedX = true;
        } else if (newScrollX < left) {
            newScrollX = left;
            clampedX = true;
        }

        boolean clampedY = false;
        if (newScrollY > bottom) {
            newScrollY = bottom;
            clampedY = true;
        } else if (newScrollY < top) {
            newScrollY = top;
            clampedY = true;
        }

        onOverScrolled(newScrollX, newScrollY, clampedX, clampedY);

        return clampedX || clampedY;
    }


    @Override
    public void fling(int velocityY) {
        // Flings only when the view is already scrolled below the header. headerHeight is the
        // lower limit, so a fling never reveals the header. The scroller comes from ScrollerHelper
        // and is cached once it is found.
        if (getChildCount() > 0) {
            int height = getHeight() - getPaddingTop() - getPaddingBottom();
            int bottom = getChildAt(0).getHeight();

            if (scroller == null) {
                scroller = ScrollerHelper.getScroller(this);
            }

            int top = headerHeight;
            if (getScrollY() > headerHeight) {
                if (scroller != null) {
                    scroller.fling(getScrollX(), getScrollY(), 0, velocityY, 0, 0, top, Math.max(0, bottom - height), 0, 0);
                }
                postInvalidateOnAnimation();
            }
        }
    }

    float lastTouchY = 0;
    /**
     * True while this view owns a header pull. It is set in the intercept or touch handlers and
     * cleared on UP or CANCEL.
     */
    boolean dragIntercepted = false;

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        final int action = ev.getAction();

        if (action == MotionEvent.ACTION_CANCEL || action == MotionEvent.ACTION_UP) {
            dragIntercepted = false;
            return false;
        }

        // Once a pull is intercepted, the rest of the gesture stays with this view.
        if (action != MotionEvent.ACTION_DOWN && dragIntercepted) {
            return dragIntercepted;
        }

        boolean returnValue = true;
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                // A new touch removes a pending hideTask and sets smoothScrolling, so the header
                // clamps are lifted while the finger is down.
                if (!smoothScrolling) {
                    Handler handler = getHandler();
                    handler.removeCallbacks(hideTask);
                    smoothScrolling = true;
                }
                lastTouchY = ev.getY();
                dragIntercepted = false;
                recycleVelocityTracker();
                // atTop records whether the gesture began with the header exactly hidden, which
                // picks the damping in onTouchEvent.
                if (getScrollY() == headerHeight) {
                    atTop = true;
                } else {
                    atTop = false;
                }
                break;

            case MotionEvent.ACTION_CANCEL:
                smoothScrolling = false;
                break;

            case MotionEvent.ACTION_MOVE:
                final float y = ev.getY();
                final float dy = y - lastTouchY;
                final float yDiff = Math.abs(dy);
                // A move past touch slop counts as a header pull when the header already shows
                // (scrollY below headerHeight). At the resting position it counts only when the
                // finger moves down.
                if (yDiff > touchSlop) {
                    lastTouchY = y;

                    if (getScrollY() <= headerHeight) {
                        if (getScrollY() < headerHeight || dy > 0.5f) {
                            dragIntercepted = true;
                        }

                    }
                }
                break;

            case MotionEvent.ACTION_UP:
                smoothScrolling = false;
                break;
        }

        // Without a pull, the default ScrollView interception decides.
        if (!dragIntercepted) {
            returnValue = super.onInterceptTouchEvent(ev);
        }

        return returnValue;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        obtainVelocityTracker();
        if (velocityTracker != null) {
            velocityTracker.addMovement(ev);
        }

        int dy;
        int velocityY;
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastTouchY = ev.getY();
                dragIntercepted = false;
                break;

            case MotionEvent.ACTION_MOVE:
                float moveY = ev.getY();
                float deltaY = moveY - lastTouchY;

                if (!dragIntercepted) {
                    // Starts a pull when this move would carry scrollY from at or below
                    // headerHeight to above the header edge.
                    if (getScrollY() >= headerHeight && getScrollY() - deltaY < headerHeight) {
                        dragIntercepted = true;
                    }
                } else {
                    // Damp the pull so the header follows the finger slower.
                    if (atTop) {
                        // A pull that starts at rest moves 1/6 of the finger travel. Otherwise,
                        // pushing back up moves 1/2 and pulling down moves 1/6. For example,
                        // deltaY 60 gives 10, and deltaY -60 gives -30.
                        dy = (int) deltaY / 6;
                    } else {
                        if (deltaY < 0) {
                            dy = (int) deltaY / 2;
                        } else {
                            dy = (int) (deltaY / 6f);
                        }
                    }
                    lastTouchY = ev.getY();

                    // The step is clamped so that pushing up stops exactly at headerHeight. When
                    // the pull did not start at rest, pulling down also stops at headerHeight.
                    if (getScrollY() <= headerHeight && getScrollY() - dy > headerHeight) {
                        dy = getScrollY() - headerHeight;
                    } else if (!atTop && getScrollY() >= headerHeight && getScrollY() - dy < headerHeight) {
                        dy = getScrollY() - headerHeight;
                    }

                    if (dy != 0) {
                        scrollBy(0, -dy);
                    }
                }
                break;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragIntercepted) {
                    VelocityTracker tracker = velocityTracker;
                    tracker.computeCurrentVelocity(1000, maxFlingVelocity);
                    velocityY = (int) tracker.getYVelocity(0);
                    if (Math.abs(velocityY) > minFlingVelocity) {
                    }

                    Logger.debug("@@", "velocity: " + velocityY);
                    // On release, the header snaps open to 0 when at most half of it is hidden,
                    // and otherwise snaps shut to headerHeight. With a header of 300, scrollY 120
                    // opens it and 200 closes it.
                    if (getScrollY() <= headerHeight / 2) {
                        if (getScrollY() > 0) {
                            smoothScrolling = true;
                            Logger.debug("@@", "smoothScroll to display: " + getScrollY());
                            smoothScrollBy(0, -getScrollY());
                        }
                    } else {
                        if (getScrollY() < headerHeight) {
                            smoothScrolling = true;
                            Logger.debug("@@", "smoothScroll to hide: " + getScrollY());
                            smoothScrollBy(0, headerHeight - getScrollY());
                        }
                    }
                    // smoothScrolling keeps the clamps off during the animation. hideTask is
                    // posted 50 ms later, with the starting scroll saved in scrollYBeforeHide.
                    if (smoothScrolling) {
                        scrollYBeforeHide = getScrollY();
                        getHandler().postDelayed(hideTask, 50);
                    }

                    dragIntercepted = false;
                }
                recycleVelocityTracker();
                break;
        }

        // During a pull, the event is consumed here and ScrollView never sees it.
        if (!dragIntercepted) {
            return super.onTouchEvent(ev);
        } else {
            return dragIntercepted;
        }
    }

    boolean atTop = true;
    /**
     * While true, scrollTo and onOverScrolled let scrollY go below headerHeight, which is the only
     * way the header becomes visible.
     */
    boolean smoothScrolling = false;
    Runnable hideTask = new HideTask(this);
    int scrollYBeforeHide;
    @Override
    public void scrollTo(int x, int y) {
        // Outside a smooth scroll, every target is raised to at least headerHeight, so the
        // first-layout scrollTo(0, headerHeight) leaves the header hidden.
        int scrollY = y;
        if (!smoothScrolling) {
            if (scrollY < headerHeight) {
                scrollY = headerHeight;
            }
        }

        super.scrollTo(x, scrollY);
    }
}
