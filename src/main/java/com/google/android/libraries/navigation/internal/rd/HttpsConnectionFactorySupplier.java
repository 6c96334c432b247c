/*
 * Its a() creates a new HttpsConnectionFactory on every call rather than reusing one.
 */
package com.google.android.libraries.navigation.internal.rd;

import com.google.android.libraries.navigation.internal.afs.f_2;

public final class HttpsConnectionFactorySupplier implements f_2 {
    @Override
    public final Object a() {
        return new HttpsConnectionFactory();
    }
}
