/*
 * Holds five ad-type name strings and a shared INSTANCE; each string is produced by one
 * StringDecoder.decode call when the class initializes.
 */
package ad.bidding;

import strings.StringDecoder;

public final class AdConfigConstants {
    public static final AdConfigConstants INSTANCE;
    /**
     * Static initializers run in textual order, so all five strings are decoded before the static
     * block creates INSTANCE.
     */
    public static final String TYPE_APP_OPEN = StringDecoder.decode("", "");
    public static final String TYPE_INTERSTITIAL = StringDecoder.decode("", "");
    public static final String TYPE_NATIVE = StringDecoder.decode("", "");
    public static final String TYPE_REWARDED = StringDecoder.decode("", "");
    public static final String TYPE_BANNER = StringDecoder.decode("", "");

    static {
        INSTANCE = new AdConfigConstants();
    }

    public AdConfigConstants() {
        super();
    }
}
