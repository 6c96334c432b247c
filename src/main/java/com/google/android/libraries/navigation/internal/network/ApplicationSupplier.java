/*
 * Adapts an Application into a Supplier: each get call hands the held Application to Platform.get
 * and returns what that call produces.
 */
package com.google.android.libraries.navigation.internal.network;

import android.app.Application;

import com.google.android.libraries.navigation.internal.common.Supplier;
import com.google.android.libraries.navigation.internal.util.Platform;

final class ApplicationSupplier implements Supplier {
    private final Application application;

    ApplicationSupplier(Application application) {
        this.application = application;
    }

    /**
     * Nothing is cached here, so every call invokes Platform.get again.
     */
    @Override
    public final Object get() {
        return Platform.get(this.application);
    }
}
