package app.ads.constants;

import strings.StringDecoder;

public final class TextConstants {
    public static final TextConstants INSTANCE;
    public static final String TEXT_A = StringDecoder.decode("", "");
    public static final String TEXT_B = StringDecoder.decode("", "");
    public static final String TEXT_C = StringDecoder.decode("", "");
    public static final String TEXT_D = StringDecoder.decode("", "");
    public static final String TEXT_E = StringDecoder.decode("", "");

    static {
        INSTANCE = new TextConstants();
    }

    public TextConstants() {
        super();
    }
}
