/*
 * Reacts to any fg.s event by calling a() on the owner's b_4 and always returns true; the event's
 * content is not read.
 */
package com.google.android.libraries.navigation.internal.eventbus;

final class RefreshListener implements com.google.android.libraries.navigation.internal.fg.t {
    private final b owner;

    RefreshListener(b owner) {
        this.owner = owner;
    }

    @Override
    public final boolean a(com.google.android.libraries.navigation.internal.fg.s event) {
        this.owner.b_4.a();
        return true;
    }
}
