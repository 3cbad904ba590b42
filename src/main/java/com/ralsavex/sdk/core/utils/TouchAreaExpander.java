package com.ralsavex.sdk.core.utils;

import android.graphics.Rect;
import android.view.TouchDelegate;
import android.view.View;

import com.fort.andJni.JniLib1747035603;

/**
 * Runnable that enlarges the touchable area of {@code delegateView} by {@code expansion} on each
 * side, by setting a TouchDelegate on {@code parentView}.
 */
final class TouchAreaExpander implements Runnable {

    View delegateView;
    int expansion;
    View parentView;

    @Override
    public final void run() {
        final Rect r = new Rect();
        this.delegateView.getHitRect(r);
        r.top -= this.expansion;
        r.bottom += this.expansion;
        r.left -= this.expansion;
        r.right += this.expansion;
        this.parentView.setTouchDelegate(new TouchDelegate(r, this.delegateView));
    }

    TouchAreaExpander(final View delegate, final int expansion, final View parent) {
        Object[] os = new Object[5];
        os[0] = this;
        os[1] = delegate;
        os[2] = expansion;
        os[3] = parent;
        os[4] = 3314;
        JniLib1747035603.cV(os);
    }
}
