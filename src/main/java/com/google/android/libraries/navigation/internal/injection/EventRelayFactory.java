/*
 * Builds an fh.l_2 event relay through the static provideEventRelay. That method has
 * ServiceProviders wrap the given mo.g_2 in a new up.i_2 and passes the result through j_2.b. The
 * instance a() method only throws.
 */
package com.google.android.libraries.navigation.internal.injection;

public final class EventRelayFactory implements com.google.android.libraries.navigation.internal.afs.f_2 {
    // Not supported; the static factory method is used instead.
    @Override
    public Object a() {
        throw new NoSuchMethodError();
    }

    public static com.google.android.libraries.navigation.internal.fh.l_2 provideEventRelay(com.google.android.libraries.navigation.internal.mo.g_2 eventBus) {
        return com.google.android.libraries.navigation.internal.afs.j_2.b(ServiceProviders.provideEventRelay(eventBus));
    }
}
