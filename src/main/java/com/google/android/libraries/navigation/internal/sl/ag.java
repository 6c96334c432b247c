package com.google.android.libraries.navigation.internal.sl;

import android.os.DeadObjectException;
import android.os.IInterface;

/**
 * Provides clients access to {@link IInterface} implemented by a bound service.
 */
public interface ag<T extends IInterface> {
    void a();

    /**
     * Throws DeadObjectException when the remote service process has died.
     */
    T b() throws DeadObjectException;
}
