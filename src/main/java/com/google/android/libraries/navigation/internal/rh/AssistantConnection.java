/*
 * Covers a session with a remote assistant service: attach a binder, start with a service config,
 * send config updates, query state, and stop.
 */
package com.google.android.libraries.navigation.internal.rh;

import android.os.IBinder;
import android.os.RemoteException;

public interface AssistantConnection {
    void attachBinder(IBinder iBinder);

    int getState();

    boolean isConnected();

    boolean start(com.google.android.libraries.navigation.internal.ti.b.d serviceConfig);

    void stop();

    void update(com.google.android.libraries.navigation.internal.ti.b.d serviceConfig) throws RemoteException;
}
