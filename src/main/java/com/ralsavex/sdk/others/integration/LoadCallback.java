package com.ralsavex.sdk.others.integration;

import com.ralsavex.sdk.core.utils.LogUtils;
import com.ralsavex.sdk.others.codec.Decoder2;
import com.ralsavex.sdk.others.network.JsonCallback;
import com.fort.andJni.JniLib1747035603;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class LoadCallback implements JsonCallback {

    String adType;
    String placement;

    // Constructor runs in native code.
    LoadCallback(String adType, String placement) {
        Object[] os = new Object[4];
        os[0] = this;
        os[1] = adType;
        os[2] = placement;
        os[3] = 4864;
        JniLib1747035603.cV(os);
    }

    @Override
    public final void success(Map<String, Object> result) {
        try {
            Map<String, Object> data = (Map<String, Object>) result.get(Decoder2.decode(new byte[]{}, new byte[]{}));
            String code = (String) data.get(Decoder2.decode(new byte[]{}, new byte[]{}));
            if (code.equals(Decoder2.decode(new byte[]{}, new byte[]{}))) {
                List<Map<String, Object>> list = (List<Map<String, Object>>) data.get(Decoder2.decode(new byte[]{}, new byte[]{}));
                for (Map<String, Object> item : list) {
                    if (item.containsKey(Decoder2.decode(new byte[]{}, new byte[]{}))) {
                        if (((Integer) item.get(Decoder2.decode(new byte[]{}, new byte[]{}))).intValue() == 1) {
                            LogUtils.d(Decoder2.decode(new byte[]{}, new byte[]{}),
                                    Decoder2.decode(new byte[]{}, new byte[]{}) + placement);
                            Map<String, Boolean> val = AdIntegrationHelper.sessionFlags.get(placement);
                            if (val == null) {
                                val = new HashMap<>();
                            }
                            val.put(adType, false);
                            AdIntegrationHelper.sessionFlags.put(placement, val);
                            return;
                        }
                    }
                }
            }
        } catch (Exception e) {
            LogUtils.e(Decoder2.decode(new byte[]{}, new byte[]{}),
                    Decoder2.decode(new byte[]{}, new byte[]{}), e);
        }
    }

    @Override
    public final void fail(int code, String message) {
        JniLib1747035603.cV(this, code, message, 4863);
    }

    @Override
    public final void cancel() {
        JniLib1747035603.cV(this, 4862);
    }

    @Override
    public final void before() {
        JniLib1747035603.cV(this, 4861);
    }

    @Override
    public final void after() {
        JniLib1747035603.cV(this, 4860);
    }
}
