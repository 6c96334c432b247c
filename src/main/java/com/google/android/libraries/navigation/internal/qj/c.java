/*
 * Extends the recorder b with an account-keyed event builder call, a byte-array call that takes an
 * account, an on/off flag, and a provider that returns a c.
 */
package com.google.android.libraries.navigation.internal.qj;

/**
 * The nested a and b shadow qj.b, so outer types are written fully qualified.
 */
public interface c extends com.google.android.libraries.navigation.internal.qj.b {

    public interface a extends com.google.android.libraries.navigation.internal.qj.b.a {
    }

    public interface b extends com.google.android.libraries.navigation.internal.mx.b {
        c a();
    }

    void a(com.google.android.libraries.navigation.internal.mj.b accountId,
            com.google.android.libraries.navigation.internal.qb.a eventBuilder, boolean enabled);

    c.a a();

    void a(byte[] bytes, com.google.android.libraries.navigation.internal.mj.b accountId);

    void a(boolean active);
}
