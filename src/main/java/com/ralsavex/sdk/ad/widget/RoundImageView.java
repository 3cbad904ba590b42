/*
 * Clips the canvas to a rounded rectangle of the view's current size before ImageView draws. Only
 * the image content is clipped; the background is drawn before onDraw.
 */
package com.ralsavex.sdk.ad.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.widget.ImageView;

/** 圆角图片：按圆角半径裁剪后绘制 */
public class RoundImageView extends ImageView {
    private final Path clip = new Path();
    private final RectF bounds = new RectF();
    private int cornerRadius;

    public RoundImageView(Context context) {
        super(context);
    }

    public void setCornerRadius(int cornerRadius) {
        this.cornerRadius = cornerRadius;
        // Redraws at once so the new radius takes effect.
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // A radius of zero or less skips clipping and draws as a plain ImageView.
        if (cornerRadius > 0) {
            // Rebuilt on each draw from the current width and height, so size changes need no
            // separate hook.
            bounds.set(0, 0, getWidth(), getHeight());
            clip.reset();
            clip.addRoundRect(bounds, cornerRadius, cornerRadius, Path.Direction.CW);
            canvas.clipPath(clip);
        }
        super.onDraw(canvas);
    }
}
