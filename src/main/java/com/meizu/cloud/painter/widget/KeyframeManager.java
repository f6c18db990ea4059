package com.meizu.cloud.painter.widget;

import android.graphics.Bitmap;

import com.meizu.cloud.painter.brush.Keyframe;

import java.util.ArrayList;
import java.util.List;

/**
 * Keyframes of a PainterView's history, in route order.
 */
class KeyframeManager {

    final PainterView view;

    final List<Keyframe> keyframes = new ArrayList<Keyframe>();

    KeyframeManager(PainterView view) {
        this.view = view;
    }

    /**
     * Drops the keyframes of the strokes after routeId.
     */
    void trimFrom(int routeId) {
        for (int i = keyframes.size() - 1; i >= 0 && keyframes.get(i).routeId > routeId; i--) {
            Keyframe keyframe = keyframes.remove(i);
            if (keyframe.bitmap != null) {
                keyframe.bitmap.recycle();
            }
        }
    }

    /**
     * The route id of the last keyframe, -1 when there is none.
     */
    int lastKeyframeIndex() {
        return keyframes.isEmpty() ? -1 : keyframes.get(keyframes.size() - 1).routeId;
    }

    /**
     * Snapshots the mask after the current route, with the last action and the brush settings.
     */
    void createKeyframe() {
        Keyframe keyframe = new Keyframe();
        keyframe.id = keyframes.size();
        keyframe.actionIndex = view.actions.size() - 1;
        keyframe.routeId = view.getCurrentRouteId();
        keyframe.brushType = view.brushType;
        keyframe.brushWidth = view.brushWidth;
        keyframe.brushColor = view.brushColor;
        keyframe.brushAlpha = view.brushAlpha;
        keyframe.bitmap = view.maskBitmap.copy(Bitmap.Config.ARGB_8888, false);
        keyframes.add(keyframe);
    }

    /**
     * The nearest keyframe at or before routeId, or null.
     */
    Keyframe find(int routeId) {
        for (int i = keyframes.size() - 1; i >= 0; i--) {
            if (keyframes.get(i).routeId <= routeId) {
                return keyframes.get(i);
            }
        }
        return null;
    }

    /**
     * A keyframe restored from a saved state has no bitmap and can't be applied.
     */
    static boolean isKeyframeValid(KeyframeManager manager, Keyframe keyframe) {
        return manager.keyframes.contains(keyframe) && keyframe.bitmap != null
                && !keyframe.bitmap.isRecycled();
    }
}
