package com.google.android.libraries.navigation.internal.mapview;

import com.google.android.libraries.navigation.internal.acf.c;
import com.google.android.libraries.navigation.internal.acf.e_2;
import com.google.android.libraries.navigation.internal.mapview.b;

/**
 * Listener that forwards events to a delegate listener.
 */
final class ForwardingListener implements e_2 {

    private final b expectedOwner;
    private final com.google.android.libraries.navigation.internal.na.c delegateListener;

    /**
     * Handles the event by forwarding it to the delegate.
     */
    @Override
    public final void a(final c callback) {
        // The incoming callback is not passed on; the delegate is only told that an event
        // happened.
        delegateListener.a();
    }

    /**
     * Creates a forwarding listener.
     */
    ForwardingListener(final b owner, final com.google.android.libraries.navigation.internal.na.c delegate) {
        this.expectedOwner = owner;
        this.delegateListener = delegate;
    }
}
