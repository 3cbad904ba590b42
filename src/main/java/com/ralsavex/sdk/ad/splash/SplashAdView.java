/*
 * Full-screen vertical LinearLayout for a splash ad. It starts hidden (GONE) on a white background
 * and holds a FrameLayout container, a skip view inflated from a layout resource with a countdown
 * label, and a CountTimer whose listener hands its ticks and finish to JniLib1747035603. Showing,
 * sizing, timer start, close and destroy are all passed to JniLib1747035603 calls, while the plain
 * getters and setters here only store or return fields. Hosts hear about skip, countdown and show
 * through SplashCallback, held in a public field whose setter is private.
 */
package com.ralsavex.sdk.ad.splash;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralsavex.sdk.ad.utils.AdVisibilityTracker;
import com.ralsavex.sdk.ad.utils.CountTimer;
import com.ralsavex.sdk.core.utils.CoreUtils;
import com.ralsavex.sdk.core.utils.DisplayUtils;
import com.ralsavex.sdk.core.utils.IdentifierGetter;
import com.ralsavex.sdk.others.codec.Decoder2;
import com.ralsavex.sdk.others.model.Metrics;
import com.fort.andJni.JniLib1747035603;

public final class SplashAdView extends LinearLayout {

    private static final String TAG = Decoder2.decode(new byte[]{}, new byte[]{});

    // 配置
    private boolean countdownEnabled = true;
    /**
     * Display time in milliseconds: 5 * 1000 = 5000, which the constructor divides by 1000 to
     * print 5 on the countdown label.
     */
    private int showTime = 5 * 1000;
    public boolean skippable;
    /**
     * Final and created in the constructor, so getCountdown returns the same instance for the
     * whole life of the view.
     */
    private final CountTimer countdown;

    // splash container layout
    public final FrameLayout splashContainer;
    private final Context context;
    // webview
    public WebView webView;

    // skip view
    public FrameLayout.LayoutParams skipViewParams;
    // 跳过按钮
    public View skipView;

    private TextView countdownText;
    int mode = 0;
    View deepLinkView;
    private AdVisibilityTracker adData;
    public SplashCallback listener;
    /**
     * Both sizes are filled from the full screen width and height in the constructor, not from the
     * view's measured size.
     */
    float containerWidth;
    float containerHeight;

    public interface SplashCallback {
        void onAdSkip();
        void onCountdown(int millis);
        void onAdShow();
    }

    public SplashAdView(Context context) {
        super(context);
        this.context = context;
        setOrientation(LinearLayout.VERTICAL);
        setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        setBackgroundColor(Color.WHITE);
        // The view stays GONE after construction, and nothing in the constructor makes it visible.
        setVisibility(GONE);

        this.countdown = new CountTimer();
        // 容器
        this.splashContainer = new FrameLayout(context);
        // The container is the first child of this vertical layout.
        addView(splashContainer);
        this.containerHeight = DisplayUtils.getScreenHeight(context);
        this.containerWidth = DisplayUtils.getScreenWidth(context);
        // 设置默认的跳过按钮
        View view = LayoutInflater.from(context).inflate(IdentifierGetter.getLayoutIdentifier(context,
                Decoder2.decode(new byte[]{}, new byte[]{})), null);
        // The skip view is pinned top-right with 90-pixel margins. FrameLayout margins are raw
        // pixels, so the gap looks different on screens of different density.
        FrameLayout.LayoutParams skipViewParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        skipViewParams.gravity = Gravity.TOP | Gravity.RIGHT;
        skipViewParams.topMargin = 90;
        skipViewParams.rightMargin = 90;
        view.setLayoutParams(skipViewParams);

        this.countdownText = view.findViewById(IdentifierGetter.getIDIdentifier(context,
                Decoder2.decode(new byte[]{}, new byte[]{})));
        // The label is a resource string followed by showTime / 1000, for example 5000 / 1000 = 5.
        countdownText.setText(CoreUtils.getResString(context,
                Decoder2.decode(new byte[]{}, new byte[]{})) + showTime / 1000);
        view.setTag(Decoder2.decode(new byte[]{}, new byte[]{}));
        // setSkipView only stores the reference, so this view is not added to any parent at this
        // point.
        setSkipView(view);

        // Anonymous listener with its own flag. Its initializer passes itself and the outer view
        // to JniLib1747035603.cV, and onTick and onFinish likewise hand off their calls.
        this.countdown.listener = new CountTimer.CountTimerListener() {
            boolean flag;

            {
                Object[] os = new Object[3];
                os[0] = this;
                os[1] = SplashAdView.this;
                os[2] = 2339;
                JniLib1747035603.cV(os);
            }

            @Override
            public final void onTick(long timeLeft) {
                JniLib1747035603.cV(this, timeLeft, 2338);
            }

            @Override
            public final void onFinish() {
                JniLib1747035603.cV(this, 2337);
            }
        };

    }

    public final View getSkipView() {
        return this.skipView;
    }

    public final void setSkipView(View skipView) {
        this.skipView = skipView;
    }

    /**
     * This setter is private, so outside classes set the public listener field directly.
     */
    private void setListener(SplashCallback listener) {
        this.listener = listener;
    }

    public final int getShowTime() {
        return this.showTime;
    }


    public final float getContainerHeight() {
        return this.containerHeight;
    }

    public final float getContainerWidth() {
        return this.containerWidth;
    }

    @Override
    protected final void onDetachedFromWindow() {
        ViewGroup rootView = (ViewGroup) this.getRootView();
        if (rootView != null && rootView.getChildCount() > 0) {
            // The root's hierarchy-change listener is cleared before the scan, so a listener set
            // there does not see the removals queued below.
            rootView.setOnHierarchyChangeListener(null);

            for (int index = 0; index < rootView.getChildCount(); index++) {
                final View childAt = rootView.getChildAt(index);
                if (Decoder2.decode(new byte[]{}, new byte[]{}).equals(childAt.getTag())) {
                    // Removal is posted instead of done inline, so the loop's index and
                    // getChildCount stay consistent while the scan runs.
                    rootView.post(new Runnable() {
                        {
                            Object[] os = new Object[5];
                            os[0] = this;
                            os[1] = SplashAdView.this;
                            os[2] = rootView;
                            os[3] = childAt;
                            os[4] = 2340;
                            JniLib1747035603.cV(os);
                        }

                        @Override
                        public final void run() {
                            rootView.removeView(childAt);
                        }
                    });
                }
            }
        }

        // The superclass call comes last, after all matching removals have been queued.
        super.onDetachedFromWindow();
    }

    /**
     * Despite its name, this method sets the bitmap as the whole background. Any exception goes to
     * CoreUtils.handleExceptions instead of propagating.
     */
    public final void setSplashBackgroundColor(Bitmap bitmap) {
        try {
            setBackground(new BitmapDrawable(bitmap));
        } catch (Exception e) {
            CoreUtils.handleExceptions(e);
        }
    }


    /**
     * Static entry that takes the api-package SplashAdView, a different class with the same simple
     * name, plus Metrics, a success flag and showTime, and passes them all to JniLib1747035603.cV.
     */
    public static void showAd(com.ralsavex.sdk.ad.api.splash.SplashAdView splashAdView, Metrics metrics, boolean success, int showTime) {
        JniLib1747035603.cV(splashAdView, metrics, success, showTime, 2353);
    }



    /**
     * Also takes the api-package SplashAdView rather than this class.
     */
    public static void destroy(com.ralsavex.sdk.ad.api.splash.SplashAdView splashAdView) {
        JniLib1747035603.cV(splashAdView, 2352);
    }

    public final CountTimer getCountdown() {
        return this.countdown;
    }

    public final FrameLayout getSplashContainer() {
        return this.splashContainer;
    }


    private void setSize(int adWidth , int adHeight) {
        JniLib1747035603.cV(this, adWidth, adHeight, 2349);
    }

    /**
     * Takes the context, a deep-link flag, a count and an image string, and passes them to
     * JniLib1747035603.cV.
     */
    private void configure(final Context context, final boolean showDeepLink , final int count, String image) {
        JniLib1747035603.cV(this, context, showDeepLink, count, image, 2350);
    }

    private void attachSkipView(View skipView, int offset) {
        JniLib1747035603.cV(this, skipView, offset, 2351);
    }

    private void bindAd(AdVisibilityTracker adviewDolayVo) {
        JniLib1747035603.cV(this, adviewDolayVo, 2354);
    }

    private void startTimer() {
        JniLib1747035603.cV(this, 2355);
    }


    private void setupAd(final AdVisibilityTracker adviewDolayVo) {
        JniLib1747035603.cV(this, adviewDolayVo, 2356);
    }


    private View createSkipView() {
        return (View) JniLib1747035603.cL(this, 2357);
    }

    private void finish() {
        JniLib1747035603.cV(this, 2358);
    }

    private void setupWebViewSetting(WebView webView) {
        JniLib1747035603.cV(this, webView, 2359);
    }

    public final void close() {
        JniLib1747035603.cV(this, 2343);
    }

    public final void attachView(View view, ViewGroup.LayoutParams params) {
        JniLib1747035603.cV(this, view, params, 2344);
    }

    public final View getDeepLinkView() {
        return (View) JniLib1747035603.cL(this, 2345);
    }

    public final void setShowTime(int sec) {
        JniLib1747035603.cV(this, sec, 2346);
    }

    public final void setSkipViewPosition(FrameLayout.LayoutParams params) {
        JniLib1747035603.cV(this, params, 2347);
    }

    /**
     * Overload of the Bitmap version that takes a color int; its work is handed to
     * JniLib1747035603.cV.
     */
    public final void setSplashBackgroundColor(int color) {
        JniLib1747035603.cV(this, color, 2348);
    }

}
