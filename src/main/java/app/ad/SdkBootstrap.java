/*
 * Loading this class runs five StringDecoder.decode calls and then creates INSTANCE. The
 * constructor does no work, so the decoding happens once per class load.
 */
package app.ad;

import strings.StringDecoder;

public final class SdkBootstrap {

    public static final SdkBootstrap INSTANCE;

    static {
        // 结果不保存，只触发解码
        StringDecoder.decode("", "");
        StringDecoder.decode("", "");
        StringDecoder.decode("", "");
        StringDecoder.decode("", "");
        StringDecoder.decode("", "");
        INSTANCE = new SdkBootstrap();
    }

    public SdkBootstrap() {
        super();
    }
}
