/*
 * Client-side binder proxy for opening a session. It writes a client id and a callback binder into
 * a request parcel and sends it as transaction code 1. It then turns the binder in the reply into
 * a session interface through AppIntegrationSessionStub.asInterface.
 */
package com.google.android.libraries.navigation.internal.aidl;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;
import com.google.android.libraries.navigation.internal.binder.BinderProxy;
import com.google.android.libraries.navigation.internal.binder.ParcelUtil;

public final class AppIntegrationServiceProxy extends BinderProxy implements IAppIntegrationService {

    /**
     * Package-private, so outside code gets one through AppIntegrationServiceStub.asInterface,
     * which builds it when the binder is not local.
     */
    AppIntegrationServiceProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.libraries.assistant.appintegration.shared.aidl.IAppIntegrationService");
    }

    @Override
    public final IAppIntegrationSession openSession(String clientId, IAppIntegrationSessionCallback callback) throws RemoteException {
        Parcel obtainRequest = obtainRequest();
        obtainRequest.writeString(clientId);
        ParcelUtil.writeStrongInterface(obtainRequest, callback);
        Parcel transactForReply = transactForReply(1, obtainRequest);
        IAppIntegrationSession asInterface = AppIntegrationSessionStub.asInterface(transactForReply.readStrongBinder());
        // The reply is recycled only after readStrongBinder has read the session binder, because a
        // parcel must not be read once it is back in the pool.
        transactForReply.recycle();
        return asInterface;
    }
}
