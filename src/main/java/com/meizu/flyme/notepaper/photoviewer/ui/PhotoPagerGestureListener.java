/*
 * Holds the zoom and pan transform of one photo page and turns touches into changes of it. Each
 * event goes to a touch-state tracker, a scale detector and a gesture detector, whose listener
 * objects are all given this instance; only the gesture detector's result is returned. The
 * transform scales about the view centre and then translates: transformX/Y apply it, inverseX/Y
 * undo it, and dstRect holds the screen rect mapped through it. Animated changes run an
 * ObjectAnimator on ValueHolder's ratio, whose setter interpolates the transform, refreshes
 * dstRect and calls the callback's refreshState. The constructor runs initParams first, so the
 * geometry is set before anything reads it.
 */
package com.meizu.flyme.notepaper.photoviewer.ui;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Rect;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import com.meizu.cloud.painter.utils.TouchStateTracker;

public class PhotoPagerGestureListener {
    /**
     * Edge codes set by PhotoViewPager: 1 for the first page, 2 for the last page, 4 for a lone
     * page.
     */
    public static final int OVER_SCROLL_LEFT = 1;
    public static final int OVER_SCROLL_RIGHT = 2;
    public static final int OVER_SCROLL_ALL = 4;
    final PhotoViewCallback callback;
    ValueHolder valueHolder;
    ValueAnimator animator;
    AnimatorSet animatorSet = new AnimatorSet();
    private final GestureDetector gestureDetector;
    private final ScaleGestureDetector scaleDetector;
    private final TouchStateTracker touchHelper;
    boolean isScaling = false;
    boolean isDragging = false;
    boolean isDoubleTapScale = false;
    boolean isFlinging = false;
    boolean isPreScrolling = false;
    boolean overScrolling = false;
    boolean isFlingActive = false;
    boolean isDoubleTapAnimating = false;
    boolean isSelfScrolling = false;
    int viewWidth;
    int viewHeight;
    /**
     * Unrotated natural image size (the last two initParams arguments), not the displayed size.
     */
    int imageWidth;
    int imageHeight;
    float pendingX = -1.0F;
    float pendingY = -1.0F;
    /**
     * X of the latest down event, set by the pager.
     */
    float preX;
    /**
     * View centre, the fixed point of scaling.
     */
    float centerX;
    float centerY;
    /**
     * Content rect: the displayed image centred in the view at zoom 1; setViewCenter can replace
     * it.
     */
    float contentLeft;
    float contentTop;
    float contentRight;
    float contentBottom;
    float scale;
    float translateX;
    float translateY;
    /**
     * Kept equal to 1/scale so that inverseX/Y undo transformX/Y.
     */
    float inverseScale;
    /**
     * Screen rect (0,0,viewWidth,viewHeight) mapped through the transform.
     */
    Rect dstRect;
    float startScale;
    float startX;
    float startY;
    /**
     * Upper zoom limit from computeMaxScale, recomputed by each initParams.
     */
    float maxScale;
    float endX;
    float endY;
    float endScale;
    float pivotX;
    float pivotY;
    /**
     * Starts at 1 (left edge) until the pager sets it; resetDisplayRect sets it to 0.
     */
    int overScrollType = 1;

    public PhotoPagerGestureListener(final Context context, int viewWidth, int viewHeight, int imageWidth, int imageHeight, int w, int h, PhotoViewCallback callback) {
        this.callback = callback;
        // initParams runs before the animator exists, since it only sets geometry.
        this.initParams(viewWidth, viewHeight, imageWidth, imageHeight, w, h);
        this.valueHolder = new PhotoPagerGestureListener.ValueHolder(this);
        // The ObjectAnimator drives ValueHolder's public setRatio by name, from 0 to 1.
        this.animator = ObjectAnimator.ofFloat(this.valueHolder, "ratio", new float[]{0.0F, 1.0F});
        this.gestureDetector = new GestureDetector(context, new PanGestureListener(this), null, true);
        this.gestureDetector.setOnDoubleTapListener(new TapListener(this));
        this.scaleDetector = new ScaleGestureDetector(context, new ScaleListener(this));
        this.touchHelper = new TouchStateTracker(new TouchUpHandler(this));
    }

    /**
     * Every event reaches all three detectors, and only the gesture detector's answer is returned
     * to the pager.
     */
    public boolean onTouchEvent(MotionEvent event) {
        this.touchHelper.handleEvent(event);
        this.scaleDetector.onTouchEvent(event);
        return this.gestureDetector.onTouchEvent(event);
    }

    public boolean isDoubleTapScale() {
        // True while a double-tap zoom is in effect or animating; the pager then withholds paging.
        return this.isDoubleTapScale || this.isDoubleTapAnimating;
    }

    public boolean isSelfSrcolling() {
        return this.isSelfScrolling;
    }

    public void onMotionEventCancle() {

    }

    public void setPreX(float preX) {
        this.preX = preX;
    }

    public void setOverScrollType(boolean edge, int overScrollType) {
        this.overScrollType = overScrollType;
        this.overScrolling = edge;
    }

    public void resetDisplayRect() {
        // Cancels any running animator set and clears the over-scroll edge; a transform that isn't
        // already identity is animated back to scale 1 with no translation.
        if (this.animatorSet != null) {
            this.animatorSet.cancel();
        }

        this.overScrollType = 0;
        if (this.scale != 1.0F || this.translateX != 0.0F || this.translateY != 0.0F) {
            this.animator.cancel();
            this.valueHolder.init(this.scale, this.translateX, this.translateY, 1.0F, 0.0F, 0.0F);
            this.pendingX = 0.0F;
            this.pendingY = 0.0F;
            // The reset listener is told whether the view was zoomed in before the reset; one
            // listener is added on each call that animates.
            final boolean isDoubleTapScale = this.scale > 1.0F;
            this.animator.addListener(new ResetAnimatorListener(this, isDoubleTapScale));
            this.animator.start();
        }
    }

    public void initParams(int viewWidth, int viewHeight, int imageWidth, int imageHeight, int w, int h) {
        // Resets the transform to identity, so dstRect becomes the full view and the content rect
        // is the displayed size centred by integer division; e.g. view 1080x1920 with display
        // 1080x600 gives content from (0,660) to (1080,1260).
        this.imageWidth = w;
        this.imageHeight = h;
        this.viewWidth = viewWidth;
        this.viewHeight = viewHeight;
        this.centerX = (float) this.viewWidth * 0.5F;
        this.centerY = (float) this.viewHeight * 0.5F;
        this.contentLeft = (float) ((this.viewWidth - imageWidth) / 2);
        this.contentTop = (float) ((this.viewHeight - imageHeight) / 2);
        this.contentRight = this.contentLeft + (float) imageWidth;
        this.contentBottom = this.contentTop + (float) imageHeight;
        this.translateX = 0.0F;
        this.translateY = 0.0F;
        this.scale = 1.0F;
        this.inverseScale = 1.0F;
        this.dstRect = new Rect(0, 0, viewWidth, viewHeight);
        Rect rect = this.computeDstRect();
        this.dstRect.set(rect);
        this.maxScale = this.computeMaxScale();
    }

    private float computeMaxScale() {
        // fitRatio is the larger of content width and natural width divided by the smaller, so it
        // is at least 1.
        float fitRatio = (this.contentRight - this.contentLeft) > (float) this.imageWidth ? (this.contentRight - this.contentLeft) / (float) this.imageWidth : (float) this.imageWidth / (this.contentRight - this.contentLeft);
        float result;
        int maxSide = Math.max(this.viewHeight, this.viewWidth);
        // Base limit is the view's long side against the image's side when fitted to the view's
        // short side, larger over smaller; e.g. a 1080x1920 view and natural 1000x500 give a
        // fitted height of 500*1080/1000 = 540, so 1920/540, about 3.56.
        if (this.viewHeight > this.viewWidth) {
            result = Math.max(maxSide, this.imageHeight * this.viewWidth / this.imageWidth) * 1.0F / (float) Math.min(this.imageHeight * this.viewWidth / this.imageWidth, maxSide);
        } else {
            result = Math.max(maxSide, this.imageWidth * this.viewHeight / this.imageHeight) * 1.0F / (float) Math.min(this.imageWidth * this.viewHeight / this.imageHeight, maxSide);
        }
        // Images that aren't wide override the base. Smaller than the view in both axes gives four
        // times fitRatio, so 1000x500 with 1080-wide content gives 4*1.08 = 4.32. A smaller side
        // ratio of at least 2.5 gives 1.5 times that ratio. Otherwise the base is doubled when
        // four times the smaller ratio is below it, or else four times that ratio is used.
        if (!this.isWideRatio(this.imageWidth, this.imageHeight)) {
            if (this.imageWidth < this.viewWidth && this.imageHeight < this.viewHeight) {
                result = 4.0F * fitRatio;
            } else {
                float minRatio = Math.min((float) this.imageWidth / (float) this.viewWidth, (float) this.imageHeight / (float) this.viewHeight);
                float scaledMinRatio = Math.min(4.0F * (float) this.imageWidth / (float) this.viewWidth, 4.0F * (float) this.imageHeight / (float) this.viewHeight);
                if (minRatio >= 2.5F) {
                    result = minRatio * 1.5F;
                } else if (scaledMinRatio < result) {
                    result *= 2.0F;
                } else {
                    result = scaledMinRatio;
                }
            }
        }

        return result;
    }

    final boolean isWideRatio(int imageWidth, int imageHeight) {
        // Each branch compares cross products of image and view sides with a 1.5 factor, and false
        // results when the product falls below; e.g. in a 1080x1920 view a landscape image needs
        // width/height of at least about 2.67, so 3000x1000 is wide and 1000x500 isn't.
        boolean isWideRatio = true;
        if (imageWidth > imageHeight) {
            if (this.viewHeight > this.viewWidth) {
                if (this.viewWidth * imageWidth < (float) this.viewHeight * imageHeight * 1.5F) {
                    isWideRatio = false;
                }
            } else if ((float) imageHeight * this.viewWidth < this.viewHeight * imageWidth * 1.5F) {
                isWideRatio = false;
            }
        } else if (this.viewHeight > this.viewWidth) {
            if ((float) imageHeight * this.viewWidth < this.viewHeight * imageWidth * 1.5F) {
                isWideRatio = false;
            }
        } else if (this.viewWidth * imageWidth < (float) this.viewHeight * imageHeight * 1.5F) {
            isWideRatio = false;
        }

        return isWideRatio;
    }

    final Rect computeDstRect() {
        // Maps the view corners through the transform; adding 0.5 before the cast rounds
        // non-negative edges to nearest but moves negative ones toward zero, e.g. -540.0 becomes
        // -539.
        float left = this.transformX(0.0F);
        float top = this.transformY(0.0F);
        float right = this.transformX((float) this.viewWidth);
        float bottom = this.transformY((float) this.viewHeight);
        Rect rect = new Rect();
        rect.set((int) (left + 0.5F), (int) (top + 0.5F), (int) (right + 0.5F), (int) (bottom + 0.5F));
        return rect;
    }

    public float getTranslateX() {
        return this.translateX;
    }

    public float getTranslateY() {
        return this.translateY;
    }

    public float getScale() {
        return this.scale;
    }

    public float getInverseScale() {
        return this.inverseScale;
    }

    public float transformX(float x) {
        // At scale 2 in a 1080-wide view, x = 0 maps to 540 - 1080 + translateX, i.e. -540 plus
        // the translation.
        return centerX + (x - centerX) * scale + translateX;
    }

    public float transformY(float y) {
        return this.centerY + (y - centerY) * this.scale + this.translateY;
    }

    public float inverseX(float x) {
        // Inverse of transformX; it relies on inverseScale equalling 1/scale.
        return (x - this.translateX - this.centerX) * this.inverseScale + this.centerX;
    }

    public float inverseY(float y) {
        return (y - this.translateY - this.centerY) * this.inverseScale + this.centerY;
    }

    public Rect getDstRect() {
        return this.dstRect;
    }

    public void setViewCenter(float vX, float vY) {
        // Uses vX as a horizontal centre: left and top become 0.4*vX and right becomes 1.6*vX,
        // e.g. vX 540 gives 216 to 864 across, and bottom becomes vY.
        float oM = 0.4F * vX;
        this.contentLeft = oM;
        this.contentTop = oM;
        this.contentRight = 2.0F * vX - oM;
        this.contentBottom = vY;
    }

    public boolean onBackPressed() {
        // Returns false at zoom 1 or below with under a pixel of translation, leaving back to the
        // caller; otherwise it animates to identity and consumes the press, without cancelling
        // animatorSet or attaching a reset listener.
        if (this.scale <= 1.0F && Math.abs(this.translateX) <= 1.0F && Math.abs(this.translateY) <= 1.0F) {
            return false;
        } else {
            this.animator.cancel();
            this.valueHolder.init(this.scale, this.translateX, this.translateY, 1.0F, 0.0F, 0.0F);
            this.animator.start();
            return true;
        }
    }

    final float clamp(float sV, float min, float max) {
        return sV > max ? max : (sV < min ? min : sV);
    }

    /**
     * Animation target whose ratio setter writes the interpolated transform back into the
     * listener.
     */
    static class ValueHolder {
        final PhotoPagerGestureListener listener;
        private float ratio;
        private float startScale;
        private float startX;
        private float startY;
        private float endScale;
        private float endX;
        private float endY;

        ValueHolder(PhotoPagerGestureListener listener) {
            this.listener = listener;
        }

        public void init(float startScale, float startX, float startY, float endScale, float endX, float endY) {
            this.startScale = startScale;
            this.startX = startX;
            this.startY = startY;
            this.endScale = endScale;
            this.endX = endX;
            this.endY = endY;
        }

        public void setRatio(float ratio) {
            this.ratio = ratio;
            // Linear blend where ratio 0 gives the start values and 1 the end values; e.g. scale 2
            // to 1 at ratio 0.5 gives 1.5 with inverse about 0.667.
            float rX = 1.0F - this.ratio;
            this.listener.scale = this.startScale * rX + this.endScale * this.ratio;
            this.listener.inverseScale = 1.0F / this.listener.scale;
            this.listener.translateX = this.startX * rX + this.endX * this.ratio;
            this.listener.translateY = this.startY * rX + this.endY * this.ratio;
            // Copies into the existing dstRect, then refreshState lets the child rebuild its image
            // rect and redraw.
            Rect destRect = this.listener.computeDstRect();
            this.listener.dstRect.set(destRect);
            this.listener.callback.refreshState();
        }

        public float getRatio() {
            return this.ratio;
        }
    }

}
