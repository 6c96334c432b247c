/*
 * Base for the service side of the session-opening interface. asInterface gives the caller the
 * in-process object when the binder lives locally, and wraps the binder in an
 * AppIntegrationServiceProxy otherwise.
 */
package com.google.android.libraries.navigation.internal.aidl;

import android.os.IBinder;
import android.os.IInterface;
import com.google.android.libraries.navigation.internal.binder.BinderStub;

public abstract class AppIntegrationServiceStub extends BinderStub implements IAppIntegrationService {

    public static IAppIntegrationService asInterface(IBinder iBinder) {
        // A null binder yields null rather than a proxy around nothing.
        if (iBinder == null) {
            return null;
        }
        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.libraries.assistant.appintegration.shared.aidl.IAppIntegrationService");
        if (queryLocalInterface instanceof IAppIntegrationService) {
            return (IAppIntegrationService) queryLocalInterface;
        }
        return new AppIntegrationServiceProxy(iBinder);
    }

    protected AppIntegrationServiceStub() {
        super((String) null);
    }
}
