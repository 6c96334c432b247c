/*
 * Routes fg.n_2 events carrying incidents to a display and answers features.r through its n_2
 * handler. a(bus, display) must run first, and a(Bundle) or a(boolean) must set the enabled flag
 * before events arrive, since a(fg.n_2) unboxes it. b() subscribes to fg.n_2 through p and
 * registers the handler with r.a(), and c() undoes both. An event with a non-null incident is
 * shown when enabled and g() is false; other events go to a(), which calls h() when i() is true.
 */
package com.google.android.libraries.navigation.internal.traffic;

import android.os.Bundle;

import com.google.android.libraries.navigation.internal.fa.e_2;
import com.google.android.libraries.navigation.internal.features.r;
import com.google.android.libraries.navigation.internal.features.t;
import com.google.android.libraries.navigation.internal.mo.g_2;

public final class o_2 implements com.google.android.libraries.navigation.internal.pi.a {
    private g_2 a;
    private com.google.android.libraries.navigation.internal.wg.f_2 b;
    private Boolean c;
    private com.google.android.libraries.navigation.internal.hc.c d;
    private final t e = new n_2(this);

    private final void d() {
        this.b.h();
    }

    public final void a(g_2 bus, com.google.android.libraries.navigation.internal.wg.f_2 display) {
        this.a = bus;
        this.b = display;
    }

    /**
     * Writes only once the flag is set, so a null flag leaves the bundle untouched.
     */
    public final void b(Bundle bundle) {
        Boolean enabled = this.c;
        if (enabled != null) {
            bundle.putBoolean("TrafficIncidentController.clickedEventEnabled", enabled);
        }
    }

    public final void c() {
        this.a.d(this);
        r.a().b(this.e);
    }

    // Restores the saved flag once; defaults to true when there is no saved state.
    public final void a(Bundle bundle) {
        if (this.c == null) {
            if (bundle != null) {
                // A non-null bundle without the key also yields true, and a value set earlier by
                // a(boolean) is kept.
                this.c = bundle.getBoolean("TrafficIncidentController.clickedEventEnabled", true);
                return;
            }
            this.c = Boolean.TRUE;
        }
    }

    public final void b() {
        p.a(this.a, this);
        r.a().a(this.e);
    }

    private final void b(com.google.android.libraries.navigation.internal.hc.c incident) {
        // Re-shows only when the incident's a() differs from the held one's; an equal a() changes
        // nothing.
        if (this.d.a() != incident.a()) {
            a(incident);
        }
    }

    public final void a(com.google.android.libraries.navigation.internal.fg.n_2 event) {
        com.google.android.libraries.navigation.internal.fa.a payload = event.a;
        if (!(payload instanceof e_2)) {
            a();
            return;
        }
        com.google.android.libraries.navigation.internal.hc.c incident = ((e_2) payload).a;
        if (incident == null) {
            a();
            return;
        }
        // A false flag or a true g() drops the incident without touching the display.
        if (this.c && !this.b.g()) {
            if (this.b.i()) {
                b(incident);
                return;
            }
            a(incident);
        }
    }

    public final void a(boolean enabled) {
        this.c = enabled;
    }

    @Override
    public final boolean a() {
        if (this.b.i()) {
            d();
            return true;
        }
        return false;
    }

    private final void a(com.google.android.libraries.navigation.internal.hc.c incident) {
        this.d = incident;
        this.b.a(incident);
    }
}
