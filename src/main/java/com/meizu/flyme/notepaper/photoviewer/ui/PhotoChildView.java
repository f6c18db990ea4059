/*
 * Base image view for one photo page, whose zoom and pan transform is owned by a
 * PhotoPagerGestureListener. bind records the screen size and the displayed image size, works out
 * the image's unrotated natural size, and hands all of them to that listener. The listener's
 * destination rect is the screen mapped through its transform, and updateImageRect derives from it
 * where the displayed image sits. The listener calls refreshState on each animation step, so that
 * rect and the drawing follow the transform. Touches arrive through dispatchTouch from the pager,
 * and bitmap decoding is submitted to BitmapLoader, gated by the pending and failed flags.
 */
package com.meizu.flyme.notepaper.photoviewer.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

import com.meizu.flyme.notepaper.photoviewer.core.BitmapLoader;
import com.meizu.flyme.notepaper.photoviewer.core.Future;
import com.meizu.flyme.notepaper.photoviewer.region.ImageInfo;

import java.io.InputStream;
import java.net.URLDecoder;

public abstract class PhotoChildView extends ImageView implements PhotoViewCallback {
    protected ImageInfo mediaItem;
    protected Bitmap bitmap;//原始bitmap
    /**
     * Displayed image size at zoom 1, as passed to bind; the unrotated natural size goes only to
     * the gesture listener.
     */
    protected int imageWidth;
    protected int imageHeight;
    /**
     * Screen rectangle the displayed image covers under the current zoom and pan, rebuilt by
     * updateImageRect.
     */
    protected Rect imageRect;
    /**
     * Screen size from bind, also the fallback size in computeBounds.
     */
    protected int viewWidth;
    protected int viewHeight;
    protected Future<Bitmap> loadTask;//bitmap加载异步任务
    protected PhotoPagerGestureListener gestureListener;
    protected boolean needsLayout = false;
    /**
     * While true, loadBitmap submits nothing; bind and clearLoadPending reset it.
     */
    protected boolean loadPending = false;
    /**
     * A failed load blocks further loadBitmap calls until the next bind resets it.
     */
    protected boolean loadFailed = false;
    protected boolean resetPending = false;
    private SingleTapListener singleTapListener;

    public PhotoChildView(Context context) {
        super(context);
    }

    public PhotoChildView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PhotoChildView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void bind(ImageInfo mediaItem, int width, int height, int scrWidth, int scrHeight) {
        // The screen size is set before computeBounds runs, because computeBounds falls back to it
        // when the image size can't be read.
        viewWidth = scrWidth;
        viewHeight = scrHeight;
        this.mediaItem = mediaItem;
        imageWidth = width;
        imageHeight = height;

        Rect bounds = computeBounds(this.mediaItem);
        int unRotettedWidth, unRotettedHeight;
        // For a 90 or 270 degree orientation the bounds are swapped, e.g. bounds 4000x3000 at 90
        // give 3000 wide and 4000 high.
        if (this.mediaItem.getOrientation() == 90 || this.mediaItem.getOrientation() == 270) {
            unRotettedWidth = bounds.height();
        } else {
            unRotettedWidth = bounds.width();
        }
        if (this.mediaItem.getOrientation() == 90 || this.mediaItem.getOrientation() == 270) {
            unRotettedHeight = bounds.width();
        } else {
            unRotettedHeight = bounds.height();
        }
        // The listener is kept across binds and only re-initialised, which also resets its zoom
        // and pan to identity.
        if (gestureListener == null) {
            gestureListener = new PhotoPagerGestureListener(getContext(), scrWidth, scrHeight, imageWidth,
                    imageHeight, unRotettedWidth, unRotettedHeight, this);
        } else {
            gestureListener.initParams(scrWidth, scrHeight, imageWidth, imageHeight, unRotettedWidth, unRotettedHeight);
        }

        // Only the first bind seeds a centred rect; updateImageRect below overwrites it in every
        // case.
        if (imageRect == null) {
            int left = (scrWidth - width) / 2;
            int top = (scrHeight - height) / 2;
            imageRect = new Rect(left, top, left + width, top + height);
        }
        // Clearing the flags lets a rebound view load again even if its previous item failed.
        loadPending = false;
        loadFailed = false;
        needsLayout = false;
        updateImageRect();
    }

    // Uses the item's size, or decodes only the bounds of the image when the size is unknown
    private Rect computeBounds(ImageInfo mediaItem) {
        InputStream is = null;
        Rect rect = new Rect();
        int w = mediaItem.getWidth();
        int h = mediaItem.getHeight();
        // A non-positive width or height from the item triggers the bounds-only decode.
        if (w <= 0 || h <= 0) {
            try {
                Uri uri = mediaItem.getUri();
                if (uri != null) {
                    final BitmapFactory.Options o = new BitmapFactory.Options();
                    // inJustDecodeBounds makes the decoder fill only outWidth and outHeight,
                    // without allocating pixels.
                    o.inJustDecodeBounds = true;
                    if (uri.toString().startsWith("file://")) {
                        String path = URLDecoder.decode(uri.toString().substring("file://".length(), uri.toString().length()), "utf-8");
                        BitmapFactory.decodeFile(path, o);
                    } else {
                        is = getContext().getContentResolver().openInputStream(uri);
                        BitmapFactory.decodeStream(is, null, o);
                    }
                    // When decoding fails BitmapFactory leaves these at -1, which the check below
                    // catches.
                    w = o.outWidth;
                    h = o.outHeight;
                } else {
                    w = viewWidth;
                    h = viewHeight;
                }
            } catch (Exception e) {

            } finally {
                if (is != null) {
                    ImageInfo.closeQuietly(is);
                }
            }
        }
        // Any failure, thrown or not, ends with the screen size as the bounds.
        if (w <= 0 || h <= 0) {
            w = viewWidth;
            h = viewHeight;
        }
        rect.set(0, 0, w, h);
        return rect;
    }

    public void setPreX(float preX) {
        if (gestureListener != null)
            gestureListener.setPreX(preX);
    }

    public void setOverScroll(boolean edge, int overScrollType) {
        if (gestureListener != null) {
            gestureListener.setOverScrollType(edge, overScrollType);
        }
    }

    public boolean getIsDoubleScale() {
        if (gestureListener != null) {
            return gestureListener.isDoubleTapScale();
        } else {
            return false;
        }
    }

    public boolean getIsSelfScroll() {
        if (gestureListener != null) {
            return gestureListener.isSelfSrcolling();
        } else {
            return false;
        }
    }

    public ImageInfo getMediaItem() {
        return mediaItem;
    }

    /**
     * Reads the listener without a null check, so call only after bind; true once zoom makes the
     * mapped screen wider than the view.
     */
    public boolean isWiderThanView() {
        return gestureListener.getDstRect().width() > viewWidth;
    }

    protected void updateImageRect() {
        Rect dstRect = gestureListener.getDstRect();
        // Scale is recovered as the mapped rect's width over the view width, and the image scaled
        // by it is centred in that rect; e.g. a 1080x1920 view at scale 1 with a 1080x600 image
        // gives left 0 and top (1920-600)/2 = 660.
        float scale = dstRect.width() * 1.0F / viewWidth;
        int left = (dstRect.width() - Math.round(imageWidth * scale)) / 2 + dstRect.left;
        int top = (dstRect.height() - Math.round(imageHeight * scale)) / 2 + dstRect.top;

        if (imageRect == null) {
            imageRect = new Rect();
        }

        imageRect.setEmpty();
        imageRect.set(left, top, left + Math.round(imageWidth * scale), top + Math.round(imageHeight * scale));
    }

    /**
     * Called by PhotoViewPager.onTouchEvent for every event and needs bind to have run first.
     */
    public boolean dispatchTouch(MotionEvent event) {
        if (MotionEvent.ACTION_CANCEL == event.getAction())
            gestureListener.onMotionEventCancle();
        return gestureListener.onTouchEvent(event);
    }

    public void resetZoom() {
        if (gestureListener != null) {
            gestureListener.resetDisplayRect();
        }
    }

    public void setSingleTapListener(SingleTapListener listener) {
        this.singleTapListener = listener;
    }

    @Override
    public void onPageChanged() {
        // Page changes are reported through the single-tap listener, when one is set.
        if (singleTapListener != null) {
            singleTapListener.onSingleTap();
        }
    }

    @Override
    public void refreshState() {
        // Called by the listener's animator on every frame, so the image rect and drawing track
        // the animated transform.
        updateImageRect();
        invalidate();
    }

    @Override
    public void setControlsVisible(boolean controlsVisible, int ptrId) {

    }

    public void clearLoadPending() {
        loadPending = false;
    }

    public void loadBitmap(ImageInfo mediaItem) {
        // Submits a decode only when no bitmap is held, none is pending and the last attempt
        // hasn't failed; both the task and the callback get this view.
        if (bitmap == null && !loadPending && !loadFailed) {
            loadTask = BitmapLoader.getInstance().submit(new BitmapDecodeTask(this, mediaItem),
                    new BitmapCallback(this));
        }
    }

    public abstract void recycle();

}
