/*
 * JSON-backed ad configuration built on JsonPayload, with static lookups over a list of ad maps.
 * findAd and getIdList read that list from the static instance's extras, while findAdInCache,
 * getAdValue and getAdField go through getAds. Each lookup matches an ad by comparing one decoded
 * key's value with the given id. They return null, or a default list in the case of getIdList,
 * when nothing matches or reading fails.
 */
package com.ralsavex.sdk.ad.utils;

import android.text.TextUtils;

import com.ralsavex.sdk.core.utils.JsonPayload;
import com.ralsavex.sdk.others.codec.Decoder2;
import com.fort.andJni.JniLib1747035603;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class AdConfig2 extends JsonPayload {

    /**
     * 广告配置 KEY
     */
    private static final String CONFIG_KEY = Decoder2.decode(new byte[]{},
            new byte[]{});

    /**
     * Read directly by findAd and getIdList. If it is null there, the NullPointerException is
     * caught and findAd returns null while getIdList returns [1, 3, 5].
     */
    private static AdConfig2 instance;

    /**
     * 构造，用 JSONObject 初始化
     */
    public AdConfig2(JSONObject jsonObject) {
        super(jsonObject);
    }

    /**
     * 默认初始化
     */
    static final class DefaultAdConfig extends AdConfig2 {
        public DefaultAdConfig() {
            // Starts from an empty JSONObject, so lookups against this instance begin with no
            // keys.
            super(new JSONObject());
        } // 使用空的JSONObject
    }

    public static AdConfig2 getInstance() {
        return (AdConfig2) JniLib1747035603.cL(2381);
    }

    public static List<Map<String, Object>> getAdsCached() {
        return (List) JniLib1747035603.cL(2382);
    }

    public static List<Map<String, Object>> getAds() {
        return (List) JniLib1747035603.cL(2383);
    }

    /**
     * 查找广告
     *
     * @param ad_id 广告 ID
     */
    public static HashMap<String, Object> findAd(String ad_id) {
        try {
            // The double cast treats the extras entry as a list of HashMaps without checking. A
            // missing entry or wrong type throws, the exception is swallowed, and the method
            // returns null.
            for (HashMap map : (ArrayList<HashMap>) (ArrayList) instance.getExtras()
                    .get(Decoder2.decode(new byte[]{}, new byte[]{}))) {
                // ad_id is the receiver, so a null id throws and also ends in null. A non-String
                // value in a map throws ClassCastException, which is swallowed the same way.
                if (ad_id.equals((String) map.get(Decoder2.decode(new byte[]{}, new byte[]{})))) {
                    return map;
                }
            }
        } catch (Exception e) {}
        return null;
    }

    /**
     * 查找广告
     *
     * @param ad_id 广告 ID
     */
    public static Map<String, Object> findAdInCache(String ad_id) {
        // Null or empty ids return null before getAds is called.
        if (TextUtils.isEmpty(ad_id)) {
            return null;
        }
        List<Map<String, Object>> list = getAds();
        if (list != null) {
            for (Map<String, Object> map : list) {
                Object value = map.get(Decoder2.decode(new byte[]{}, new byte[]{}));
                // Compares toString() of the stored value, so a numeric 42 matches "42".
                // getAdValue and getAdField instead cast to String.
                if (value != null && value.toString().equals(ad_id)) {
                    return map;
                }
            }
        }
        return null;
    }

    public static String getAdValue(String adid) {
        try {
            List<Map<String, Object>> list = getAds();
            // Returns a decoded key's value from the first matching map. A non-String id or value
            // throws ClassCastException, which is caught and gives null.
            if (list != null && list.size() > 0) {
                for (Map<String, Object> map : list) {
                    String id = (String) map.get(Decoder2.decode(new byte[]{},
                            new byte[]{}));
                    if (id != null && id.equals(adid)) {
                        return (String) map.get(Decoder2.decode(new byte[]{},
                                new byte[]{}));
                    }
                }
            }
        } catch (Exception e) {}
        return null;
    }

    /**
     * Same lookup and failure handling as getAdValue, reading a decoded key from the first
     * matching map.
     */
    public static String getAdField(String adid) {
        try {
            List<Map<String, Object>> list = getAds();
            if (list != null && list.size() > 0) {
                for (Map<String, Object> map : list) {
                    String id = (String) map.get(Decoder2.decode(new byte[]{}, new byte[]{}));
                    if (id != null && id.equals(adid)) {
                        return (String) map.get(Decoder2.decode(new byte[]{},
                                new byte[]{}));
                    }
                }
            }
        } catch (Exception e) {}
        return null;
    }

    public static List getIdList(String adid) {
        try {
            ArrayList ads = (ArrayList) instance.getExtras().get(Decoder2.decode(new byte[]{},
                    new byte[]{}));
            Iterator iterator = ads.iterator();

            while (iterator.hasNext()) {
                HashMap ad = (HashMap) iterator.next();
                if (adid.equals((String) ad.get(Decoder2.decode(new byte[]{}, new byte[]{})))) {
                    String id_list = (String) ad.get(Decoder2.decode(new byte[]{}, new byte[]{}));

                    // The stored string is split on a decoded separator and each piece is parsed
                    // as an int. A single non-numeric piece makes parseInt throw, and the whole
                    // call falls back to the default.
                    String[] str = id_list.split(Decoder2.decode(new byte[]{}, new byte[]{}));
                    List<Integer> list = new ArrayList<>();
                    for (int i = 0; i < str.length; i++) {
                        list.add(Integer.parseInt(str[i]));
                    }
                    return list;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Fallback for no match, missing data or any parse failure. Arrays.asList returns a
        // fixed-size list, so callers cannot add to it or remove from it.
        return Arrays.asList(1, 3, 5);
    }

    private static String readString(String key) {
        return (String) JniLib1747035603.cL(key, 2384);
    }

    private static List<HashMap<String, Object>> readList(String key) {
        return (List) JniLib1747035603.cL(key, 2385);
    }
}
