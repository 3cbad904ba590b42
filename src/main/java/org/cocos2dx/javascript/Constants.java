/*
 * Holds the constants and shared static state that the native Android side uses to talk to the
 * game's JavaScript layer: ready-made JavaScript call statements for share, ad, focus and purchase
 * events, store product IDs, and a few mutable flags. Three parallel 28-entry arrays tie each
 * product ID to its success and failure callback by position, so a product's callbacks are found
 * from its index in ProductIdList. The non-final static fields are process-wide and have no
 * synchronization. Three small helpers show a toast, parse JSON without throwing, and compare
 * product IDs with logging.
 */
package org.cocos2dx.javascript;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import org.json.JSONException;
import org.json.JSONObject;

public class Constants {

    /**
     * Log tag used by checkIsEqualsProductId below. Because it is a static final String constant,
     * Java inlines its value into every class that reads it, so changing it requires recompiling
     * those readers; the same holds for Platform, isDebug and every final String callback below.
     */
    public static final String TAG = "#yjr-WCommercialSDK#";
    public static final String Platform = "google";
    public static String Version = "1.0.0.0";
    /**
     * A compile-time constant, so readers see false baked in at compile time rather than reading
     * the field when they run.
     */
    public static final boolean isDebug = false;

    /**
     * Each callback constant is a complete JavaScript statement that calls a global function on
     * window, including the trailing semicolon, so it can be passed on as-is without further
     * formatting.
     */
    public static final String CB_SHARE_SUC = "window.shareSuc();"; //分享成功回调 分享成功后回调此方法
    public static final String CB_SHARE_FAIL = "window.shareFail();"; //分享失败回调 分享失败后回调此方法

    /**
     * Rewarded-video callbacks cover show, finish, unfinished, not-ready and error outcomes; each
     * is a separate window function on the script side.
     */
    public static final String AD_CALLBACK_VIDEO_SHOW = "window.rewardVideoSuccess();"; //正常游戏中，激励视频展示成功调用此方法
    public static final String AD_CALLBACK_VIDEO_FINISH = "window.videoFinish();"; //正常游戏中，激励视频结束调用此方法
    public static final String AD_CALLBACK_VIDEO_UNFINISH = "window.videoUnfinish();"; //正常游戏中，激励视频未结束调用此方法
    public static final String AD_CALLBACK_VIDEO_NOT_READY = "window.adNotReady();"; //正常游戏中，广告没有准备好，传递此方法
    public static final String AD_CALLBACK_VIDEO_ERROR = "window.videoError();"; //正常游戏中，广告播放出错，调用此方法

    /**
     * Interstitial callbacks use the "insetVideo" spelling in the script function names, which
     * must match the functions defined on the JavaScript side exactly.
     */
    public static final String AD_CALLBACK_FULL_VIDEO_SHOW = "window.insetVideoSuccess();"; //正常游戏中，插屏广告展示成功调用此方法
    public static final String AD_CALLBACK_FULL_VIDEO_CLOSE = "window.insetVideoClose();"; //正常游戏中，插屏广告展示关闭调用此方法
    public static final String AD_CALLBACK_FULL_VIDEO_FAIL = "window.insetVideoFail();"; //正常游戏中，插屏广告展示失败调用此方法

    public static final String AD_CALLBACK_BANNER_SHOW = "window.bannerShowSuccess();"; //正常游戏中，banner广告展示成功调用此方法
    public static final String AD_CALLBACK_BANNER_FAIL = "window.bannerShowFail();"; //正常游戏中，banner广告展示失败调用此方法

    /**
     * Focus callbacks: pause when the game loses focus, resume when it regains it, per the
     * comments.
     */
    public static final String CB_GAME_PAUSE = "window.gamePause();"; //游戏暂停回调 游戏失去焦点时回调此方法
    public static final String CB_GAME_RESUME = "window.gameResume();"; //游戏重新进入回调 游戏获得焦点时，回调此方法

    /**
     * Store product IDs; comparisons against them with checkIsEqualsProductId are exact and
     * case-sensitive, so "small_st" does not match "Small_st".
     */
    public static final String PRODUCT_ID_WELCOME_PACK = "welcome_pack";
    public static final String PRODUCT_ID_REMOVE_ADS = "remove_ads";
    public static final String PRODUCT_ID_REMOVE_ADS_PACK = "remove_ads_pack";
    public static final String PRODUCT_ID_SMALL_ST = "small_st";
    public static final String PRODUCT_ID_MEDIUM_ST = "medium_st";
    public static final String PRODUCT_ID_BIG_ST = "big_st";
    public static final String PRODUCT_ID_HUGE_ST = "huge_st";
    public static final String PRODUCT_ID_MEGA_ST = "mega_st";
    public static final String PRODUCT_ID_BRILLIANT_ST = "brilliant_st";
    public static final String PRODUCT_ID_POSITION_PACK = "position_pack";
    public static final String PRODUCT_ID_PIGGY_BANK = "piggy_bank";
    public static final String PRODUCT_ID_PIGGY_BANK_DOUBLE = "piggy_bank_double";
    public static final String PRODUCT_ID_DAILY_PACK = "daily_pack";
    public static final String PRODUCT_ID_GOLD_PASS_30D = "gold_pass_30d";
    public static final String PRODUCT_ID_ULTIMATE_PASS_30D = "ultimate_pass_30d";
    public static final String PRODUCT_ID_VIP_PACK_7D = "vip_pack_7d";
    public static final String PRODUCT_ID_VIP_PACK_15D = "vip_pack_15d";
    public static final String PRODUCT_ID_DAILY_LIMITED_PACK = "daily_limited_pack";
    public static final String PRODUCT_ID_WEEK_LIMITED_PACK = "week_limited_pack";
    public static final String PRODUCT_ID_MONTH_LIMITED_PACK = "month_limited_pack";
    public static final String PRODUCT_ID_optional_pack = "optional_pack";
    public static final String PRODUCT_ID_back_to_school = "back_to_school";
    public static final String PRODUCT_ID_welcome_pack_2 = "welcome_pack_2";
    public static final String PRODUCT_ID_surprise_pass_1 = "surprise_pass_1";
    public static final String PRODUCT_ID_surprise_pass_2 = "surprise_pass_2";
    public static final String PRODUCT_ID_surprise_pass_3 = "surprise_pass_3";
    public static final String PRODUCT_ID_surprise_pass_4 = "surprise_pass_4";
    public static final String PRODUCT_ID_halloween_pack = "halloween_pack";

    /**
     * Success callbacks follow the pattern "window.<productId>_suc();", e.g. product "daily_pack"
     * maps to "window.daily_pack_suc();". The two piggy-bank-double constants carry an extra
     * PRODUCT_ID_ in their names, but their values still follow the pattern.
     */
    public static final String PAY_CALLBACK_SUC_WELCOME_PACK = "window.welcome_pack_suc();";
    public static final String PAY_CALLBACK_SUC_REMOVE_ADS = "window.remove_ads_suc();";
    public static final String PAY_CALLBACK_SUC_REMOVE_ADS_PACK = "window.remove_ads_pack_suc();";
    public static final String PAY_CALLBACK_SUC_SMALL_ST = "window.small_st_suc();";
    public static final String PAY_CALLBACK_SUC_MEDIUM_ST = "window.medium_st_suc();";
    public static final String PAY_CALLBACK_SUC_BIG_ST = "window.big_st_suc();";
    public static final String PAY_CALLBACK_SUC_HUGE_ST = "window.huge_st_suc();";
    public static final String PAY_CALLBACK_SUC_MEGA_ST = "window.mega_st_suc();";
    public static final String PAY_CALLBACK_SUC_BRILLIANT_ST = "window.brilliant_st_suc();";
    public static final String PAY_CALLBACK_SUC_POSITION_PACK = "window.position_pack_suc();";
    public static final String PAY_CALLBACK_SUC_PIGGY_BANK = "window.piggy_bank_suc();";
    public static final String PAY_CALLBACK_SUC_PRODUCT_ID_PIGGY_BANK_DOUBLE = "window.piggy_bank_double_suc();";
    public static final String PAY_CALLBACK_SUC_DAILY_PACK = "window.daily_pack_suc();";
    public static final String PAY_CALLBACK_SUC_GOLD_PASS_30D = "window.gold_pass_30d_suc();";
    public static final String PAY_CALLBACK_SUC_ULTIMATE_PASS_30D = "window.ultimate_pass_30d_suc();";
    public static final String PAY_CALLBACK_SUC_VIP_PACK_7D = "window.vip_pack_7d_suc();";
    public static final String PAY_CALLBACK_SUC_VIP_PACK_15D = "window.vip_pack_15d_suc();";
    public static final String PAY_CALLBACK_SUC_DAILY_LIMITED_PACK = "window.daily_limited_pack_suc();";
    public static final String PAY_CALLBACK_SUC_WEEK_LIMITED_PACK = "window.week_limited_pack_suc();";
    public static final String PAY_CALLBACK_SUC_MONTH_LIMITED_PACK = "window.month_limited_pack_suc();";
    public static final String PAY_CALLBACK_SUC_optional_pack = "window.optional_pack_suc();";
    public static final String PAY_CALLBACK_SUC_back_to_school = "window.back_to_school_suc();";
    public static final String PAY_CALLBACK_SUC_welcome_pack_2 = "window.welcome_pack_2_suc();";
    public static final String PAY_CALLBACK_SUC_surprise_pass_1 = "window.surprise_pass_1_suc();";
    public static final String PAY_CALLBACK_SUC_surprise_pass_2 = "window.surprise_pass_2_suc();";
    public static final String PAY_CALLBACK_SUC_surprise_pass_3 = "window.surprise_pass_3_suc();";
    public static final String PAY_CALLBACK_SUC_surprise_pass_4 = "window.surprise_pass_4_suc();";
    public static final String PAY_CALLBACK_SUC_halloween_pack = "window.halloween_pack_suc();";

    /**
     * Failure callbacks follow the same pattern with "_fail" in place of "_suc", e.g.
     * "window.daily_pack_fail();".
     */
    public static final String PAY_CALLBACK_FAIL_WELCOME_PACK = "window.welcome_pack_fail();";
    public static final String PAY_CALLBACK_FAIL_REMOVE_ADS = "window.remove_ads_fail();";
    public static final String PAY_CALLBACK_FAIL_REMOVE_ADS_PACK = "window.remove_ads_pack_fail();";
    public static final String PAY_CALLBACK_FAIL_SMALL_ST = "window.small_st_fail();";
    public static final String PAY_CALLBACK_FAIL_MEDIUM_ST = "window.medium_st_fail();";
    public static final String PAY_CALLBACK_FAIL_BIG_ST = "window.big_st_fail();";
    public static final String PAY_CALLBACK_FAIL_HUGE_ST = "window.huge_st_fail();";
    public static final String PAY_CALLBACK_FAIL_MEGA_ST = "window.mega_st_fail();";
    public static final String PAY_CALLBACK_FAIL_BRILLIANT_ST = "window.brilliant_st_fail();";
    public static final String PAY_CALLBACK_FAIL_POSITION_PACK = "window.position_pack_fail();";
    public static final String PAY_CALLBACK_FAIL_PIGGY_BANK = "window.piggy_bank_fail();";
    public static final String PAY_CALLBACK_FAIL_PRODUCT_ID_PIGGY_BANK_DOUBLE = "window.piggy_bank_double_fail();";
    public static final String PAY_CALLBACK_FAIL_DAILY_PACK = "window.daily_pack_fail();";
    public static final String PAY_CALLBACK_FAIL_GOLD_PASS_30D = "window.gold_pass_30d_fail();";
    public static final String PAY_CALLBACK_FAIL_ULTIMATE_PASS_30D = "window.ultimate_pass_30d_fail();";
    public static final String PAY_CALLBACK_FAIL_VIP_PACK_7D= "window.vip_pack_7d_fail();";
    public static final String PAY_CALLBACK_FAIL_VIP_PACK_15D = "window.vip_pack_15d_fail();";
    public static final String PAY_CALLBACK_FAIL_DAILY_LIMITED_PACK= "window.daily_limited_pack_fail();";
    public static final String PAY_CALLBACK_FAIL_WEEK_LIMITED_PACK = "window.week_limited_pack_fail();";
    public static final String PAY_CALLBACK_FAIL_MONTH_LIMITED_PACK = "window.month_limited_pack_fail();";
    public static final String PAY_CALLBACK_FAIL_optional_pack = "window.optional_pack_fail();";
    public static final String PAY_CALLBACK_FAIL_back_to_school = "window.back_to_school_fail();";
    public static final String PAY_CALLBACK_FAIL_welcome_pack_2 = "window.welcome_pack_2_fail();";
    public static final String PAY_CALLBACK_FAIL_surprise_pass_1 = "window.surprise_pass_1_fail();";
    public static final String PAY_CALLBACK_FAIL_surprise_pass_2 = "window.surprise_pass_2_fail();";
    public static final String PAY_CALLBACK_FAIL_surprise_pass_3 = "window.surprise_pass_3_fail();";
    public static final String PAY_CALLBACK_FAIL_surprise_pass_4 = "window.surprise_pass_4_fail();";
    public static final String PAY_CALLBACK_FAIL_halloween_pack = "window.halloween_pack_fail();";

    /**
     * Index i here pairs with ProductIdList[i] and PayCallBackFailList[i]; all three hold 28
     * entries in the same order. For example, index 11 is "piggy_bank_double", whose success call
     * is "window.piggy_bank_double_suc();". Adding a product means inserting at the same index in
     * all three arrays, or every later pairing shifts. final fixes only the array reference; the
     * elements can still be reassigned.
     */
    public static final String[] PayCallBackSucList = {
        PAY_CALLBACK_SUC_WELCOME_PACK,
        PAY_CALLBACK_SUC_REMOVE_ADS,
        PAY_CALLBACK_SUC_REMOVE_ADS_PACK,
        PAY_CALLBACK_SUC_SMALL_ST,
        PAY_CALLBACK_SUC_MEDIUM_ST,
        PAY_CALLBACK_SUC_BIG_ST,
        PAY_CALLBACK_SUC_HUGE_ST,
        PAY_CALLBACK_SUC_MEGA_ST,
        PAY_CALLBACK_SUC_BRILLIANT_ST,
        PAY_CALLBACK_SUC_POSITION_PACK,
        PAY_CALLBACK_SUC_PIGGY_BANK,
        PAY_CALLBACK_SUC_PRODUCT_ID_PIGGY_BANK_DOUBLE,
        PAY_CALLBACK_SUC_DAILY_PACK,
        PAY_CALLBACK_SUC_GOLD_PASS_30D,
        PAY_CALLBACK_SUC_ULTIMATE_PASS_30D,
        PAY_CALLBACK_SUC_VIP_PACK_7D,
        PAY_CALLBACK_SUC_VIP_PACK_15D,
        PAY_CALLBACK_SUC_DAILY_LIMITED_PACK,
        PAY_CALLBACK_SUC_WEEK_LIMITED_PACK,
        PAY_CALLBACK_SUC_MONTH_LIMITED_PACK,
        PAY_CALLBACK_SUC_optional_pack,
        PAY_CALLBACK_SUC_back_to_school,
        PAY_CALLBACK_SUC_welcome_pack_2,
        PAY_CALLBACK_SUC_surprise_pass_1,
        PAY_CALLBACK_SUC_surprise_pass_2,
        PAY_CALLBACK_SUC_surprise_pass_3,
        PAY_CALLBACK_SUC_surprise_pass_4,
        PAY_CALLBACK_SUC_halloween_pack,
    };

    /**
     * Same order and length as PayCallBackSucList, so index 11 gives
     * "window.piggy_bank_double_fail();".
     */
    public static final String[] PayCallBackFailList = {
        PAY_CALLBACK_FAIL_WELCOME_PACK,
        PAY_CALLBACK_FAIL_REMOVE_ADS,
        PAY_CALLBACK_FAIL_REMOVE_ADS_PACK,
        PAY_CALLBACK_FAIL_SMALL_ST,
        PAY_CALLBACK_FAIL_MEDIUM_ST,
        PAY_CALLBACK_FAIL_BIG_ST,
        PAY_CALLBACK_FAIL_HUGE_ST,
        PAY_CALLBACK_FAIL_MEGA_ST,
        PAY_CALLBACK_FAIL_BRILLIANT_ST,
        PAY_CALLBACK_FAIL_POSITION_PACK,
        PAY_CALLBACK_FAIL_PIGGY_BANK,
        PAY_CALLBACK_FAIL_PRODUCT_ID_PIGGY_BANK_DOUBLE,
        PAY_CALLBACK_FAIL_DAILY_PACK,
        PAY_CALLBACK_FAIL_GOLD_PASS_30D,
        PAY_CALLBACK_FAIL_ULTIMATE_PASS_30D,
        PAY_CALLBACK_FAIL_VIP_PACK_7D,
        PAY_CALLBACK_FAIL_VIP_PACK_15D,
        PAY_CALLBACK_FAIL_DAILY_LIMITED_PACK,
        PAY_CALLBACK_FAIL_WEEK_LIMITED_PACK,
        PAY_CALLBACK_FAIL_MONTH_LIMITED_PACK,
        PAY_CALLBACK_FAIL_optional_pack,
        PAY_CALLBACK_FAIL_back_to_school,
        PAY_CALLBACK_FAIL_welcome_pack_2,
        PAY_CALLBACK_FAIL_surprise_pass_1,
        PAY_CALLBACK_FAIL_surprise_pass_2,
        PAY_CALLBACK_FAIL_surprise_pass_3,
        PAY_CALLBACK_FAIL_surprise_pass_4,
        PAY_CALLBACK_FAIL_halloween_pack,
        };

    public static final String curRequestProductId = "";
    /**
     * Mutable purchase details held as static state; they start as an empty token and a quantity
     * of 0 until some code assigns them.
     */
    public static String purchaseToken = "";
    public static int purchaseQuantity = 0;
    /**
     * isRemoveAds and isVip are boxed Boolean, so they can be assigned null, and unboxing null in
     * an if condition throws NullPointerException.
     */
    public static Boolean isRemoveAds = false;
    public static Boolean isVip = false;
    /**
     * Starts true, as the existing comment notes, and stays true until some code sets it.
     */
    public static boolean isOrganic = true; //默认自然量
    /**
     * Two interstitial-loading flags, both false at startup; being static, they survive across
     * activity recreation for as long as the process lives.
     */
    public static boolean isHasLoadInterstitialTimer = false;  
    public static boolean isFirstLoadInterstitialSuc = false;

    /**
     * Raw JSON text for the product list; stringToJSONObject turns it into an empty object while
     * it is still empty.
     */
    public static String ProductListJsonStr = "";
    
    // 下标与 PayCallBackSucList / PayCallBackFailList 一一对应
    public static final String[] ProductIdList = {
            PRODUCT_ID_WELCOME_PACK,
            PRODUCT_ID_REMOVE_ADS,
            PRODUCT_ID_REMOVE_ADS_PACK,
            PRODUCT_ID_SMALL_ST,
            PRODUCT_ID_MEDIUM_ST,
            PRODUCT_ID_BIG_ST,
            PRODUCT_ID_HUGE_ST,
            PRODUCT_ID_MEGA_ST,
            PRODUCT_ID_BRILLIANT_ST,
            PRODUCT_ID_POSITION_PACK,
            PRODUCT_ID_PIGGY_BANK,
            PRODUCT_ID_PIGGY_BANK_DOUBLE,
            PRODUCT_ID_DAILY_PACK,
            PRODUCT_ID_GOLD_PASS_30D,
            PRODUCT_ID_ULTIMATE_PASS_30D,
            PRODUCT_ID_VIP_PACK_7D,
            PRODUCT_ID_VIP_PACK_15D,
            PRODUCT_ID_DAILY_LIMITED_PACK,
            PRODUCT_ID_WEEK_LIMITED_PACK,
            PRODUCT_ID_MONTH_LIMITED_PACK,
            PRODUCT_ID_optional_pack,
            PRODUCT_ID_back_to_school,
            PRODUCT_ID_welcome_pack_2,
            PRODUCT_ID_surprise_pass_1,
            PRODUCT_ID_surprise_pass_2,
            PRODUCT_ID_surprise_pass_3,
            PRODUCT_ID_surprise_pass_4,
            PRODUCT_ID_halloween_pack,
    };

    /**
     * Shows a short-duration toast. Android's Toast needs a thread with a Looper, normally the
     * main thread, so callers on other threads must post to the UI thread first.
     */
    public static void showToast(Context context, String toastStr) {
        Toast.makeText(context, toastStr, Toast.LENGTH_SHORT).show();
    }

    /**
     * Never returns null and never throws JSONException. Null or empty input returns a new empty
     * JSONObject. Input that fails to parse, such as "abc", a blank " " or an array like "[1]",
     * prints the stack trace and also returns the empty object. "{\"a\":1}" returns an object with
     * a = 1.
     */
    public static JSONObject stringToJSONObject(String str) {
        JSONObject ret = new JSONObject();
        // The length check skips parsing "" because the JSONObject constructor would throw on it;
        // null is kept out by the first test.
        if (str != null && str.length() > 0) {
            try {
                ret = new JSONObject(str);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return ret;
    }

    /**
     * Returns true only when both strings are equal, character for character. A null getProductId
     * gives false. A null productId throws NullPointerException, but only after the log line has
     * printed both values.
     */
    public static boolean checkIsEqualsProductId(String productId, String getProductId) {
        // Logs at verbose level; string concatenation renders a null argument as "null", so this
        // line itself never fails.
        Log.v(Constants.TAG, "checkIsEqualsProductId-productId: " + productId + " getProductId:" + getProductId);
        return productId.equals(getProductId);
    }
}
