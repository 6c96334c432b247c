/*
 * Ties a SensorSink and a SensorListener to one event bus and exposes start and stop through m_2:
 * a() registers the listener and b() unregisters it. Its constructor is package-private, so it is
 * built from within the package, as SensorFactory does.
 */
package com.google.android.libraries.navigation.internal.sensor;

import android.content.Context;

import com.google.android.libraries.navigation.internal.location.m_2;
import com.google.android.libraries.navigation.internal.mo.g_2;
import com.google.android.libraries.navigation.internal.clock.a;

public final class SensorController implements m_2
{
    private final SensorSink sink;
    private final SensorListener listener;

    SensorController(final Context context, final a clock, final g_2 eventBus) {
        super();
        this.sink = new SensorSink(eventBus);
        this.listener = new SensorListener(context, clock, eventBus, this.sink);
    }

    @Override
    public final void a() {
        this.listener.start();
    }

    @Override
    public final void b() {
        this.listener.stop();
    }
}
