/*
 * Binder interface for an open session: it accepts raw byte payloads and lets the caller set the
 * session's callback binder.
 */
package com.google.android.libraries.navigation.internal.aidl;

import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface IAppIntegrationSession extends IInterface {

    void sendPayload(byte[] payload) throws RemoteException;

    void setCallback(IBinder iBinder) throws RemoteException;
}
