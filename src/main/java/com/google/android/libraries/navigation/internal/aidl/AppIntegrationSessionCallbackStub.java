/*
 * Receiving side of the session callback. Incoming transactions are dispatched by code: 1 delivers
 * a byte-array payload to onPayload, and 2 reads its arguments and then calls onComplete.
 */
package com.google.android.libraries.navigation.internal.aidl;

import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.RemoteException;
import com.google.android.libraries.navigation.internal.binder.BinderStub;
import com.google.android.libraries.navigation.internal.binder.ParcelUtil;

public abstract class AppIntegrationSessionCallbackStub extends BinderStub implements IAppIntegrationSessionCallback {

    public AppIntegrationSessionCallbackStub() {
        super("com.google.android.libraries.assistant.appintegration.shared.aidl.IAppIntegrationSessionCallback");
    }

    /**
     * Handled codes return true; any other code returns false without reading the request or
     * writing a reply.
     */
    @Override
    protected final boolean dispatchCommand(int i, Parcel parcel, Parcel parcel2) throws RemoteException {
        switch (i) {
            case 1:
                // createByteArray reads a length-prefixed array, so a null array written by the
                // sender arrives here as null.
                onPayload(parcel.createByteArray());
                break;
            case 2:
                parcel.readString();
                ParcelFileDescriptor parcelFileDescriptor = ParcelUtil.createParcelable(parcel, ParcelFileDescriptor.CREATOR);
                onComplete();
                break;
            default:
                return false;
        }
        return true;
    }
}
