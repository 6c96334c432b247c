/*
 * Declares two overloads of a, one with no argument and one taking an ak value.
 */
package com.google.android.libraries.navigation.internal.sq;

import android.os.RemoteException;

public interface m_2 {
    void a() throws RemoteException;
    void a(ak value) throws RemoteException;
}
