/*
 * Implementation of d whose two synchronized methods do nothing.
 */
package com.google.android.libraries.navigation.internal.qj;

public final class f_2 implements d {
    @Override
    public final synchronized void a() {
    }

    @Override
    public final synchronized void b() {
    }
}
