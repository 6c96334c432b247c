/*
 * Declares two calls that each take the sr.j_2 type returned by i_2 for MarkerOptions and return
 * an sa.a value. i_2 registers an implementation through a(k_2 factory).
 */
package com.google.android.libraries.navigation.internal.sq;

import android.os.RemoteException;

public interface k_2 {
    com.google.android.libraries.navigation.internal.sa.a a(com.google.android.libraries.navigation.internal.sr.j_2 marker) throws RemoteException;
    com.google.android.libraries.navigation.internal.sa.a b(com.google.android.libraries.navigation.internal.sr.j_2 marker) throws RemoteException;
}
