package com.meizu.flyme.notepaper.util;

import android.graphics.Canvas;

/**
 * Something NoteEditText paints beneath its text.
 */
public interface CanvasOverlay {
    void draw(Canvas canvas);
}
