/*
 * Wraps one lazily created SharedPreferences file and writes typed values into it. The file is
 * opened on first use from the ad manager's current activity, or from its application when no
 * activity is referenced. Four key names are built once in the static initializer, each by
 * appending a PrefsKeySuffix value to a decoded string. put stores a value under a key, choosing
 * the editor method from the value's runtime type.
 */
package app.util;

import ad.bidding.AdSdkManager;

import strings.StringDecoder;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import java.util.Set;

@SuppressWarnings("unused")
public final
class PrefsStore
{
    /**
     * Volatile so that a thread taking the unlocked path in getInstance sees a fully constructed
     * object.
     */
    public volatile static PrefsStore instance = null;
    public static final String prefsName = StringDecoder.decode("", "");
    public static final String prefKey1;
    public static final String prefKey2;
    public static final String prefKey3;
    public static final String prefKey4;

    public        SharedPreferences   prefs    = null;

    static {
        // Results of these decodes are discarded
        StringDecoder.decode("", "");
        StringDecoder.decode("", "");
        StringDecoder.decode("", "");
        StringDecoder.decode("", "");
        StringDecoder.decode("", "");
        StringDecoder.decode("", "");
        StringDecoder.decode("", "");
        StringDecoder.decode("", "");
        StringDecoder.decode("", "");
        StringDecoder.decode("", "");
        StringDecoder.decode("", "");
        StringDecoder.decode("", "");
        StringDecoder.decode("", "");
        StringDecoder.decode("", "");
        StringDecoder.decode("", "");
        StringDecoder.decode("", "");
        StringDecoder.decode("", "");
        StringDecoder.decode("", "");
        StringDecoder.decode("", "");
        StringDecoder.decode("", "");
        StringDecoder.decode("", "");
        StringDecoder.decode("", "");
        StringDecoder.decode("", "");
        StringDecoder.decode("", "");
        StringDecoder.decode("", "");
        StringDecoder.decode("", "");
        StringDecoder.decode("", "");
        StringDecoder.decode("", "");
        StringDecoder.decode("", "");
        StringDecoder.decode("", "");
        StringDecoder.decode("", "");
        // Each key fetches the suffix on its own call, so the keys share a suffix only if
        // PrefsKeySuffix.get returns the same value every time.
        prefKey1 = StringDecoder.decode("", "") + PrefsKeySuffix.get();
        prefKey2 = StringDecoder.decode("", "") + PrefsKeySuffix.get();
        StringDecoder.decode("", "");
        PrefsKeySuffix.get();
        prefKey3 = StringDecoder.decode("", "") + PrefsKeySuffix.get();
        prefKey4 = StringDecoder.decode("", "") + PrefsKeySuffix.get();
    }

    /**
     * The unlocked check skips locking once the instance exists. The second check inside the lock
     * stops two threads that both saw null from each building an instance.
     */
    public static PrefsStore getInstance() {
        if (instance == null) {
            synchronized (PrefsStore.class) {
                if (instance == null) {
                    instance = new PrefsStore();
                }
            }
        }
        return instance;
    }

    /**
     * The activity is tried before the application, and both open the same file name in
     * MODE_PRIVATE. If neither is available, prefs stays null and the next call tries again, so
     * callers must handle a null result.
     */
    public final SharedPreferences getPrefs() {
        if (prefs == null) {
            AdSdkManager manager = AdSdkManager.INSTANCE;
            Activity currentActivity = AdSdkManager.currentActivityRef.get();
            if (currentActivity != null) prefs = currentActivity.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
            else if (AdSdkManager.application != null) prefs = AdSdkManager.application.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        }
        return prefs;
    }

    public final void
    put(String key, Object value) {
        // With no context available, the write is dropped without any error.
        SharedPreferences prefs = getPrefs();
        if (prefs == null) {
            return;
        }
        SharedPreferences.Editor editor = prefs.edit();

        // A value of any other type, such as Double or null, matches no branch, so apply commits
        // an empty edit. The Set cast is unchecked and assumes String elements.
        if      (value instanceof Boolean) editor.putBoolean(key, (Boolean) value);
        else if (value instanceof Integer) editor.putInt    (key, (Integer) value);
        else if (value instanceof Long   ) editor.putLong   (key, (Long) value);
        else if (value instanceof Float  ) editor.putFloat  (key, (Float) value);
        else if (value instanceof String ) editor.putString (key, (String) value);
        else if (value instanceof Set    ) editor.putStringSet(key, (Set<String>)value);
        // apply updates the in-memory values at once and writes them to disk asynchronously.
        editor.apply();
    }
}
