/*
 * Declares one call taking an int. i_2 takes an implementation through a(z callback).
 */
package com.google.android.libraries.navigation.internal.sq;

import android.os.RemoteException;

public interface z {
    void a(int i) throws RemoteException;
}
