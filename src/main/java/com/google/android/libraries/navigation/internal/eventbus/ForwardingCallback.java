/*
 * Implements j_2.a for an owner b by relaying route results into a vu.z sink; on both callback
 * paths it then hands a new vd.s built around that sink to the owner's a_5.
 */
package com.google.android.libraries.navigation.internal.eventbus;

final class ForwardingCallback implements j_2.a {
    private final b owner;
    private final com.google.android.libraries.navigation.internal.vu.z sink;

    ForwardingCallback(b owner, com.google.android.libraries.navigation.internal.vu.z sink) {
        this.owner = owner;
        this.sink = sink;
    }

    @Override
    public final void a() {
        this.owner.a_5.a(new com.google.android.libraries.navigation.internal.vd.s(this.sink));
    }

    @Override
    public final void a(com.google.android.libraries.navigation.internal.ha.ah routes) {
        // The routes reach the sink before the vd.s is handed on.
        this.sink.a(routes);
        this.owner.a_5.a(new com.google.android.libraries.navigation.internal.vd.s(this.sink));
    }
}
