package com.ralsavex.sdk.others;

/** OAID lookup: a vendor provider and the callback it answers. */
public final class OaidApi {
    private OaidApi() {}

    public interface OaidProvider {
        boolean isSupported();

        void getOaid(OaidCallback callback);
    }

    public abstract static class OaidCallback {
        public abstract void onOaid(String oaid);

        public abstract void onError(Exception error);

        public abstract void onEmpty();
    }
}
