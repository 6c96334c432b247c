/*
 * Declares two no-argument calls. i_2 takes an implementation through a(q callback).
 */
package com.google.android.libraries.navigation.internal.sq;

import android.os.RemoteException;

public interface q {
    void a() throws RemoteException;
    void b() throws RemoteException;
}
