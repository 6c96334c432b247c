/*
 * ServiceConnection that keeps a NavigationServiceClient's messenger and bound flag in step with
 * the service connection.
 */
package com.google.android.libraries.navigation.internal.route3;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.Messenger;

final class ServiceBindingListener implements ServiceConnection {
    private final NavigationServiceClient owner;

    ServiceBindingListener(NavigationServiceClient navserv) {
        this.owner = navserv;
    }

    @Override
    public final void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        // Both fields are set so that sendState, which checks both, starts delivering.
        this.owner.messenger = new Messenger(iBinder);
        this.owner.bound = true;
    }

    @Override
    public final void onServiceDisconnected(ComponentName componentName) {
        // unbind clears the messenger and also removes the client's navigation listeners.
        this.owner.unbind();
    }
}
