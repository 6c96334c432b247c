/*
 * Declares one method that receives a CameraPosition. i_2 accepts an implementation through a(o_2
 * listener).
 */
package com.google.android.libraries.navigation.internal.sq;

import android.os.RemoteException;

import com.google.android.gms.maps.model.CameraPosition;

public interface o_2 {
    void a(CameraPosition cameraPosition) throws RemoteException;
}
