/*
 * Shows an ad as a full-screen AlertDialog. onCreate inflates a layout looked up by name through
 * IdentifierGetter, finds the child views and sets up the WebView with WebPageClient and
 * ProgressChromeClient. bindAdInfo then fills the text fields from adInfo, attaches one listener
 * object per button and may start one action chosen by actionType. Each listener and web client
 * keeps a reference back to this dialog, so every callback reaches the same dialog state. The
 * constructor is private, so the two static show overloads are the public way in. Both overloads,
 * the lifecycle hooks and the private helpers pass their arguments, plus a distinct integer
 * constant, to JniLib1747035603.
 */
package com.ralsavex.sdk.ad.widget;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ralsavex.sdk.core.utils.IdentifierGetter;
import com.ralsavex.sdk.core.utils.WebViewUtils;
import com.ralsavex.sdk.others.model.AdInfo;
import com.fort.andJni.JniLib1747035603;

import java.text.DateFormat;
import java.util.Date;
import java.util.Locale;

import static com.ralsavex.sdk.others.codec.Decoder2.decode;

// Most handlers of this dialog are implemented in native code and reached through JniLib1747035603.
@SuppressWarnings({"AnonymousInnerClassMayBeStatic", "ConstantConditions"})
public final class AdDialog2 extends AlertDialog {
    private static final String TAG = decode(new byte[]{}, new byte[]{});
    // Reused if already set, so a repeated onCreate reattaches the same view tree instead of
    // inflating a new one.
    private View contentView;
    private DialogInterface.OnClickListener clickListener;
    private View loadingView;
    private WebView webView;
    private TextView titleText;
    private AdInfo adInfo;
    private boolean redirecting = false;
    private boolean pageLoaded = false;

    private View dismissView;

    private View progressContainer;
    // Package-private so that ProgressUpdater can reach it through client.dialog and set the
    // progress value.
    ProgressBar progressBar;

    private View headerView;
    private View footerView;
    private View installButton;
    private View backView;
    private View detailButton;
    private TextView openButton;
    private View shareButton;
    private TextView cancelButton;

    private ImageView logoImage;
    private ImageView iconImage;
    private TextView nameText;
    private TextView sizeText;
    private TextView descText;
    private TextView dateText;
    private View skipView;
    // Applied once in onCreate: true makes skipView VISIBLE, false makes it GONE.
    private boolean showSkip = true;
    private TextView messageText;
    // Set by the constructor's mode argument and read once at the end of bindAdInfo to choose an
    // action at bind time.
    private int actionType = -1;

    private AdDialog2(Activity activity, AdInfo adInfo, int mode, boolean showSkip) {
        super(activity);
        setOwnerActivity(activity);
        this.adInfo = adInfo;
        this.actionType = mode;
        this.showSkip = showSkip;
    }

    // Scales a byte count by powers of 1024 and appends the unit label at sizeUnits[digitGroups].
    // digitGroups is floor(log(bytes) / log(1024)). For example, 5,000,000 gives a ratio of about
    // 2.22, so index 2 and a value of 5,000,000 / 1,048,576 ≈ 4.77. For 2000 the index is 1 and
    // the value is about 1.95. Nine labels cover every positive long, since Long.MAX_VALUE only
    // reaches index 6.
    private static String formatSize(long bytes) {
        String[] sizeUnits = new String[]{decode(new byte[]{}, new byte[]{}),
                decode(new byte[]{}, new byte[]{}),
                decode(new byte[]{}, new byte[]{}),
                decode(new byte[]{}, new byte[]{}),
                decode(new byte[]{}, new byte[]{}),
                decode(new byte[]{}, new byte[]{}),
                decode(new byte[]{}, new byte[]{}),
                decode(new byte[]{}, new byte[]{}),
                decode(new byte[]{}, new byte[]{})};
        // Returns early for 1 or less, including 0 and negatives, where Math.log would give 0,
        // -Infinity or NaN and break the index.
        if (bytes <= 1) return bytes + decode(new byte[]{}, new byte[]{});
        int digitGroups = (int) (Math.log(bytes) / Math.log(1024.0));
        return String.format(Locale.ENGLISH, decode(new byte[]{}, new byte[]{}),
                (bytes > 1024 ? bytes / Math.pow(1024, digitGroups) : bytes / 1024.0),
                sizeUnits[digitGroups]);
    }

    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onCreate can run again on the same dialog, and this guard keeps the first inflated
        // layout.
        if (contentView == null) {
            int identifier = IdentifierGetter.getLayoutIdentifier(getContext(), decode(new byte[]{}, new byte[]{}));
            contentView = LayoutInflater.from(getContext()).inflate(identifier, null);
        }
        setContentView(contentView);
        // A tap outside the content cancels the dialog, although the content is made to fill the
        // window below.
        setCanceledOnTouchOutside(true);

        // Zero decor padding, a transparent background and a MATCH_PARENT layout let the inflated
        // content fill the whole window instead of the default dialog frame.
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        getWindow().setBackgroundDrawable(new ColorDrawable(0x00000000));
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);

        final View view = contentView;
        // View ids are looked up by name at run time, so the inflated layout must contain every
        // one of these names. skipView, webView and every view used in bindAdInfo are used with no
        // null check.
        titleText = view.findViewById(IdentifierGetter.getIDIdentifier(getContext(), decode(new byte[]{}, new byte[]{})));
        webView = view.findViewById(IdentifierGetter.getIDIdentifier(getContext(), decode(new byte[]{}, new byte[]{})));
        loadingView = view.findViewById(IdentifierGetter.getIDIdentifier(getContext(), decode(new byte[]{}, new byte[]{})));
        progressBar = view.findViewById(IdentifierGetter.getIDIdentifier(getContext(), decode(new byte[]{}, new byte[]{})));
        messageText = view.findViewById(IdentifierGetter.getIDIdentifier(getContext(), decode(new byte[]{}, new byte[]{})));
        backView = view.findViewById(IdentifierGetter.getIDIdentifier(getContext(), decode(new byte[]{}, new byte[]{})));
        dismissView = view.findViewById(IdentifierGetter.getIDIdentifier(getContext(), decode(new byte[]{}, new byte[]{})));
        progressContainer = view.findViewById(IdentifierGetter.getIDIdentifier(getContext(), decode(new byte[]{}, new byte[]{})));
        headerView = view.findViewById(IdentifierGetter.getIDIdentifier(getContext(), decode(new byte[]{}, new byte[]{})));
        footerView = view.findViewById(IdentifierGetter.getIDIdentifier(getContext(), decode(new byte[]{}, new byte[]{})));
        installButton = view.findViewById(IdentifierGetter.getIDIdentifier(getContext(), decode(new byte[]{}, new byte[]{})));
        detailButton = view.findViewById(IdentifierGetter.getIDIdentifier(getContext(), decode(new byte[]{}, new byte[]{})));
        shareButton = view.findViewById(IdentifierGetter.getIDIdentifier(getContext(), decode(new byte[]{}, new byte[]{})));
        logoImage = view.findViewById(IdentifierGetter.getIDIdentifier(getContext(), decode(new byte[]{}, new byte[]{})));
        iconImage = view.findViewById(IdentifierGetter.getIDIdentifier(getContext(), decode(new byte[]{}, new byte[]{})));
        skipView = view.findViewById(IdentifierGetter.getIDIdentifier(getContext(), decode(new byte[]{}, new byte[]{})));
        // Must come after skipView is found and before bindAdInfo attaches its click listener.
        skipView.setVisibility(showSkip ? View.VISIBLE : View.GONE);
        nameText = view.findViewById(IdentifierGetter.getIDIdentifier(getContext(), decode(new byte[]{}, new byte[]{})));
        sizeText = view.findViewById(IdentifierGetter.getIDIdentifier(getContext(), decode(new byte[]{}, new byte[]{})));
        descText = view.findViewById(IdentifierGetter.getIDIdentifier(getContext(), decode(new byte[]{}, new byte[]{})));
        dateText = view.findViewById(IdentifierGetter.getIDIdentifier(getContext(), decode(new byte[]{}, new byte[]{})));
        openButton = view.findViewById(IdentifierGetter.getIDIdentifier(getContext(), decode(new byte[]{}, new byte[]{})));
        cancelButton = view.findViewById(IdentifierGetter.getIDIdentifier(getContext(), decode(new byte[]{}, new byte[]{})));
        // The shared WebView settings are applied first, then a software layer, which turns off
        // hardware rendering for this view only.
        WebViewUtils.configureWebView(webView);
        webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        // The client gets both this dialog and the WebView, so page events can reach the dialog's
        // fields and views.
        webView.setWebViewClient(new WebPageClient(this, webView));
        webView.setWebChromeClient(new ProgressChromeClient(this));

        // Runs last because it needs every view field assigned above and the WebView clients
        // already in place.
        bindAdInfo(adInfo);
    }

    // Each of the four text views holds a format pattern as its layout text, and String.format
    // fills its placeholder. The current text is the pattern, so a second call formats the already
    // filled text instead.
    private void bindAdInfo(AdInfo adInfo) {
        // A null or empty title or description becomes an empty string, so the placeholder is
        // never filled with the text "null".
        nameText.setText(String.format(nameText.getText().toString(), !TextUtils.isEmpty(adInfo.title) ? adInfo.title : ""));
        sizeText.setText(String.format(sizeText.getText().toString(), formatSize(adInfo.createdTime)));
        descText.setText(String.format(descText.getText().toString(), !TextUtils.isEmpty(adInfo.description) ? adInfo.description : ""));
        // new Date(long) reads createdTime as milliseconds since the epoch, and getDateInstance
        // formats it in the default locale.
        dateText.setText(String.format(dateText.getText().toString(), DateFormat.getDateInstance().format(new Date(adInfo.createdTime))));

        // Each view gets its own listener instance built with this dialog; the install, detail and
        // share listeners also get adInfo.
        installButton.setOnClickListener(new InstallClickListener(this, adInfo));
        backView.setOnClickListener(new BackClickListener(this));
        detailButton.setOnClickListener(new DetailClickListener(this, adInfo));
        openButton.setOnClickListener(new OpenClickListener(this));
        shareButton.setOnClickListener(new ShareClickListener(this, adInfo));
        cancelButton.setOnClickListener(new CancelClickListener(this));
        skipView.setOnClickListener(new SkipClickListener(this));
        dismissView.setOnClickListener(new DismissClickListener(this));

        // 0 passes the title to openDeepLink, 1 passes the description to openUrl and 2 passes
        // extra to handleUrl. -1, the field's initial value, and any other value start no action.
        if (actionType == 0) {
            openDeepLink(adInfo.getTitle());
        } else if (actionType == 1) {
            openUrl(adInfo.getDescription());
        } else if (actionType == 2) {
            handleUrl(adInfo.extra);
        }
    }

    // Each private helper here passes this dialog and its one argument to JniLib1747035603.cV with
    // its own constant and returns nothing in Java.
    private void handleCode(int code) {
        JniLib1747035603.cV(this, code, 2570);
    }

    private void handleView(View view) {
        JniLib1747035603.cV(this, view, 2571);
    }

    private void handleWebView(WebView webView) {
        JniLib1747035603.cV(this, webView, 2572);
    }

    // Reached from bindAdInfo when actionType is 2, with adInfo.extra as the argument.
    private void handleUrl(String url) {
        JniLib1747035603.cV(this, url, 2573);
    }

    // The deepLink argument here has no counterpart in the constructor, whose fourth parameter is
    // showSkip. The boolean from cZ is returned unchanged.
    public static boolean show(Activity activity, AdInfo adInfo, int mode, boolean deepLink,
                               DialogInterface.OnClickListener listener) {
        return JniLib1747035603.cZ(activity, adInfo, mode, deepLink, listener, 2574);
    }

    // The shorter overload passes only the activity, ad and listener, with constant 2575.
    public static boolean show(Activity activity, AdInfo adInfo, DialogInterface.OnClickListener listener) {
        return JniLib1747035603.cZ(activity, adInfo, listener, 2575);
    }

    private void openUrl(String url) {
        JniLib1747035603.cV(this, url, 2576);
    }

    private void openDeepLink(String deepLink) {
        JniLib1747035603.cV(this, deepLink, 2577);
    }

    // Overwrites any earlier listener, and a null argument is stored as is.
    private void setClickListener(DialogInterface.OnClickListener listener) {
        this.clickListener = listener;
    }

    // The three lifecycle overrides pass only this dialog and a constant, 2568, 2567 and 2569, to
    // JniLib1747035603.cV.
    @Override
    public final void onDetachedFromWindow() {
        JniLib1747035603.cV(this, 2568);
    }

    @Override
    public final void onBackPressed() {
        JniLib1747035603.cV(this, 2567);
    }

    @Override
    protected final void onStart() {
        JniLib1747035603.cV(this, 2569);
    }
}
