package com.meizu.cloud.painter.brush;

import android.graphics.Bitmap;

/**
 * A snapshot of the mask after stroke routeId, with the brush settings in force, so undo and redo
 * replay only the actions after actionIndex. The bitmap is not parcelled.
 */
public class Keyframe {
    public int id;
    public int actionIndex;
    public int routeId;
    public int brushType;
    public int brushWidth;
    public int brushColor;
    public int brushAlpha;
    public boolean flag;
    public Bitmap bitmap;
}
