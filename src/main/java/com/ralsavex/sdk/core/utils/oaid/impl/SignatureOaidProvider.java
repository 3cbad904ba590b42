/*
 * Obtains an OAID from a bound service that requires the caller's package name and a hex digest of
 * its signing certificate. Construction, getOaid and isSupported go through JniLib1747035603,
 * while fetchOaid holds the Java logic: it computes the digest once and caches it in
 * signatureHash. It then turns an IBinder into an OaidBinderService through a reflectively found
 * static factory method, and queries that service. Any failure along the way propagates to the
 * caller as an exception.
 */
package com.ralsavex.sdk.core.utils.oaid.impl;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.IBinder;

import com.ralsavex.sdk.others.OaidApi;
import com.ralsavex.sdk.others.codec.Decoder2;
import com.ralsavex.sdk.others.remote.OaidBinderService;
import com.fort.andJni.JniLib1747035603;

import java.lang.reflect.Method;
import java.security.MessageDigest;

/**
 * OAID provider that queries a bound service with the app's signature digest.
 */
public final class SignatureOaidProvider implements OaidApi.OaidProvider {

    private Context context;
    /**
     * Lazily filled by fetchOaid and reused for every later call on the same instance.
     */
    private String signatureHash;

    public SignatureOaidProvider(Context context) {
        // fields are initialised in native code
        JniLib1747035603.cV(this, context, 3506);
    }

    @Override
    public final void getOaid(OaidApi.OaidCallback consumer) {
        JniLib1747035603.cV(this, consumer, 3504);
    }

    @Override
    public final boolean isSupported() {
        return JniLib1747035603.cZ(this, 3505);
    }

    private String fetchOaid(IBinder binder) throws Exception {
        String packageName = context.getPackageName();
        
        // The digest is computed only on the first call; the package lookup and hashing are
        // skipped once signatureHash is set.
        if (signatureHash == null) {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(
                    packageName, PackageManager.GET_SIGNATURES);
            Signature[] signatures = packageInfo.signatures;
            // Only the first signature is digested.
            byte[] bytes = signatures[0].toByteArray();
            
            // The digest algorithm name comes from Decoder2; MessageDigest.getInstance throws
            // NoSuchAlgorithmException if the platform lacks it.
            MessageDigest digest = MessageDigest.getInstance(Decoder2.decode(new byte[]{}, new byte[]{}));
            byte[] hashBytes = digest.digest(bytes);

            StringBuilder builder = new StringBuilder();
            for (byte byt : hashBytes) {
                // OR-ing with 256 forces a three-digit hex string so that substring(1, 3) yields
                // exactly two digits, e.g. byte 10 gives 266, then "10a", then "0a", and byte -1
                // gives 511, then "1ff", then "ff".
                builder.append(Integer.toHexString(byt & 255 | 256).substring(1, 3));
            }
            this.signatureHash = builder.toString();
        }
        
        // getDeclaredMethod throws NoSuchMethodException if the factory has no method with that
        // name taking an IBinder.
        Method binderServiceFactoryGetter = OaidBinderService.BinderServiceFactory.class.getDeclaredMethod(
                Decoder2.decode(new byte[]{}, new byte[]{}), IBinder.class);
        // Invoked with a null receiver, so the looked-up method must be static.
        OaidBinderService oaidService = (OaidBinderService) binderServiceFactoryGetter.invoke(null, binder);
        
        // A null service ends the call with a RuntimeException rather than returning a null OAID.
        if (oaidService == null) {
            throw new RuntimeException(Decoder2.decode(new byte[]{}, new byte[]{}));
        }
        // The service receives the package name, the cached digest and a third Decoder2 string.
        return oaidService.getOaid(packageName, signatureHash, Decoder2.decode(new byte[]{}, new byte[]{}));
    }
}
