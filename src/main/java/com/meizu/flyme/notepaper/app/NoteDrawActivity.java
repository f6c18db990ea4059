/*
 * Drawing editor for notes, built on PaintingEditActivity. Intent extras give the paper theme, the
 * paths of the brush and preview bitmaps and the page the drawing was opened from. Loader 0 loads
 * the paper with PaperBitmapLoader, and the result becomes the editor's background. When editing
 * finishes, a non-cancelable progress dialog is shown and BitmapSaveTask is submitted to
 * TaskExecutor with SaveResultCallback. The base class's finishEditing then runs without waiting
 * for the save.
 */
package com.meizu.flyme.notepaper.app;

import android.app.LoaderManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.Loader;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.os.Bundle;

import com.meizu.cloud.painter.PaintingEditActivity;
import com.meizu.cloud.painter.utils.MathUtils;
import com.meizu.cloud.painter.utils.TaskExecutor;
import com.meizu.flyme.notepaper.image.PaperBitmapLoader;
import com.meizu.flyme.notepaper.util.MobEventUtil;
import com.meizu.notes.R;

public class NoteDrawActivity extends PaintingEditActivity implements LoaderManager.LoaderCallbacks {
    String brushBitmapUri;
    String previewBitmapUri;
    String pendingExport;
    String pendingSave;
    /**
     * -1 when the intent has no "theme" extra; finishEditing overwrites it with the theme chosen
     * in the editor.
     */
    int theme;
    /**
     * Created on the first save and reused after that; dismissed in onDestroy.
     */
    ProgressDialog savingDialog;
    /**
     * The drawing's path as it was opened; the result names it so that the note replaces it.
     */
    String oldUri;
    /**
     * The picture the preview page opened the drawing from ("preview_source"), set only then; the
     * result then goes back to that page.
     */
    String previewSource;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        MathUtils.init(this);
        super.onCreate(savedInstanceState);
        setStatsTracker(new PainterLogListener(this));
        // Must run before initLoader, because onCreateLoader reads theme and brushBitmapUri.
        togglePanels();
        getLoaderManager().initLoader(0, null, this);
    }

    @Override
    public void onLoadFinished(Loader loader, Object data) {
        // The callbacks are raw, so the loaded object is cast to the Bitmap that PaperBitmapLoader
        // produces.
        onBitmapLoaded(loader, (Bitmap) data);
    }

    private void togglePanels() {
        Intent intent = getIntent();
        theme = intent.getIntExtra("theme", -1);
        previewBitmapUri = intent.getStringExtra("preview_bitmap_uri");
        brushBitmapUri = intent.getStringExtra("brush_bitmap_uri");
        // Copied before any save, so it keeps the path the drawing was opened with.
        oldUri = previewBitmapUri;
        previewSource = intent.getStringExtra("preview_source");
    }

    /**
     * The saved drawing is the new baseline, so back no longer asks to save it.
     */
    void onSaved() {
        painterView.setRouteSaved(true);
    }

    @Override
    public Loader<Bitmap> onCreateLoader(int id, Bundle args) {
        return new PaperBitmapLoader(this, theme, brushBitmapUri);
    }

    public void onBitmapLoaded(Loader<Bitmap> loader, Bitmap data) {
        setBackgroundPaper(theme, data);
    }

    @Override
    public void onLoaderReset(Loader loader) {
    }

    @Override
    protected void onDestroy() {
        // A dialog still showing when the activity goes away would leak its window.
        if(savingDialog != null){
            savingDialog.dismiss();
            savingDialog = null;
        }
        super.onDestroy();
    }

    @Override
    protected void onCancelEdit() {
        super.onCancelEdit();
        finish();
    }

    @Override
    protected void finishEditing(int theme, Bitmap previewBitmap, Bitmap brushBitmap) {
        this.theme = theme;
        if(savingDialog == null) {
            savingDialog = new ProgressDialog(this);
        }
        this.showSavingMessage(this.getResources().getString(R.string.saving_painting));
        savingDialog.show();
        // The window's background is removed and its format set translucent only after show(),
        // once the dialog window exists.
        savingDialog.getWindow().setBackgroundDrawable(null);
        savingDialog.getWindow().setFormat(PixelFormat.TRANSLUCENT);
        // The save runs asynchronously; the base class's finishEditing below is called right after
        // submitting it.
        saveBitmaps(this, previewBitmap, brushBitmap);
        super.finishEditing(theme, previewBitmap, brushBitmap);
    }

    private void showSavingMessage(String msg) {
        savingDialog.setMessage(msg);
        savingDialog.setCancelable(false);
    }

    public void saveBitmaps(Context context, Bitmap p, Bitmap b) {
        // The task gets both this activity and the given context; SaveResultCallback receives the
        // outcome.
        TaskExecutor.getInstance().submit(new BitmapSaveTask(this, context, p, b) , new SaveResultCallback(this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The page name goes second when entering the page and first when leaving it, in onPause.
        MobEventUtil.recordEvent(null, "draw");
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobEventUtil.recordEvent("draw", null);
    }
}
