/*
 * Static helper for initializing the network SDK for the Vg adapters. init receives a Context, a
 * placement id, a game id and an AdInitCallback, and passes them all to native code. The private
 * helpers read a String, text or int from a JSONObject, and isEnabled returns a flag, each through
 * its own native identifier.
 */
package com.ralsavex.sdk.ad.platform.c2s.adapter;

import android.content.Context;

import com.ralsavex.sdk.ad.base.AdInitCallback;
import com.fort.andJni.JniLib1747035603;

import org.json.JSONObject;

public final class VgSdkHelper
{
    private static boolean isEnabled() {
        return JniLib1747035603.cZ(1688);
    }
    
    private static String readString(final JSONObject jsonObject) {
        return (String)JniLib1747035603.cL((Object)jsonObject, 1686);
    }
    
    private static String readText(final JSONObject jsonObject) {
        return (String)JniLib1747035603.cL((Object)jsonObject, 1689);
    }
    
    private static int readInt(final JSONObject jsonObject) {
        return JniLib1747035603.cI((Object)jsonObject, 1690);
    }
    
    public VgSdkHelper() {
        JniLib1747035603.cV(this, 1685);
    }
    
    /**
     * The outcome is reported through adInitCallback, not through a return value.
     */
    public static void init(final Context context, final String placementId, final String gameId, final AdInitCallback adInitCallback) {
        JniLib1747035603.cV((Object)context, (Object)placementId, (Object)gameId, (Object)adInitCallback, 1687);
    }
}
