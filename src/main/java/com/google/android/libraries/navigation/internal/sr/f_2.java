/*
 * Declares int and boolean getters, a c() that returns a list of h_2 entries, and a(f_2 other)
 * returning a boolean. i_2.k() returns this type.
 */
package com.google.android.libraries.navigation.internal.sr;

import android.os.RemoteException;

import java.util.List;

public interface f_2 {
    int a() throws RemoteException;
    boolean a(f_2 other) throws RemoteException;
    int b() throws RemoteException;
    List<h_2> c() throws RemoteException;
    boolean d() throws RemoteException;
    int e() throws RemoteException;
}
