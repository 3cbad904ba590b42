package com.ralsavex.sdk.others.integration;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Rect;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.ralsavex.sdk.core.utils.LogUtils;
import com.ralsavex.sdk.others.codec.Decoder2;
import com.fort.andJni.JniLib1747035603;

public final class AdZoomView extends FrameLayout {
    private static final String TAG = Decoder2.decode(new byte[]{},
            new byte[]{});
    private int pointX;
    private int pointY;
    public final Point location = new Point();

    public AdZoomView(Context context, ViewGroup parent) {
        super(context);
        setTag(Decoder2.decode(new byte[]{}, new byte[]{}));
        setBackgroundColor(Color.parseColor(Decoder2.decode(new byte[]{}, new byte[]{})));

        if (parent != null) {
        	Rect rect = new Rect();
            parent.getGlobalVisibleRect(rect, location);
            LogUtils.d(TAG, String.format(Decoder2.decode(new byte[]{}, new byte[]{}),
                    parent, parent.getHeight(), parent.getWidth(), location.x, location.y));
            setLayoutParams(new ViewGroup.LayoutParams(parent.getWidth(), parent.getHeight()));
        }
    }

    // The remaining methods run in native code.
    public final void setZoom(float zoom) {
        JniLib1747035603.cV(this, zoom, 4875);
    }

    public final void setPoint(int x, int y) {
        JniLib1747035603.cV(this, x, y, 4874);
    }

    public final int getPointX() {
        return pointX;
    }

    public final int getPointY() {
        return pointY;
    }

    private void refresh() {
        JniLib1747035603.cV(this, 4876);
    }

    private void attachTo(ViewGroup root) {
        JniLib1747035603.cV(this, root, 4877);
    }
}
