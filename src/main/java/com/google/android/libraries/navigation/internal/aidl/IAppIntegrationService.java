/*
 * Binder interface whose single call opens a session for a client id and registers a callback for
 * it.
 */
package com.google.android.libraries.navigation.internal.aidl;

import android.os.IInterface;
import android.os.RemoteException;

public interface IAppIntegrationService extends IInterface {

    IAppIntegrationSession openSession(String str, IAppIntegrationSessionCallback callback) throws RemoteException;
}
