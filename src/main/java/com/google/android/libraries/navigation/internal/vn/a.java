/*
 * Supplies new Binders: b() passes a Binder::new constructor reference, cast to bt<IBinder>,
 * through afs.j_2.b and returns what that call gives back.
 */
package com.google.android.libraries.navigation.internal.vn;

import android.os.Binder;
import android.os.IBinder;

import com.google.android.libraries.navigation.internal.afs.f_2;
import com.google.android.libraries.navigation.internal.zt.bt;

/**
 * Provides a supplier of new Binders.
 */
public final class a implements f_2 {

    public static bt<IBinder> b() {
        return com.google.android.libraries.navigation.internal.afs.j_2.b((bt<IBinder>) Binder::new);
    }

    @Override
    public final Object a() {
        throw new NoSuchMethodError();
    }
}
