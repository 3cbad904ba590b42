package com.ralsavex.sdk.others.config;

import com.ralsavex.sdk.others.codec.Decoder2;
import com.fort.andJni.JniLib1747035603;

public final class ApiConstants {

    public static final double timeoutMillis = 3000L;

    public static final String constantA = Decoder2.decode(new byte[]{}, new byte[]{});

    public static final String constantB = Decoder2.decode(new byte[]{},
            new byte[]{});

    public static final String constantC = Decoder2.decode(new byte[]{}, new byte[]{});

    public static final String constantE = Decoder2.decode(new byte[]{}, new byte[]{});

    public static final String constantF = Decoder2.decode(new byte[]{}, new byte[]{});

    public static final String constantG = Decoder2.decode(new byte[]{},
            new byte[]{});

    public static final String constantH = Decoder2.decode(new byte[]{}, new byte[]{});

    public static final String constantI = Decoder2.decode(new byte[]{},
            new byte[]{});

    public static final String constantJ = Decoder2.decode(new byte[]{}, new byte[]{});

    public static final String constantK = Decoder2.decode(new byte[]{}, new byte[]{});

    public static final String constantL = Decoder2.decode(new byte[]{}, new byte[]{});

    public static final String constantM = Decoder2.decode(new byte[]{}, new byte[]{});

    public static final String constantN = Decoder2.decode(new byte[]{},
            new byte[]{});

    public static final String constantO = Decoder2.decode(new byte[]{}, new byte[]{});

    public static final String constantP = Decoder2.decode(new byte[]{}, new byte[]{});

    public static final String constantQ = Decoder2.decode(new byte[]{}, new byte[]{});

    public static final String constantR = Decoder2.decode(new byte[]{}, new byte[]{});

    public static final String constantS = Decoder2.decode(new byte[]{}, new byte[]{});

    public static final String formatT = String.format(Decoder2.decode(new byte[]{}, new byte[]{}),
            Decoder2.decode(new byte[]{}, new byte[]{}),
            Decoder2.decode(new byte[]{}, new byte[]{}));

    public static final String formatU = String.format(Decoder2.decode(new byte[]{}, new byte[]{}),
            Decoder2.decode(new byte[]{}, new byte[]{}),
            Decoder2.decode(new byte[]{}, new byte[]{}));

    public static final String formatV = String.format(Decoder2.decode(new byte[]{}, new byte[]{}),
            Decoder2.decode(new byte[]{}, new byte[]{}),
            Decoder2.decode(new byte[]{}, new byte[]{}));

    public static final String formatW = String.format(Decoder2.decode(new byte[]{}, new byte[]{}),
            Decoder2.decode(new byte[]{}, new byte[]{}),
            Decoder2.decode(new byte[]{}, new byte[]{}));

    public static final String formatX = String.format(Decoder2.decode(new byte[]{}, new byte[]{}),
            Decoder2.decode(new byte[]{}, new byte[]{}),
            Decoder2.decode(new byte[]{}, new byte[]{}));

    public static final String formatY = String.format(Decoder2.decode(new byte[]{}, new byte[]{}),
            Decoder2.decode(new byte[]{}, new byte[]{}),
            Decoder2.decode(new byte[]{}, new byte[]{}));

    public static final String formatZ = String.format(Decoder2.decode(new byte[]{}, new byte[]{}),
            Decoder2.decode(new byte[]{}, new byte[]{}),
            Decoder2.decode(new byte[]{}, new byte[]{}));

    public static final String formatUpperA = String.format(Decoder2.decode(new byte[]{}, new byte[]{}),
            Decoder2.decode(new byte[]{}, new byte[]{}),
            Decoder2.decode(new byte[]{}, new byte[]{}));

    // Constructor body runs in native code.
    public ApiConstants() {
        Object[] os = new Object[2];
        os[0] = this;
        os[1] = 4852;
        JniLib1747035603.cV(os);
    }
}
