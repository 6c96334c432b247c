/*
 * Renderer callback that installs a finished render into the owning h_2. On the UI thread and
 * under the owner's lock, it swaps in the new primary and secondary objects and refreshes the
 * tracked markers. It then picks the target for the request's orientation and may apply that
 * target and set the level from the request's step. Finally it runs the request's own callback.
 */
package com.google.android.libraries.navigation.internal.cs;

import com.google.android.apps.gmm.map.api.model.y0;
import com.google.android.libraries.navigation.internal.adm.bm;
import com.google.android.libraries.navigation.internal.route.am;
import com.google.android.libraries.navigation.internal.route.az;
import com.google.android.libraries.navigation.internal.executor.aq;
import com.google.android.libraries.navigation.internal.zv.dy;
import com.google.android.libraries.navigation.internal.zv.ew;

import java.util.List;

final class m_2 implements o_2.a {
    private final h_2 a_5;

    m_2(h_2 owner) {
        this.a_5 = owner;
    }

    @Override
    public final void a(com.google.android.libraries.navigation.internal.cw.c request,
            com.google.android.libraries.navigation.internal.fc.b lines,
            com.google.android.libraries.navigation.internal.cu.d primary,
            com.google.android.libraries.navigation.internal.cu.h_2 secondary) {
        aq.UI_THREAD.a(true);
        synchronized (this.a_5.e) {
            // The map context receives each new object together with the one it replaces, so the
            // fields are updated only afterwards.
            this.a_5.a.a(primary, this.a_5.k);
            this.a_5.a.c(primary.d_4);
            this.a_5.a.d(primary.c_3);
            this.a_5.a.a(secondary, this.a_5.l);
            this.a_5.k = primary;
            this.a_5.l = secondary;
            List<com.google.android.libraries.navigation.internal.eq.m_2> itinerary = lines.b_4;
            az addStopMarker = request.F();
            // An add-stop exists only when both the marker object and its d_4 are non-null. Its id
            // falls back to 0 when c_3 is null.
            y0 addLocation = addStopMarker != null ? addStopMarker.d_4 : null;
            boolean addStopPresent = false;
            if (addStopMarker != null && addLocation != null) {
                addStopPresent = true;
                com.google.android.libraries.navigation.internal.eq.m_2 baseMarker = com.google.android.libraries.navigation.internal.eq.m_2.a(addLocation,
                        com.google.android.libraries.navigation.internal.eq.m_2.a.PLACEMARK,
                        bm.LEGEND_STYLE_POI_SEARCH_RESULT_GENERIC, bm.LEGEND_STYLE_POI_SEARCH_RESULT_LABEL_LAYOUT,
                        addStopMarker.c_3 != null ? addStopMarker.c_3.h0 : 0L);
                this.a_5.b_4.a(baseMarker);
            }
            // With one itinerary entry and no add-stop, that marker is added directly and is not
            // tracked in g. The old tracked markers are handed over and g ends up empty.
            if (itinerary.size() == 1 && !addStopPresent) {
                this.a_5.b_4.a(itinerary.get(0));
                this.a_5.b_4.a(this.a_5.g);
                this.a_5.g.clear();
            } else {
                // The marker manager receives the itinerary along with the old tracked markers and
                // returns the new set. g is cleared only after the call has read it, and then it
                // is refilled with that set.
                dy<com.google.android.libraries.navigation.internal.ak.a> newMarkers = this.a_5.b_4.a(itinerary, ew.a(this.a_5.g), true);
                this.a_5.g.clear();
                this.a_5.g.addAll(newMarkers);
                if (!addStopPresent) {
                    this.a_5.b_4.a();
                }
            }
            // Orientation modes other than these two leave the previous j in place.
            if (request.t() == com.google.android.libraries.navigation.internal.cw.c.c_2.NORTH_UP) {
                this.a_5.j = lines.c;
            } else if (request.t() == com.google.android.libraries.navigation.internal.cw.c.c_2.DESTINATION_UP) {
                this.a_5.j = lines.d;
            }
            // Each request clears h, so h is true here only if a target was applied after this
            // render was requested. In that case the new target is applied even when e() is false.
            if (request.e() || this.a_5.h) {
                this.a_5.a(this.a_5.j, request.f());
            }
            am step = request.i();
            // The level is set only when the request has a step and g() is true, and only if the
            // step's D maps to a known level.
            if (step != null && request.g()) {
                com.google.android.libraries.navigation.internal.fo.e_2 currentLevel = com.google.android.libraries.navigation.internal.fo.e_2.a(step.D);
                if (currentLevel != null) {
                    this.a_5.a.d.a(currentLevel.a_5);
                }
            }
            if (this.a_5.c != null) {
                com.google.android.libraries.navigation.internal.lt.a provided = this.a_5.c.a();
                throw new NoSuchMethodError();
            }
            // The request's callback runs last, still under the lock, after all state has been
            // installed.
            Runnable callback = request.E();
            if (callback != null) {
                callback.run();
            }
        }
    }
}
