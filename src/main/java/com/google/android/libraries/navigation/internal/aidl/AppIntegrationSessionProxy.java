/*
 * Client-side proxy for an open session. Both calls go out as one-way transactions, so no reply
 * parcel is read and nothing comes back to the caller.
 */
package com.google.android.libraries.navigation.internal.aidl;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;
import com.google.android.libraries.navigation.internal.binder.BinderProxy;

public final class AppIntegrationSessionProxy extends BinderProxy implements IAppIntegrationSession {

    AppIntegrationSessionProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.libraries.assistant.appintegration.shared.aidl.IAppIntegrationSession");
    }

    @Override
    public final void sendPayload(byte[] bArr) throws RemoteException {
        Parcel obtainRequest = obtainRequest();
        obtainRequest.writeByteArray(bArr);
        // Code 1 carries the payload and code 2 the callback binder; the receiving stub must use
        // the same numbering.
        transactOneway(1, obtainRequest);
    }

    @Override
    public final void setCallback(IBinder iBinder) throws RemoteException {
        Parcel obtainRequest = obtainRequest();
        obtainRequest.writeStrongBinder(iBinder);
        transactOneway(2, obtainRequest);
    }
}
