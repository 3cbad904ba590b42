package com.ralsavex.sdk.others.remote;

import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

/** A vendor's OAID service reached through its binder. */
public interface OaidBinderService extends IInterface {
    String getOaid(String packageName, String signatureHash, String scope) throws RemoteException;

    /** Turns a binder into the service; nothing in the tree implements the vendor's transaction. */
    abstract class BinderServiceFactory {
        public static OaidBinderService asInterface(IBinder binder) {
            IInterface local = binder == null ? null : binder.queryLocalInterface(OaidBinderService.class.getName());
            return local instanceof OaidBinderService ? (OaidBinderService) local : null;
        }
    }
}
