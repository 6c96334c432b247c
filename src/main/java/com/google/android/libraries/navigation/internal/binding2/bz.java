/*
 * Adapts a cu binding into a Boolean one by passing its value to bx.a; a() is forwarded unchanged.
 */
package com.google.android.libraries.navigation.internal.binding2;

final class bz implements cu {
    private final cu a;

    bz(cu delegate) {
        this.a = delegate;
    }

    private final Boolean b(ci model) {
        return bx.a(this.a.a(model));
    }

    @Override
    public final boolean a() {
        return this.a.a();
    }

    @Override
    public final Object a(ci model) {
        return this.b(model);
    }
}
