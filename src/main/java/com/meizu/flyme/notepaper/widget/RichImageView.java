/*
 * Editor block that shows one picture inside a note, with delete, save-to-gallery and edit
 * buttons, tap-to-preview and drag-to-reorder. A focus state drives the behaviour: focus changes
 * move it between 0 and 1, beginDrag moves it from 1 to 2, and endDrag or cancelDrag moves it from
 * 2 back to 1. setFocusState fades the border and buttons in or out as the state changes.
 * onFinishInflate must run before the other methods, because it looks up the child views and wires
 * every listener. Deleting does not remove the view here; the image path is posted in a
 * FileListEvent from the DataManager worker.
 */
package com.meizu.flyme.notepaper.widget;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Point;
import android.net.Uri;
import android.os.Environment;
import android.support.annotation.AttrRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.meizu.flyme.notepaper.app.NoteDrawActivity;
import com.meizu.flyme.notepaper.app.NotePreviewActivity;
import com.meizu.flyme.notepaper.app.TodoEditActivity;
import com.meizu.flyme.notepaper.event.FileListEvent;
import com.meizu.flyme.notepaper.log.Logger;
import com.meizu.flyme.notepaper.util.MobEventUtil;
import com.meizu.flyme.notepaper.util.FileCopyUtils;
import com.meizu.flyme.notepaper.util.FileUtil;
import com.meizu.flyme.notepaper.data.DataManager;
import com.meizu.flyme.notepaper.util.ImageViewData;
import com.meizu.notes.R;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.schedulers.Schedulers;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.utils.DiskCacheUtils;
import com.nostra13.universalimageloader.utils.MemoryCacheUtils;

import flyme.support.v7.app.ShowAtBottomAlertDialog;

import java.io.File;
import java.util.ArrayList;

public class RichImageView extends AbstractRichView implements  View.OnClickListener , View.OnLongClickListener{

    /**
     * Holds the picture; its uri, drawingName, theme and image size feed the delete, save, edit
     * and preview actions.
     */
    ScaleImageView imageView;


    // height the image is shrunk to while it is being dragged
    int collapsedHeight=210;
    /**
     * Image height captured by beginDrag before collapsing; endDrag animates back to it, and both
     * compare it with collapsedHeight to decide whether any animation is needed.
     */
    int savedHeight;

    /**
     * Handle whose long press calls beginDrag; endDrag sets it INVISIBLE.
     */
    View dragView;

    /**
     * Its background and the masker's foreground are the two drawables faded by showControls and
     * hideControls.
     */
    View borderView;
    FrameLayout maskerLayout;
    /**
     * The three buttons are scaled in when focused (state 1) and scaled out when unfocused (state
     * 0).
     */
    View deleteButton;
    View saveButton;
    View editButton;


    /**
     * Drag shadow the same size as the view it was built from, with the touch point at its
     * top-left corner, so the shadow hangs down and right of the finger.
     */
    class ImageDragShadow extends View.DragShadowBuilder
    {
        public ImageDragShadow(View view) {
            super(view);
        }

        @Override
        public void onProvideShadowMetrics(Point outShadowSize, Point outShadowTouchPoint) {
            View view=getView();
            // If the view reference is gone, both points keep the values passed in.
            if(view!=null)
            {
                outShadowSize.set(view.getWidth(),view.getHeight());
                outShadowTouchPoint.set(0,0);
            }
        }

    }

    public RichImageView(@NonNull Context context) {
        super(context);
    }

    public RichImageView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public RichImageView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Forwards the file identity to the image view as well, so the block and the picture refer to
     * the same file.
     */
    @Override
    public void setFileInfo(String _uuid, String _name) {
        super.setFileInfo(_uuid,_name);
        imageView.setFileInfo(_uuid,_name);
    }

    /**
     * Calls the superclass directly, so the overridden two-argument setFileInfo does not also push
     * the file info to the image view without the theme.
     */
    public void setImageAt(String _uuid, String _name,int _theme) {
        super.setFileInfo(_uuid,_name);
        imageView.setFileInfo(_uuid,_name,_theme);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Every listener below depends on these lookups, so the layout must provide the image,
        // drag, delete, save, edit, border and masker ids.
        imageView=(ScaleImageView)findViewById(R.id.image);
        dragView=findViewById(R.id.drag);
        dragView.setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                beginDrag();
                return true;
            }
        });
        deleteButton=findViewById(R.id.delete);
        deleteButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                MobEventUtil.recordEventWithValue("pic_del", "editing", (String)null);
                // Bottom sheet with two items: index 0 confirms the deletion and uses the warning
                // colour, and index 1 cancels and does nothing.
                new ShowAtBottomAlertDialog.Builder(getContext()).setItems(new String[]{getContext().getString(R.string.delete_one_picture), getContext().getString(R.string.cancel)}, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog,int which) {
                        switch (which) {
                            case 0:
                                Uri uri=imageView.getUri();
                                // With no uri there is no path to remove, so the action only logs.
                                if(uri==null)
                                {
                                    Logger.d("RichImageView", "the image uri is null!");
                                }else {
                                    // On the DataManager worker, the path is evicted from the
                                    // image loader's memory and disk caches and then posted as the
                                    // first list of a FileListEvent whose other two lists are
                                    // null.
                                    DataManager.getInstance().getWorker().schedule(new Action0() {
                                        @Override
                                        public void call() {
                                            String _path =uri.getPath();
                                            MemoryCacheUtils.removeFromCache(_path, ImageLoader.getInstance().getMemoryCache());
                                            DiskCacheUtils.removeFromCache(_path, ImageLoader.getInstance().getDiskCache());
                                            ArrayList<String> removeFiles = new ArrayList<String>();
                                            removeFiles.add(_path);
                                            EventBus.getDefault().post(new FileListEvent(removeFiles, null, null));
                                        }
                                    });
                                }
                                break;
                            default:
                        }
                    }
                }, true, new ColorStateList[]{getResources().getColorStateList(R.color.item_warning_color), getResources().getColorStateList(R.color.item_normal_color)}).show();
            }});
        saveButton=findViewById(R.id.save);
        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MobEventUtil.recordEventWithValue("pic_save", "editing", (String)null);
                // The subscription handle is kept so that onDetachedFromWindow can call unsubscribe() on
                // it.
                saveSubscription = Observable.create(new Observable.OnSubscribe<Boolean>() {
                    @Override
                    public void call(Subscriber<? super Boolean> subscriber)
                    {
                        // Runs on the io scheduler: the file is copied under a newly generated
                        // name into the shared Pictures directory.
                        String _path =imageView.getUri().getPath();

                        String newPath=Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getPath()+"/"+FileUtil.createFileName("jpg");

                        boolean copied=FileCopyUtils.copyFile(_path,newPath);
                        if(copied)
                        {
                            // Only a successful copy is passed to FileUtil.scanFile.
                            FileUtil.scanFile(getContext(),newPath);
                        }
                        // The copy result is the only value emitted; on the main thread true shows
                        // the success toast and false shows the failure toast.
                        subscriber.onNext(copied);
                    }
                })
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Subscriber<Boolean>() {
                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable throwable) {
                                // An exception thrown while copying also ends in the failure
                                // toast.
                                Toast.makeText(getContext(),R.string.save_failure,Toast.LENGTH_SHORT).show();
                            }

                            @Override
                            public void onNext(Boolean copied) {
                                if(copied){
                                    Toast.makeText(getContext(),R.string.save_to_gallery_success,Toast.LENGTH_SHORT).show();
                                }else {
                                    Toast.makeText(getContext(),R.string.save_failure,Toast.LENGTH_SHORT).show();
                                }
                            }
                        });

            }
        });
        editButton=findViewById(R.id.edit);
        editButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MobEventUtil.recordEventWithValue("pic_edit", "editing", (String)null);
                try {
                    // A picture with no drawingName (null or empty) goes to any external image
                    // editor; otherwise it is reopened in NoteDrawActivity with its brush layer.
                    if (TextUtils.isEmpty(imageView.drawingName)){
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_EDIT);
                        // The edit intent carries the image file with a read grant, and the result
                        // returns to the hosting activity under request code 12.
                        intent.setDataAndType(Uri.fromFile(new File(imageView.getUri().getPath())), "image/*").setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        ((Activity)getContext()).startActivityForResult(intent, 12);
                    }else {
                        int theme= imageView.theme;
                        String previewUri=imageView.getUri().getPath();
                        // The brush layer path is the preview path with its last four characters
                        // replaced, for example "/a/b/pic.png" becomes "/a/b/pic_2.png"; a path
                        // shorter than four characters makes substring throw, and the catch below
                        // absorbs it.
                        String brushUri=previewUri.substring(0,previewUri.length()-4)+"_2.png";
                        Intent intent=new Intent(getContext(),NoteDrawActivity.class);
                        intent.putExtra("note_bitmap",true);
                        intent.putExtra("theme",theme);
                        intent.putExtra("preview_bitmap_uri",previewUri);
                        intent.putExtra("brush_bitmap_uri",brushUri);
                        // The result returns under request code 11; getContext() must be an
                        // Activity, or the cast throws and the catch below absorbs it.
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        ((Activity)getContext()).startActivityForResult(intent, 11);
                    }
                } catch (Exception ex) {
                    // Any failure, such as no activity being able to handle the edit intent, is
                    // only printed.
                    ex.printStackTrace();
                }
            }
        });
        this.setOnClickListener(this);
        this.setOnLongClickListener(this);
        this.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // During a drag (state 2) focus changes are ignored, so losing focus cannot hide
                // the controls mid-drag; only endDrag leaves state 2.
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
        maskerLayout=(FrameLayout)findViewById(R.id.masker);

    }


    @Override
    public void onClick(View v) {

        // Opens the preview only in the normal state; while focused or dragging a tap does nothing
        // here.
        if(focusState==0)
        {
            ArrayList<ImageViewData> uriList=new ArrayList<>();
            int index=-1;
            int clickPos=-1;
            // Scans the sibling views in parent order and collects every block tagged "image"
            // whose picture has a uri, so the preview can page through all the note's images.
            ViewGroup viewGroup=(ViewGroup)v.getParent();

            for(int i=0;i<viewGroup.getChildCount();i++)
            {
                View view=viewGroup.getChildAt(i);
                if (view!=null&&view.getTag() != null && view.getTag().equals("image")) {
                    ScaleImageView imageView = (ScaleImageView) view.findViewById(R.id.image);
                    if (imageView != null) {
                        Uri uri = imageView.getUri();
                        if (uri != null) {
                            ImageViewData  data = new ImageViewData();
                            data.path =uri.getPath();
                            data.drawingName = imageView.drawingName;
                            data.theme = imageView.theme;
                            // drawingExists is true only when a drawing name is set and that note
                            // file is present on disk.
                            data.drawingExists = imageView.drawingName != null && FileUtil.getNoteFile(getContext(),uuid,imageView.drawingName).exists();
                            data.width=imageView.imageWidth;
                            data.height=imageView.imageHeight;
                            uriList.add(data);
                            index++;
                            // index counts only the collected images, so for siblings [text,
                            // imageA, text, imageB] a tap on imageB gives clickPos 1.
                            if (view == v)
                                clickPos = index;
                        }
                    }
                }
            }

            // If the tapped block has no uri, clickPos stays -1 and no preview is opened.
            if(clickPos>=0&&uriList.size()>0){
                Intent intent=new Intent();
                intent.setClass(getContext(), NotePreviewActivity.class);
                intent.putExtra("file_list",uriList);
                intent.putExtra("current_index",clickPos);
                ((Activity)getContext()).startActivityForResult(intent, 11);

                // 图片点击打开查看数据统计：待办页与编辑页分别记录
                if (getContext() instanceof TodoEditActivity) {
                    MobEventUtil.recordEventWithValue("todo_pic_pre", "todo", (String)null);
                } else {
                    MobEventUtil.recordEventWithValue("pv_pic_pre", "editing", (String)null);
                }
            }
        }


    }

    @Override
    public boolean onLongClick(View v) {
        MobEventUtil.recordEventWithValue("press_pic", "editing", (String)null);
        // Long-pressing the block records an event and calls showKeyboard; it always consumes the
        // long press.
        showKeyboard();
        return true;
    }

    public void setImageSize(int _width,int _height)
    {
        // Passes the stored pixel size to the image view, which the preview list later reads back
        // as width and height.
        imageView.setImageSize(_width,_height);
    }

    /**
     * Holds the latest save only; each tap on save replaces the reference.
     */
    Subscription saveSubscription;


    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Unsubscribing stops the main-thread toast callback from running after the view has left
        // the window.
        if(saveSubscription!=null)
            saveSubscription.unsubscribe();
    }

    public  void beginDrag()
    {
        // Dragging can start only from the focused state (1); in states 0 and 2 the long press on
        // the handle does nothing.
        if(focusState==1)
        {
            savedHeight=imageView.getHeight();

            // A tall image is first shrunk: for a height of 600 it animates from 600 to 210 over
            // 100 ms, and the drag starts only when the animation ends.
            if(savedHeight>collapsedHeight)
            {
                ValueAnimator animator=ValueAnimator.ofInt(savedHeight,collapsedHeight);
                animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        int value=(Integer)animation.getAnimatedValue();
                        imageView.getLayoutParams().height=value;
                        imageView.requestLayout();
                    }
                });
                animator.addListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // Posting runs startDrag on a later pass of the view's message queue,
                        // after the final height update has been requested.
                        post(new Runnable() {
                            @Override
                            public void run() {
                                DragData draggingListener=new DragData(RichImageView.this,false);
                                // The shadow is built from the whole block, which by then has the
                                // collapsed height.
                                startDrag(null, new ImageDragShadow(RichImageView.this), draggingListener, 0);
                                setFocusState(2);
                            }
                        });
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {

                    }
                });
                // Collapse and restore both take 100 ms.
                animator.setDuration(100);
                animator.start();
            }else {
                DragData draggingListener=new DragData(this,false);
                // A short image is dragged at once, with the shadow built from the image view's
                // parent.
                startDrag(null, new ImageDragShadow(((View)imageView.getParent())), draggingListener, 0);
                setFocusState(2);
            }}}

    public void endDrag()
    {
        // Only a block that is being dragged (state 2) is restored.
        if(focusState==2) {
            // The drag handle stays INVISIBLE after the drag.
            dragView.setVisibility(INVISIBLE);
            // Mirrors beginDrag: the height animates back only if it was collapsed, for example
            // from 210 back to 600.
            if(savedHeight>collapsedHeight) {
                ValueAnimator animator = ValueAnimator.ofInt(collapsedHeight, savedHeight);
                animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        int value = (Integer) animation.getAnimatedValue();
                        imageView.getLayoutParams().height = value;
                        imageView.requestLayout();
                    }
                });
                animator.addListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // The state stays 2 until the animation ends, so focus changes during the
                        // restore are still ignored.
                        setFocusState(1);
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {

                    }
                });
                animator.setDuration(100);
                animator.start();
            }else {
                setFocusState(1);
            }
        }
    }

    public void cancelDrag()
    {
        if(focusState==2) {
            // endDrag already checks for state 2, so this simply delegates.
            endDrag();
        }
    }

    // focus states: 0 normal, 1 focused with controls shown, 2 dragging
    @Override
    public void setFocusState(int state) {
        // Setting the current state again is a no-op, so the controls are not animated twice.
        if(focusState!=state) {
            focusState = state;
            switch (state)
            {
                case 0:
                    hideControls();
                    break;
                case 1:
                    showControls();
                    break;
                case 2:
                    // Entering the drag state only marks the view selected; the controls keep
                    // whatever state they were in.
                    setSelected(true);
                    break;
            }


        }
    }


    void showControls()
    {
        // Fades in the border background and the masker foreground and scales in the delete, save
        // and edit buttons; hideControls reverses each step.
        this.animateAlpha(true, this.borderView.getBackground(), this.maskerLayout.getForeground());
        this.animateScale(true, this.deleteButton, this.saveButton, this.editButton);
    }
    void hideControls()
    {
        this.animateAlpha(false, this.borderView.getBackground(), this.maskerLayout.getForeground());
        this.animateScale(false, this.deleteButton, this.saveButton, this.editButton);
    }

}
