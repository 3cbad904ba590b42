package com.ralsavex.sdk.others.integration;

import android.content.Context;
import android.graphics.Point;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.ralsavex.sdk.core.utils.WeakHandler;
import com.ralsavex.sdk.others.codec.Decoder2;
import com.fort.andJni.JniLib1747035603;

public final class AutoHideView extends FrameLayout implements WeakHandler.IHandler {
    private static final String TAG = Decoder2.decode(new byte[]{}, new byte[]{});
    private final ViewGroup anchorView;
    private final ViewGroup rootView;
    private final Point touchPoint = new Point();
    private boolean dismissed = false;
    private AdZoomView overlay;
    private final DismissListener adController;
    private WeakHandler handler = new WeakHandler(Looper.myLooper(), this);
    private static final int MSG_DISMISS = 10001;
    private static final int MSG_REFRESH = 10002;

    public interface DismissListener {
        void onDismiss();
    }

    public AutoHideView(Context context, ViewGroup anchor,
                             AdZoomView overlay, DismissListener adCtrl) {
        super(context);
        this.anchorView = anchor;
        this.overlay = overlay;
        this.adController = adCtrl;

        View rootView = anchor.getRootView();
        this.rootView = (ViewGroup) rootView;

        setLayoutParams(new ViewGroup.LayoutParams(0, 0));

        handler.sendEmptyMessageDelayed(MSG_DISMISS, 500);
    }

    // The remaining methods run in native code.
    @Override
    protected final void onAttachedToWindow() {
        JniLib1747035603.cV(this, 4879);
    }

    private void hideOverlay() {
        JniLib1747035603.cV(this, 4881);
    }

    @Override
    protected final void onDetachedFromWindow() {
        JniLib1747035603.cV(this, 4880);
    }

    @Override
    public final void handleMessage(Message msg) {
        JniLib1747035603.cV(this, msg, 4878);
    }
}
