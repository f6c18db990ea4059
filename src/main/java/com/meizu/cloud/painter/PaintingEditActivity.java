/*
 * Hosts the painting editor screen. It wires a PainterView to the tool bar, the brush picker, the
 * brush adjuster and preview, the stroke and background color pickers and the background paper
 * picker, and it turns their events into brush, color and background changes through listener
 * objects that each hold this activity. Per-brush widths and alphas live in two eight-slot arrays
 * indexed by brush type: onResume fills them and the picker state from preferences, and onPause
 * writes them back. applyBrushSettings or applyDefaultBrush pushes the chosen slot into the view,
 * the adjuster and the preview. Undo and redo run as tasks on TaskExecutor, guarded by
 * operationIdle, and the update*Menu methods keep the action bar items in step with the view's
 * cut, paste and history state.
 */
package com.meizu.cloud.painter;

import android.animation.AnimatorListenerAdapter;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.graphics.Palette;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;

import com.meizu.cloud.painter.utils.MathUtils;
import com.meizu.cloud.painter.utils.ResultCallback;
import com.meizu.cloud.painter.utils.ScreenUtils;
import com.meizu.cloud.painter.utils.TaskExecutor;
import com.meizu.cloud.painter.widget.BackgroundPaperContainer;
import com.meizu.cloud.painter.widget.BrushAdjusterPreview;
import com.meizu.cloud.painter.widget.BrushAdjusterView;
import com.meizu.cloud.painter.widget.BrushPickerContainerView;
import com.meizu.cloud.painter.widget.BrushToolContainerView;
import com.meizu.cloud.painter.widget.ColorPickViewPagerContainer;
import com.meizu.cloud.painter.widget.EyeDropperChangeListener;
import com.meizu.cloud.painter.widget.GridPairListener;
import com.meizu.cloud.painter.widget.IndexChangeListener;
import com.meizu.cloud.painter.widget.LevelChangeListener;
import com.meizu.cloud.painter.widget.PaintStateListener;
import com.meizu.cloud.painter.widget.PainterView;
import com.meizu.cloud.painter.widget.SingleValueListener;
import com.meizu.cloud.painter.widget.ValueChangeListener;
import com.meizu.cloud.painter.widget.ViewSelectListener;

import java.io.File;

public class PaintingEditActivity extends AppCompatActivity implements View.OnClickListener {
  /**
   * The six tables below have one slot per brush type 0 to 7 and are read with the brushType or
   * defaultBrushType index. This table and the next are passed as the lower and upper bound of the
   * adjuster's width range, so brush type 3 gets (27, 115).
   */
  private final static int[] BRUSH_DENSITY_VALUES = { 10, 3, 4, 27, 35, 14, 7, 10 };
  private final static int[] BRUSH_HARDNESS_VALUES = { 180, 60, 32, 115, 59, 80, 61, 180 };
  /**
   * This table and BRUSH_FLOW_VALUES form the adjuster's alpha range; for brush type 3 that is (7,
   * 0x90 = 144).
   */
  private final static int[] BRUSH_SPACING_VALUES = { 10, 10, 25, 7, 6, 70, 24, 10 };
  private final static int[] BRUSH_FLOW_VALUES = { 255, 255, 255, 0x90, 0xB1, 255, 255, 255 };
  /**
   * Fallback width and alpha per brush type when preferences hold no saved value; for example,
   * type 3 starts at width 54 and alpha 170.
   */
  private final static int[] BRUSH_DEFAULT_WIDTHS = { 90, 10, 6, 54, 44, 55, 32, 90 };
  private final static int[] BRUSH_DEFAULT_ALPHAS = { 255, 255, 230, 170, 152, 255, 245, 214 };
  private final static int[] BRUSH_ALPHA_RANGE = { 0x14, 0xFF };
  private long paintingId = -1;
  boolean operationIdle = true;
  boolean modified;
  /**
   * 0 when inserting a picture failed, 1 when copying failed; read by the 1006 message.
   */
  int errorType;
  int textureAlpha;
  int currentBackgroundId = -1;
  /**
   * Index of the drawing brush into the tables and arrays. onResume resets a stored value of 0, 7
   * or anything outside 0 to 7 to 1.
   */
  int brushType = 1;
  /**
   * Brush slot applied when the eraser is chosen (see applyDefaultBrush), and handed to the tool
   * bar as its eraser level.
   */
  int defaultBrushType = 0;
  /**
   * Current width and alpha per brush slot. They are filled from preferences in onResume, changed
   * through the adjuster listeners and written back in onPause.
   */
  int[] brushWidths = new int[8];
  int[] brushAlphas = new int[8];
  int maxBrushWidth = 0x96;
  Palette.Swatch[] paletteSwatches = new Palette.Swatch[6];
  private FrameLayout brushToolPanel;
  private FrameLayout brushContainer;
  private MenuItem undoMenuItem;
  private MenuItem redoMenuItem;
  private MenuItem insertPicMenuItem;
  private MenuItem finishMenuItem;
  protected PainterView painterView;
  BrushToolContainerView brushToolContainer;
  private BrushPickerContainerView brushPickerContainer;
  ColorPickViewPagerContainer colorPicker;
  BrushAdjusterView brushAdjuster;
  FrameLayout brushPreviewContainer;
  BrushAdjusterPreview brushPreview;
  HorizontalScrollView bgPaperScroller;
  BackgroundPaperContainer bgPaperContainer;
  ColorPickViewPagerContainer bgColorPicker;
  private SharedPreferences preferences;
  private DialogInterface.OnClickListener saveClickListener = new SaveClickListener(this);
  private DialogInterface.OnClickListener discardClickListener = new DismissClickListener(this);
  private GridPairListener colorPickerGridListener = new ColorChangeListener(this);
  private IndexChangeListener colorPickerColorListener = new ColorSelectListener(this);
  private IndexChangeListener bgColorChangedListener = new ColorPickListener(this);
  private GridPairListener bgColorGridListener = new EditActivityColorListener(this);
  private LevelChangeListener brushWidthListener = new EditActivityThicknessListener(this);
  private ValueChangeListener brushAlphaListener = new EditActivityAlphaListener(this);
  private SingleValueListener brushTypeListener = new EditActivityBrushListener(this);
  private ViewSelectListener backgroundPaperClickListener = new BackgroundPaperClickListener(this);
  private EyeDropperChangeListener eyeDropperListener = new EyeDropperListener(this);
  AnimatorListenerAdapter animatorListener = new HideAnimatorListener(this);
  PaintStateListener paintStateListener = new ControlsCallback(this);
  TouchListener historyController;
  ResultCallback statsTracker;
  private Uri pendingImageUri = null;
  /**
   * Handler for message 1000, which setBrushPreviewVisible schedules; onDestroy removes every
   * pending message.
   */
  Handler handler = new EditorHandler(this);

  /**
   * Maps a brush type to its name, so 4 gives water_color. The values 0 and 7, and any other value
   * outside 1 to 6, give the empty string.
   */
  String brushTypeName(int type) {
    String str = "";
    switch (type)
    {
    default:
      break;
    case 1:
      str = "pen";
      break;
    case 2:
      str = "pencil";
      break;
    case 3:
      str = "marker";
      break;
    case 4:
      str = "water_color";
      break;
    case 5:
      str = "soft_charcoal";
      break;
    case 6:
      str = "chalk";
      break;
    }
    return str;
  }

  /**
   * Closes one level at a time. With the tool panel showing, it hides the brush picker if open,
   * otherwise the color picker, otherwise the tool panel and adjuster. With the panel hidden, it
   * shows it, plus the adjuster unless the cut action is selected.
   */
  void togglePanels()
  {
    if (brushToolPanel.getVisibility() == View.VISIBLE) {
      if (brushContainer.getVisibility() == View.VISIBLE) {
        setBrushPickerVisible(false);
      } else if (colorPicker.getVisibility() == View.VISIBLE) {
        setColorPickerVisible(false);
      } else {
        setBrushToolVisible(false);
        setBrushAdjusterVisible(false);
      }
    } else {
      setBrushToolVisible(true);
      if (!brushToolContainer.isActionSelected(IdResources.action_cut))
      {
        setBrushAdjusterVisible(true);
      }
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    // Initialized before any view work, since createBackgroundDrawable later reads
    // ScreenUtils.topOffset.
    ScreenUtils.init(PaintingEditActivity.this);
    getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    setContentView(LayoutIds.layout_painting_edit);
    // The toolbar is installed as the support action bar first, so the getSupportActionBar() calls
    // below configure it.
    setSupportActionBar((Toolbar)findViewById(IdResources.edit_toolbar));
    getSupportActionBar().setHomeAsUpIndicator(DrawableIds.mz_titlebar_ic_back_dark);
    getSupportActionBar().setDisplayShowTitleEnabled(false);
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    getSupportActionBar().setHomeButtonEnabled(true);
    initViews();
  }

  /**
   * Looks up every panel and binds its listener; the two color pickers get the same ring, seek bar
   * and padding sizes.
   */
  private void initViews()
  {
    painterView = (PainterView) findViewById(IdResources.painter_view);
    painterView.setPaintStateListener(paintStateListener);
    painterView.setOnEyeDropperChangedListener(eyeDropperListener);
    brushToolPanel = ((FrameLayout)findViewById(IdResources.brush_tool));
    brushToolContainer = ((BrushToolContainerView)findViewById(IdResources.painter_tool_container));
    brushToolContainer.setOnItemClickListener(this);
    brushContainer = ((FrameLayout)findViewById(IdResources.brush_container));
    // The brush picker, both color pickers and the paper scroller each get their own drawable from
    // createBorderDrawable, since it builds a new one on every call.
    brushContainer.setBackground(createBorderDrawable());
    brushPickerContainer = ((BrushPickerContainerView)findViewById(IdResources.brush_picker_container));
    brushPickerContainer.setBrushTypeChangeListener(brushTypeListener);
    colorPicker = ((ColorPickViewPagerContainer)findViewById(IdResources.color_picker_viewpager_container));
    colorPicker.setOnColorPickerGridChoiceListener(colorPickerGridListener);
    colorPicker.setBackground(createBorderDrawable());
    colorPicker.setColorPickerViewColorChangedListener(colorPickerColorListener);
    brushPreviewContainer = ((FrameLayout)findViewById(IdResources.brush_preview_container));
    brushPreview = ((BrushAdjusterPreview)findViewById(IdResources.brush_preview));
    brushAdjuster = (BrushAdjusterView) findViewById(IdResources.painter_brush_adjust);
    brushAdjuster.bindSeekBars(this);
    brushAdjuster.setBrushWidthChangedListener(brushWidthListener);
    brushAdjuster.setBrushAlphaChangedListener(brushAlphaListener);
    brushAdjuster.setPreview(brushPreview);
    brushAdjuster.setVisibility(View.VISIBLE);
    int colorPickRingRadius = getResources().getDimensionPixelSize(DimensionIds.painting_edit_color_pick_ring_radius);
    int colorPickInnerRingRadius = getResources().getDimensionPixelSize(DimensionIds.painting_edit_color_pick_inner_ring_radius);
    int colorPickSeekbarTop = getResources().getDimensionPixelSize(DimensionIds.edit_color_pick_seekbar_height);
    int colorPickSeekbarBottom = getResources().getDimensionPixelSize(DimensionIds.painting_edit_color_pick_seekbar_height);
    int colorPickPadding = getResources().getDimensionPixelSize(DimensionIds.painting_edit_color_pick_padding);
    colorPicker.setColorPickerPadding(colorPickPadding, colorPickPadding, colorPickPadding, colorPickPadding);
    colorPicker.setColorPickerSizes(colorPickRingRadius, colorPickInnerRingRadius, colorPickSeekbarTop, colorPickSeekbarBottom);
    // The background color picker is set up before setupBackgroundPaper, which reads its result
    // color to populate the paper picker.
    bgColorPicker = ((ColorPickViewPagerContainer)findViewById(IdResources.bg_paper_color_picker_viewpager_container));
    bgColorPicker.setBackground(createBorderDrawable());
    bgColorPicker.setOnColorPickerGridChoiceListener(bgColorGridListener);
    bgColorPicker.setColorPickerViewColorChangedListener(bgColorChangedListener);
    bgColorPicker.setColorPickerPadding(colorPickPadding, colorPickPadding, colorPickPadding, colorPickPadding);
    bgColorPicker.setColorPickerSizes(colorPickRingRadius, colorPickInnerRingRadius, colorPickSeekbarTop, colorPickSeekbarBottom);
    setupBackgroundPaper();
    // Runs last, so the panels toggle from whatever visibility the layout gave them.
    togglePanels();
  }

  /**
   * Brush settings are applied first; then the view gets the paper and redraws. Ids 0 to 15 select
   * that paper slot in the picker, while any other id selects slot 16 (0x10) and is used as a
   * color by applyBackground.
   */
  public void setBackgroundPaper(int backgroundId, Bitmap backgroundBitmap)
  {
    applyBrushSettings();
    painterView.setPaperBitmap(backgroundId, backgroundBitmap);
    painterView.resumeRedraw();
    if ((backgroundId >= 0) && (backgroundId <= 15)) {
      bgPaperContainer.setSelectedIndex(backgroundId);
    } else {
      bgPaperContainer.setSelectedIndex(0x10);
    }
    applyBackground(backgroundId);
  }

  /**
   * Builds the action bar background from two layers of the same color. The bottom layer, at alpha
   * 0xD8 (216 of 255), covers the whole bar. The top layer is opaque but inset from the top by
   * topOffset minus the title line height, so only that top strip shows the translucent layer.
   */
  LayerDrawable createBackgroundDrawable(int backgroundColor)
  {
    Drawable[] drawables = new Drawable[2];
    drawables[0] = new ColorDrawable(backgroundColor);
    drawables[0].setAlpha(0xD8);
    drawables[1] = new ColorDrawable(backgroundColor);
    LayerDrawable backgroundDrawable = new LayerDrawable(drawables);
    int titleLineHeight = getResources().getDimensionPixelSize(DimensionIds.draw_activity_title_line_height);
    backgroundDrawable.setLayerInset(1, 0, ScreenUtils.topOffset - titleLineHeight, 0, 0);
    return backgroundDrawable;
  }

  /**
   * A paper id 0 to 15 tints the theme from the current paper bitmap through an asynchronous
   * palette. Any other value is taken as an ARGB color: opaque 0xFFFF0000 is negative as an int,
   * so it takes the color branch and becomes the bar background directly.
   */
  void applyBackground(int backgroundId)
  {
    if ((backgroundId >= 0) && (backgroundId <= 15)) {
      updateThemeFromBitmap(painterView.getCurrentPaper());
    } else {
      LayerDrawable backgroundDrawable = createBackgroundDrawable(backgroundId);
      getSupportActionBar().setBackgroundDrawable(backgroundDrawable);
    }
  }

  private void updateThemeFromBitmap(Bitmap bitmap)
  {
    // Palette generation runs asynchronously, and PaletteListener receives the result later.
    Palette.generateAsync(bitmap, new PaletteListener(PaintingEditActivity.this));
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu)
  {
    // The menu items are kept so the update methods can toggle them. They stay null until this
    // runs, which is why those methods check for null.
    getMenuInflater().inflate(PainterEditIds.painter_edit, menu);
    undoMenuItem = menu.findItem(IdResources.action_undo);
    redoMenuItem = menu.findItem(IdResources.action_redo);
    insertPicMenuItem = menu.findItem(IdResources.action_insert_pic);
    finishMenuItem = menu.findItem(IdResources.action_finish);
    // Undo, redo and finish start disabled and are enabled only by their update methods; insert
    // keeps the state it was inflated with.
    undoMenuItem.setEnabled(false);
    redoMenuItem.setEnabled(false);
    finishMenuItem.setEnabled(false);
    return super.onCreateOptionsMenu(menu);
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item)
  {
    // Dispatch runs through negated checks: home goes back, and the undo, redo, insert and finish
    // branches sit in the else arms below.
    int itemId = item.getItemId();
    if (itemId == android.R.id.home) {
      onBackPressed();
    } else if (itemId != IdResources.action_undo) {
      if (itemId != IdResources.action_redo) {
        if (itemId != IdResources.action_insert_pic) {
          if (itemId == IdResources.action_finish) {
            finishEditing(painterView.getCurrentTheme(), painterView.getPainting(), painterView.getMaskLayer());
          }
        } else {
          // Inserting closes the paper picker and any open panel first; the picker is not launched
          // while a paste is in progress.
          setBgPaperVisible(false);
          hideActivePanel();
          if (!painterView.isPasting())
            launchImagePicker();
        }
      } else {
        statsTracker.onResult("doo_redo", null, (String) null);
        // Blocks a second submit while one task is pending. This flag is cleared here and in the
        // undo branch, and the handler's 1004 and 1005 messages set it back once the task ends.
        if (operationIdle) {
          if (painterView != null) {
            operationIdle = false;
            painterView.setShowEyeDropperView(false);
            if (historyController != null) {
              historyController.onTouchUp();
            }
            // The redo branch calls onTouchUp on the history controller and submits
            // ResetCanvasTask. The undo branch below calls onTouchDown and submits
            // ClearCanvasTask. Each branch passes its own result callback.
            TaskExecutor.getInstance().submit(new ResetCanvasTask(this), new FailureMessageCallback(this));
          }
        }
      }
    } else {
      statsTracker.onResult("doo_undo", null, (String) null);
      if (operationIdle) {
        operationIdle = false;
        painterView.setShowEyeDropperView(false);
        if (historyController != null) {
          historyController.onTouchDown();
        }
        TaskExecutor.getInstance().submit(new ClearCanvasTask(this), new SuccessMessageCallback(this));
      }
    }
    // Every item falls through to the superclass, whose result is returned.
    return super.onOptionsItemSelected(item);
  }

  /**
   * Each update*Menu method changes enabled state only on a transition. Undo is enabled while
   * painterView.canUndo() is true and neither a cut commit nor a paste is in progress.
   */
  final void updateUndoMenu() {
    if (undoMenuItem != null) {
      if (undoMenuItem.isEnabled()) {
        if ((!painterView.canUndo()) || (painterView.getInCutCommit()) || (painterView.isPasting())) {
          undoMenuItem.setEnabled(false);
        }
      }
      else if ((painterView.canUndo()) && (!painterView.getInCutCommit()) && (!painterView.isPasting())) {
        undoMenuItem.setEnabled(true);
      }
    }
  }

  /**
   * Refreshes all four action bar items against the view's current state.
   */
  final void updateMenus() {
    updateUndoMenu();
    updateRedoMenu();
    updateInsertMenu();
    updateFinishMenu();
  }

  /**
   * Finish is enabled when the theme changed or canUndo() is true, and no cut commit or paste is
   * in progress.
   */
  final void updateFinishMenu(){
    if (finishMenuItem != null) {
      if (finishMenuItem.isEnabled()) {
        if (((!painterView.hasThemeChanged()) && (!painterView.canUndo())) || (painterView.getInCutCommit()) || (painterView.isPasting())) {
          finishMenuItem.setEnabled(false);
        }
      }
      else if (((painterView.hasThemeChanged()) || (painterView.canUndo())) && (!painterView.getInCutCommit()) && (!painterView.isPasting())) {
        finishMenuItem.setEnabled(true);
      }
    }
  }

  /**
   * Insert depends only on cut commit and paste: it is enabled exactly when neither is in
   * progress.
   */
  final void updateInsertMenu(){
    if (insertPicMenuItem != null) {
      if (insertPicMenuItem.isEnabled()) {
        if ((painterView.getInCutCommit()) || (painterView.isPasting()))
          insertPicMenuItem.setEnabled(false);
      }
      else if ((!painterView.getInCutCommit()) && (!painterView.isPasting()))
        insertPicMenuItem.setEnabled(true);
    }
  }

  /**
   * Redo follows hasRedoable(), with the same cut commit and paste conditions as undo.
   */
  final void updateRedoMenu(){
    if (redoMenuItem != null) {
      if (redoMenuItem.isEnabled()) {
        if (((!painterView.hasRedoable()) || (painterView.getInCutCommit()) || (painterView.isPasting()))) {
          redoMenuItem.setEnabled(false);
        }
      }
      else if ((painterView.hasRedoable()) && (!painterView.getInCutCommit()) && (!painterView.isPasting())) {
        redoMenuItem.setEnabled(true);
      }
    }
  }

  /**
   * An opaque white layer sits under the border drawable, so the panel is not see-through behind
   * the border.
   */
  private LayerDrawable createBorderDrawable() {
    Drawable[] drawables = new Drawable[2];
    drawables[0] = new ColorDrawable(0xFFFFFFFF);
    drawables[1] = getResources().getDrawable(DrawableIds.blur_drawable_border);
    LayerDrawable drawable = new LayerDrawable(drawables);
    return drawable;
  }

  /**
   * Each view is found, and the paper picker populated, only once even if this is called again;
   * the click listener and default color are reapplied on every call.
   */
  private void setupBackgroundPaper() {
    if (bgPaperScroller == null) {
      bgPaperScroller = (HorizontalScrollView)findViewById(IdResources.bg_paper_container);
      bgPaperScroller.setBackground(createBorderDrawable());
    }
    if (bgPaperContainer == null) {
      bgPaperContainer = (BackgroundPaperContainer)findViewById(IdResources.bg_paper_picker);
      bgPaperContainer.populate(BackgroundPaperContainer.PAPER_COUNT, bgColorPicker.getResultColor());
    }
    bgPaperContainer.setOnItemClickListener(backgroundPaperClickListener);
    bgPaperContainer.setDefaultColor(bgColorPicker.getResultColor());
  }

  /**
   * Creates a timestamped image file first; if that returns null, no picker is launched. Both
   * branches use request code 1110, which onActivityResult matches.
   */
  private void launchImagePicker() {
    File imageFile = MathUtils.createImageFile(getApplicationContext(), System.currentTimeMillis(), false);
    if (imageFile != null) {
      pendingImageUri = Uri.fromFile(imageFile);
      try {
        // Prefer the vendor gallery picker, fall back to the generic pick action
        Intent pickIntent = new Intent("meizu.intent.action.PICK", pendingImageUri);
        pickIntent.setPackage("com.meizu.media.gallery");
        // setDataAndType replaces the data set in the constructor, so the intent carries the
        // external images URI with type image, and pendingImageUri is held only in the field.
        pickIntent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image");
        // The package-specific intent is used only when something resolves it. Otherwise the plain
        // ACTION_PICK intent goes out, and a missing handler for it is caught below.
        if (pickIntent.resolveActivity(getApplicationContext().getPackageManager()) != null)
          startActivityForResult(pickIntent, 1110);
        else
          startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 1110);
      }
      catch (ActivityNotFoundException e) {
        e.printStackTrace();
      }
    }
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data)
  {
    super.onActivityResult(requestCode, resultCode, data);
    // A successful pick with a data URI loads the image on TaskExecutor and hands the bitmap to
    // BitmapResultCallback; an OK result without data does nothing.
    if ((requestCode == 1110) && (resultCode == RESULT_OK)) {
      statsTracker.onResult("doo_pic", null, (String) null);
      if ((data != null) && (data.getData() != null)) {
        Uri imageUri= data.getData();
        TaskExecutor.getInstance().submit(new ImageLoadTask(this, imageUri), new BitmapResultCallback(PaintingEditActivity.this));
      }
    } else {
      // Any other request or result, including a cancelled pick, only notifies the paint state
      // listener.
      paintStateListener.onPaintStateChanged();
    }
  }

  @Override
  protected void onResume()
  {
    super.onResume();
    // MODE_PRIVATE gives a preferences file per activity. onPause relies on this field, which
    // is always set because onResume precedes onPause.
    // A paper set before the first settings were read (a loader kept across rotation) took an
    // unset brush; it is applied again below.
    boolean brushUnset = preferences == null && painterView.getBrush() != null;
    preferences = getPreferences(MODE_PRIVATE);
    // Picker positions default to ring unit 0 and square units 0.1 and 0.9 when nothing is stored;
    // the saved color falls back to the picker's current result.
    float colorRingUnit = preferences.getFloat("brush_color_ring_unit", 0.0F);
    float colorSquareUnitX = preferences.getFloat("brush_color_square_unit_x", 0.1F);
    float colorSquareUnitY = preferences.getFloat("brush_color_square_unit_y", 0.9F);
    colorPicker.setColorPickerUnits(colorRingUnit, colorSquareUnitX, colorSquareUnitY);
    int savedColor = preferences.getInt("brush_old_color", colorPicker.getResultColor());
    colorPicker.setColorPickerColor(savedColor, false);
    float bgColorRingUnit = preferences.getFloat("edit_background_color_ring_unit", 0.0F);
    float bgColorSquareUnitX = preferences.getFloat("edit_background_color_square_unit_x", 0.1F);
    float bgColorSquareUnitY = preferences.getFloat("edit_background_color_square_unit_y", 0.9F);
    bgColorPicker.setColorPickerUnits(bgColorRingUnit, bgColorSquareUnitX, bgColorSquareUnitY);
    brushType = preferences.getInt("brush_type", 1);
    // Loads all eight slots, including 0 and 7, which are never left selected as brushType.
    for(int i=0;i<8;i++){
      brushWidths[i] = preferences.getInt("brush_width" + i, BRUSH_DEFAULT_WIDTHS[i]);
      brushAlphas[i] = preferences.getInt("brush_alpha" + i, BRUSH_DEFAULT_ALPHAS[i]);
    }
    // Only 1 to 6 survive: a stored 0, 7 or out-of-range value becomes 1, so 9 becomes 1 and 5
    // stays 5.
    if ((brushType < 0) || (brushType > 7) || (brushType == 0) || (brushType == 7)){
      brushType = 1;
    }
    // Pushes the loaded type and color to the adjuster, brush picker and tool bar; the painter
    // view itself is updated here only when brushUnset holds.
    brushAdjuster.setCurrentColor(colorPicker.getResultColor());
    brushPickerContainer.setBrushType(brushType);
    brushToolContainer.setEraserLevel(defaultBrushType);
    brushToolContainer.setBrushLevel(brushType);
    brushToolContainer.setColorPickerColor(colorPicker.getResultColor());
    if (brushUnset) {
      applyBrushSettings();
    }
  }

  @Override
  protected  void onPause(){
    super.onPause();
    // Saves only once a brush exists in the view, so a pause before any brush was set leaves the
    // stored values untouched.
    if ((painterView != null) && (painterView.getBrush() != null)) {
      SharedPreferences.Editor editor = preferences.edit();
      editor.putFloat("brush_color_ring_unit", colorPicker.getColorPickerViewRingUnit())
          .putFloat("brush_color_square_unit_x", colorPicker.getColorPickerViewSquareUnitX())
          .putFloat("brush_color_square_unit_y", colorPicker.getColorPickerViewSquareUnitY())
          .putInt("brush_old_color", colorPicker.getOldColor())
          .putInt("brush_type", brushType);
      editor.putFloat("edit_background_color_ring_unit", bgColorPicker.getColorPickerViewRingUnit())
          .putFloat("edit_background_color_square_unit_x", bgColorPicker.getColorPickerViewSquareUnitX())
          .putFloat("edit_background_color_square_unit_y", bgColorPicker.getColorPickerViewSquareUnitY());
      for (int i = 0; i < 8; i++) {
        editor.putInt("brush_width" + i, brushWidths[i]);
        editor.putInt("brush_alpha" + i, brushAlphas[i]);
      }
      // commit() writes synchronously, so the values are stored before onPause returns.
      editor.commit();
    }
    // The preview is hidden on every pause, which also schedules message 1000 if it was showing.
    setBrushPreviewVisible(false);

  }

  @Override
  protected void onDestroy()
  {
    super.onDestroy();
    // Pending handler messages, such as the delayed 1000, are dropped before the views are
    // released below.
    handler.removeCallbacksAndMessages(null);
    if (bgPaperContainer != null) {
      bgPaperContainer.releaseDrawables();
    }
    brushPreview.release();
    brushAdjuster.resetSeekBars();
    brushToolContainer.releaseCallbacks();
    painterView.releaseBrush();
  }

  public void saveAndExit() {
    // Runs SaveTask with no arguments; the saving work happens in SaveTask.
    SaveTask saveTask = new SaveTask(this);
    saveTask.execute(new Void[0]);
  }

  @Override
  public void onBackPressed() {
    // Only one panel closes per press, checked in the order brush picker, color picker, paper
    // scroller.
    View visibleView = findVisiblePanel();
    if (visibleView != null) {
      visibleView.setVisibility(View.GONE);
    } else {
      // A pending cut is committed and then undone, so the canvas returns to its state before the
      // cut ahead of the exit checks.
      if(painterView.getInCutCommit()){
        painterView.commitSelection();
        painterView.undo();
        painterView.refreshPainting();
      }
      if (painterView != null) {
        // The view may consume the press itself, in which case nothing else happens.
        if (painterView.onBackPressed())
        {
          return;
        }
        setBrushToolVisible(false);
        // Unsaved changes route to the save dialog and the activity stays open. Otherwise the
        // stroke color picker is reset and the activity closes with the close animation.
        if (painterView.hasUnsavedChanges()) {
          showSaveDialog();
          return;
        }
        colorPicker.resetColorPickerColor();
      }
      super.onBackPressed();
      overridePendingTransition(AnimRes.mz_edit_new_close_enter, AnimRes.mz_edit_new_close_exit);
    }
  }

  /**
   * The positive button goes to SaveClickListener, which finishes editing, and the negative button
   * goes to DismissClickListener; tapping outside cancels the dialog.
   */
  private void showSaveDialog(){
    AlertDialog.Builder builder = new AlertDialog.Builder(this);
    builder.setTitle(StringIds.dialog_text);
    builder.setPositiveButton(StringIds.dialog_save, saveClickListener);
    builder.setNegativeButton(StringIds.dialog_no_savs, discardClickListener).create();
    AlertDialog dialog = builder.show();
    dialog.setCanceledOnTouchOutside(true);
    // BUTTON_POSITIVE is the save button.
    dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(getResources().getColorStateList(ColorResources.painter_theme_color));
  }

  @Override
  protected void onSaveInstanceState(Bundle outState)
  {
    super.onSaveInstanceState(outState);
  }

  @Override
  protected void onRestoreInstanceState(Bundle savedInstanceState)
  {
    super.onRestoreInstanceState(savedInstanceState);
  }

  @Override
  public void onClick(View view) {
    int actionId = view.getId();
    if ((actionId == IdResources.action_brush)) {
      painterView.commitSelection();
      painterView.cancelPaste();
      painterView.disableSelection();
      if(!brushToolContainer.isActionSelected(IdResources.action_brush)) {
        applyBrushSettings();
        hideActivePanel();
        brushToolContainer.selectAction(IdResources.action_brush);
      }
      setBrushAdjusterVisible(true);
      // A repeated brush click toggles the brush picker open and closed.
      setBrushPickerVisible(brushContainer.getVisibility() != View.VISIBLE);
    } else if (actionId == IdResources.action_eraser) {
      statsTracker.onResult("eraser", null, (String) null);
      painterView.commitSelection();
      painterView.cancelPaste();
      painterView.disableSelection();
      if(!brushToolContainer.isActionSelected(IdResources.action_eraser)) {
        // The eraser applies the defaultBrushType slot instead of brushType, and every picker is
        // closed.
        applyDefaultBrush();
        hideActivePanel();
      }
      setBrushPickerVisible(false);
      setColorPickerVisible(false);
      setBgPaperVisible(false);
      setBgColorVisible(false);
      setBrushAdjusterVisible(true);
      brushToolContainer.selectAction(IdResources.action_eraser);
    } else if (actionId == IdResources.action_texture) {
      painterView.commitSelection();
      painterView.cancelPaste();
      painterView.disableSelection();
      setBrushPickerVisible(false);
      setColorPickerVisible(false);
      // Texture toggles the paper scroller and hides the adjuster.
      setBgPaperVisible(bgPaperScroller.getVisibility() != View.VISIBLE);
      setBgColorVisible(false);
      setBrushAdjusterVisible(false);
      brushToolContainer.selectAction(IdResources.action_texture);
    } else if (actionId == IdResources.action_cut) {
      statsTracker.onResult("click_cut", null, (String) null);
      painterView.cancelPaste();
      if(!brushToolContainer.isActionSelected(IdResources.action_cut)) {
        // Selection is switched on only when cut is newly chosen, and the adjuster is hidden while
        // cutting.
        painterView.enableSelection();
        hideActivePanel();
      }
      setBrushAdjusterVisible(false);
      brushToolContainer.selectAction(IdResources.action_cut);
    } else if (actionId == IdResources.action_color_picker) {
      statsTracker.onResult("click_color", null, (String) null);
      painterView.commitSelection();
      painterView.cancelPaste();
      painterView.disableSelection();
      if(!brushToolContainer.isActionSelected(IdResources.action_color_picker)) {
        hideActivePanel();
      }
      setBrushAdjusterVisible(true);
      // Repeated clicks toggle the color picker.
      setColorPickerVisible((colorPicker.getVisibility() != View.VISIBLE) ? true : false);
      brushToolContainer.selectAction(IdResources.action_color_picker);
    }
  }

  /**
   * Switches to the brush when texture or the color picker is the selected action; brush, eraser
   * and cut are left as they are.
   */
  final void ensureBrushSelected() {
    if ((brushToolContainer.isActionSelected(IdResources.action_brush)) ||
        (brushToolContainer.isActionSelected(IdResources.action_eraser)) ||
        (brushToolContainer.isActionSelected(IdResources.action_cut)))
    {
      return;
    }
    applyBrushSettings();
    hideActivePanel();
    brushToolContainer.selectAction(IdResources.action_brush);
  }

  /**
   * Pushes the brushType slot to the view, then sets the adjuster's ranges and progress for that
   * slot. The preview reads getBrush() last, so it gets the brush just set.
   */
  final void applyBrushSettings()
  {
    painterView.setBrush(brushType);
    painterView.setBrushWidth(brushWidths[brushType]);
    painterView.setBrushAlpha(brushAlphas[brushType]);
    painterView.setBrushColor(colorPicker.getResultColor());
    brushAdjuster.setBrushType(brushType);
    brushAdjuster.setWidthRange(BRUSH_DENSITY_VALUES[brushType], BRUSH_HARDNESS_VALUES[brushType]);
    brushAdjuster.setAlphaRange(BRUSH_SPACING_VALUES[brushType], BRUSH_FLOW_VALUES[brushType]);
    brushAdjuster.syncProgress(brushWidths[brushType], brushAlphas[brushType]);
    brushPreview.setBrush(painterView.getBrush());
  }

  /**
   * Works like applyBrushSettings for the defaultBrushType slot, but leaves the brush color
   * unchanged.
   */
  private void applyDefaultBrush()
  {
    painterView.setBrush(defaultBrushType);

    painterView.setBrushWidth(brushWidths[defaultBrushType]);
    painterView.setBrushAlpha(brushAlphas[defaultBrushType]);

    brushAdjuster.setBrushType(defaultBrushType);
    brushAdjuster.setWidthRange(BRUSH_DENSITY_VALUES[defaultBrushType], BRUSH_HARDNESS_VALUES[defaultBrushType]);
    brushAdjuster.setAlphaRange(BRUSH_SPACING_VALUES[defaultBrushType], BRUSH_FLOW_VALUES[defaultBrushType]);
    brushAdjuster.syncProgress(brushWidths[defaultBrushType], brushAlphas[defaultBrushType]);
    brushPreview.setBrush(painterView.getBrush());
  }

  /**
   * The tool panel and adjuster become INVISIBLE rather than GONE, so their layout space is kept.
   * Like the setters below, this changes visibility only on a transition.
   */
  private void setBrushToolVisible(boolean visible)
  {
    boolean panelVisible = brushToolPanel.getVisibility() == View.VISIBLE;
    if ((panelVisible) && (!visible)) {
      brushToolPanel.setVisibility(View.INVISIBLE);
      brushAdjuster.setVisibility(View.INVISIBLE);
    } else if ((!panelVisible) && (visible)) {
      brushToolPanel.setVisibility(View.VISIBLE);
      brushAdjuster.setVisibility(View.VISIBLE);
    }
  }

  private void setBrushAdjusterVisible(boolean visible)
  {
    boolean adjusterVisible = brushAdjuster.getVisibility() == View.VISIBLE;
    if ((adjusterVisible) && (!visible)) {
      brushAdjuster.setVisibility(View.GONE);
    } else if ((!adjusterVisible) && (visible)) {
      brushAdjuster.setVisibility(View.VISIBLE);
    }
  }

  void setBrushPreviewVisible(boolean visible)
  {
    // Hiding removes any pending 1000 message and posts a fresh one 150 ms later, so repeated
    // hides leave a single pending message.
    boolean previewVisible = brushPreviewContainer.getVisibility() == View.VISIBLE;
    if ((previewVisible) && (!visible)) {
      handler.removeMessages(1000);
      handler.sendEmptyMessageDelayed(1000, 150L);
      brushPreviewContainer.setVisibility(View.GONE);
    } else if ((!previewVisible) && (visible)) {
      brushPreviewContainer.setVisibility(View.VISIBLE);
      // Full opacity is restored on every show.
      brushPreviewContainer.setAlpha(1.0F);
    }
  }

  final void setBrushPickerVisible(boolean visible)
  {
    boolean pickerVisible = brushContainer.getVisibility() == View.VISIBLE;
    if ((pickerVisible) && (!visible)) {
      brushContainer.setVisibility(View.GONE);
    } else if ((!pickerVisible) && (visible)) {
      brushContainer.setVisibility(View.VISIBLE);
    }
  }

  final void setColorPickerVisible(boolean visible)
  {
    boolean pickerVisible = colorPicker.getVisibility() == View.VISIBLE;
    if ((pickerVisible) && (!visible)) {
      colorPicker.setVisibility(View.GONE);
    } else if ((!pickerVisible) && (visible)) {
      colorPicker.setVisibility(View.VISIBLE);
    }
  }

  final void setBgPaperVisible(boolean visible)
  {
    boolean paperVisible = bgPaperScroller.getVisibility() == View.VISIBLE;
    if ((paperVisible) && (!visible)) {
      bgPaperScroller.setVisibility(View.GONE);
    } else if ((!paperVisible) && (visible)) {
      bgPaperScroller.setVisibility(View.VISIBLE);
    }
  }

  final void setBgColorVisible(boolean visible)
  {
    boolean pickerVisible = bgColorPicker.getVisibility() == View.VISIBLE;
    if ((pickerVisible) && (!visible)) {
      bgColorPicker.setVisibility(View.GONE);
    } else if ((!pickerVisible) && (visible)) {
      bgColorPicker.setVisibility(View.VISIBLE);
    }
  }

  /**
   * Checks the panels in a fixed order and returns the first visible one, or null; the background
   * color picker is not among them.
   */
  private View findVisiblePanel()
  {
    if (brushContainer.getVisibility() == View.VISIBLE){
      return brushContainer;
    }
    if (colorPicker.getVisibility() == View.VISIBLE) {
      return colorPicker;
    }
    if (bgPaperScroller.getVisibility() == View.VISIBLE) {
      return bgPaperScroller;
    }
    return null;
  }

  void hideActivePanel() {
    View activePanel = findVisiblePanel();
    if (activePanel != null)
      activePanel.setVisibility(View.GONE);
  }

  /**
   * Records the cancel and then runs the same path as saveAndExit.
   */
  protected void onCancelEdit(){
    statsTracker.onResult("doo_cancel", null, (String) null);
    saveAndExit();
  }

  /**
   * Records the event, hides the tool panel and every picker, then marks the view as finished.
   */
  protected void finishEditing(int themeColor, Bitmap paperBitmap, Bitmap drawBitmap) {
    statsTracker.onResult("doo_done", null, (String) null);
    setBrushToolVisible(false);
    setBrushPickerVisible(false);
    setColorPickerVisible(false);
    setBgPaperVisible(false);
    setBgColorVisible(false);
    painterView.setEditFinished(true);
  }

  /**
   * The tracker receives every event name logged in this class. It must be set before the first
   * tracked menu, tool or picker action, since those calls use it directly.
   */
  protected void setStatsTracker(ResultCallback statsTracker){
    this.statsTracker = statsTracker;
  }
}
