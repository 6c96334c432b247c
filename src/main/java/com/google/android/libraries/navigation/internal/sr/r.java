package com.google.android.libraries.navigation.internal.sr;

import android.os.IBinder;
import android.os.RemoteException;

import com.google.android.gms.maps.model.Tile;

public interface r {
    IBinder a();
    Tile a(int i, int i2, int i3) throws RemoteException;
}
