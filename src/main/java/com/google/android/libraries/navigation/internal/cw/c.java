/*
 * Describes what a directions map should show as an abstract value with one accessor per setting,
 * created through the nested builder a. I() returns a builder preset with defaults; callers change
 * what they need and finish with k(). k() derives three lists from the builder's current values
 * and only then builds: map pins, one texture per route, and viewport points drawn from per-path
 * points and the route's steps. J() goes back through H() to a builder seeded from an existing
 * instance, sets two booleans to false and runs k() again, so the derived lists are recomputed
 * rather than copied.
 */
package com.google.android.libraries.navigation.internal.cw;

import com.google.android.apps.gmm.map.api.model.y0;
import com.google.android.libraries.navigation.internal.cards.af;
import com.google.android.libraries.navigation.internal.navevents2.ce;
import com.google.android.libraries.navigation.internal.navevents2.cs;
import com.google.android.libraries.navigation.internal.navevents2.cv;
import com.google.android.libraries.navigation.internal.traffic2.h_2;
import com.google.android.libraries.navigation.internal.markers.m_2;
import com.google.android.libraries.navigation.internal.markers.r;
import com.google.android.libraries.navigation.internal.alternates.g_2;
import com.google.android.libraries.navigation.internal.route.ab;
import com.google.android.libraries.navigation.internal.route.ah;
import com.google.android.libraries.navigation.internal.route.am;
import com.google.android.libraries.navigation.internal.route.ap;
import com.google.android.libraries.navigation.internal.route.ay;
import com.google.android.libraries.navigation.internal.route.az;
import com.google.android.libraries.navigation.internal.route.y;
import com.google.android.libraries.navigation.internal.zt.bt;
import com.google.android.libraries.navigation.internal.zt.bw;
import com.google.android.libraries.navigation.internal.zv.dx;
import com.google.android.libraries.navigation.internal.zv.dy;
import com.google.android.libraries.navigation.internal.zv.fh;
import com.google.android.libraries.navigation.internal.zx.v;

public abstract class c {
    public static final com.google.android.libraries.navigation.internal.zx.b a = com.google.android.libraries.navigation.internal.zx.b.a("com/google/android/libraries/navigation/internal/cw/c");

    /**
     * Every list starts empty, the Runnable and az start null, the pin type starts NORMAL with
     * pins on the first destination, and orientation starts NORTH_UP. Of the three int setters,
     * one starts at 0 and two at -1. The result is an unbuilt builder; callers end with k() so the
     * derived lists are filled in.
     */
    public static a I() {
        return new com.google.android.libraries.navigation.internal.cw.a().a(ah.a).a(dy.g()).a(r.NORMAL).a(b.FIRST_DESTINATION).j(true).b(false).c(false).e(false).f(false).h(false).i(false).l(false).n(true).a(false).a(c_2.NORTH_UP).m(false).a(0).b(-1).c(-1).d(true).b(dy.g()).c(dy.g()).a((Runnable) null).a((az) null).k(false).b(bw.a(g_2.TIME)).g(true).o(false);
    }

    /**
     * Rebuilds through k(), so pins, textures and viewport points are derived again from this
     * request's inputs, with the builder's c and e booleans forced to false.
     */
    public final c J() {
        return H().e(false).c(false).k();
    }

    /**
     * Reads the current value from the bt returned by D(). Nothing is cached, so each call goes
     * back to it.
     */
    public final g_2 K() {
        return D().a();
    }

    /**
     * Same as K(), but for the bt returned by C().
     */
    public final com.google.android.libraries.navigation.internal.ff.d L() {
        return C().a();
    }

    abstract h_2 A();

    public abstract boolean B();

    abstract bt<com.google.android.libraries.navigation.internal.ff.d> C();

    abstract bt<g_2> D();

    public abstract Runnable E();

    public abstract az F();

    public abstract boolean G();

    protected abstract a H();

    public abstract ah a();

    public abstract boolean b();

    public abstract dy<com.google.android.libraries.navigation.internal.ct.g_2> c();

    public abstract boolean d();

    public abstract boolean e();

    public abstract boolean f();

    public abstract boolean g();

    public abstract boolean h();

    /**
     * May return null; I() sets no step.
     */
    public abstract am i();

    public abstract dy<y0> j();

    public abstract dy<y0> k();

    public abstract dy<y0> l();

    public abstract dy<m_2> m();

    public abstract r n();

    public abstract boolean o();

    public abstract b p();

    public abstract boolean q();

    public abstract boolean r();

    public abstract boolean s();

    public abstract c_2 t();

    public abstract boolean u();

    public abstract boolean v();

    public abstract boolean w();

    public abstract int x();

    public abstract int y();

    public abstract int z();

    public enum c_2 {
        NORTH_UP,
        DESTINATION_UP
    }

    /**
     * Pin derivation compares ordinal() with 1 and 2, so reordering or inserting constants here
     * changes which points get pins.
     */
    public enum b {
        NONE,
        FIRST_DESTINATION,
        FINAL_DESTINATION,
        ALL_DESTINATIONS
    }

    /**
     * The protected getters give k() the builder's current values. Every setter returns a builder,
     * which lets I() and J() chain calls.
     */
    public abstract static class a {
        protected abstract int g();

        protected abstract int h();

        protected abstract b e();

        protected abstract r d();

        protected abstract h_2 i();

        protected abstract dy<y0> c();

        protected abstract dy<y0> b();

        protected abstract ah a();

        protected abstract boolean f();

        protected abstract c j();

        public abstract a a(int value);

        public abstract a a(h_2 value);

        public abstract a a(b value);

        public abstract a a(c_2 value);

        public abstract a a(r value);

        public abstract a a(ah value);

        public abstract a a(am value);

        public abstract a a(az value);

        public abstract a a(bt<com.google.android.libraries.navigation.internal.ff.d> value);

        protected abstract a a(dy<com.google.android.libraries.navigation.internal.ct.g_2> value);

        public abstract a a(Runnable value);

        public abstract a a(boolean value);

        public abstract a b(int value);

        public abstract a b(bt<g_2> value);

        public abstract a b(dy<y0> value);

        public abstract a b(boolean value);

        public abstract a c(int value);

        public abstract a c(dy<y0> value);

        public abstract a c(boolean value);

        protected abstract a d(dy<y0> value);

        public abstract a d(boolean value);

        protected abstract a e(dy<m_2> value);

        public abstract a e(boolean value);

        public abstract a f(boolean value);

        public abstract a g(boolean value);

        public abstract a h(boolean value);

        public abstract a i(boolean value);

        public abstract a j(boolean value);

        public abstract a k(boolean value);

        public abstract a l(boolean value);

        public abstract a m(boolean value);

        public abstract a n(boolean value);

        public abstract a o(boolean value);

        // Derives map pins, texture types and destinations before building.
        public final c k() {
            // Pins come from the points b(), the pin type d() and the display mode e(). The result
            // goes to the e overload that takes a pin list, which is not the getter with the same
            // letter.
            e(a(b(), d(), e()));
            // One texture entry per route, from the routes a() and the strategy i().
            a(a(a(), i()));
            // Viewport points come from b(), the all-points flag f(), the routes, the two indexes
            // g() and h(), and c() as the fallback list.
            d(a(b(), f(), a(), g(), h(), c()));
            // j() runs last so the built object holds the three lists just set.
            return j();
        }

        /**
         * Wraps a single mode with bw.a, so callers can pass a plain value instead of a bt.
         */
        public final a a(com.google.android.libraries.navigation.internal.ff.d mode) {
            a(bw.a(mode));
            return this;
        }

        private static dy<y0> a(dy<y0> points, boolean addAll, ah routes, int pathIndex, int stepGroupIndex, dy<y0> fallbackPoints) {
            // Puts the per-path points first and appends the route-derived points after them;
            // either part may be empty.
            return (dy) ((dx) ((dx) dy.i().a(a(points, addAll, pathIndex, stepGroupIndex))).a(a(routes, pathIndex, stepGroupIndex, fallbackPoints))).a();
        }

        private static dy<y0> a(dy<y0> points, boolean addAll, int pathIndex, int stepGroupIndex) {
            dx<y0> builder = dy.i();
            // With no points, this part is empty whatever the flags say.
            if (!points.isEmpty()) {
                if (addAll) {
                    builder.a(points);
                } else if (stepGroupIndex == -1) {
                    int previousIndex = pathIndex - 1;
                    if (previousIndex >= 0 && previousIndex < points.size()) {
                        builder.b(points.get(previousIndex));
                    }
                    if (pathIndex >= 0 && pathIndex < points.size()) {
                        builder.b(points.get(pathIndex));
                    }
                }
            }
            return (dy) builder.a();
        }

        private static dy<y0> a(ah routes, int pathIndex, int stepGroupIndex, dy<y0> fallbackPoints) {
            ab route = routes.e();
            // With no route from routes.e(), or no details on it, the result is empty and the
            // fallback is dropped too.
            if (route == null) {
                return dy.g();
            }
            ay routeDetails = route.c_3;
            if (routeDetails == null) {
                return dy.g();
            }
            // Only a TRANSIT route with a real step group goes further; in every other case the
            // fallback list is returned unchanged.
            if (stepGroupIndex == -1 || route.f != com.google.android.libraries.navigation.internal.aec.ab.TRANSIT) {
                return fallbackPoints;
            }
            dx<y0> builder = dy.i();
            // Both indexes are used directly, so they must be in range for the route's arrays or
            // an ArrayIndexOutOfBoundsException is thrown.
            y stepGroup = routeDetails.b[pathIndex];
            ap step = stepGroup.b()[stepGroupIndex];
            ce stepInfo = step.a.b_4;
            if (stepInfo == null) {
                stepInfo = ce.l;
            }
            // A mode code that does not map to a known value is treated as DRIVE, which sends the
            // step to the non-transit branch.
            com.google.android.libraries.navigation.internal.aec.ab travelMode = com.google.android.libraries.navigation.internal.aec.ab.a(stepInfo.b);
            if (travelMode == null) {
                travelMode = com.google.android.libraries.navigation.internal.aec.ab.DRIVE;
            }
            // A transit step contributes its own start and end points, followed by the whole
            // fallback list.
            if (travelMode == com.google.android.libraries.navigation.internal.aec.ab.TRANSIT) {
                cv stepDetails = step.a.d;
                if (stepDetails == null) {
                    stepDetails = cv.j;
                }
                cs startPoint = stepDetails.b_4;
                if (startPoint == null) {
                    startPoint = cs.f;
                }
                a(builder, startPoint);
                cv stepDetails2 = step.a.d;
                if (stepDetails2 == null) {
                    stepDetails2 = cv.j;
                }
                cs endPoint = stepDetails2.c;
                if (endPoint == null) {
                    endPoint = cs.f;
                }
                a(builder, endPoint);
                builder.a(fallbackPoints);
            } else {
                // Otherwise the points bracket the step. The left point is the end of the previous
                // step, or for the first step, route.k[pathIndex]'s waypoint if it is non-null.
                if (stepGroupIndex > 0) {
                    cv previousDetails = stepGroup.b()[stepGroupIndex - 1].a.d;
                    if (previousDetails == null) {
                        previousDetails = cv.j;
                    }
                    cs previousEnd = previousDetails.c;
                    if (previousEnd == null) {
                        previousEnd = cs.f;
                    }
                    a(builder, previousEnd);
                } else {
                    y0 waypoint = route.k[pathIndex].d_4;
                    if (waypoint != null) {
                        builder.b(waypoint);
                    }
                }
                // The right point is the start of the next step, or for the last step,
                // route.k[pathIndex + 1]'s waypoint, so route.k must reach pathIndex + 1. This
                // branch never appends the fallback list.
                if (stepGroupIndex < stepGroup.a_5.c.size() - 1) {
                    cv nextDetails = stepGroup.b()[stepGroupIndex + 1].a.d;
                    if (nextDetails == null) {
                        nextDetails = cv.j;
                    }
                    cs nextStart = nextDetails.b_4;
                    if (nextStart == null) {
                        nextStart = cs.f;
                    }
                    a(builder, nextStart);
                } else {
                    y0 nextWaypoint = route.k[pathIndex + 1].d_4;
                    if (nextWaypoint != null) {
                        builder.b(nextWaypoint);
                    }
                }
            }
            return (dy) builder.a();
        }

        private static void a(dx<y0> builder, cs point) {
            // Adds nothing when bit 128 of point.a is clear; otherwise it adds a point built from
            // point.c, or from af.d when point.c is null.
            if ((point.a & 128) != 0) {
                af latLng1;
                af latLng;
                if (point.c == null) {
                    latLng1 = af.d;
                } else {
                    latLng1 = point.c;
                }
                if (point.c == null) {
                    latLng = af.d;
                } else {
                    latLng = point.c;
                }
                builder.b(new y0(latLng1.b, latLng.c));
            }
        }

        private static dy<com.google.android.libraries.navigation.internal.ct.g_2> a(ah routes, h_2 textureStrategy) {
            dx<com.google.android.libraries.navigation.internal.ct.g_2> builder = dy.i();
            // Entry i is flagged true only when i equals routes.b(); with 3 routes and routes.b()
            // equal to 1, the flags run false, true, false.
            for (int i = 0; i < routes.a().size(); i++) {
                builder.b(textureStrategy.a(routes.b(i).f, i == routes.b()));
            }
            return (dy) builder.a();
        }

        private static dy<m_2> a(dy<y0> points, r pinType, b pinDisplayMode) {
            // NONE yields no pins without looking at the points.
            if (pinDisplayMode == b.NONE) {
                return dy.g();
            }
            // A null or empty point list calls the zx.b.b hook at v.SMALL and returns no pins.
            if (points == null) {
                com.google.android.libraries.navigation.internal.zx.b.b.a(v.SMALL);
                return dy.g();
            } else if (points.isEmpty()) {
                com.google.android.libraries.navigation.internal.zx.b.b.a(v.SMALL);
                return dy.g();
            } else {
                // 1: FIRST_DESTINATION, 2: FINAL_DESTINATION
                int ordinal = pinDisplayMode.ordinal();
                if (ordinal == 1) {
                    points = dy.a((y0) points.get(0));
                } else if (ordinal == 2) {
                    points = dy.a((y0) fh.d(points));
                }
                // ALL_DESTINATIONS, or any other ordinal, keeps every point.
                dx<m_2> builder = dy.i();
                // Pins are numbered by position only for NORMAL with more than one point.
                // ALL_DESTINATIONS with 3 points gives indexes 0, 1 and 2, while the single-point
                // modes always take the pinType variant.
                boolean indexed = pinType == r.NORMAL && points.size() > 1;
                for (int i = 0; i < points.size(); i++) {
                    if (indexed) {
                        builder.b(m_2.a(points.get(i), i));
                    } else {
                        builder.b(m_2.a(points.get(i), pinType));
                    }
                }
                return (dy) builder.a();
            }
        }
    }
}
