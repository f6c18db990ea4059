/*
 * Editor block that holds one voice recording inside a note, with a delete button, a drag handle
 * and playback controls. As in the image block, focus moves the block between state 0 (normal) and
 * state 1 (focused with controls). A long press on the handle moves it to state 2 (dragging), and
 * finishDrag brings it back to state 1. In state 0 the player control is clickable; in states 1
 * and 2 it is not. Confirmed deletion is handed to the host through DeleteListener.
 */
package com.meizu.flyme.notepaper.widget;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.ColorStateList;
import android.graphics.Point;
import android.support.annotation.AttrRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import com.meizu.flyme.notepaper.app.NoteEditActivity;
import com.meizu.flyme.notepaper.util.MobEventUtil;
import com.meizu.notes.R;

import flyme.support.v7.app.ShowAtBottomAlertDialog;

public class RichRecordView extends AbstractRichView {

    /**
     * Callback told which block the user confirmed for deletion; the block does not remove itself.
     */
    public interface  DeleteListener
    {
        void onDelete(View v);
    }

    /**
     * Child layout that owns the recording: it receives the file info and reports the play state.
     */
    RecordRelativeLayout recordLayout;

    View dragView;

    View borderView;

    View deleteButton;

    View playerControl;



    DeleteListener deleteListener;

    class RecordDragShadow extends View.DragShadowBuilder
    {
        public RecordDragShadow(View view) {
            super(view);
        }

        @Override
        public void onProvideShadowMetrics(Point outShadowSize, Point outShadowTouchPoint) {
            View view=getView();
            if(view!=null)
            {
                outShadowSize.set(view.getWidth(),view.getHeight());
                outShadowTouchPoint.set(0,0);
            }
        }

    }

    public RichRecordView(@NonNull Context context) {
        super(context);
    }

    public RichRecordView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public RichRecordView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setFileInfo(String _uuid, String _name) {
        super.setFileInfo(_uuid,_name);
        recordLayout.setFileInfo(_uuid,_name);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        recordLayout=(RecordRelativeLayout)findViewById(R.id.recordLayout);
         // The drag handle, delete button and player control are looked up inside recordLayout,
         // while the border is looked up on the block itself.
         dragView=recordLayout.findViewById(R.id.drag);
        dragView.setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                DragData draggingListener=new DragData(RichRecordView.this,false);

                // Unlike the image block, the drag starts at once from any state, with a shadow
                // the size of the whole block.
                startDrag(null, new RecordDragShadow(RichRecordView.this), draggingListener, 0);
                setFocusState(2);
                return true;
            }
        });

        deleteButton=recordLayout.findViewById(R.id.delete);
        deleteButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                MobEventUtil.recordEventWithValue("rec_del", "editing", (String)null);
                // Bottom sheet with two items: index 0 confirms the deletion and uses the warning
                // colour, and index 1 cancels.
                new ShowAtBottomAlertDialog.Builder(RichRecordView.this.getContext()).setItems(new String[]{RichRecordView.this.getResources().getString(R.string.tip_delete_record), RichRecordView.this.getResources().getString(R.string.cancel)}, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog,int which) {
                        switch (which) {
                            case 0:
                                // The editor's focus tracking is cleared first, then the listener,
                                // if one is set, removes the block.
                                if (RichRecordView.this.getContext() instanceof NoteEditActivity) {
                                    ((NoteEditActivity) RichRecordView.this.getContext()).removeFocusView(RichRecordView.this);
                                }
                                if (RichRecordView.this.deleteListener != null) {
                                    RichRecordView.this.deleteListener.onDelete(RichRecordView.this);
                                }
                                break;
                            default:
                        }
                    }
                }, true, new ColorStateList[]{RichRecordView.this.getResources().getColorStateList(R.color.item_warning_color), RichRecordView.this.getResources().getColorStateList(R.color.item_normal_color)}).show();
            }});


        playerControl=recordLayout.findViewById(R.id.player_control);
        // The long press is always consumed, even when playback prevents the keyboard from
        // showing.
        setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                MobEventUtil.recordEventWithValue("press_rec", "editing", (String)null);
                // only when playback is stopped
                if(recordLayout.getPlayState()==0)
                    showKeyboard();
                return true;
            }
        });
        setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // While dragging (state 2) focus changes are ignored; only finishDrag leaves that
                // state.
                if(focusState!=2) {
                    if (!hasFocus) {
                        setFocusState(0);
                    } else {
                        setFocusState(1);
                    }
                }
            }
        });

        borderView=findViewById(R.id.border);
    }

    public void setDeleteListener(DeleteListener deleteListener) {
        this.deleteListener = deleteListener;
    }

    // focus states: 0 normal, 1 focused with controls shown, 2 dragging
    @Override
    public void setFocusState(int state) {
        // Repeating the current state is a no-op.
        if(focusState!=state) {
            focusState = state;
            switch (state)
            {
                case 0:
                    // The player control takes taps only in the normal state; focused or dragging,
                    // it is made not clickable.
                    playerControl.setClickable(true);
                    hideControls();
                    break;
                case 1:
                    playerControl.setClickable(false);
                    showControls();
                    break;
                case 2:
                    setSelected(true);
                    // During a drag the delete button is hidden outright instead of being
                    // animated.
                    deleteButton.setVisibility(INVISIBLE);
                    playerControl.setClickable(false);
                    break;
            }
        }
    }


    void showControls()
    {
        // Only the border background fades and only the delete button scales.
        this.animateAlpha(true, this.borderView.getBackground());
        this.animateScale(true, this.deleteButton);
    }
    void hideControls()
    {
        this.animateAlpha(false, this.borderView.getBackground());
        this.animateScale(false, this.deleteButton);
    }
    /**
     * Returns a dragged block to the focused state; in any other state it does nothing.
     */
    public void finishDrag() {
            if(focusState==2)
            setFocusState(1);
    }

}
