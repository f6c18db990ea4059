/*
 * Draws the page bitmap (or the drawable when there is none) across imageRect. While loading is on
 * and a request is set, it lays tiles from the request's region decoder over it. Each draw picks a
 * power-of-two sample size from the zoom and walks the grid of TILE_SIZE×sample image-pixel
 * squares that cross the view. It draws the tiles already decoded and submits TileDecode jobs for
 * the rest. Finished decodes come back on the view's thread and are stored only while the request
 * and sample size still match; clearTiles, a new sample size or recycle turn later arrivals away.
 */
package com.meizu.flyme.notepaper.photoviewer.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import com.meizu.cloud.painter.utils.DecodeSignal;
import com.meizu.cloud.painter.utils.Job;
import com.meizu.flyme.notepaper.photoviewer.core.BitmapLoader;
import com.meizu.flyme.notepaper.photoviewer.core.Future;
import com.meizu.flyme.notepaper.photoviewer.core.FutureCallback;
import com.meizu.flyme.notepaper.photoviewer.core.LoadRequest;
import com.meizu.flyme.notepaper.photoviewer.region.ImageInfo;

import java.util.HashMap;
import java.util.HashSet;

/**
 * Page view for still images. It draws the downsampled bitmap and, once a region decoder is set
 * and the zoom shows more detail than that bitmap holds, sharp tiles of the visible part decoded
 * at the sample size the zoom needs.
 */
public class TileImageView extends PhotoChildView {
    /**
     * Side of a decoded tile in bitmap pixels; in image pixels a tile spans TILE_SIZE times the
     * sample size.
     */
    private static final int TILE_SIZE = 512;
    private LoadRequest request;
    private ImageInfo tileSource;
    private boolean loading;
    private boolean regionDecodeFinished;
    private int tileSample;
    /**
     * Decoded tiles keyed by their top-left image corner, with y in the high 32 bits and x in the
     * low; both are non-negative, so keys do not collide.
     */
    private final HashMap<Long, Bitmap> tiles = new HashMap<Long, Bitmap>();
    /**
     * Keys submitted but not yet returned; a key in here is not submitted again, and a result
     * whose key is gone is recycled.
     */
    private final HashSet<Long> pendingTiles = new HashSet<Long>();
    /**
     * Reused for each tile's screen bounds so drawing allocates no Rect.
     */
    private final Rect tileRect = new Rect();

    public TileImageView(Context context) {
        super(context);
    }

    /**
     * Pending keys are dropped too, so decodes still running for the old tiles are recycled when
     * they land instead of being stored.
     */
    public void clearTiles() {
        for (Bitmap tile : tiles.values())
            tile.recycle();
        tiles.clear();
        pendingTiles.clear();
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    public void setDecodeSource(LoadRequest request, Context context, ImageInfo info, int screenWidth, int screenHeight) {
        this.request = request;
        this.tileSource = info;
        regionDecodeFinished = false;
    }

    public void startLoading() {
        loading = true;
        // Redraws so the next onDraw reaches drawTiles now that loading is on.
        invalidate();
    }

    /** True when the image has no region decoding, so only the bitmap is drawn. */
    public void setRegionDecodeFinished(boolean finished) {
        regionDecodeFinished = finished;
    }

    public void setViewSize(int width, int height) {
        viewWidth = width;
        viewHeight = height;
        // Any tiles and pending decodes are dropped; the next draw requests them again.
        clearTiles();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (bitmap != null && !bitmap.isRecycled()) {
            canvas.drawBitmap(bitmap, null, imageRect, null);
        } else if (getDrawable() != null) {
            Drawable drawable = getDrawable();
            drawable.setBounds(imageRect);
            drawable.draw(canvas);
        }
        // Tiles go on top of the bitmap, so a tile not decoded yet still shows the blurrier image
        // beneath it.
        if (loading && request != null && !regionDecodeFinished)
            drawTiles(canvas);
    }

    private void drawTiles(Canvas canvas) {
        int w = tileSource.getWidth();
        int h = tileSource.getHeight();
        // Rotated images keep the bitmap alone, and so does a zoom the bitmap still covers.
        if (w <= 0 || h <= 0 || request.getOrientation() != 0
                || (bitmap != null && imageRect.width() <= bitmap.getWidth()))
            return;
        // Screen pixels per image pixel; e.g. a 4000-pixel-wide image shown 900 wide gives 0.225.
        float scale = (float) imageRect.width() / w;
        int sample = 1;
        // Doubles while a decode at twice the sample would still be no wider than the screen shows
        // it: at 0.225, 2·0.225 and 4·0.225 stay ≤ 1 but 8·0.225 does not, so sample is 4 and
        // tiles decode at 1000 pixels for 900 on screen.
        while (sample * 2 * scale <= 1)
            sample *= 2;
        // Tiles of different sample sizes are never mixed, so a change discards them all.
        if (sample != tileSample) {
            clearTiles();
            tileSample = sample;
        }
        int size = TILE_SIZE * sample;
        // the visible part of the image, in image pixels
        int left = Math.max(0, (int) (-imageRect.left / scale));
        int top = Math.max(0, (int) (-imageRect.top / scale));
        int right = Math.min(w, (int) Math.ceil((getWidth() - imageRect.left) / scale));
        int bottom = Math.min(h, (int) Math.ceil((getHeight() - imageRect.top) / scale));
        // Rounding top and left down to a multiple of size aligns the walk to the tile grid, so a
        // tile always gets the same key; with size 2048 and left 3000 the first column is at 2048.
        for (int y = top / size * size; y < bottom; y += size) {
            for (int x = left / size * size; x < right; x += size) {
                long key = ((long) y << 32) | x;
                Bitmap tile = tiles.get(key);
                if (tile == null) {
                    // add is false when the key is already pending, so each missing tile is
                    // submitted once.
                    if (pendingTiles.add(key))
                        new TileDecode(this, key, new Rect(x, y, Math.min(x + size, w), Math.min(y + size, h))).start();
                    continue;
                }
                // Edge tiles are clipped to the image in both the decode rect and the screen rect;
                // rounding each corner from image coordinates keeps neighbouring tiles edge to
                // edge.
                tileRect.set(imageRect.left + Math.round(x * scale), imageRect.top + Math.round(y * scale),
                        imageRect.left + Math.round(Math.min(x + size, w) * scale),
                        imageRect.top + Math.round(Math.min(y + size, h) * scale));
                canvas.drawBitmap(tile, null, tileRect, null);
            }
        }
    }

    @Override
    public void recycle() {
        clearTiles();
        // With the request gone, every TileDecode still running sees a mismatch and recycles its
        // bitmap.
        request = null;
        loading = false;
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
        bitmap = null;
    }

    @Override
    public void hideControls() {
    }

    @Override
    public void onAnimationDone() {
        invalidate();
    }

    /**
     * Decodes one tile in the background and hands it to the view on its thread, where it is kept
     * only if the view still shows the same request at the same sample size.
     */
    static class TileDecode implements Job<Bitmap>, FutureCallback<Bitmap>, Runnable {
        final TileImageView view;
        final LoadRequest request;
        final long key;
        final Rect rect;
        final int sample;
        Bitmap tile;

        TileDecode(TileImageView view, long key, Rect rect) {
            this.view = view;
            // Request and sample are captured here; run() compares them with the view's current
            // ones to decide whether the tile still belongs.
            this.request = view.request;
            this.key = key;
            this.rect = rect;
            this.sample = view.tileSample;
        }

        void start() {
            BitmapLoader.getInstance().submit(this, this);
        }

        @Override
        public Bitmap run(DecodeSignal signal) {
            // Runs on the loader's thread; decodeRegion itself returns null once the request has
            // been cancelled.
            return signal.isCancelled() ? null : request.decodeRegion(rect, sample);
        }

        @Override
        public void onComplete(Future<Bitmap> future) {
            tile = future.get();
            // Posted so the tile maps are only touched on the view's thread, where onDraw reads
            // them.
            view.post(this);
        }

        @Override
        public void run() {
            // Stored only while the same request and sample are current and the key is still
            // pending; the remove also keeps a second result for the key from being stored.
            if (tile != null && view.request == request && view.tileSample == sample && view.pendingTiles.remove(key)) {
                view.tiles.put(key, tile);
                view.invalidate();
            } else if (tile != null) {
                // A tile that no longer belongs is recycled at once, since nothing else holds it.
                tile.recycle();
            } else if (view.request == request && view.tileSample == sample) {
                // A failed decode is unmarked so a later draw can submit the tile again.
                view.pendingTiles.remove(key);
            }
        }
    }
}
