/*
 * Declares one no-argument call. i_2 takes an implementation through a(x callback).
 */
package com.google.android.libraries.navigation.internal.sq;

import android.os.RemoteException;

public interface x {
    void a() throws RemoteException;
}
