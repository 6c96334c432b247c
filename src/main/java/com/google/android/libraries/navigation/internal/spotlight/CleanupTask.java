/*
 * Groups a host, a v config and two q objects so they can be handled together later. Calling
 * flush() fetches an ao from the host's a_5 field, calls c and then a on it with the config, and
 * then calls b() on first and then on second, in that order. Because it implements the marker
 * Callback, it can be passed wherever a Callback is expected.
 */
package com.google.android.libraries.navigation.internal.spotlight;

import com.google.android.libraries.navigation.internal.ak.Callback;
import com.google.android.libraries.navigation.internal.proto.ao;
import com.google.android.libraries.navigation.internal.proto.v;
import com.google.android.libraries.navigation.internal.ev.q;

public final class CleanupTask implements Callback {
    private final a host;
    private final v config;

    private final q first;

    private final q second;

    /**
     * The trailing byte is ignored; this constructor only forwards to the private one.
     */
    CleanupTask(a host, v config, q first, q second, byte unused) {
        this(host, config, first, second);
    }

    private CleanupTask(a host, v config, q first, q second) {
        this.host = host;
        this.config = config;
        this.first = first;
        this.second = second;
    }

    final void flush() {
        ao layer = this.host.a_5.a();
        layer.c(config);
        layer.a(config);
        first.b();
        second.b();
    }
}
