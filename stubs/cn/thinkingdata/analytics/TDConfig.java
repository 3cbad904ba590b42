// Small working replacement for the ThinkingData analytics client (not served by any registry): the settings of
// one client instance, as the code builds them. Only the members the code calls.
package cn.thinkingdata.analytics;

import android.content.Context;
import java.util.TimeZone;

public final class TDConfig {
    public enum ModeEnum { NORMAL, DEBUG, DEBUG_ONLY }

    final Context context;
    final String appId;
    final String serverUrl;
    public final String name;
    TimeZone timeZone = TimeZone.getDefault();
    ModeEnum mode = ModeEnum.NORMAL;

    private TDConfig(Context context, String appId, String serverUrl) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.appId = appId;
        this.serverUrl = serverUrl;
        this.name = appId;
    }

    public static TDConfig getInstance(Context context, String appId, String serverUrl) {
        return new TDConfig(context, appId, serverUrl);
    }

    public void setDefaultTimeZone(TimeZone zone) {
        timeZone = zone;
    }

    public void setMode(ModeEnum mode) {
        this.mode = mode;
    }
}
