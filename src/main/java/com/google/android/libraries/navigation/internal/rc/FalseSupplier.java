/*
 * Implements f_2 so that a() returns whatever j_2.b gives for Boolean.FALSE, computed again on
 * each call through falseValue.
 */
package com.google.android.libraries.navigation.internal.rc;

import com.google.android.libraries.navigation.internal.afs.f_2;
import com.google.android.libraries.navigation.internal.afs.j_2;

public final class FalseSupplier implements f_2 {
    private static Boolean falseValue() {
        return j_2.b(Boolean.FALSE);
    }

    @Override
    public final Object a() {
        return falseValue();
    }
}
