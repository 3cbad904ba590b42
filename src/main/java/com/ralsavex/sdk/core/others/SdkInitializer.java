/*
 * Tracks SDK start-up in static flags, an error value and a listener list. Every method is
 * synchronized on the class, so their calls cannot overlap. notifyListeners holds the logic shown
 * here: each waiting listener gets onSDKInitializeSuccess if initSucceeded is set, and otherwise
 * onSDKInitializeFail with initError, which starts null. The list is then emptied.
 */
package com.ralsavex.sdk.core.others;

import com.ralsavex.sdk.core.utils.APSDKListener;
import com.fort.andJni.JniLib1747035603;

import java.util.ArrayList;
import java.util.List;

public final class SdkInitializer {
  /**
   * Set during class initialization. An exception from decode would surface as
   * ExceptionInInitializerError the first time the class is used.
   */
  private static final String TAG = com.ralsavex.sdk.others.codec.Decoder2.decode(new byte[] {}, new byte[] {});
  /**
   * Has no initializer, so it starts false by the Java default, like the flags set explicitly
   * below.
   */
  private static boolean initializing;
  private static boolean initFailed = false;

  private static boolean initStarted = false;
  private static boolean initSucceeded = false;
  private static APAdError initError;
  private static List<APSDKListener> listeners = new ArrayList<>();

  public SdkInitializer() {
    JniLib1747035603.cV(this, 2861);
  }

  public static synchronized void initialize() {
    JniLib1747035603.cV(2862);
  }

  public static synchronized void addListener(APSDKListener listener) {
    JniLib1747035603.cV(listener, 2863);
  }

  private static synchronized void notifyListeners() {
    if (listeners == null) return;
    for (APSDKListener l : listeners) {
      if (initSucceeded) {
        l.onSDKInitializeSuccess();
      } else {
        l.onSDKInitializeFail(initError);
      }
    }
    // Listeners present during the loop each get exactly one callback and are then dropped, so a
    // later callback needs a new registration.
    listeners.clear();
  }

  public static synchronized void onInitResult(boolean success, APAdError error) {
    JniLib1747035603.cV(success, error, 2864);
  }

  public static synchronized boolean isInitializing() {
    return JniLib1747035603.cZ(2865);
  }

  public static synchronized boolean isInitialized() {
    return JniLib1747035603.cZ(2866);
  }

  public static synchronized boolean isSdkReady() {
    return JniLib1747035603.cZ(2867);
  }

  public static synchronized void destroy() {
    JniLib1747035603.cV(2868);
  }
}
