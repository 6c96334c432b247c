/*
 * Callback interface through which byte payloads and a completion signal are delivered back to the
 * client.
 */
package com.google.android.libraries.navigation.internal.aidl;

import android.os.IInterface;
import android.os.RemoteException;

public interface IAppIntegrationSessionCallback extends IInterface {

    void onPayload(byte[] bArr) throws RemoteException;

    void onComplete() throws RemoteException;
}
