/*
 * Declares one no-argument call. i_2 takes an implementation through a(v callback).
 */
package com.google.android.libraries.navigation.internal.sq;

import android.os.RemoteException;

public interface v {
    void a() throws RemoteException;
}
