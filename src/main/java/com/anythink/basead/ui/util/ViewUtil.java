/*
 * Static helpers for ad views: building a rounded-rectangle outline, masking an already drawn
 * canvas to that outline, enlarging a child's tap area through its parent, and shrinking a box to
 * a given aspect ratio. The masking helper composites an offscreen mask over the target canvas, so
 * it must be called after the content it should clip has been drawn.
 */
package com.anythink.basead.ui.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.view.TouchDelegate;
import android.view.View;

public final class ViewUtil {

    /**
     * Traces a closed outline clockwise from (radius, 0), with straight edges between the corner
     * insets and each corner a quadratic curve whose control point is the rectangle's real corner.
     * For width 100, height 50 and radius 10, the top edge runs from x=10 to x=90 and the right
     * edge from y=10 to y=40.
     */
    private static Path createRoundedPath(int radius, int width, int height) {
        Path path = new Path();
        float r = radius;
        path.moveTo(r, 0.0f);
        float innerRight = width - radius;
        path.lineTo(innerRight, 0.0f);
        float w = width;
        path.quadTo(w, 0.0f, w, r);
        float innerBottom = height - radius;
        path.lineTo(w, innerBottom);
        float h = height;
        path.quadTo(w, h, innerRight, h);
        path.lineTo(r, h);
        path.quadTo(0.0f, h, 0.0f, innerBottom);
        path.lineTo(0.0f, r);
        path.quadTo(0.0f, 0.0f, r, 0.0f);
        path.close();
        return path;
    }

    public static void clipRoundedCorners(Canvas canvas, int width, int height, int radius) {
        // Flag 1 is anti-aliasing, and color -1 is opaque white; only the mask's alpha matters for
        // the later composite.
        Paint paint = new Paint(1);
        paint.setColor(-1);
        // A new width-by-height bitmap is allocated on every call, and createBitmap throws if
        // either size is zero or negative.
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas maskCanvas = new Canvas(bitmap);
        // Builds the same outline as createRoundedPath, point for point.
        Path path = new Path();
        float r = radius;
        path.moveTo(r, 0.0f);
        float innerRight = width - radius;
        path.lineTo(innerRight, 0.0f);
        float w = width;
        path.quadTo(w, 0.0f, w, r);
        float innerBottom = height - radius;
        path.lineTo(w, innerBottom);
        float h = height;
        path.quadTo(w, h, innerRight, h);
        path.lineTo(r, h);
        path.quadTo(0.0f, h, 0.0f, innerBottom);
        path.lineTo(0.0f, r);
        path.quadTo(0.0f, 0.0f, r, 0.0f);
        path.close();
        maskCanvas.drawPath(path, paint);
        // The xfermode is set only after the mask is drawn, so the mask itself is painted
        // normally. DST_IN then keeps the canvas's existing pixels only where the mask is opaque,
        // leaving everything outside the rounded outline transparent.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
        canvas.drawBitmap(bitmap, 0.0f, 0.0f, paint);
    }

    /**
     * The view must already have a View parent, or the cast fails. The work is posted to the
     * parent so the hit rect is read after pending layout, and each side grows by extra: a hit
     * rect of (10,10,50,30) with extra 20 becomes (-10,-10,70,50). A parent holds one
     * TouchDelegate, so a later call for another child replaces this one.
     */
    public static void expandTouchArea(final View view, final int extra) {
        final View parent = (View) view.getParent();
        parent.post(new Runnable() {
            public final void run() {
                Rect rect = new Rect();
                view.getHitRect(rect);
                rect.top -= extra;
                rect.bottom += extra;
                rect.left -= extra;
                rect.right += extra;
                parent.setTouchDelegate(new TouchDelegate(rect, view));
            }
        });
    }

    /**
     * Keeps one side and shrinks the other so that width divided by height equals ratio,
     * truncating the result. With 300x300 and ratio 2, ratio exceeds 1, so height becomes 150;
     * with ratio 0.5, width becomes 150.
     */
    public static int[] calculateFitSize(int width, int height, float ratio) {
        float w = (float) width;
        float h = (float) height;
        if (ratio > w / h) {
            height = (int) (w / ratio);
        } else {
            width = (int) (h * ratio);
        }
        return new int[]{width, height};
    }
}
