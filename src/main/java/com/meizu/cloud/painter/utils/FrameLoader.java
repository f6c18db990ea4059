/*
 * Decodes the animation frames from 21 consecutive drawable resource ids starting at
 * change_bg_anim00 and hands the list to FrameAnimator. load clears and refills the list on each
 * call. recycle frees the bitmaps but leaves them in the list until the next load.
 */
package com.meizu.cloud.painter.utils;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.meizu.cloud.painter.DrawableIds;

import java.util.ArrayList;
import java.util.List;

public class FrameLoader {
    private final int baseResId = DrawableIds.change_bg_anim00;
    private Resources resources;
    private List<Bitmap> frames;
    private int frameCount;

    public FrameLoader(Resources resources) {
        this.frames = new ArrayList<Bitmap>();
        this.frameCount = 21;
        this.resources = resources;
    }

    public void load() {
        frames.clear();
        for (int i = 0; i < frameCount; i++) {
            // decodeResource returns null for an image it cannot decode, and recycle skips such
            // entries.
            frames.add(i, BitmapFactory.decodeResource(resources, baseResId + i));
        }
    }

    public List<Bitmap> getFrames() {
        return frames;
    }

    public void recycle() {
        for (int i = 0; i < frames.size(); i++) {
            Bitmap bmp = frames.get(i);
            if (bmp != null) bmp.recycle();
        }
    }
}
