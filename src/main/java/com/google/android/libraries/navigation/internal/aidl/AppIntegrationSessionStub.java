/*
 * Base for the service side of a session. Its asInterface turns a binder returned by openSession
 * into the in-process session object or into a new AppIntegrationSessionProxy.
 */
package com.google.android.libraries.navigation.internal.aidl;

import android.os.IBinder;
import android.os.IInterface;
import com.google.android.libraries.navigation.internal.binder.BinderStub;

public abstract class AppIntegrationSessionStub extends BinderStub implements IAppIntegrationSession {
    public static IAppIntegrationSession asInterface(IBinder iBinder) {
        // Null stays null, so openSession returns null when its reply carries no binder.
        if (iBinder == null) {
            return null;
        }
        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.libraries.assistant.appintegration.shared.aidl.IAppIntegrationSession");
        if (queryLocalInterface instanceof IAppIntegrationSession) {
            return (IAppIntegrationSession) queryLocalInterface;
        }
        return new AppIntegrationSessionProxy(iBinder);
    }

    protected AppIntegrationSessionStub() {
        super((String) null);
    }
}
