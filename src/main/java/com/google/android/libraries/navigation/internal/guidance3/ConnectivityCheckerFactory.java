/*
 * Supplies a new ConnectivityChecker on each get call, typed as Object.
 */
package com.google.android.libraries.navigation.internal.guidance3;

import com.google.android.libraries.navigation.internal.factory.Supplier;

public final class ConnectivityCheckerFactory implements Supplier {
    @Override
    public final Object get() {
        return new ConnectivityChecker();
    }
}
