/*
 * Bridges a jz.a source to a d listener and pushes a jz.a.b mode into the source, so either side
 * may be attached first. A mode set before the source exists is held in d and replayed on attach;
 * values arriving on the source's e() through l_2 on executor b are unpacked to state.c and handed
 * to the listener if one is set. a() unregisters that listener and needs a source already
 * attached.
 */
package com.google.android.libraries.navigation.internal.traffic;

import com.google.android.libraries.navigation.internal.display.d;
import com.google.android.libraries.navigation.internal.wn.g_2;

import java.util.concurrent.Executor;

public final class m_2 {
    private com.google.android.libraries.navigation.internal.jz.a a;
    private d c;
    private com.google.android.libraries.navigation.internal.jz.a.b d;
    private final com.google.android.libraries.navigation.internal.wn.h_2<com.google.android.libraries.navigation.internal.jz.a.a_2> e = new l_2(this);
    private final Executor b;

    public m_2(Executor executor) {
        this.b = executor;
    }

    public final void a(com.google.android.libraries.navigation.internal.jz.a source) {
        this.a = source;
        // Replays the last mode set before the source existed, then registers for updates.
        com.google.android.libraries.navigation.internal.jz.a.b pending = this.d;
        if (pending != null) {
            a(pending);
        }
        source.e().b(this.e, this.b);
    }

    public final void a() {
        this.a.e().a(this.e);
    }

    public final void a(d listener) {
        this.c = listener;
        com.google.android.libraries.navigation.internal.jz.b current = this.a;
        // A listener added after the source gets the source's current a() value at once, through
        // the matching a overload.
        if (current != null) {
            a(current.a());
        }
    }

    final void a(g_2<com.google.android.libraries.navigation.internal.jz.a.a_2> value) {
        com.google.android.libraries.navigation.internal.jz.a.a_2 state = value.d();
        // A g_2 holding no value is ignored; a value arriving with no listener set is dropped.
        if (state != null) {
            a(state.c);
        }
    }

    private final void a(boolean enabled) {
        d listener = this.c;
        if (listener != null) {
            listener.a(enabled);
        }
    }

    public final void a(com.google.android.libraries.navigation.internal.jz.a.b mode) {
        this.d = mode;
        com.google.android.libraries.navigation.internal.jz.a current = this.a;
        if (current == null) {
            return;
        }
        current.a(mode);
    }
}
