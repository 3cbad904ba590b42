/*
 * Sets up an ad WebView. The settings enable JavaScript and DOM storage and turn off file access
 * and mixed content. A custom client leaves null, empty and certain prefixed URLs to the
 * superclass and turns every other URL into an Intent, which it launches only if an activity
 * resolves. If nothing resolves, a string extra taken from the parsed intent is either loaded in
 * place or tried as a second intent. Every launch goes through startActivityWithLog, and intents
 * parsed from page URLs are first narrowed by restrictToBrowsable.
 */
package com.ralsavex.sdk.ad.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.ralsavex.sdk.ad.api.WebViewLoader;
import com.ralsavex.sdk.core.utils.CoreUtils;
import com.ralsavex.sdk.core.utils.RenderSafeWebViewClient;
import com.ralsavex.sdk.others.codec.Decoder2;
import com.fort.andJni.JniLib1747035603;
import com.safedk.android.utils.Logger;

public final class WebViewConfigurator
{
  private static final String tag = Decoder2.decode(new byte[]{}, new byte[]{});

  public static void configureWebView(final Context context, final WebView webView, WebViewLoader.MessageListener listener)
  {
    // Any exception is caught and ignored, so configuration stops at the step that failed and the
    // method still returns normally.
    try
    {
      WebSettings settings = webView.getSettings();
      // An HTTPS page cannot load HTTP subresources.
      settings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
      // Lets page script open new windows without a user gesture.
      settings.setJavaScriptCanOpenWindowsAutomatically(true);
      // Together with overview mode, the page is laid out at the width given by its viewport meta
      // tag and then zoomed out to fit the screen.
      settings.setUseWideViewPort(true);
      settings.setLoadWithOverviewMode(true);
      settings.setDisplayZoomControls(false);
      settings.setJavaScriptEnabled(true);
      settings.setDomStorageEnabled(true);
      // These three calls keep page content from reading local files through file URLs.
      settings.setAllowFileAccess(false);
      settings.setAllowFileAccessFromFileURLs(false);
      settings.setAllowUniversalAccessFromFileURLs(false);
      settings.setSavePassword(false);
      webView.setWebViewClient(new RenderSafeWebViewClient()
      {
        @Override
        public final boolean shouldOverrideUrlLoading(WebView view, String url) {
          // A null or empty URL goes to the superclass. So does a URL that starts with one of the
          // three decoded prefixes; the third check lowercases the URL first, so it ignores case.
          if ((url == null) || (url.equals("")) || (url.startsWith(Decoder2.decode(new byte[]{}, new byte[]{}))) || (url.startsWith(Decoder2.decode(new byte[]{}, new byte[]{}))) || (url.toLowerCase().startsWith(Decoder2.decode(new byte[]{}, new byte[]{})))) {
            return super.shouldOverrideUrlLoading(view, url);
        }
        // If parsing below throws, intent stays this empty Intent and extraUrl stays empty, so
        // execution continues to resolveActivity with the empty Intent.
        Intent intent = new Intent();
        String extraUrl = "";
                if (url.startsWith(Decoder2.decode(new byte[]{}, new byte[]{}))) {
          try {
             // URI_INTENT_SCHEME turns extras encoded in the URL into intent extras, and one of
             // those is read into extraUrl.
             intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
             restrictToBrowsable(intent);
            extraUrl = intent.getStringExtra(Decoder2.decode(new byte[]{}, new byte[]{}));
          } catch (Exception e) {
            e.printStackTrace();
          }
        } else if (url.startsWith(Decoder2.decode(new byte[]{}, new byte[]{}))) {
          try {
             // No extra is read on this branch, so extraUrl stays empty and the fallback below is
             // skipped.
             intent = Intent.parseUri(url, Intent.URI_ANDROID_APP_SCHEME);
             restrictToBrowsable(intent);
          } catch (Exception e) {
            e.printStackTrace();
          }
        } else {
            // Any other URL becomes an intent that carries only the parsed URI as its data.
            intent.setData(Uri.parse(url));
        }

        // Resolution uses the WebView's own context, while the launch uses the context passed to
        // configureWebView.
        PackageManager packageManager = webView.getContext().getPackageManager();
        if (intent.resolveActivity(packageManager) != null) {
            startActivityWithLog( context, intent);
          // Returning true tells the WebView that the URL was handled, so it does not navigate
          // there.
          return true;
        }

        // Reached only when no activity resolved. extraUrl can be non-empty only on the first
        // parsed branch.
        if (!TextUtils.isEmpty(extraUrl)) {
          if ((extraUrl.startsWith(Decoder2.decode(new byte[]{}, new byte[]{}))) || (extraUrl.startsWith(Decoder2.decode(new byte[]{}, new byte[]{})))){
            // An extra URL that starts with either decoded prefix is loaded through the superclass
            // instead of being launched.
            return super.shouldOverrideUrlLoading(view, extraUrl);
          }

          try {
            // This parse uses flags 0, not a scheme flag. If the result does not resolve, it is
            // dropped without any error.
            intent = Intent.parseUri(extraUrl, 0);
            restrictToBrowsable(intent);
            if (intent.resolveActivity(packageManager) != null) {
              startActivityWithLog(context, intent);
            }
          } catch (Exception e) {
            e.printStackTrace();
          }
        }
        // Returns true on every path that reaches here, so a URL that did not go to the superclass
        // never loads in this WebView.
        return true;
      }

          // Implemented in native code and dispatched by index.
          @Override
          public final void onPageStarted(WebView view, String url, Bitmap bitmap)
          {
            JniLib1747035603.cV(this, view, url, bitmap, 2482);
          }
      });
      webView.setWebChromeClient(new WebChromeClient());
    }
    catch (Exception localException)
    {
    }
  }

  // Limits an intent parsed from page content to browsable activities.
  private static void restrictToBrowsable(Intent intent)
  {
    if (intent == null)
      return;
    // Resolution is limited to activities that declare they can be opened from a browser link.
    intent.addCategory(Intent.CATEGORY_BROWSABLE);
    // Clearing the component and the selector stops a parsed URI from naming a target class
    // directly, so only intent filters can match.
    intent.setComponent(null);
    intent.setSelector(null);
    // Removes the URI permission grants. For example, flags FLAG_ACTIVITY_NEW_TASK |
    // FLAG_GRANT_READ_URI_PERMISSION become just FLAG_ACTIVITY_NEW_TASK.
    intent.setFlags(intent.getFlags() & ~(Intent.FLAG_GRANT_READ_URI_PERMISSION
        | Intent.FLAG_GRANT_WRITE_URI_PERMISSION
        | Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION
        | Intent.FLAG_GRANT_PREFIX_URI_PERMISSION));
  }

  // Logs the call for SafeDK before starting the activity.
  private static void startActivityWithLog(Context context, Intent intent)
  {
    Logger.d("SafeDK-Special|SafeDK: Call> Lcom/ralsavex/sdk/core/utils/CoreUtils;->startActivity(Landroid/content/Context;Landroid/content/Intent;)V");
    // The log line is written even for a null intent; the null check only skips the launch.
    if (intent == null)
      return;
    CoreUtils.startActivity(context, intent);
  }

  // Implemented in native code and dispatched by index.
  public WebViewConfigurator()
  {
    Object[] args = new Object[2];
    args[0] = this;
    args[1] = 2483;
    JniLib1747035603.cV(args);
  }
}
