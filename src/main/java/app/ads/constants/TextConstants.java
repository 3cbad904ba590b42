package app.ads.constants;

import strings.StringDecoder;

/**
 * Holds five content strings and a shared INSTANCE, each string decoded by StringDecoder once when
 * the class initializes.
 */
public final class TextConstants {
    public static final TextConstants INSTANCE;
    /**
     * Field initializers run in textual order before the static block, so every string is set by
     * the time INSTANCE exists.
     */
    public static final String APP_OPEN_CONTENT = StringDecoder.decode("", "");
    public static final String INTERSTITIAL_CONTENT = StringDecoder.decode("", "");
    public static final String NATIVE_CONTENT = StringDecoder.decode("", "");
    public static final String REWARDED_CONTENT = StringDecoder.decode("", "");
    public static final String BANNER_CONTENT = StringDecoder.decode("", "");

    static {
        INSTANCE = new TextConstants();
    }

    public TextConstants() {
        super();
    }
}
