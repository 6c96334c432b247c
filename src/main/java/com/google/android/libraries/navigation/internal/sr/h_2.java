/*
 * Declares two String getters, an int getter, a void c() and a(h_2 other) returning a boolean.
 * f_2.c() lists these.
 */
package com.google.android.libraries.navigation.internal.sr;

import android.os.RemoteException;

public interface h_2 {
    String a() throws RemoteException;
    boolean a(h_2 other) throws RemoteException;
    String b() throws RemoteException;
    void c() throws RemoteException;
    int d() throws RemoteException;
}
