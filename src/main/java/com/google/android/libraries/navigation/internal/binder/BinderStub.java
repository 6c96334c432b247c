/*
 * Server-side base for binder services: the constructor registers this object as the local
 * interface for the descriptor, and onTransact passes codes above the user range to Binder, checks
 * the interface token on the rest and hands them to dispatchCommand, which subclasses override;
 * the default returns false.
 */
package com.google.android.libraries.navigation.internal.binder;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class BinderStub extends Binder implements IInterface {
    private static DashboardScreen logger;

    public BinderStub(String descriptor) {
        this.attachInterface(this, descriptor);
    }

    private final boolean handleTransaction(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // 16777215 is IBinder.LAST_CALL_TRANSACTION (0x00ffffff); higher codes are system
        // transactions handled by Binder itself.
        if (code > 16777215) {
            return super.onTransact(code, data, reply, flags);
        }
        // enforceInterface throws SecurityException when the token the caller wrote with
        // writeInterfaceToken differs from this descriptor.
        data.enforceInterface(this.getInterfaceDescriptor());
        return false;
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (this.handleTransaction(code, data, reply, flags)) {
            return true;
        }
        return this.dispatchCommand(code, data, reply);
    }

    public boolean dispatchCommand(int code, Parcel data, Parcel reply) throws RemoteException {
        return false;
    }

    @Override
    public IBinder asBinder() {
        return this;
    }
}
