/*
 * A list of brush points with a duration, plus two static helpers that turn two or three points
 * into evenly spaced samples along a straight line or a quadratic curve. Each sample blends
 * position, radius and tilt with the same parameter t. Neither helper emits the sample at t = 1,
 * so a segment's end is left for the next segment to start from and no point is drawn twice.
 */
package com.meizu.cloud.painter.brush;

import com.meizu.cloud.painter.utils.MathUtils;

import java.util.ArrayList;

public class BrushPath extends ArrayList<BrushPoint>{

    public long duration = 0;

    public BrushPath() {
    }

    public BrushPath(int capacity) {
        super(capacity);
    }

    public static BrushPath interpolateLine(BrushPoint p0, BrushPoint p1, float spread) {
        BrushPath o = new BrushPath();
        if(p0 != null && p1 != null) {
            // One sample per spread pixels, with one added before truncating. For example, a
            // distance of 10 with spread 3 gives (int)4.33 = 4 samples at t = 0, 0.25, 0.5 and
            // 0.75. Coincident points still give one sample at p0.
            int pad = (int)(MathUtils.distance(p0.x, p0.y, p1.x, p1.y) / spread + 1.0F);
            float stepSize = 1.0F / (float)pad;
            float t = 0.0F;

            for(int i = 0; i < pad; ++i) {
                BrushPoint step = new BrushPoint();
                float invt = 1.0F - t;
                step.x = p0.x * invt + p1.x * t;
                step.y = p0.y * invt + p1.y * t;
                step.radius = p0.radius * invt + p1.radius * t;
                step.tilt = (int)((float)p0.tilt * invt + (float)p1.tilt * t);
                o.add(step);
                t += stepSize;
            }
        }

        return o;
    }

    // Quadratic curve from the midpoint of p0/p1 to the midpoint of p1/p2, with p1 as control point.
    public static BrushPath interpolateCurve(BrushPoint p0, BrushPoint p1, BrushPoint p2, float spread) {
        BrushPath o = new BrushPath();
        if(p0 != null && p1 != null && p2 != null) {
            float p0x = (p1.x + p0.x) / 2.0F;
            float p0y = (p1.y + p0.y) / 2.0F;
            float p2x = (p1.x + p2.x) / 2.0F;
            float p2y = (p1.y + p2.y) / 2.0F;
            float p0r = (p1.radius + p0.radius) / 2.0F;
            float p2r = (p1.radius + p2.radius) / 2.0F;
            // These tilt midpoints use integer division, so odd sums round toward zero.
            float p0t = (float)((p1.tilt + p0.tilt) / 2);
            float p2t = (float)((p1.tilt + p2.tilt) / 2);
            float length = MathUtils.distance(p0x, p0y, p2x, p2y);
            float segSize = Math.min(length, spread);
            // Samples every min(length, spread) pixels, but never closer than one pixel. Length 10
            // with spread 3 gives 3 samples at t = 0, 1/3 and 2/3. A spread of 10 or more gives
            // one sample at the start midpoint, and a length under 1 gives an empty path.
            int pad = (int)(length / Math.max(1.0F, segSize));
            float stepSize = 1.0F / (float)pad;
            float t = 0.0F;

            for(int i = 0; i < pad; ++i) {
                BrushPoint step = new BrushPoint();
                float invt = 1.0F - t;
                step.x = p0x * invt * invt + 2.0F * p1.x * invt * t + p2x * t * t;
                step.y = p0y * invt * invt + 2.0F * p1.y * invt * t + p2y * t * t;
                step.radius = p0r * invt * invt + 2.0F * p1.radius * invt * t + p2r * t * t;
                step.tilt = (int)((float)(2 * p1.tilt) * invt * t + p0t * invt * invt + p2t * t * t);
                o.add(step);
                t += stepSize;
            }
        }

        return o;
    }
}
