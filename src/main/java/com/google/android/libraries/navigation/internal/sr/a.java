/*
 * Declares seven calls, and each returns an sa.a value from a different input: nothing, a Bitmap,
 * a String, a float or an int. The three String overloads a, b and c share one parameter type.
 */
package com.google.android.libraries.navigation.internal.sr;

import android.graphics.Bitmap;
import android.os.RemoteException;

public interface a {
    com.google.android.libraries.navigation.internal.sa.a a() throws RemoteException;
    com.google.android.libraries.navigation.internal.sa.a a(Bitmap bitmap) throws RemoteException;
    com.google.android.libraries.navigation.internal.sa.a a(String str) throws RemoteException;
    com.google.android.libraries.navigation.internal.sa.a a(float f) throws RemoteException;
    com.google.android.libraries.navigation.internal.sa.a a(int i) throws RemoteException;
    /**
     * b(String) and c(String) have the same signature shape as a(String), so only the letter
     * selects which call runs.
     */
    com.google.android.libraries.navigation.internal.sa.a b(String str) throws RemoteException;
    com.google.android.libraries.navigation.internal.sa.a c(String str) throws RemoteException;
}
