/*
 * A drawing surface for Android. Strokes are drawn onto a scratch layer, merged into a persistent
 * mask bitmap, and shown over a paper texture or solid color. onTouchEvent sends each touch to one
 * of four handlers, checked in this order: eye-dropper sampling, moving or scaling a pasted
 * bitmap, drawing or dragging a lasso selection, or freehand drawing through beginStroke,
 * extendStroke and endStroke. Every change is logged twice: as a stroke in strokes, indexed by
 * route id, and as a marker in actions. Undo and redo rebuild the mask by restoring a keyframe
 * snapshot and then replaying actions with a replay brush. Before any drawing, init must have
 * built the bitmaps and setBrush must have chosen a brush; until then touches only reach the
 * gesture handler.
 */
package com.meizu.cloud.painter.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Region;
import android.graphics.Shader;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;

import com.meizu.cloud.painter.ColorResources;
import com.meizu.cloud.painter.DimensionIds;
import com.meizu.cloud.painter.DrawableIds;
import com.meizu.cloud.painter.brush.Action;
import com.meizu.cloud.painter.brush.Brush;
import com.meizu.cloud.painter.brush.BrushPath;
import com.meizu.cloud.painter.brush.BrushPoint;
import com.meizu.cloud.painter.brush.Keyframe;
import com.meizu.cloud.painter.brush.PaperTheme;
import com.meizu.cloud.painter.brush.PenBrush;
import com.meizu.cloud.painter.utils.CompletionListener;
import com.meizu.cloud.painter.utils.FrameAnimator;
import com.meizu.cloud.painter.utils.MathUtils;
import com.meizu.cloud.painter.utils.ScreenUtils;
import com.meizu.cloud.painter.utils.ViewerGestureListener;

import java.util.ArrayList;
import java.util.List;

public class PainterView extends View implements CompletionListener {
    /**
     * Length of the theme-change animation. onDraw shows frames 0 through 20 inclusive, so 21
     * frames, and onTouchEvent ignores input while replayFrame lies in that range.
     */
    private static final int REPLAY_FRAME_COUNT = 20;

    /**
     * One BrushPath per committed route, indexed by route id. Entries after currentRouteId are
     * undone strokes that redo can still bring back.
     */
    List<BrushPath> strokes;

    private BrushPath currentPath;

    /**
     * Corner coordinates of the pasted bitmap as x,y pairs: indices 0,1 bottom-right, 2,3
     * top-right, 4,5 top-left, 6,7 bottom-left. mappedPoints holds the same corners after
     * pasteMatrix is applied.
     */
    private final float[] sourcePoints = new float[8];
    private final float[] mappedPoints = new float[8];

    /**
     * Named indices into sourcePoints and mappedPoints; even indices are x values, odd indices are
     * y values.
     */
    private final byte cornerIndex0 = 0;
    private final byte cornerIndex1 = 1;
    private final byte cornerIndex2 = 2;
    private final byte cornerIndex3 = 3;
    private final byte cornerIndex4 = 4;
    private final byte cornerIndex5 = 5;
    private final byte cornerIndex6 = 6;
    private final byte cornerIndex7 = 7;

    /**
     * Canvas-pixel area the brush has touched in its scratch layer. Brush calls grow it.
     * drawStrokeLayer merges only this area and then empties it.
     */
    private Rect dirtyRect;

    /**
     * Screen-space copy of dirtyRect, clipped to the displayed canvas, used to preview a stroke
     * that is still being drawn.
     */
    private RectF dirtyDst;

    /**
     * Carries the current stroke alpha. It is used both for the live preview in onDraw and when
     * the scratch layer is merged into the mask.
     */
    private Paint layerPaint;

    private Paint bitmapPaint;

    private Paint borderPaint;

    /**
     * Composite shown on screen: the background fill with maskBitmap on top, rebuilt by
     * refreshPainting.
     */
    private Bitmap paintingBitmap;

    private Canvas paintingCanvas;

    /**
     * Bitmap currently shown for a selection or paste. In paste mode it is a copy of
     * selectionSource with a border drawn on it.
     */
    private Bitmap selectionBitmap;

    /**
     * The pasted bitmap without the border, so that the border is not stamped into the drawing
     * when the paste is committed.
     */
    private Bitmap selectionSource;

    private Canvas selectionCanvas;

    /**
     * Ordered log of settings and stroke markers. Types: 0 brush, 1 width, 2 color, 3 alpha, 5
     * stroke whose value is a route id. replayFrom reads it to rebuild the drawing.
     */
    List<Action> actions;

    /**
     * Buffer for setting changes made while redo history exists. They stay out of actions so that
     * replaying the redoable strokes keeps their original settings. The next stroke marker flushes
     * them.
     */
    private List<Action> undoneActions;

    private Paint eyeDropperFillPaint;

    private Paint eyeCirclePaint;

    private Paint magnifierPaint;

    private Paint magnifierCirclePaint;

    /**
     * onDraw uses these magnifier objects whenever eyeDropperVisible is true, so they must be
     * assigned before setShowEyeDropperView(true).
     */
    Rect magnifierSrcRect;

    Bitmap magnifierBitmap;

    Canvas magnifierCanvas;

    /**
     * Canvas pixel under the finger, clamped to the painting bitmap, that the eye dropper samples.
     */
    private int eyeDropperPixelX;

    private int eyeDropperPixelY;

    private float eyeDropperTouchX, eyeDropperTouchY;

    /**
     * Animation fraction from 0 to 1. eyeDropperAngleCurrent is the interpolated loupe direction
     * in degrees.
     */
    private float eyeDropperAngle;

    private float eyeDropperAngleCurrent;

    RectF magnifierRect;

    RectF magnifierDstRect;

    RectF magnifierInnerRect;

    /**
     * Measured size of the view. init replaces the height with ScreenUtils.contentHeight, and
     * isInsideCanvas compares canvas coordinates against these values.
     */
    private int viewWidth = ScreenUtils.screenWidth, viewHeight = ScreenUtils.screenHeight;

    /**
     * Size of every layer bitmap. Strokes and the mask are stored at this resolution, independent
     * of zoom.
     */
    private int canvasWidth = ScreenUtils.screenWidth, canvasHeight = ScreenUtils.contentHeight;

    /**
     * -2: 未触摸, -1: 空闲, 0: 已按下, 1: 正在绘制
     */
    int touchState = -2;

    private final int TOUCH_MODE_NONE = 0;

    private final int TOUCH_MODE_DRAW = 1;

    private float touchStartX = 0.0f;

    private float touchStartY = 0.0f;

    private float touchStartSpeed = 0.0f;

    /**
     * Minimum finger travel, in either axis, before a press turns into a stroke or a drag. init
     * replaces the default of 4 with the system scaled touch slop.
     */
    private int touchSlop = 4;

    private com.meizu.cloud.painter.utils.GestureHandler touchDetector;

    private ViewerGestureListener gestureListener;

    /**
     * Most recent brush settings. beginStroke and commitInsertBitmap record them again whenever
     * redo history is discarded, so a later replay starts from the right state.
     */
    int brushType, brushWidth, brushColor, brushAlpha;

    private VelocityTracker velocityTracker;

    private float lastX, lastY, lastPressure;

    /**
     * Scratch layer the active brush draws into. It is also reused to hold the old background
     * during the theme animation and the cut-out mask while a selection is created.
     */
    private Bitmap brushLayerBitmap;

    private Canvas brushLayerCanvas;

    /**
     * 画笔光标位置
     */
    private RectF brushCursorRect;

    private Paint brushCursorPaint;

    private int brushCursorWidth = 0;

    private RectF canvasRect;

    private Brush currentBrush;

    private Brush replayBrush;

    /**
     * Route id at the last save. -1 means nothing saved, or the saved content has been
     * overwritten. hasUnsavedChanges compares it with currentRouteId.
     */
    private int savedRouteId = -1;

    /**
     * Index of the last visible stroke in strokes; -1 when nothing is visible.
     */
    private int currentRouteId = -1;

    /**
     * Index into actions of the stroke marker at which the last replay or recording stopped. Redo
     * resumes replaying from here.
     */
    private int undoIndex = 0;

    /**
     * Set when state has been restored but not yet redrawn. resumeRedraw clears it, so the replay
     * happens only once.
     */
    private boolean restorePending = false;

    private int savedTheme;

    private int currentTheme = -1;

    /**
     * When true, a PenBrush stroke removes mask pixels (DST_OUT), and a cut selection leaves
     * transparency instead of painting the background.
     */
    private boolean eraseMode = true;

    /**
     * Paper texture for themes 0 to 15, or null for a solid-color theme.
     */
    private Bitmap paperBitmap = null;

    /**
     * Holds every committed stroke and pasted pixel, without the background. refreshPainting
     * composites it over the paper.
     */
    Bitmap maskBitmap = null;

    Canvas maskCanvas = null;

    /**
     * Copy of the mask taken in setPaperBitmap. replayUndo restores it as the base when no usable
     * keyframe exists.
     */
    private Bitmap initialMaskBitmap;

    /**
     * Solid background color. It is set to Color.BLACK for paper themes, where the shader provides
     * the visible texture. For non-paper themes it holds the theme int as ARGB.
     */
    private int bgColor = Color.WHITE;

    private BitmapShader bgShader = null;

    private Paint bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);

    /**
     * Plays the paper-change transition. It is created on first use in setCanvasThemeAnimated.
     */
    private FrameAnimator frameAnimator;

    private Paint frameAnimPaint;

    boolean eyeDropperVisible = false;

    private boolean eyeDropperJustShown = false;

    /**
     * Current theme-animation frame; -1 when no animation is running.
     */
    private int replayFrame = -1;

    PaintStateListener paintStateListener;

    private KeyframeManager keyframeManager;

    /**
     * One cached bitmap per layer. Each getter reuses its bitmap while the requested size matches,
     * so the three layers never share an instance.
     */
    private Bitmap paintBitmapCache = null;
    private Bitmap maskBitmapCache = null;
    private Bitmap tempBitmapCache = null;

    /**
     * 吸色状态
     */
    boolean eyeDropperAtPaper = false;

    /**
     * ARGB value last sampled from paintingBitmap, which includes the background.
     */
    int eyeDropperColor;

    /**
     * 当前的位图选中状态
     */
    boolean selectionMode = false;
    /**
     * 是否处于选中位图粘贴成功状态
     */
    boolean selectionCommitted = false;

    /**
     * Screen-space bounds of the lasso path. It is offset as the selection is dragged.
     */
    private RectF selectionRect;

    /**
     * Copy of selectionRect taken when the selected pixels are lifted.
     */
    private RectF selectionRectCopy;
    /**
     * 是否在选中位图内
     */
    boolean touchInSelection = false;

    /**
     * Clip region used to turn a path into a hit-testable Region. It is sized to the path bounds.
     */
    private Region selectionRegion;

    /**
     * Region form of the lasso or paste outline, used for contains() hit tests.
     */
    Region pathRegion;

    private float touchDownX;

    private float touchDownY;

    private float deltaX = 0.0f;
    private float deltaY = 0.0f;

    private DashPathEffect dashEffect;
    private DashPathEffect animatedDash;
    /**
     * Increments on every frame after the lasso is committed, so the dashed outline appears to
     * crawl.
     */
    private int dashPhase = 0;

    EyeDropperChangeListener eyeDropperListener;

    /**
     * Drives setEyeDropperAngle. updateEyeDropper cancels and restarts it, so it must be assigned
     * before the eye dropper is used.
     */
    ValueAnimator angleAnimator;

    private float angleFrom, angleTo;

    private int eyeCircleInOutSize, eyeCircleInSize;

    /**
     * Overlay drawn centered on the loupe. Half its width plus 400 sets the band in which the
     * loupe turns sideways.
     */
    Bitmap eyeDropperBitmap;

    /**
     * Screen rectangle of the paper. updateEyeDropper reads it on every sample, so it must be set
     * first.
     */
    Rect paperBounds = null;

    /**
     * Applies the theme and records it as saved, so hasThemeChanged returns false. A non-null
     * bitmap is scaled into canvasRect as the new mask content. The resulting mask is then copied
     * as the undo baseline. This requires init to have created maskCanvas.
     */
    public void setPaperBitmap(int theme, Bitmap bitmap) {
        setCanvasTheme(theme);
        savedTheme = theme;
        if (bitmap != null) {
            // Clearing first means the loaded image replaces old strokes rather than being blended
            // over them.
            maskCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
            maskCanvas.drawBitmap(bitmap, null, canvasRect, null);
            refreshPainting();
        }
        // The copy is taken even when bitmap is null, so the baseline is whatever the mask holds
        // now.
        if (maskBitmap != null && maskBitmap.isMutable()) {
            initialMaskBitmap = maskBitmap.copy(Bitmap.Config.ARGB_8888, true);
        }
    }

    public PainterView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    public PainterView(Context context) {
        this(context, null);

    }

    public PainterView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        // Any other Parcelable belongs to the base View and is passed through unchanged.
        if (!(state instanceof SavedState)) {
            super.onRestoreInstanceState(state);
            return;
        }
        SavedState savedState = (SavedState) state;
        super.onRestoreInstanceState(savedState.getSuperState());
        // The restored lists are appended to the ones init created. Keyframes go straight into the
        // manager's own list.
        strokes.addAll(savedState.savedStrokes);
        actions.addAll(savedState.savedActions);
        undoneActions.addAll(savedState.savedUndoneActions);
        keyframeManager.keyframes.addAll(savedState.savedKeyframes);
        currentRouteId = savedState.currentRouteIdState;
        undoIndex = savedState.undoIndexState;
        // Redrawing needs the paper baseline. If it is not present yet, the flag stays set so a
        // later resumeRedraw performs the replay.
        restorePending = true;
        // A paper already set (a loader keeps its result across rotation) is not set again.
        if (initialMaskBitmap != null) {
            resumeRedraw();
        }
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        final Parcelable superState = super.onSaveInstanceState();
        SavedState savedState = new SavedState(superState);
        // These are references to the live lists, not copies, so the parcel is built from whatever
        // they hold when writeToParcel runs.
        savedState.savedStrokes = this.strokes;
        savedState.savedActions = this.actions;
        savedState.savedUndoneActions = this.undoneActions;
        savedState.savedKeyframes = this.keyframeManager.keyframes;
        savedState.currentRouteIdState = currentRouteId;
        savedState.undoIndexState = undoIndex;
        return savedState;
    }

    public boolean getInCutCommit() {
        return selectionCommitted;
    }

    /**
     * Creates each layer only when it is missing, fills the background from currentTheme and
     * builds the first composite. With the initial theme of -1, bgColor becomes 0xFFFFFFFF, which
     * is opaque white.
     */
    public void initBitmaps() {
        if (paintingBitmap == null) {
            paintingBitmap = getTempBitmap(canvasWidth, canvasHeight);
            paintingCanvas = new Canvas(paintingBitmap);
            paintingCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
        }
        if (maskBitmap == null) {
            maskBitmap = getMaskBitmap(canvasWidth, canvasHeight);
            maskCanvas = new Canvas(maskBitmap);
            maskCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
        }
        if (brushLayerBitmap == null) {
            brushLayerBitmap = getPaintBitmap(canvasWidth, canvasHeight);
            brushLayerCanvas = new Canvas(brushLayerBitmap);
            brushLayerCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
        }
        // Applied after the bitmaps exist, because refreshPainting draws into paintingCanvas.
        setCanvasTheme(currentTheme);
        refreshPainting();
    }

    /**
     * 刷新画板背景，并绘制之前保存的内容
     */
    public void refreshPainting() {
        // Order matters: clear, fill the background through bgPaint (texture or color), then draw
        // the mask on top, so strokes always sit above the paper.
        paintingCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
        paintingCanvas.drawRect(0, 0, paintingBitmap.getWidth(), paintingBitmap.getHeight(),
            bgPaint);
        paintingCanvas.drawBitmap(maskBitmap, 0, 0, null);
        invalidate();
    }

    public Bitmap getCurrentPaper() {
        return paperBitmap;
    }

    /**
     * Values 0 to 15 select a paper texture from PaperTheme.THEMES. Any other int is used directly
     * as an ARGB color, so -1 gives white and 0xFF000000 gives black.
     */
    public void setCanvasTheme(int theme) {
        currentTheme = theme;
        if (theme >= 0 && theme <= 15) {
            paperBitmap = PaperTheme.THEMES[theme].getBitmap(getContext());
            bgColor = Color.BLACK;
        } else {
            bgShader = null;
            paperBitmap = null;
            // bgColor takes the raw theme value, so currentTheme can also be drawn as a color, as
            // createSelectionBitmap does.
            bgColor = theme;
        }
        updateBackgroundShader();
    }

    /**
     * Rebuilds bgPaint from scratch. Paper themes tile the bitmap in both directions through a
     * REPEAT shader; color themes use a plain fill.
     */
    private void updateBackgroundShader() {
        if (paperBitmap != null) {
            bgShader = new BitmapShader(paperBitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
            bgPaint.reset();
            bgPaint.setStyle(Paint.Style.FILL);
            bgPaint.setShader(bgShader);
        } else {
            bgPaint.reset();
            bgPaint.setStyle(Paint.Style.FILL);
            bgPaint.setColor(bgColor);
        }
    }

    public void setCanvasThemeAndRefresh(int theme) {
        setCanvasTheme(theme);
        refreshPainting();
    }

    public int getBgColor() {
        return bgColor;
    }

    public BitmapShader getBgShader() {
        return bgShader;
    }

    /**
     * Ignores color themes. The old background is painted into the scratch layer before the theme
     * switches, so onDraw can show the old paper while the new one animates in over it.
     */
    public void setCanvasThemeAnimated(int theme, float duration) {
        if (theme >= 0 && theme <= 15) {
            // bgPaint still describes the previous theme at this point, because setCanvasTheme has
            // not run yet.
            brushLayerCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
            brushLayerCanvas.drawRect(0, 0, paintingBitmap.getWidth(), paintingBitmap.getHeight(),
                bgPaint);
            setCanvasTheme(theme);
            // A duration of -1 switches at once. Any other value restarts frameAnimator with the
            // new paper as an SRC_IN shader and starts onDraw's frame counter at 0.
            if (duration != -1) {
                if (frameAnimator == null) {
                    frameAnimator = new FrameAnimator(getResources());
                    frameAnimPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
                    frameAnimPaint.setStyle(Paint.Style.FILL);
                }
                frameAnimator.release();
                frameAnimPaint.setShader(bgShader);
                frameAnimPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
                frameAnimator.setup(frameAnimPaint, duration);
                replayFrame = 0;
            } else {
                // Without animation the old-background snapshot is not needed, so the scratch
                // layer is emptied straight away.
                brushLayerCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
            }
            refreshPainting();
        }
    }

    /**
     * The just-shown flag makes the first update snap the loupe angle instead of animating it.
     */
    public void setShowEyeDropperView(boolean isShow) {
        eyeDropperVisible = isShow;
        eyeDropperJustShown = isShow;
    }

    /**
     * 恢复状态后重绘已保存的笔迹
     */
    public void resumeRedraw() {
        // Runs at most once per restore, because the flag is cleared before the replay.
        if (!restorePending) {
            return;
        }
        restorePending = false;
        if (maskBitmap != null) {
            replayUndo();
            refreshPainting();
        }
    }

    /**
     * Builds paints, layers, the gesture pipeline and the history lists. initBitmaps must run
     * before PainterGestureListener is created, because the view size and the composites are set
     * up first.
     */
    private void init(Context context) {
        setFocusable(true);
        strokes = new ArrayList<BrushPath>();
        currentPath = null;
        dirtyRect = new Rect();
        dirtyDst = new RectF();

        canvasRect = new RectF(0, 0, canvasWidth, canvasHeight);

        borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        borderPaint.setAntiAlias(true);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setColor(getResources()
                .getColor(ColorResources.painter_actionbar_color_line));
        borderPaint.setStrokeWidth(
                getResources().getDimensionPixelSize(DimensionIds.actionbar_line));

        magnifierCirclePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        magnifierCirclePaint.setAntiAlias(true);
        magnifierCirclePaint.setColor(0xff424242);

        eyeDropperFillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        eyeDropperFillPaint.setStyle(Paint.Style.FILL);
        eyeDropperFillPaint.setColor(Color.GREEN);

        eyeCirclePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        eyeCirclePaint.setAntiAlias(true);
        eyeCirclePaint.setStyle(Paint.Style.STROKE);

        magnifierPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        magnifierPaint.setAntiAlias(true);
        magnifierPaint
            .setXfermode(new PorterDuffXfermode(android.graphics.PorterDuff.Mode.SRC_IN));
        eyeCirclePaint
            .setColor(getResources().getColor(ColorResources.eyecircle_paint_size_color));

        bitmapPaint = new Paint();
        bitmapPaint.setFilterBitmap(true);
        bitmapPaint.setFlags(Paint.ANTI_ALIAS_FLAG);

        // 200 of 255 is the starting stroke opacity, applied to layerPaint before any brush is
        // chosen.
        brushAlpha = 200;

        layerPaint = new Paint();
        layerPaint.setAlpha(brushAlpha);
        layerPaint.setFilterBitmap(true);

        // Fixed size taken from the screen helper. onMeasure reports exactly these values.
        viewWidth = ScreenUtils.screenWidth;
        viewHeight = ScreenUtils.contentHeight;

        eyeCircleInOutSize = getResources()
            .getDimensionPixelSize(DimensionIds.eyecircle_in_out_size);
        eyeCircleInSize = getResources().getDimensionPixelSize(DimensionIds.eyecircle_in_size);

        brushCursorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        brushCursorPaint.setAntiAlias(true);
        brushCursorPaint.setStyle(Paint.Style.STROKE);
        brushCursorPaint.setStrokeWidth(
            getResources().getDimensionPixelSize(DimensionIds.actionbar_line));

        selectionMaskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        selectionFillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        dashEffect = new DashPathEffect(new float[]{10, 10}, 0);

        // initBitmaps needs the paints above and canvasRect to exist before it runs.
        initBitmaps();

        // The gesture listener receives the view size and its center, which it uses for the pan
        // and zoom transforms; inverseX and inverseY convert between screen and canvas through it.
        gestureListener = new PainterGestureListener(this, viewWidth, viewHeight, this);
        gestureListener.setViewCenter(viewWidth / 2f, viewHeight / 2f);
        touchDetector = new com.meizu.cloud.painter.utils.GestureHandler(context, gestureListener);
        actions = new ArrayList<Action>();
        undoneActions = new ArrayList<Action>();
        keyframeManager = new KeyframeManager(this);

        // Replaces the default slop of 4 with the device's scaled value.
        touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
    }

    public Bitmap getPainting() {
        return paintingBitmap;
    }

    public Bitmap getMaskLayer() {
        return maskBitmap;
    }

    // Action types: 0 brush type, 1 width, 2 color, 3 alpha, 5 stroke index.
    public void recordAction(int type, int value) {
        // Decides where a setting or stroke marker goes. mSize is the last index of actions.
        // Example: actions are [brush, width, stroke 0, stroke 1] and only stroke 0 is visible. A
        // width change now goes into undoneActions. When the next stroke marker arrives,
        // everything after undoIndex is dropped and the buffered values are written back; a value
        // is written only if it differs from the latest logged value of its type.
        int mSize = actions.size() - 1;
        // Settings made while a redo is open are buffered, even when the undone stroke's marker
        // is the last action, and a buffer is flushed by the next stroke.
        if (undoIndex < mSize || hasRedoable() || !undoneActions.isEmpty()) {
            // Only a stroke marker flushes the buffer. It first cuts the log back to undoIndex, so
            // markers of discarded strokes cannot be replayed.
            if (type == 5) {
                for (int i = mSize; i > undoIndex; i--) {
                    actions.remove(i);
                }
                int aSize = undoneActions.size();
                for (int i = 0; i < aSize; i++) {
                    Action a = undoneActions.get(i);
                    recordActionUnique(a.type, a.value);
                }
                undoneActions.clear();
            } else {
                // A brush change makes the buffered width, color and alpha obsolete, so the buffer
                // starts over from the new brush.
                if (type == 0) {
                    undoneActions.clear();
                }
                // The return keeps buffered settings out of actions and leaves undoIndex
                // unchanged.
                appendAction(type, value, undoneActions);
                return;
            }
        }

        // Normal path: log the entry and point undoIndex at the newest action.
        appendAction(type, value, actions);
        undoIndex = actions.size() - 1;
    }

    /**
     * Merges a setting into the group of actions since the last stroke marker. Example: [stroke 0,
     * width 5, color red] plus width 8 becomes [stroke 0, width 8, color red] by overwriting in
     * place. A brush change instead deletes everything after the marker before it is appended.
     */
    private static void appendAction(int type, int value, List<Action> actions) {
        int size = actions.size();
        Action prev;
        for (int i = size - 1; i >= 0; i--) {
            prev = actions.get(i);
            // The marker ends the search: nothing earlier belongs to the group being edited.
            if (prev.type == 5) {
                if (type == 0) {
                    for (int j = size - 1; j > i; j--) {
                        actions.remove(j);
                    }
                }
                break;
            }
            // Settings after a brush change apply to that brush. A non-brush setting therefore
            // stops at a brush entry and is appended, while a brush change keeps scanning back to
            // the marker.
            if (prev.type == 0) {
                if (type != 0) {
                    break;
                }
            } else if (prev.type == type) {
                // Overwriting keeps the log from growing when a slider reports many intermediate
                // values.
                prev.value = value;
                return;
            }
        }
        actions.add(new Action(type, value));
    }

    /**
     * Appends the setting only if the latest action of the same type, anywhere in the log, has a
     * different value, or if there is none. Unchanged values add nothing.
     */
    public void recordActionUnique(int type, int value) {
        int i = actions.size() - 1;
        for (; i >= 0; i--) {
            Action prev = actions.get(i);
            if (prev.type == type) {
                if (prev.value != value) {
                    actions.add(new Action(type, value));
                }
                return;
            }
        }
        actions.add(new Action(type, value));
    }

    /**
     * Creates a brush of the given type, points it at the scratch layer and logs the change. A
     * null result from Brush.obtain leaves the current brush and log untouched.
     */
    public void setBrush(int type) {
        currentBrush = Brush.obtain(getContext(), 0, type);
        if (currentBrush != null) {
            brushType = type;
            currentBrush.setTarget(brushLayerBitmap, brushLayerCanvas);
            // A PenBrush paints with the paper texture and background color, so its strokes
            // reproduce the paper. drawStrokeLayer also treats it as the eraser.
            if (currentBrush instanceof PenBrush) {
                currentBrush.setTexture(paperBitmap);
                currentBrush.setColor(bgColor);
                if (paperBitmap == null) {
                    recordAction(2, bgColor);
                }
            }
            recordAction(0, type);
        }
    }

    public void setOnEyeDropperChangedListener(EyeDropperChangeListener listener) {
        eyeDropperListener = listener;
    }

    public Brush getBrush() {
        return currentBrush;
    }

    public int getBrushType() {
        return brushType;
    }

    /**
     * Also sizes the round cursor shown while a PenBrush draws. onTouchEvent and onDraw use
     * brushCursorRect for a PenBrush, so this must have run for a pen before it touches the
     * canvas.
     */
    public void setBrushWidth(int width) {
        if (currentBrush != null) {
            brushWidth = width;
            currentBrush.setWidth(width);
            recordAction(1, width);

            if (currentBrush instanceof PenBrush) {
                brushCursorWidth = width;

                if (brushCursorRect == null) {
                    brushCursorRect = new RectF();
                }
            }
        }
    }

    public int getBrushWidth() {
        return brushWidth;
    }

    public void setBrushColor(int color) {
        if (currentBrush != null) {
            brushColor = color;
            currentBrush.setColor(color);
            recordAction(2, color);
        }
    }

    /**
     * Stores the converted alpha from MathUtils.toAlpha, not the raw argument, so layerPaint, the
     * brush and the log all hold the same value.
     */
    public void setBrushAlpha(int alpha) {
        if (currentBrush != null) {
            brushAlpha = MathUtils.toAlpha(alpha);
            layerPaint.setAlpha(brushAlpha);
            currentBrush.setAlpha(brushAlpha);
            recordAction(3, brushAlpha);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Nothing is drawn until the composite exists and has not been recycled.
        if (paintingBitmap == null || paintingBitmap.isRecycled()) {
            return;
        }
        // Zoom and pan are applied by drawing every layer into this screen rectangle provided by
        // the gesture listener.
        RectF dstRect = gestureListener.getDstRect();
        // During the theme animation the layers are drawn as old paper, then the animator frame,
        // then the mask, and invalidate is called again to request the next frame. Once frame 20
        // has been drawn, the snapshot of the old paper is cleared.
        if (replayFrame >= 0 && replayFrame <= REPLAY_FRAME_COUNT) {
            canvas.drawBitmap(brushLayerBitmap, null, dstRect, bitmapPaint);
            frameAnimator.drawFrame(replayFrame++, canvas);
            canvas.drawBitmap(maskBitmap, null, dstRect, null);
            if (replayFrame > REPLAY_FRAME_COUNT) {
                frameAnimator.release();
                brushLayerCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
            }
            invalidate();
        } else {
            // Normal path: the composite, then only the dirty part of the scratch layer at stroke
            // alpha, so an unfinished stroke is visible without being merged yet.
            canvas.drawBitmap(paintingBitmap, null, dstRect, bitmapPaint);
            if (brushLayerBitmap != null && !dirtyRect.isEmpty()) {
                updateMaskRect(dstRect);
                canvas.drawBitmap(brushLayerBitmap, dirtyRect, dirtyDst, layerPaint);
            }
        }
        // While the lasso is being dragged, the lifted pixels follow selectionRect in screen
        // space.
        if (selectionMode && selectionBitmap != null  && !pasteMode) {
            canvas.drawBitmap(selectionBitmap, null, selectionRect, null);
        }
        if (selectionMode && !pasteMode) {
            if (!selectionCommitted) {
                canvas.drawPath(selectionStrokePath, pasteInnerPaint);
                canvas.drawPath(selectionStrokePath, marchingAntsPaint);
            } else {
                // After the lasso closes, a new dash phase each frame together with invalidate
                // keeps the outline animating while the selection stays committed.
                animatedDash = new DashPathEffect(new float[]{10, 10}, dashPhase++);
                marchingAntsPaint.setPathEffect(animatedDash);
                canvas.drawPath(selectionStrokePath, pasteInnerPaint);
                canvas.drawPath(selectionStrokePath, marchingAntsPaint);
                invalidate();
            }
        }
        if (pasteMode) {
            canvas.drawBitmap(selectionBitmap, pasteMatrix, null);
            canvas.drawBitmap(deleteHandleBitmap, null, deleteHandleRect, null);
            canvas.drawBitmap(scaleHandleBitmap, null, scaleHandleRect, null);
        }
        // The pen cursor is drawn only while a stroke is active (touchState 1) and no selection or
        // paste is in progress. It is a white ring with a grey ring inset by one stroke width.
        if (touchState == 1 && currentBrush instanceof PenBrush && !pasteMode && !selectionMode) {
            brushCursorPaint.setColor(0xffffffff);
            canvas.drawCircle(brushCursorRect.left, brushCursorRect.top, brushCursorWidth / 2,
                brushCursorPaint);
            brushCursorPaint.setColor(0xff888888);
            canvas.drawCircle(brushCursorRect.left, brushCursorRect.top,
                brushCursorWidth / 2 - brushCursorPaint.getStrokeWidth(), brushCursorPaint);
        }
        // 吸色板
        if (eyeDropperVisible) {
            // Samples a 300 by 300 canvas square around the picked pixel into magnifierBitmap.
            // magnifierPaint's SRC_IN mode keeps only the part inside the circle just drawn.
            int picSize = 150;
            magnifierSrcRect.set(eyeDropperPixelX - picSize, eyeDropperPixelY - picSize,
                eyeDropperPixelX + picSize, eyeDropperPixelY + picSize);
            magnifierCanvas.drawARGB(0x00, 0, 0, 0);
            magnifierCanvas.drawCircle(picSize, picSize, picSize, magnifierCirclePaint);
            magnifierCanvas.drawBitmap(paintingBitmap, magnifierSrcRect, magnifierRect,
                magnifierPaint);
            // The loupe sits 400 px from the finger in the direction of eyeDropperAngleCurrent: 0
            // degrees is to the right, 90 is above (y is subtracted), 180 is to the left. Example:
            // a touch at (100, 800) at 90 degrees puts the center at (100, 400).
            double touchR = 400;
            float radianAngle = (float) Math.PI * eyeDropperAngleCurrent / 180;
            float centerX = (float) (eyeDropperTouchX + Math.cos(radianAngle) * touchR);
            float centerY = (float) (eyeDropperTouchY - Math.sin(radianAngle) * touchR);

            // The loupe is kept at least 9 px inside the left, top and right edges; the bottom is
            // not clamped. Clamping the right edge moves left back by the loupe's full width.
            float left = centerX - eyeCircleInSize / 2;
            if (left < 9) {
                left = 9;
            }
            float top = centerY - eyeCircleInSize / 2;
            if (top < 9) {
                top = 9;
            }
            float right = left + eyeCircleInSize;
            if (right > getWidth() - 9) {
                right = getWidth() - 9;
                left = right - eyeCircleInSize;
            }
            float bottom = top + eyeCircleInSize;
            magnifierDstRect.set(left, top, right, bottom);
            magnifierInnerRect.set(left + eyeCircleInOutSize, top + eyeCircleInOutSize,
                right - eyeCircleInOutSize, bottom - eyeCircleInOutSize);
            canvas.save();
            // The left half of the disc shows the sampled color and the right half shows the
            // current brush color, so the two can be compared.
            canvas.clipRect(left, top, right - magnifierDstRect.width() / 2, bottom);
            eyeDropperFillPaint.setColor(eyeDropperColor);
            float radius = (int) (eyeCircleInSize / 2);
            canvas.drawCircle(left + magnifierDstRect.width() / 2,
                top + magnifierDstRect.height() / 2, radius, eyeDropperFillPaint);
            canvas.restore();
            canvas.save();
            canvas.clipRect(left + magnifierDstRect.width() / 2, top, right, bottom);
            eyeDropperFillPaint.setColor(brushColor);
            canvas.drawCircle(left + magnifierDstRect.width() / 2,
                top + magnifierDstRect.height() / 2, radius, eyeDropperFillPaint);
            canvas.restore();

            eyeCirclePaint.setStrokeWidth(
                getResources().getDimensionPixelSize(DimensionIds.eyecircle_paint_size));
            eyeCirclePaint
                .setColor(getResources().getColor(ColorResources.eyecircle_paint_size_color));
            canvas.drawCircle(left + magnifierDstRect.width() / 2,
                top + magnifierDstRect.height() / 2, radius, eyeCirclePaint);
            // Rings are drawn outer then inner in the size color, and again in the middle color at
            // width 1, over the magnified pixels. The overlay bitmap is drawn last, centered on
            // the loupe.
            int halfShadowWidth = eyeDropperBitmap.getWidth() / 2;
            canvas.drawBitmap(magnifierBitmap, null, magnifierInnerRect, null);
            canvas.drawCircle(left + magnifierDstRect.width() / 2,
                top + magnifierDstRect.height() / 2, magnifierInnerRect.width() / 2, eyeCirclePaint);
            eyeCirclePaint.setStrokeWidth(1);
            eyeCirclePaint.setColor(
                getResources().getColor(ColorResources.eyecircle_paint_middle_color));
            canvas.drawCircle(left + magnifierDstRect.width() / 2,
                top + magnifierDstRect.height() / 2, radius, eyeCirclePaint);
            canvas.drawCircle(left + magnifierDstRect.width() / 2,
                top + magnifierDstRect.height() / 2, magnifierInnerRect.width() / 2, eyeCirclePaint);
            canvas.drawBitmap(eyeDropperBitmap, left + magnifierDstRect.width() / 2 - halfShadowWidth,
                top + magnifierDstRect.height() / 2 - halfShadowWidth, null);
        }
        // The border around the displayed canvas is drawn last, so it stays on top of all
        // overlays.
        canvas.drawRect(dstRect, borderPaint);
    }

    /**
     * Maps the corners of dirtyRect from canvas to screen through the gesture listener, then clips
     * them to the drawn canvas rectangle. The preview therefore never spills outside the paper.
     */
    private void updateMaskRect(RectF dst) {
        float sx = gestureListener.transformX(dirtyRect.left);
        float sy = gestureListener.transformY(dirtyRect.top);
        float ex = gestureListener.transformX(dirtyRect.right);
        float ey = gestureListener.transformY(dirtyRect.bottom);
        sx = Math.max(dst.left, sx);
        sy = Math.max(dst.top, sy);
        ex = Math.min(dst.right, ex);
        ey = Math.min(dst.bottom, ey);
        dirtyDst.set(sx, sy, ex, ey);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The measure specs are ignored; the size is always the one fixed in init.
        setMeasuredDimension(viewWidth, viewHeight);
    }

    /**
     * Set once the screen hands the painting over for saving. The saving dialog already holds the
     * touches, and a failed save leaves the page editable, so the view itself changes nothing.
     */
    public void setEditFinished(boolean finished) {
    }

    /**
     * Called as a brush setting starts to change; the view needs nothing before the new value.
     */
    public void prepareAdjust() {
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Without a brush, touches only reach the gesture handler, and only after touchState has
        // left -2.
        if (currentBrush == null) {
            if (touchState != -2) {
                touchDetector.onTouchEvent(event);
            }
            return true;
        }
        // Input is swallowed while the theme animation plays, so strokes cannot mix with the
        // transition.
        if (replayFrame >= 0 && replayFrame < REPLAY_FRAME_COUNT + 1) {
            return true;
        }
        int action = event.getAction();

        float sx, sy;
        float speed;

        // Down, up and cancel are always handled here; a move is handled only while
        // touchDetector.isDragging() is true. Other moves reach only the detector.
        if (action == MotionEvent.ACTION_DOWN
            || action == MotionEvent.ACTION_UP
            || action == MotionEvent.ACTION_CANCEL
            || touchDetector.isDragging() && action == MotionEvent.ACTION_MOVE) {
            sx = event.getX();
            sy = event.getY();
            // The switch below calls paintStateListener without a null check, so a listener must
            // be set before touches arrive.
            if (paintStateListener != null) {
                paintStateListener.onTouchStart();
            }

            if (currentBrush instanceof PenBrush) {
                brushCursorRect.set(sx, sy, sx, sy);
            }
            switch (action) {
                case MotionEvent.ACTION_DOWN:
                    // 按下
                    touchState = -1;
                    paintStateListener.onActionDown();
                    break;
                case MotionEvent.ACTION_MOVE:
                    paintStateListener.onActionMove();
                    // 移动
                    break;
                case MotionEvent.ACTION_UP:
                    // 抬起
                    paintStateListener.onActionUp();
                    break;
                default:
                    break;
            }


            // Order of precedence: the eye dropper, then a pending paste, then selection, then
            // drawing. Only one handler runs per event.
            if (eyeDropperVisible) {
                if (paintingBitmap != null) {
                    updateEyeDropper(sx, sy, !eyeDropperJustShown);
                    if (eyeDropperJustShown) {
                        eyeDropperJustShown = false;
                    }
                }
            } else if (pasteMode) {
                handleSelectionTouch(sx, sy, action);
            } else if (selectionMode) {
                if (!selectionCommitted && touchState == -1) {
                    handleSelectionDraw(sx, sy, action);
                } else {
                    handleSelectionMove(sx, sy, action);
                }
            } else {
                trackVelocity(event);
                // Units of 1 ms give velocity in pixels per millisecond. The resulting speed is
                // what the stroke methods receive as pressure.
                velocityTracker.computeCurrentVelocity(1);
                speed = MathUtils.magnitude(velocityTracker.getXVelocity(),
                    velocityTracker.getYVelocity());

                // The press point is kept in screen coordinates and converted to canvas
                // coordinates only for the inside test. A press outside the canvas goes to state
                // -1 and never draws.
                if (action == MotionEvent.ACTION_DOWN) {
                    this.touchStartX = sx;
                    this.touchStartY = sy;
                    this.touchStartSpeed = speed;
                    sx = gestureListener.inverseX(touchStartX);
                    sy = gestureListener.inverseY(touchStartY);
                    touchState = !isInsideCanvas(sx, sy) ? -1 : 0;
                } else if (action == MotionEvent.ACTION_MOVE) {
                    if (touchState == 0) {
                        // The stroke begins only after the finger passes touchSlop in either axis,
                        // and it starts at the original press point. A tap or a short jitter
                        // therefore draws nothing.
                        if (Math.abs(sx - this.touchStartX) >= touchSlop
                                || Math.abs(sy - this.touchStartY) >= touchSlop) {
                            beginStroke(gestureListener.inverseX(touchStartX),
                                    gestureListener.inverseY(touchStartY), touchStartSpeed);
                            touchState = 1;
                        }
                    }
                    if (touchState == 1) {
                        extendStroke(gestureListener.inverseX(sx), gestureListener.inverseY(sy), speed);
                    }
                } else {
                    // Up and cancel both finish an active stroke. The tracker is released each
                    // time and obtained again on the next touch.
                    if (touchState == 1) {
                        endStroke(gestureListener.inverseX(sx), gestureListener.inverseY(sy), speed);
                    }
                    touchState = -1;
                    clearStrokeTracker();
                }
            }
            invalidate();
        }

        // The gesture handler also sees every event, once the first press has moved touchState off
        // -2.
        if (touchState != -2) {
            touchDetector.onTouchEvent(event);
        }
        return true;
    }

    @Override
    public void onComplete() {
        invalidate();
    }

    /**
     * Bounds are inclusive, and the canvas point is compared against the view size rather than the
     * bitmap size.
     */
    private boolean isInsideCanvas(float x, float y) {
        return !(x < 0 || x > viewWidth || y < 0 || y > viewHeight);
    }

    public boolean onBackPressed() {
        return gestureListener.onBackPressed();
    }

    /**
     * Starts a new route. If strokes exist beyond currentRouteId, they are dropped along with
     * their keyframes. undoIndex is moved back to the marker of the current route, and the brush
     * settings are logged again so the next replay finds them after that marker.
     */
    protected void beginStroke(float x, float y, float pressure) {
        // a new stroke, remove undone strokes
        int size = strokes.size();
        if (currentRouteId < size - 1) {
            size--;
            for (int i = size; i > currentRouteId; i--) {
                strokes.remove(i);
            }
            // Keyframes beyond the current route hold content that no longer exists, so they are
            // dropped too.
            keyframeManager.trimFrom(currentRouteId);
            if (currentRouteId != -1) {
                for (int i = actions.size() - 1; i >= 0; i--) {
                    Action a = actions.get(i);
                    if (a.type == 5 && a.value == currentRouteId) {
                        undoIndex = i;
                        break;
                    }
                }
            } else {
                // With everything undone, the whole history is reset rather than trimmed.
                strokes.clear();
                actions.clear();
                undoneActions.clear();
                undoIndex = 0;
            }
            recordAction(0, brushType);
            recordAction(1, brushWidth);
            recordAction(2, brushColor);
            recordAction(3, brushAlpha);
        }
        dirtyRect.setEmpty();
        currentPath = new BrushPath();
        // The new route id is its index in strokes, which the stroke marker written in endStroke
        // refers to.
        currentRouteId = strokes.size();
        strokes.add(currentPath);
        BrushPoint point = new BrushPoint(x, y, pressure);
        currentPath.add(point);
        layerPaint.setAlpha(brushAlpha);
        currentBrush.setTarget(brushLayerBitmap, brushLayerCanvas);
        // Only the time spent rendering is accumulated into duration; endStroke uses the total to
        // decide when to take a keyframe.
        long start = System.currentTimeMillis();
        currentBrush.addPoint(brushLayerCanvas, point, dirtyRect);
        currentPath.duration = System.currentTimeMillis() - start;
        lastX = x;
        lastY = y;
        lastPressure = pressure;
        notifyPaintStateChanged();
    }

    /**
     * Skips samples closer than 4 canvas px on both axes. Each stored point is the midpoint of the
     * previous and current raw samples, with pressure averaged, which smooths the line. Example:
     * previous (10,10), new (20,12) stores (15,11).
     */
    protected void extendStroke(float x, float y, float pressure) {
        float _dx = Math.abs(x - lastX);
        float _dy = Math.abs(y - lastY);

        if (_dx >= 4 || _dy >= 4) {
            BrushPoint point = new BrushPoint((lastX + x) / 2, (lastY + y) / 2, (lastPressure + pressure) / 2);
            currentPath.add(point);
            long start = System.currentTimeMillis();
            currentBrush.drawStroke(brushLayerCanvas, point, dirtyRect);
            currentPath.duration += System.currentTimeMillis() - start;
            lastX = x;
            lastY = y;
            lastPressure = pressure;
        }
    }

    /**
     * Finishes at the last accepted raw sample rather than at the arguments, merges the stroke
     * into the mask, rebuilds the composite and logs the stroke marker.
     */
    protected void endStroke(float x, float y, float pressure) {
        BrushPoint lastPoint = new BrushPoint(lastX, lastY, lastPressure);
        currentPath.add(lastPoint);
        long start = System.currentTimeMillis();
        currentBrush.finishStroke(brushLayerCanvas, lastPoint, dirtyRect);
        boolean eraser = currentBrush instanceof PenBrush;
        drawStrokeLayer(eraser);
        refreshPainting();
        currentPath.duration += System.currentTimeMillis() - start;
        // The marker's value is the stroke's route id, which replayFrom looks up in strokes.
        recordAction(5, strokes.size() - 1);

        // check if need add keyframe
        long duration = 0;
        // Adds up rendering time since the last keyframe and takes a snapshot once 600 ms is
        // reached. Example: 250, 200 and 180 ms give 250, 450, 630, so this stroke triggers a
        // keyframe.
        for (int i = keyframeManager.lastKeyframeIndex() + 1; i <= currentRouteId; i++) {
            duration += strokes.get(i).duration;
            if (duration >= 600) {
                keyframeManager.createKeyframe();
                break;
            }
        }
        // A new stroke at or below the saved route replaces saved content, so the saved marker is
        // cleared and hasUnsavedChanges reports a change.
        if (currentRouteId <= savedRouteId) {
            savedRouteId = -1;
        }
        if (paintStateListener != null) {
            paintStateListener.onStrokeEnd();
        }
    }

    public void setPaintStateListener(PaintStateListener listener) {
        paintStateListener = listener;
    }

    public boolean hasUnsavedChanges() {
        return currentRouteId != savedRouteId;
    }

    public int getCurrentRouteId() {
        return currentRouteId;
    }

    /**
     * true marks the current route as saved. false moves currentRouteId back to the saved route
     * without redrawing.
     */
    public void setRouteSaved(boolean flag) {
        if (flag) {
            savedRouteId = currentRouteId;
        } else {
            currentRouteId = savedRouteId;
        }
    }

    /**
     * True when at least one stroke is visible.
     */
    public boolean canUndo() {
        return strokes.size() > 0 && currentRouteId >= 0;
    }

    public boolean hasThemeChanged() {
        return savedTheme != currentTheme;
    }

    public int getCurrentTheme() {
        return currentTheme;
    }

    /**
     * True when undone strokes exist after currentRouteId.
     */
    public boolean hasRedoable() {
        return strokes.size() > 0 && currentRouteId < strokes.size() - 1;
    }

    /**
     * Undo is a rebuild: drop one route, then redraw everything up to the new currentRouteId.
     */
    public void undo() {
        if (!canUndo()) {
            return;
        }
        currentRouteId--;
        replayUndo();
    }

    /**
     * Restores a base mask, either a valid keyframe for currentRouteId or the paper baseline, and
     * replays actions from there. The replay stops at the first marker beyond currentRouteId.
     * fromActionIndex stays 0 unless a keyframe supplies the base.
     */
    public void replayUndo() {
        int fromActionIndex = 0;
        Keyframe keyframe = keyframeManager.find(currentRouteId);
        // A keyframe's snapshot already contains every action up to its actionIndex, so the replay
        // resumes right after it.
        if (keyframe != null && KeyframeManager.isKeyframeValid(keyframeManager, keyframe)) {
            fromActionIndex = keyframe.actionIndex + 1;
            applyKeyframe(keyframe);
        } else if (paintingCanvas != null && initialMaskBitmap != null
            && maskCanvas != null) {
            // Without a keyframe, the mask is reset to the baseline taken in setPaperBitmap before
            // the full replay.
            maskCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
            maskCanvas.drawBitmap(initialMaskBitmap, 0, 0, null);
        }
        replayFrom(fromActionIndex);
    }

    /**
     * Redraws only the stroke being brought back, on top of the current mask.
     */
    public void redo() {
        if (!hasRedoable()) {
            return;
        }
        currentRouteId++;
        Keyframe keyframe = keyframeManager.find(currentRouteId);
        // A keyframe taken at exactly this route already contains the stroke, so its snapshot
        // replaces replaying.
        if (keyframe != null && keyframe.routeId == currentRouteId && KeyframeManager
            .isKeyframeValid(keyframeManager, keyframe)) {
            undoIndex = keyframe.actionIndex + 1;
            applyKeyframe(keyframe);
        } else {
            // undoIndex points at the marker where the previous replay stopped. That replay
            // already applied the settings before it, so starting at the marker draws just that
            // stroke and stops at the next one.
            replayFrom(undoIndex);
        }
    }

    /**
     * Recreates the brush state stored with the keyframe so actions after it are replayed with the
     * same type, width, color and alpha. The snapshot then replaces the mask.
     */
    private void applyKeyframe(Keyframe keyframe) {
        replayBrush = Brush.obtain(getContext(), 1, keyframe.brushType);
        replayBrush.setTarget(brushLayerBitmap, brushLayerCanvas);
        replayBrush.setTexture(paperBitmap);
        replayBrush.setWidth(keyframe.brushWidth);
        replayBrush.setColor(keyframe.brushColor);
        replayBrush.setAlpha(keyframe.brushAlpha);
        layerPaint.setAlpha(keyframe.brushAlpha);
        if (maskCanvas != null) {
            maskCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
            maskCanvas.drawBitmap(keyframe.bitmap, 0, 0, null);
        }
    }

    /**
     * Walks actions in order. Setting entries update replayBrush and layerPaint. Each stroke
     * marker redraws its path, until a marker beyond currentRouteId is reached.
     */
    private void replayFrom(int fromActionIndex) {
        Action action;
        int size = actions.size();
        List<BrushPoint> points;
        int pointSize;
        boolean eraser;
        for (int i = fromActionIndex; i < size; i++) {
            action = actions.get(i);
            // A brush entry creates a new replay brush, so the settings that follow apply to that
            // brush.
            if (action.type == 0) {
                this.replayBrush = Brush.obtain(getContext(), 1, action.value);
                this.replayBrush.setTexture(paperBitmap);
            } else if (action.type == 1) {
                replayBrush.setWidth(action.value);
            } else if (action.type == 2) {
                replayBrush.setColor(action.value);
            } else if (action.type == 3) {
                // Alpha is set on layerPaint too, because drawStrokeLayer merges with that paint.
                layerPaint.setAlpha(action.value);
                replayBrush.setAlpha(action.value);
            } else {
                // undoIndex is recorded before the break, so it ends on the first marker not
                // drawn. redo relies on this.
                undoIndex = i;
                if (action.value > currentRouteId) {
                    break;
                }
                points = strokes.get(action.value);
                pointSize = points.size();
                // Paste and cut routes have no points, so nothing is redrawn for them and their
                // pixels survive only through keyframes.
                if (pointSize <= 0) {
                    continue;
                }
                dirtyRect.setEmpty();
                // A pen is reset to the current paper and background before redrawing, so erasing
                // matches the paper in use now.
                eraser = replayBrush instanceof PenBrush;
                if (eraser) {
                    replayBrush.setTexture(paperBitmap);
                    replayBrush.setColor(bgColor);
                }
                replayBrush.setTarget(brushLayerBitmap, brushLayerCanvas);
                // The first point starts the stroke, middle points extend it and the last finishes
                // it. A one-point path therefore calls addPoint and finishStroke with the same
                // point.
                replayBrush.addPoint(brushLayerCanvas, points.get(0), dirtyRect);
                for (int n = 1; n < pointSize - 1; n++) {
                    replayBrush.drawStroke(brushLayerCanvas, points.get(n), dirtyRect);
                }
                replayBrush
                    .finishStroke(brushLayerCanvas, points.get(pointSize - 1), dirtyRect);
                drawStrokeLayer(eraser);
            }
        }
    }

    /**
     * Merges only the dirty area of the scratch layer into the mask and then clears that area, so
     * the next stroke starts from a blank layer. An empty dirty area returns early.
     */
    private void drawStrokeLayer(boolean eraser) {
        if (dirtyRect.isEmpty()) {
            return;
        }

        if (maskCanvas == null) {
            return;
        }
        maskCanvas.save(Canvas.CLIP_SAVE_FLAG);
        maskCanvas.clipRect(dirtyRect);
        // With eraseMode on, a pen stroke cuts mask alpha (DST_OUT) at stroke opacity instead of
        // painting over it.
        if (eraseMode && eraser) {
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint
                .setXfermode(new PorterDuffXfermode(android.graphics.PorterDuff.Mode.DST_OUT));
            paint.setAlpha(layerPaint.getAlpha());
            maskCanvas.drawBitmap(brushLayerBitmap, 0, 0, paint);
        } else {
            maskCanvas.drawBitmap(brushLayerBitmap, 0, 0, layerPaint);
        }
        maskCanvas.restore();
        // Clears through currentBrush even during replay; the scratch layer is the same bitmap
        // either way.
        currentBrush.clearRect(dirtyRect);
        dirtyRect.setEmpty();
    }

    /**
     * pasteMatrix positions the bitmap in screen space. The extra translate and scale undo the
     * viewer's pan and zoom about the view center, so the unbordered source lands at the matching
     * canvas pixels.
     */
    private void applySelectionTransform() {
        Matrix matrix = new Matrix(pasteMatrix);
        matrix.postTranslate(-gestureListener.getTranslateX() - viewWidth / 2,
            -gestureListener.getTranslateY() - viewHeight / 2);
        matrix.postScale(gestureListener.getInverseScale(), gestureListener.getInverseScale());
        matrix.postTranslate(viewWidth / 2, viewHeight / 2);
        if (maskCanvas != null) {
            // Antialiasing and bitmap filtering are forced on only for this draw, because the
            // matrix may rotate and scale the pixels.
            maskCanvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
            maskCanvas.drawBitmap(selectionSource, matrix, null);
            maskCanvas.setDrawFilter(null);
            refreshPainting();
        }

        // Ends paste mode and recycles every paste bitmap, so setSelectionBitmap must run again
        // before the next paste.
        releaseSelectionBitmaps();
    }

    /**
     * Converts the dragged selection rectangle to canvas coordinates. The mask is rebuilt from the
     * scratch layer, which holds the cut-out mask prepared by createSelectionBitmap, and the
     * lifted pixels are stamped at the new place.
     */
    private void commitCutSelection() {
        if (selectionBitmap != null) {
            float left = gestureListener.inverseX(selectionRect.left);
            float top = gestureListener.inverseY(selectionRect.top);
            float right = gestureListener.inverseX(selectionRect.right);
            float bottom = gestureListener.inverseY(selectionRect.bottom);
            selectionRect.set(left, top, right, bottom);
            // The cleared mask receives the scratch layer first so that the moved pixels end up on
            // top.
            maskCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
            maskCanvas.drawBitmap(brushLayerBitmap, 0, 0, null);
            maskCanvas.drawBitmap(selectionBitmap, null, selectionRect, null);
            brushLayerCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
            refreshPainting();
            // The lifted bitmap is recycled after stamping. The paths and the prepared flag are
            // reset even when nothing was lifted.
            selectionBitmap.recycle();
            selectionBitmap = null;
            selectionRect.setEmpty();
            selectionRegion.setEmpty();
            pathRegion.setEmpty();
        }
        pasteBoundsPath.reset();
        selectionStrokePath.reset();
        selectionPrepared = false;
    }

    /**
     * Lifts the lasso contents. The selected pixels are copied into selectionBitmap, and the mask
     * is rebuilt with the lasso area emptied. A selection with zero width or height does nothing
     * beyond saving the rectangle copy.
     */
    private void createSelectionBitmap() {
        selectionRectCopy.set(selectionRect);
        if (selectionRect.width() == 0 || selectionRect.height() == 0) {
            return;
        }
        float left = gestureListener.inverseX(selectionRect.left);
        float top = gestureListener.inverseY(selectionRect.top);
        float right = gestureListener.inverseX(selectionRect.right);
        float bottom = gestureListener.inverseY(selectionRect.bottom);
        // The bitmap is sized from the screen-space rectangle, while the pixels are read from the
        // matching canvas rectangle, so zoom rescales them.
        selectionBitmap = Bitmap
            .createBitmap((int) selectionRect.width(), (int) selectionRect.height(),
                Bitmap.Config.ARGB_8888);
        selectionMaskRect.set((int) left, (int) top, (int) (right), (int) (bottom));
        selectionDstRect.set(0, 0, (int) (selectionRect.width()), (int) (selectionRect.height()));
        Path path = new Path();
        path.set(selectionStrokePath);
        path.offset(-selectionRect.left, -selectionRect.top);
        selectionCanvas.setBitmap(selectionBitmap);
        selectionMaskPaint.setXfermode(null);
        // The lasso is filled opaque first; SRC_IN then keeps mask pixels only where that fill
        // exists, which gives a lasso-shaped cutout.
        selectionCanvas.drawPath(path, selectionMaskPaint);
        selectionMaskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        selectionCanvas
            .drawBitmap(maskBitmap, selectionMaskRect, selectionDstRect, selectionMaskPaint);
        // The scratch layer receives a copy of the mask, and the lasso area is then cleared or
        // painted with the background through a clip to the canvas-space path.
        brushLayerCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
        brushLayerCanvas.drawBitmap(maskBitmap, 0, 0, null);
        brushLayerCanvas.save(Canvas.CLIP_SAVE_FLAG);
        brushLayerCanvas.clipPath(inverseStrokePath);
        // With eraseMode off, the hole is filled with the paper or the theme color instead of
        // transparency.
        if (!eraseMode) {
            if (paperBitmap != null) {
                brushLayerCanvas.drawRect(0, 0, ScreenUtils.screenWidth, ScreenUtils.contentHeight, bgPaint);
            } else {
                brushLayerCanvas.drawColor(currentTheme);
            }
        } else {
            brushLayerCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
        }
        brushLayerCanvas.restore();
        // The mask now lacks the lifted pixels. The scratch layer keeps the same image for
        // commitCutSelection.
        maskCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
        maskCanvas.drawBitmap(brushLayerBitmap, 0, 0, null);
        refreshPainting();
    }

    /**
     * @param state 0: 提交粘贴的位图, 1: 提交剪切的选区
     */
    void commitInsertBitmap(int state) {
        // Truncates redo history exactly as beginStroke does, because a paste or cut also starts a
        // new route.
        int size = strokes.size();
        if (currentRouteId < size - 1) {
            size--;
            for (int i = size; i > currentRouteId; i--) {
                strokes.remove(i);
            }
            keyframeManager.trimFrom(currentRouteId);
            if (currentRouteId != -1) {
                for (int i = actions.size() - 1; i >= 0; i--) {
                    Action a = actions.get(i);
                    if (a.type == 5 && a.value == currentRouteId) {
                        undoIndex = i;
                        break;
                    }
                }
            } else {
                strokes.clear();
                actions.clear();
                undoneActions.clear();
                undoIndex = 0;
            }

            recordAction(0, brushType);
            recordAction(1, brushWidth);
            recordAction(2, brushColor);
            recordAction(3, brushAlpha);
        }
        currentPath = new BrushPath();
        // An empty path with 600 ms of duration reaches the keyframe threshold by itself, as long
        // as the last keyframe lies before this route. Because replay skips empty paths, this
        // route's pixels are kept through the snapshot.
        currentPath.duration = 600;
        currentRouteId = strokes.size();
        MathUtils.log("lq-commitInsertBitmap: %d", new Object[]{Integer.valueOf(currentRouteId)});
        strokes.add(currentPath);
        // 0 stamps the pasted bitmap, 1 stamps the moved selection. Both happen before the marker
        // and keyframe are recorded, so the snapshot includes them.
        if (state == 0) {
            applySelectionTransform();
        } else if (state == 1) {
            commitCutSelection();
        }
        recordAction(5, strokes.size() - 1);
        // check if need add keyframe
        long duration = 0;
        // The same 600 ms keyframe rule as in endStroke.
        for (int i = keyframeManager.lastKeyframeIndex() + 1; i <= currentRouteId; i++) {
            duration += strokes.get(i).duration;
            if (duration >= 600) {
                MathUtils.log("lq-commitInsertBitmap: %d, will add to keyframe",
                        new Object[]{Long.valueOf(duration)});
                keyframeManager.createKeyframe();
                break;
            }
        }
        MathUtils.log("lq-commitInsertBitmap: %d, %d",
                new Object[]{Integer.valueOf(currentRouteId), Integer.valueOf(savedRouteId)});
        if (currentRouteId <= savedRouteId) {
            savedRouteId = -1;
        }
        notifyPaintStateChanged();
    }

    /**
     * Stored and returned only; nothing in this view reads it.
     */
    private int paintMode = 1;

    public void setPaintMode(int id) {
        paintMode = id;
    }

    public int getPaintMode() {
        return paintMode;
    }

    private void notifyPaintStateChanged() {
        if (paintStateListener != null) {
            paintStateListener.onStateChanged();
        }
    }

    /**
     * The tracker is obtained lazily and fed every drawing event until clearStrokeTracker recycles
     * it.
     */
    protected void trackVelocity(MotionEvent event) {
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
    }

    /**
     * Releases the tracker so the next stroke measures speed from a fresh history.
     */
    protected void clearStrokeTracker() {
        if (velocityTracker != null) {
            velocityTracker.clear();
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }

    /**
     * Returns the cached bitmap while its size matches, otherwise allocates a new ARGB_8888 bitmap
     * and caches it. The old pixels are not cleared here; the callers clear them.
     */
    private Bitmap getPaintBitmap(int width, int height) {
        if (paintBitmapCache == null || paintBitmapCache.getWidth() != width
            || paintBitmapCache.getHeight() != height) {
            paintBitmapCache = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        }
        return paintBitmapCache;
    }

    private Bitmap getMaskBitmap(int width, int height) {
        if (maskBitmapCache == null || maskBitmapCache.getWidth() != width
            || maskBitmapCache.getHeight() != height) {
            maskBitmapCache = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        }
        return maskBitmapCache;
    }

    private Bitmap getTempBitmap(int width, int height) {
        if (tempBitmapCache == null || tempBitmapCache.getWidth() != width
            || tempBitmapCache.getHeight() != height) {
            tempBitmapCache = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        }
        return tempBitmapCache;
    }

    /**
     * Returns an ARGB_8888 duplicate drawn through a Canvas, or null if allocation runs out of
     * memory.
     */
    private Bitmap copyBitmap(Bitmap bitmap) {
        Bitmap copy = null;
        try {
            copy = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
            if (copy != null) {
                Canvas c = new Canvas(copy);
                c.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
                c.drawBitmap(bitmap, 0, 0, null);
            }
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
        }
        return copy;
    }

    private float downX;
    private float downY;
    private float prevX;
    private float prevY;

    private Bitmap deleteHandleBitmap;
    private Bitmap scaleHandleBitmap;
    /**
     * Half the delete-handle width, reset in prepareSelectionHandles. Both handle squares are 2 ×
     * handleRadius wide around a corner.
     */
    private int handleRadius = 32;
    /**
     * Axis-aligned bounds of the pasted outline in screen space. Scaling compares its width
     * against the screen width.
     */
    RectF selectionBounds = new RectF();

    private Rect deleteHandleRect = new Rect();
    private Rect scaleHandleRect = new Rect();

    /**
     * Screen-space placement of the pasted bitmap: translation, scale and rotation accumulate
     * here.
     */
    private Matrix pasteMatrix = new Matrix();

    /**
     * Screen position of the paste center. It starts at the middle of the screen and moves with
     * each drag; scaling and rotation pivot on it.
     */
    private int pasteOffsetX, pasteOffsetY;

    /**
     * Angle in radians from the paste center to the scale handle, used to compute how far each
     * drag turns the bitmap.
     */
    private float pasteAngle;

    boolean deleteTouched;

    private boolean scaleTouched, moveTouched;

    private Paint marchingAntsPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint pasteOuterPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint pasteInnerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * Screen-space outline of the paste (or of the lasso while drawing), used for hit testing.
     */
    private Path pasteBoundsPath = new Path();
    private float prevPathX;
    private float prevPathY;
    private float prevInverseX;
    private float prevInverseY;
    /**
     * Lasso drawing state: NONE before a press, START after a press, MOVE once a segment has been
     * added. Only MOVE lets ACTION_UP close the lasso.
     */
    private int drawState = DRAW_STATE_NONE;
    private static final int DRAW_STATE_NONE = 0;
    private static final int DRAW_STATE_START = 1;
    private static final int DRAW_STATE_MOVE = 2;
    private float lastTouchX;
    private float lastTouchY;
    /**
     * The lasso in screen space with canvas overruns clamped to the displayed edges. It is drawn
     * as the marching ants and offset when dragged.
     */
    private Path selectionStrokePath = new Path();
    private Paint selectionMaskPaint;
    private Paint selectionFillPaint;
    /**
     * The same lasso in canvas coordinates, used to clip the cut area in the mask.
     */
    private Path inverseStrokePath = new Path();
    /**
     * Makes sure createSelectionBitmap lifts the pixels only once per selection.
     */
    private boolean selectionPrepared = false;
    boolean pasteMode = false;
    private Rect selectionMaskRect = new Rect();
    private Rect selectionDstRect = new Rect();

    /**
     * Paste-mode touches. On down, a hit test picks the scale handle, then the delete handle, then
     * the bitmap body. Moves past touchSlop are applied, and the delete handle acts on up.
     */
    private void handleSelectionTouch(float sx, float sy, int action) {
        if (action == MotionEvent.ACTION_DOWN) {
            deleteTouched = false;
            this.downX = sx;
            this.downY = sy;
            this.prevX = downX;
            this.prevY = downY;
            // The outline is turned into a Region within its bounds so a rotated bitmap is
            // hit-tested by its real shape.
            selectionRegion.set((int) selectionBounds.left, (int) selectionBounds.top,
                (int) selectionBounds.right, (int) selectionBounds.bottom);
            pathRegion.setPath(pasteBoundsPath, selectionRegion);
            if (scaleHandleRect.contains((int) downX, (int) downY)) {
                scaleTouched = true;
            } else if (deleteHandleRect.contains((int) downX, (int) downY)) {
                deleteTouched = true;
            } else if (pathRegion.contains((int) downX, (int) downY)) {
                moveTouched = true;
            }
            touchState = 0;
        } else if (action == MotionEvent.ACTION_MOVE) {
            // Nothing moves until the finger passes touchSlop, so a tap on the delete handle is
            // not cancelled by jitter.
            if (Math.abs(sx - this.downX) >= touchSlop
                || Math.abs(sy - this.downY) >= touchSlop) {
                moveSelectionHandles((int) sx, (int) sy);
            }
        } else if (action == MotionEvent.ACTION_UP) {
            // A delete still armed on up discards the paste without stamping it.
            if (deleteTouched) {
                releaseSelectionBitmaps();
                paintStateListener.onPasteChanged();
            } else if (scaleTouched) {
                scaleTouched = false;
            }
            moveTouched = false;
        }
    }

    /**
     * Recycles all four paste bitmaps and resets geometry. Each bitmap must be non-null, which
     * holds after setSelectionBitmap has prepared a paste.
     */
    private void releaseSelectionBitmaps() {
        pasteMode = false;
        selectionBitmap.recycle();
        selectionBitmap = null;
        selectionSource.recycle();
        selectionSource = null;
        scaleHandleBitmap.recycle();
        scaleHandleBitmap = null;
        deleteHandleBitmap.recycle();
        deleteHandleBitmap = null;
        selectionRegion.setEmpty();
        pathRegion.setEmpty();
        pasteOuterPaint.reset();
        pasteMatrix.reset();
        pasteBoundsPath.reset();
        selectionBounds.setEmpty();
        deleteHandleRect.setEmpty();
        scaleHandleRect.setEmpty();
    }

    /**
     * Applies one drag step to the paste, then rebuilds the handle squares and the outline from
     * the mapped corners. The delete handle sits on the top-left corner, the scale handle on the
     * bottom-right corner.
     */
    private void moveSelectionHandles(int x, int y) {
        // A drag translates the matrix by the finger's integer delta and moves pasteOffsetX and
        // pasteOffsetY along, so the pivot follows the bitmap.
        if (moveTouched) {
            int mOffsetX = (int) (x - prevX);
            int mOffsetY = (int) (y - prevY);
            pasteOffsetX += mOffsetX;
            pasteOffsetY += mOffsetY;
            pasteMatrix.postTranslate(mOffsetX, mOffsetY);
            prevX = x;
            prevY = y;
            pasteMatrix.mapPoints(mappedPoints, sourcePoints);
            deleteHandleRect
                .set((int) mappedPoints[cornerIndex4] - handleRadius,
                    (int) mappedPoints[cornerIndex5] - handleRadius,
                    (int) mappedPoints[cornerIndex4] + handleRadius,
                    (int) mappedPoints[cornerIndex5] + handleRadius);

            scaleHandleRect.set((int) mappedPoints[cornerIndex0] - handleRadius,
                (int) mappedPoints[cornerIndex1] - handleRadius,
                (int) mappedPoints[cornerIndex0] + handleRadius,
                (int) mappedPoints[cornerIndex1] + handleRadius);

            // The outline runs bottom-right, bottom-left, top-left, top-right and back, which
            // follows the rotated shape.
            pasteBoundsPath.reset();
            pasteBoundsPath.moveTo(mappedPoints[cornerIndex0], mappedPoints[cornerIndex1]);
            pasteBoundsPath.lineTo(mappedPoints[cornerIndex6], mappedPoints[cornerIndex7]);
            pasteBoundsPath.lineTo(mappedPoints[cornerIndex4], mappedPoints[cornerIndex5]);
            pasteBoundsPath.lineTo(mappedPoints[cornerIndex2], mappedPoints[cornerIndex3]);
            pasteBoundsPath.lineTo(mappedPoints[cornerIndex0], mappedPoints[cornerIndex1]);

            pasteBoundsPath.computeBounds(selectionBounds, false);
        } else if (scaleTouched) {
            // Scale is the ratio of the finger's distance from the center now to its distance
            // before. Example: center (540,960), previous finger (740,960), new finger (840,960)
            // gives 300 / 200 = 1.5.
            float lenStart = MathUtils.distance(pasteOffsetX, pasteOffsetY, prevX, prevY);
            float lenEnd = MathUtils.distance(pasteOffsetX, pasteOffsetY, x, y);

            float scale = lenEnd / lenStart;
            // Shrinking is always allowed. Growing is applied only while the outline is no wider
            // than the screen.
            if (scale < 1 || selectionBounds.width() <= ScreenUtils.screenWidth) {
                pasteMatrix.postScale(scale, scale, pasteOffsetX, pasteOffsetY);
            }
            prevX = x;
            prevY = y;
            // The rotation step is the change in the finger's angle around the center. It is
            // converted from radians to degrees for postRotate.
            float angleEnd = (float) Math.atan2(y * 1.0f - pasteOffsetY, x * 1.0f - pasteOffsetX);
            float offsetAngle = angleEnd - pasteAngle;
            pasteAngle = angleEnd;

            pasteMatrix.postRotate(offsetAngle * 180 / (float) Math.PI, pasteOffsetX, pasteOffsetY);
            pasteMatrix.mapPoints(mappedPoints, sourcePoints);
            deleteHandleRect.set((int) mappedPoints[cornerIndex4] - handleRadius,
                (int) mappedPoints[cornerIndex5] - handleRadius,
                (int) mappedPoints[cornerIndex4] + handleRadius,
                (int) mappedPoints[cornerIndex5] + handleRadius);
            scaleHandleRect.set((int) mappedPoints[0] - handleRadius, (int) mappedPoints[1] - handleRadius,
                (int) mappedPoints[0] + handleRadius, (int) mappedPoints[1] + handleRadius);

            pasteBoundsPath.reset();
            pasteBoundsPath.moveTo(mappedPoints[0], mappedPoints[1]);
            pasteBoundsPath.lineTo(mappedPoints[6], mappedPoints[7]);
            pasteBoundsPath.lineTo(mappedPoints[4], mappedPoints[5]);
            pasteBoundsPath.lineTo(mappedPoints[2], mappedPoints[3]);
            pasteBoundsPath.lineTo(mappedPoints[0], mappedPoints[1]);

            pasteBoundsPath.computeBounds(selectionBounds, false);

        } else if (deleteTouched) {
            deleteTouched = false;
        } else if (touchState == 0) {
            touchState = -1;
            cancelPaste();
        }
        invalidate();
    }

    /**
     * Starts all three lasso paths at the press. The screen-space stroke path is clamped to a
     * displayed edge when the canvas point falls outside the canvas. Example: fx = -20 puts its
     * start at contentRect.left.
     */
    private void startSelectionPath(float sx, float sy, float fx,
        float fy, RectF contentRect) {
        downX = sx;
        downY = sy;
        prevX = downX;
        prevY = downY;
        prevInverseX = fx;
        prevInverseY = fy;
        pasteBoundsPath.reset();
        pasteBoundsPath.moveTo(sx, sy);
        if (fx < 0) {
            lastTouchX = contentRect.left;
        }
        if (fx > ScreenUtils.screenWidth) {
            lastTouchX = contentRect.right;
        }
        if (fy < 0) {
            lastTouchY = contentRect.top;
        }
        if (fy > ScreenUtils.contentHeight) {
            lastTouchY = contentRect.bottom;
        }
        prevPathX = lastTouchX;
        prevPathY = lastTouchY;
        selectionStrokePath.reset();
        selectionStrokePath.moveTo(lastTouchX, lastTouchY);
        // The canvas-space path starts from the unclamped canvas point, so only the displayed
        // outline is clamped.
        inverseStrokePath.reset();
        inverseStrokePath.moveTo(prevInverseX, prevInverseY);
    }

    /**
     * Draws the lasso in parallel in three forms: screen, canvas and clamped screen. Each segment
     * is a quadratic curve that uses the previous point as control and the midpoint as end, which
     * smooths the outline.
     */
    private void handleSelectionDraw(float sx, float sy, int action) {
        float fx;
        float fy;
        fx = gestureListener.inverseX(sx);
        fy = gestureListener.inverseY(sy);
        RectF dstRect = gestureListener.getDstRect();
        lastTouchX = sx;
        lastTouchY = sy;
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                drawState = DRAW_STATE_START;
                startSelectionPath(sx, sy, fx, fy, dstRect);
                break;
            case MotionEvent.ACTION_MOVE:
                // A move without a preceding press starts the lasso where the move arrives.
                if (drawState == DRAW_STATE_NONE) {
                    drawState = DRAW_STATE_START;
                    startSelectionPath(sx, sy, fx, fy, dstRect);
                } else {
                    if (Math.abs(sx - downX) >= touchSlop
                        || Math.abs(sy - downY) >= touchSlop) {
                        float dx = Math.abs(sx - downX);
                        float dy = Math.abs(sy - downY);
                        if (dx >= 4 || dy >= 4) {
                            if (drawState == DRAW_STATE_START) {
                                drawState = DRAW_STATE_MOVE;
                            }
                            // The path is added only after slop is passed, and each step needs at
                            // least 4 px of movement.
                            pasteBoundsPath
                                .quadTo(prevX, prevY, (prevX + sx) / 2, (prevY + sy) / 2);
                            inverseStrokePath.quadTo(prevInverseX, prevInverseY,
                                (prevInverseX + fx) / 2, (prevInverseY + fy) / 2);
                            if (fx < 0) {
                                lastTouchX = dstRect.left;
                            }
                            if (fx > ScreenUtils.screenWidth) {
                                lastTouchX = dstRect.right;
                            }
                            if (fy < 0) {
                                lastTouchY = dstRect.top;
                            }
                            if (fy > ScreenUtils.contentHeight) {
                                lastTouchY = dstRect.bottom;
                            }
                            // The clamped path uses its own previous point, so an edge-clamped run
                            // stays continuous.
                            selectionStrokePath.quadTo(prevPathX, prevPathY, (lastTouchX
                                    + prevPathX) / 2,
                                (lastTouchY + prevPathY) / 2);

                            prevX = sx;
                            prevY = sy;
                            prevInverseX = fx;
                            prevInverseY = fy;
                            prevPathX = lastTouchX;
                            prevPathY = lastTouchY;
                        }
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                // Only a lasso that actually moved is closed and committed. A tap leaves nothing
                // selectable.
                if (drawState == DRAW_STATE_MOVE) {
                    drawState = DRAW_STATE_NONE;
                    pasteBoundsPath.close();
                    inverseStrokePath.close();
                    selectionStrokePath.close();
                    if (selectionMode) {
                        selectionCommitted = true;
                        notifyPaintStateChanged();
                    }
                }
                break;

            default:
                break;
        }
    }

    /**
     * Touches on a closed lasso. A press inside and a drag lift and move the pixels. A drag that
     * starts outside commits the current selection as a cut.
     */
    private void handleSelectionMove(float sx, float sy, int action) {
        if (action == MotionEvent.ACTION_DOWN) {
            // Bounds and region are rebuilt on every press because earlier drags have offset the
            // path.
            selectionStrokePath.computeBounds(selectionRect, false);
            selectionRegion.set((int) selectionRect.left, (int) selectionRect.top,
                (int) selectionRect.right, (int) selectionRect.bottom);
            pathRegion.setPath(selectionStrokePath, selectionRegion);
            touchDownX = sx;
            touchDownY = sy;
            touchInSelection = pathRegion.contains((int) sx, (int) sy);
            touchState = 0;
        } else if (action == MotionEvent.ACTION_MOVE) {
            if (touchInSelection) {
                // The first move inside lifts the pixels. Later moves only offset them.
                if (selectionMode && !selectionPrepared) {
                    selectionPrepared = true;
                    createSelectionBitmap();
                }
                // Deltas are measured from the previous event, not the press, so each step moves
                // by the latest change only.
                deltaX = sx - touchDownX;
                deltaY = sy - touchDownY;
                selectionRect.offset(deltaX, deltaY);
                pasteBoundsPath.reset();
                selectionStrokePath.offset(deltaX, deltaY);
                touchDownX = sx;
                touchDownY = sy;
            } else if (touchState == 0) {
                touchState = 1;
                selectionCommitted = false;
                commitInsertBitmap(1);
            }
        }
    }

    /**
     * Samples the composite under the finger and chooses the loupe's side. With flag false, the
     * angle jumps to its target; with flag true, the angle animates, and only when the target
     * changes.
     */
    void updateEyeDropper(float x, float y, boolean flag) {
        if (paintingBitmap == null) {
            return;
        }
        eyeDropperTouchX = x;
        eyeDropperTouchY = y;
        eyeDropperPixelX = (int) gestureListener.inverseX(x);
        eyeDropperPixelY = (int) gestureListener.inverseY(y);
        // The canvas pixel is clamped into the bitmap so getPixel stays in range when the finger
        // is over the border.
        if (eyeDropperPixelX < 0) {
            eyeDropperPixelX = 0;
        }
        if (eyeDropperPixelX > paintingBitmap.getWidth() - 1) {
            eyeDropperPixelX = paintingBitmap.getWidth() - 1;
        }
        if (eyeDropperPixelY < 0) {
            eyeDropperPixelY = 0;
        }
        if (eyeDropperPixelY > paintingBitmap.getHeight() - 1) {
            eyeDropperPixelY = paintingBitmap.getHeight() - 1;
        }
        // Threshold for the top band. Example: an overlay 100 px wide gives 450, so a touch at
        // (300,200) turns the loupe to 0 degrees, to the right of the finger, and its center lands
        // at (700,200).
        int center = eyeDropperBitmap.getWidth() / 2 + 400;
        if (eyeDropperTouchY < center) {
            if (eyeDropperTouchX < center) {
                // In the top band the loupe goes to the right (0) on the left side and to the left
                // (180) on the right side. Everywhere else it sits above the finger (90).
                if (flag) {
                    if (angleTo != 0) {
                        angleAnimator.cancel();
                        setEyeDropperAngleTarget(eyeDropperAngleCurrent, 0);
                        angleAnimator.start();
                    }
                } else {
                    angleTo = 0;
                    eyeDropperAngleCurrent = 0;
                }
            } else {
                if (flag) {
                    if (angleTo != 180) {
                        angleAnimator.cancel();
                        setEyeDropperAngleTarget(eyeDropperAngleCurrent, 180);
                        angleAnimator.start();
                    }
                } else {
                    angleTo = 180;
                    eyeDropperAngleCurrent = 180;
                }
            }
        } else {
            if (flag) {
                if (angleTo != 90) {
                    angleAnimator.cancel();
                    setEyeDropperAngleTarget(eyeDropperAngleCurrent, 90);
                    angleAnimator.start();
                }
            } else {
                angleTo = 90;
                eyeDropperAngleCurrent = 90;
            }
        }
        // The sample comes from the displayed composite, so it includes the paper or background
        // color.
        eyeDropperColor = paintingBitmap.getPixel(eyeDropperPixelX, eyeDropperPixelY);
        // 判断手指在纸内还是纸外
        eyeDropperAtPaper = !paperBounds.contains((int) x, (int) y);
        // The listener receives the color plus a flag that is true when the raw touch point lies
        // outside paperBounds.
        if (eyeDropperListener != null) {
            eyeDropperListener.onColorSampled(eyeDropperColor, eyeDropperAtPaper);
        }
    }

    /**
     * Fixes the start and end angles for the next animation; setEyeDropperAngle interpolates
     * between them.
     */
    private void setEyeDropperAngleTarget(float eyeDropperAngleCurrent, float eyeDropperAngleTarget) {
        angleFrom = eyeDropperAngleCurrent;
        angleTo = eyeDropperAngleTarget;
    }

    /**
     * Linear blend: 0 gives angleFrom and 1 gives angleTo. Example: from 0 to 90 at 0.5 gives 45
     * degrees.
     */
    public void setEyeDropperAngle(float i) {
        this.eyeDropperAngle = i;
        eyeDropperAngleCurrent = angleFrom * (1 - eyeDropperAngle) + angleTo * eyeDropperAngle;

        invalidate();
    }

    public float getEyeDropperAngle() {
        return eyeDropperAngle;
    }


    public boolean isPasting() {
        return pasteMode;
    }

    /**
     * Starts paste mode with a bitmap. A null bitmap, or an existing paste, is ignored. The
     * untouched bitmap is kept for stamping, and a mutable copy with a two-tone border is shown.
     */
    public void setSelectionBitmap(Bitmap bm) {
        if (bm == null || pasteMode) {
            return;
        }
        // Runs first because it configures pasteOuterPaint and pasteInnerPaint, which the border
        // drawing below uses.
        prepareSelectionHandles(bm);
        selectionSource = bm;
        selectionBitmap = bm.copy(bm.getConfig(), true);
        if (selectionBitmap != null) {
            Canvas c = new Canvas(selectionBitmap);
            // An 8 px outer stroke inset by 2 and a 3 px white stroke inset by 1 form the visible
            // frame.
            c.drawRect(2, 2, selectionBitmap.getWidth() - 2, selectionBitmap.getHeight() - 2,
                pasteOuterPaint);
            c.drawRect(1, 1, selectionBitmap.getWidth() - 1, selectionBitmap.getHeight() - 1,
                pasteInnerPaint);
            pasteMode = true;
            invalidate();
        }
    }

    /**
     * Prepare handles for scaling and deleting bitmap.
     */
    private void prepareSelectionHandles(Bitmap bm) {
        // Also resets the paint that onDraw uses for the lasso outline, so the paste style
        // replaces the selection style.
        pasteInnerPaint.reset();
        pasteInnerPaint.setColor(0xffffffff);
        pasteInnerPaint.setStyle(Paint.Style.STROKE);
        pasteInnerPaint.setStrokeWidth(3);
        pasteInnerPaint.setAntiAlias(true);

        pasteOuterPaint.reset();
        pasteOuterPaint.setColor(
            getResources().getColor(ColorResources.eyecircle_paint_size_color));
        pasteOuterPaint.setStyle(Paint.Style.STROKE);
        pasteOuterPaint.setStrokeWidth(8);
        pasteOuterPaint.setAntiAlias(true);

        if (selectionRegion == null) {
            selectionRegion = new Region();
        }

        if (pathRegion == null) {
            pathRegion = new Region();
        }

        scaleHandleBitmap = BitmapFactory
            .decodeResource(getResources(), DrawableIds.paint_insert_scale);
        deleteHandleBitmap = BitmapFactory
            .decodeResource(getResources(), DrawableIds.paint_insert_delete);
        // The handle size follows the delete icon: half its width becomes handleRadius.
        handleRadius = deleteHandleBitmap.getWidth() / 2;
        // The paste starts centered on the full screen height, not on the content height.
        pasteOffsetX = ScreenUtils.screenWidth / 2;
        pasteOffsetY = ScreenUtils.screenHeight / 2;

        int width = bm.getWidth();
        int height = bm.getHeight();
        // Corners in the bitmap's own coordinates, in the index order the handle and outline code
        // expect.
        sourcePoints[cornerIndex0] = width;
        sourcePoints[cornerIndex1] = height;
        sourcePoints[cornerIndex2] = width;
        sourcePoints[cornerIndex3] = 0;
        sourcePoints[cornerIndex4] = 0;
        sourcePoints[cornerIndex5] = 0;
        sourcePoints[cornerIndex6] = 0;
        sourcePoints[cornerIndex7] = height;

        pasteMatrix.reset();
        // Centers the bitmap on the screen. Example: a 200 by 100 bitmap on a 1080 by 1920 screen
        // translates by (440,910), giving top-left (440,910) and bottom-right (640,1010).
        pasteMatrix.postTranslate(pasteOffsetX - width / 2, pasteOffsetY - height / 2);

        pasteMatrix.mapPoints(mappedPoints, sourcePoints);
        selectionBounds.set(mappedPoints[cornerIndex4], mappedPoints[cornerIndex5],
            mappedPoints[cornerIndex0], mappedPoints[cornerIndex1]);
        deleteHandleRect.set((int) mappedPoints[cornerIndex4] - handleRadius,
            (int) mappedPoints[cornerIndex5] - handleRadius,
            (int) mappedPoints[cornerIndex4] + handleRadius,
            (int) mappedPoints[cornerIndex5] + handleRadius);

        scaleHandleRect.set((int) mappedPoints[cornerIndex0] - handleRadius,
            (int) mappedPoints[cornerIndex1] - handleRadius,
            (int) mappedPoints[cornerIndex0] + handleRadius,
            (int) mappedPoints[cornerIndex1] + handleRadius);
        // Initial angle of the bottom-right corner, where the scale handle sits, measured from the
        // center.
        pasteAngle = (float) Math.atan2(height, width);
        pasteBoundsPath.reset();
        pasteBoundsPath.addRect(selectionBounds, Path.Direction.CW);
    }

    /**
     * Enters lasso mode once. The second call returns early. Regions, the selection canvas and the
     * rectangles are created lazily, and the paths and paints are reset for a new lasso.
     */
    public void enableSelection() {
        if (selectionMode) {
            return;
        }
        if (selectionRegion == null) {
            selectionRegion = new Region();
        }
        if (pathRegion == null) {
            pathRegion = new Region();
        }
        if (selectionCanvas == null) {
            selectionCanvas = new Canvas();
        }
        if (selectionRect == null) {
            selectionRect = new RectF();
        }
        if (selectionRectCopy == null) {
            selectionRectCopy = new RectF();
        }
        selectionMode = true;

        pasteBoundsPath.reset();
        selectionStrokePath.reset();

        // Only the fill's opacity matters, because createSelectionBitmap uses it as the SRC_IN
        // shape.
        selectionMaskPaint.setColor(0xffff0000);
        selectionMaskPaint.setStyle(Paint.Style.FILL);

        selectionFillPaint.setColor(bgColor);
        selectionFillPaint.setStyle(Paint.Style.FILL);

        // Dashes of 10 on, 10 off at width 4. onDraw swaps in a moving phase after the lasso
        // closes.
        marchingAntsPaint.reset();
        marchingAntsPaint.setStyle(Paint.Style.STROKE);
        marchingAntsPaint.setPathEffect(dashEffect);
        marchingAntsPaint.setStrokeWidth(4);

        pasteInnerPaint.reset();
        pasteInnerPaint.setStyle(Paint.Style.STROKE);
        pasteInnerPaint.setStrokeWidth(4);
        pasteInnerPaint.setColor(0xffffffff);
    }

    /**
     * Only clears the flag; paths, regions and lifted pixels are left as they are.
     */
    public void disableSelection() {
        selectionMode = false;
    }

    /**
     * 保存选中的位图
     */
    public void commitSelection() {
        // Commits only a closed lasso in selection mode, stamping any lifted pixels as a new
        // route.
        if (selectionCommitted && selectionMode) {
            selectionCommitted = false;
            commitInsertBitmap(1);
            invalidate();
        }
    }


    /**
     * Ends an active paste by stamping it into the drawing as a new route, then notifies the
     * listener.
     */
    public void cancelPaste() {
        if (pasteMode) {
            pasteMode = false;
            commitInsertBitmap(0);
            paintStateListener.onPasteChanged();
            invalidate();
        }
    }

    /**
     * Lets the current brush drop its cached resources; the brush stays selected.
     */
    public void releaseBrush() {
        if (currentBrush != null) {
            currentBrush.releaseCache();
        }
    }

    /**
     * Parcel form of the history: stroke points, both action lists, keyframe metadata, the current
     * route and undoIndex. Keyframe bitmaps and stroke durations are not part of it.
     */
    public static class SavedState extends View.BaseSavedState {
        List<BrushPath> savedStrokes;
        List<Action> savedActions;
        List<Action> savedUndoneActions;
        List<Keyframe> savedKeyframes;
        int currentRouteIdState = -1;
        int undoIndexState = 0;

        /**
         * Reads the fields in exactly the order writeToParcel writes them. Each list is preceded
         * by its element count.
         */
        private SavedState(Parcel pa) {
            super(pa);
            int size = pa.readInt();
            savedStrokes = new ArrayList<>(size);
            for (int i = 0; i < size; i++) {
                int pointSize = pa.readInt();
                BrushPath path = new BrushPath(pointSize);
                for (int j = 0; j < pointSize; j++) {
                    BrushPoint point = new BrushPoint();
                    point.x = pa.readFloat();
                    point.y = pa.readFloat();
                    point.pressure = pa.readFloat();
                    path.add(point);
                }
                savedStrokes.add(path);
            }
            size = pa.readInt();
            savedActions = new ArrayList<>(size);
            for (int i = 0; i < size; i++) {
                Action action = new Action();
                action.type = pa.readInt();
                action.value = pa.readInt();
                savedActions.add(action);
            }
            size = pa.readInt();
            savedUndoneActions = new ArrayList<>(size);
            for (int i = 0; i < size; i++) {
                Action action = new Action();
                action.type = pa.readInt();
                action.value = pa.readInt();
                savedUndoneActions.add(action);
            }
            size = pa.readInt();
            savedKeyframes = new ArrayList<>(size);
            for (int i = 0; i < size; i++) {
                Keyframe keyframe = new Keyframe();
                keyframe.id = pa.readInt();
                keyframe.actionIndex = pa.readInt();
                keyframe.routeId = pa.readInt();
                keyframe.brushType = pa.readInt();
                keyframe.brushWidth = pa.readInt();
                keyframe.brushColor = pa.readInt();
                keyframe.brushAlpha = pa.readInt();
                // The boolean is stored as an int, 1 for true and 0 for false.
                keyframe.flag = pa.readInt() != 0;
                savedKeyframes.add(keyframe);
            }
            currentRouteIdState = pa.readInt();
            undoIndexState = pa.readInt();
        }

        SavedState(Parcelable superState) {
            super(superState);
        }

        /**
         * Each point is written as three floats (x, y, pressure); each action as two ints; each
         * keyframe as eight ints.
         */
        @Override
        public void writeToParcel(Parcel out, int flags) {
            super.writeToParcel(out, flags);
            out.writeInt(savedStrokes.size());
            for (BrushPath path : savedStrokes) {
                out.writeInt(path.size());
                for (BrushPoint point : path) {
                    out.writeFloat(point.x);
                    out.writeFloat(point.y);
                    out.writeFloat(point.pressure);
                }
            }
            out.writeInt(savedActions.size());
            for (Action action : savedActions) {
                out.writeInt(action.type);
                out.writeInt(action.value);
            }
            out.writeInt(savedUndoneActions.size());
            for (Action action : savedUndoneActions) {
                out.writeInt(action.type);
                out.writeInt(action.value);
            }
            out.writeInt(savedKeyframes.size());
            for (Keyframe keyframe : savedKeyframes) {
                out.writeInt(keyframe.id);
                out.writeInt(keyframe.actionIndex);
                out.writeInt(keyframe.routeId);
                out.writeInt(keyframe.brushType);
                out.writeInt(keyframe.brushWidth);
                out.writeInt(keyframe.brushColor);
                out.writeInt(keyframe.brushAlpha);
                out.writeInt(keyframe.flag ? 1 : 0);
            }
            out.writeInt(currentRouteIdState);
            out.writeInt(undoIndexState);
        }

        /**
         * Creator the platform uses to rebuild this state from a Parcel through the private
         * constructor.
         */
        public static final Parcelable.Creator<SavedState> CREATOR = new SavedStateCreator();

        private static class SavedStateCreator implements Parcelable.Creator<SavedState> {
            @Override
            public SavedState createFromParcel(Parcel in) {
                return new SavedState(in);
            }

            @Override
            public SavedState[] newArray(int size) {
                return new SavedState[size];
            }
        }
    }
}
