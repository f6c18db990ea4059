/*
 * A fixed table of paper backgrounds, each pairing an index with a drawable resource. Their
 * bitmaps are decoded lazily into one static cache keyed by resource id. getBitmap checks the
 * cache under its lock and decodes only on a miss.
 */
package com.meizu.cloud.painter.brush;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.SparseArray;

import com.meizu.cloud.painter.DrawableIds;

public class PaperTheme {

    public int index;
    public int drawableId;
    /**
     * This cache is shared by all themes and never emptied, so entries with the same drawable,
     * such as indexes 0 and 16, return the same Bitmap object.
     */
    private static SparseArray<Bitmap> bitmapCache = new SparseArray<>();
    
    public static final PaperTheme[] THEMES = new PaperTheme[] {            
        new PaperTheme(0, DrawableIds.paper_back_one),
        new PaperTheme(1, DrawableIds.paper_back_two),
        new PaperTheme(2, DrawableIds.paper_back_three),
        new PaperTheme(3, DrawableIds.paper_back_four),
        new PaperTheme(4, DrawableIds.paper_back_five),
        new PaperTheme(5, DrawableIds.paper_back_six),
        new PaperTheme(6, DrawableIds.paper_back_seven),
        new PaperTheme(7, DrawableIds.paper_back_eight),
        new PaperTheme(8, DrawableIds.paper_back_nine),
        new PaperTheme(9, DrawableIds.paper_back_ten),
        new PaperTheme(10, DrawableIds.paper_back_eleven),
        new PaperTheme(11, DrawableIds.paper_back_twelve),
        new PaperTheme(12, DrawableIds.paper_back_thirteen),
        new PaperTheme(13, DrawableIds.paper_back_fourteen),
        new PaperTheme(14, DrawableIds.paper_back_fifteen),
        new PaperTheme(15, DrawableIds.paper_back_sixteen),
        new PaperTheme(16, DrawableIds.paper_back_one),
    };

    public PaperTheme(int index, int drawableId) {
        this.index = index;
        this.drawableId = drawableId;
    }

    public Bitmap getBitmap(Context c) {
        synchronized (bitmapCache) {
            Bitmap bmp = bitmapCache.get(drawableId);
            // A null decode result is stored as null, so it is decoded again on the next call.
            if (bmp == null) {
                bmp = BitmapFactory.decodeResource(c.getResources(), drawableId);
                bitmapCache.put(drawableId, bmp);
            }
            return bmp;
        }
    }

}
