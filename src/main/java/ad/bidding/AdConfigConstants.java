package ad.bidding;

import strings.StringDecoder;

public final class AdConfigConstants {
    public static final AdConfigConstants INSTANCE;
    public static final String CONSTANT_A = StringDecoder.decode("", "");
    public static final String CONSTANT_B = StringDecoder.decode("", "");
    public static final String CONSTANT_C = StringDecoder.decode("", "");
    public static final String CONSTANT_D = StringDecoder.decode("", "");
    public static final String CONSTANT_E = StringDecoder.decode("", "");

    static {
        INSTANCE = new AdConfigConstants();
    }

    public AdConfigConstants() {
        super();
    }
}
