/*
 * Client for the service named by the descriptor string in c(), configured through overrides of
 * superclass hooks. It returns the interface descriptor and start action strings, and turns a
 * binder into an interface with q.a. It also puts the client name into a bundle under
 * "client_name". Its field n gives subclasses an ag view of this client.
 */
package com.google.android.libraries.navigation.internal.sl;

import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

public class c extends com.google.android.libraries.navigation.internal.ru.ag {

    private final String o;
    /**
     * Holds only a reference to this client, so calls through it reach s() and t() on this same
     * object.
     */
    public final ag<n_2> n = new b(this);

    public c(
            Context context,
            Looper looper,
            com.google.android.libraries.navigation.internal.rq.u callbacks,
            com.google.android.libraries.navigation.internal.rq.t connectionFailedListener,
            String clientName,
            com.google.android.libraries.navigation.internal.ru.r settingsCache) {
        super(
                context,
                looper,
                23,
                settingsCache,
                callbacks,
                connectionFailedListener
        );
        this.o = clientName;
    }

    @Override
    protected final String c() {
        return "com.google.android.gms.location.internal.IGoogleLocationManagerService";
    }

    @Override
    protected final IInterface a(IBinder binder) {
        return q.a(binder);
    }

    @Override
    protected final String b() {
        return "com.google.android.location.internal.GoogleLocationManagerService.START";
    }

    @Override
    public final int a() {
        return 11717000;
    }

    @Override
    public final com.google.android.libraries.navigation.internal.ro.e_2[] p_() {
        return com.google.android.libraries.navigation.internal.sk.o_2.a;
    }

    /**
     * Builds a new bundle on each call, holding the name given to the constructor; a null
     * clientName is stored as null.
     */
    @Override
    protected final Bundle r() {
        Bundle bundle = new Bundle();
        bundle.putString("client_name", this.o);
        return bundle;
    }

}
