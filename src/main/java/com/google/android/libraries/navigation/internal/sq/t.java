/*
 * Declares one no-argument call. i_2 takes an implementation through a(t callback).
 */
package com.google.android.libraries.navigation.internal.sq;

import android.os.RemoteException;

public interface t {
    void a() throws RemoteException;
}
