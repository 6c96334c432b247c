/*
 * Holds one fixed set of every value that c's accessors expose: thirty-three final fields, set
 * once by the constructor and returned unchanged by the matching accessor. equals compares field
 * by field against any c through its accessors. hashCode folds in the same fields in the same
 * order, so the two stay consistent. toString prints every field by name under a
 * DirectionsMapRequest label. H() passes this instance to a new cw.a, which is how c.J() turns an
 * existing request into a builder. Three fields, step, callback and addStopWaypoint, may be null;
 * equals and hashCode call methods directly on every other reference field.
 */
package com.google.android.libraries.navigation.internal.cw;

import com.google.android.apps.gmm.map.api.model.y0;
import com.google.android.libraries.navigation.internal.traffic2.g_2;
import com.google.android.libraries.navigation.internal.traffic2.h_2;
import com.google.android.libraries.navigation.internal.markers.m_2;
import com.google.android.libraries.navigation.internal.markers.r;
import com.google.android.libraries.navigation.internal.route.ah;
import com.google.android.libraries.navigation.internal.route.am;
import com.google.android.libraries.navigation.internal.route.az;
import com.google.android.libraries.navigation.internal.zt.bt;
import com.google.android.libraries.navigation.internal.zv.dy;

/**
 * Accessor letters do not match field letters: each accessor returns the field one letter later.
 * So a() returns b, t() returns u, z() returns A, and A() through G() return B through H. Keep
 * that shift when adding a field, or equals, hashCode and the accessors will disagree.
 */
final class b extends c {
    /**
     * Routes. Like every reference field here except j, F and G, it must be non-null, because
     * equals and hashCode call methods on it without a null check and would throw
     * NullPointerException.
     */
    private final ah b;
    private final boolean c;
    private final dy<g_2> d;
    private final boolean e;
    private final boolean f;
    private final boolean g;
    private final boolean h;
    private final boolean i;
    /**
     * Step, the first of the three reference fields allowed to be null. equals treats it as equal
     * only to a null i(), and hashCode counts it as 0.
     */
    private final am j;
    private final dy<y0> k;
    private final dy<y0> l;
    private final dy<y0> m;
    private final dy<m_2> n;
    private final r o;
    private final boolean p;
    private final c.b q;
    private final boolean r;
    private final boolean s;
    private final boolean t;
    private final c.c_2 u;
    private final boolean v;
    private final boolean w;
    private final boolean x;
    /**
     * These three ints are compared with == and XORed into the hash as they are; no range is
     * checked anywhere in this class.
     */
    private final int y;
    private final int z;
    private final int A;
    private final h_2 B;
    private final boolean C;
    private final bt<com.google.android.libraries.navigation.internal.ff.d> D;
    private final bt<com.google.android.libraries.navigation.internal.ff.g_2> E;
    /**
     * Callback, nullable. It is compared with Runnable.equals, which for a lambda or any Runnable
     * that does not override equals means the same object. Two requests built with separate but
     * identical lambdas are therefore unequal and will usually hash differently.
     */
    private final Runnable F;
    /**
     * addStopWaypoint, nullable, treated in equals and hashCode the same way as step and callback.
     */
    private final az G;
    private final boolean H;

    /**
     * Stores every argument exactly as given, with no null checks and no validation, so any
     * argument check has to happen before this constructor runs.
     */
    private b(ah routes, boolean alwaysShowImportantMeasles, dy<g_2> textureTypes, boolean showAlternateRoutes, boolean shouldUpdateViewport, boolean forceDestinationInViewPort, boolean shouldUpdateIndoor, boolean pickable, am step, dy<y0> destinations, dy<y0> vehiclesPointsToIncludeInViewport, dy<y0> pointsToIncludeInViewport, dy<m_2> mapPinsToDisplay, r pinType, boolean shouldShowPolylines, c.b pinDisplayMode, boolean navigating, boolean overviewMode, boolean showJamcidents, c.c_2 orientation, boolean showManeuverCallouts, boolean inLastMileMode, boolean frameFullRoute, int framePathIndex, int frameStepGroupIndex, int activeStepGroupIndex, h_2 textureStrategy, boolean useRouteOverviewConfigSet, bt<com.google.android.libraries.navigation.internal.ff.d> calloutDisplayModeSupplier, bt<com.google.android.libraries.navigation.internal.ff.g_2> calloutInfoFormatSupplier, Runnable callback, az addStopWaypoint, boolean allPathsAreActive) {
        this.b = routes;
        this.c = alwaysShowImportantMeasles;
        this.d = textureTypes;
        this.e = showAlternateRoutes;
        this.f = shouldUpdateViewport;
        this.g = forceDestinationInViewPort;
        this.h = shouldUpdateIndoor;
        this.i = pickable;
        this.j = step;
        this.k = destinations;
        this.l = vehiclesPointsToIncludeInViewport;
        this.m = pointsToIncludeInViewport;
        this.n = mapPinsToDisplay;
        this.o = pinType;
        this.p = shouldShowPolylines;
        this.q = pinDisplayMode;
        this.r = navigating;
        this.s = overviewMode;
        this.t = showJamcidents;
        this.u = orientation;
        this.v = showManeuverCallouts;
        this.w = inLastMileMode;
        this.x = frameFullRoute;
        this.y = framePathIndex;
        this.z = frameStepGroupIndex;
        this.A = activeStepGroupIndex;
        this.B = textureStrategy;
        this.C = useRouteOverviewConfigSet;
        this.D = calloutDisplayModeSupplier;
        this.E = calloutInfoFormatSupplier;
        this.F = callback;
        this.G = addStopWaypoint;
        this.H = allPathsAreActive;
    }

    @Override
    final h_2 A() {
        return this.B;
    }

    @Override
    public final boolean B() {
        return this.C;
    }

    @Override
    final bt<com.google.android.libraries.navigation.internal.ff.d> C() {
        return this.D;
    }

    @Override
    final bt<com.google.android.libraries.navigation.internal.ff.g_2> D() {
        return this.E;
    }

    @Override
    public final Runnable E() {
        return this.F;
    }

    @Override
    public final az F() {
        return this.G;
    }

    @Override
    public final boolean G() {
        return this.H;
    }

    /**
     * Gives a builder made from this instance, so c.J() can change a few values and rebuild
     * without listing every field again.
     */
    @Override
    protected final c.a H() {
        return new com.google.android.libraries.navigation.internal.cw.a(this);
    }

    /**
     * Returns field b, not a; see the accessor shift described on the class.
     */
    @Override
    public final ah a() {
        return this.b;
    }

    @Override
    public final boolean b() {
        return this.c;
    }

    @Override
    public final dy<g_2> c() {
        return this.d;
    }

    @Override
    public final boolean d() {
        return this.e;
    }

    @Override
    public final boolean e() {
        return this.f;
    }

    @Override
    public final boolean f() {
        return this.g;
    }

    @Override
    public final boolean g() {
        return this.h;
    }

    @Override
    public final boolean h() {
        return this.i;
    }

    @Override
    public final boolean equals(Object obj) {
        // A request is always equal to itself, so the field comparisons are skipped for the same
        // reference.
        if (obj == this) {
            return true;
        }
        // Accepts any subclass of c and reads its values through accessors rather than fields, so
        // an instance of another implementation that returns the same values counts as equal.
        // Anything else, including null, falls through to false.
        if (obj instanceof c) {
            c other = (c) obj;
            // The && chain follows declaration order and stops at the first mismatch. Booleans are
            // compared with == and references with equals, which throws if this side's field is
            // null.
            if (this.b.equals(other.a()) && this.c == other.b() && this.d.equals(other.c()) && this.e == other.d() && this.f == other.e() && this.g == other.f() && this.h == other.g() && this.i == other.h()) {
                am step = this.j;
                // step may be null on either side; two nulls count as equal, and one null counts
                // as unequal.
                if (step == null ? other.i() == null : step.equals(other.i())) {
                    // framePathIndex, frameStepGroupIndex and activeStepGroupIndex are compared
                    // with == against x(), y() and z().
                    if (this.k.equals(other.j()) && this.l.equals(other.k()) && this.m.equals(other.l()) && this.n.equals(other.m()) && this.o.equals(other.n()) && this.p == other.o() && this.q.equals(other.p()) && this.r == other.q() && this.s == other.r() && this.t == other.s() && this.u.equals(other.t()) && this.v == other.u() && this.w == other.v() && this.x == other.w() && this.y == other.x() && this.z == other.y() && this.A == other.z() && this.B.equals(other.A()) && this.C == other.B() && this.D.equals(other.C()) && this.E.equals(other.D())) {
                        Runnable callback = this.F;
                        // Null-tolerant check for callback, matching the 0 that hashCode gives a
                        // null callback.
                        if (callback == null ? other.E() == null : callback.equals(other.E())) {
                            az addStopWaypoint = this.G;
                            if (addStopWaypoint == null ? other.F() == null : addStopWaypoint.equals(other.F())) {
                                // allPathsAreActive is the last field checked; only when it also
                                // matches is the result true.
                                if (this.H == other.G()) {
                                    return true;
                                }
                            }
                        }
                    }
                }
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Seeds the hash with the routes hash. Then, for each later field in the order equals
        // checks them, the running value is XORed with that field's contribution and multiplied by
        // 1000003. int overflow simply wraps, which does no harm to a hash.
        int hash = (this.b.hashCode() ^ 1000003) * 1000003;
        // Booleans contribute 1231 for true and 1237 for false, the values Boolean.hashCode uses.
        // For example, with c true a running hash h becomes (h ^ 1231) * 1000003.
        hash = (hash ^ (this.c ? 1231 : 1237)) * 1000003;
        hash = (hash ^ this.d.hashCode()) * 1000003;
        hash = (hash ^ (this.e ? 1231 : 1237)) * 1000003;
        hash = (hash ^ (this.f ? 1231 : 1237)) * 1000003;
        hash = (hash ^ (this.g ? 1231 : 1237)) * 1000003;
        hash = (hash ^ (this.h ? 1231 : 1237)) * 1000003;
        hash = (hash ^ (this.i ? 1231 : 1237)) * 1000003;
        am step = this.j;
        // A null step contributes 0, which keeps this consistent with the null-tolerant check in
        // equals.
        hash = (hash ^ (step == null ? 0 : step.hashCode())) * 1000003;
        hash = (hash ^ this.k.hashCode()) * 1000003;
        hash = (hash ^ this.l.hashCode()) * 1000003;
        hash = (hash ^ this.m.hashCode()) * 1000003;
        hash = (hash ^ this.n.hashCode()) * 1000003;
        hash = (hash ^ this.o.hashCode()) * 1000003;
        hash = (hash ^ (this.p ? 1231 : 1237)) * 1000003;
        hash = (hash ^ this.q.hashCode()) * 1000003;
        hash = (hash ^ (this.r ? 1231 : 1237)) * 1000003;
        hash = (hash ^ (this.s ? 1231 : 1237)) * 1000003;
        hash = (hash ^ (this.t ? 1231 : 1237)) * 1000003;
        hash = (hash ^ this.u.hashCode()) * 1000003;
        hash = (hash ^ (this.v ? 1231 : 1237)) * 1000003;
        hash = (hash ^ (this.w ? 1231 : 1237)) * 1000003;
        hash = (hash ^ (this.x ? 1231 : 1237)) * 1000003;
        // Ints go in unchanged; for example, a framePathIndex of -1 flips every bit of the running
        // hash before the multiply.
        hash = (hash ^ this.y) * 1000003;
        hash = (hash ^ this.z) * 1000003;
        hash = (hash ^ this.A) * 1000003;
        hash = (hash ^ this.B.hashCode()) * 1000003;
        hash = (hash ^ (this.C ? 1231 : 1237)) * 1000003;
        hash = (hash ^ this.D.hashCode()) * 1000003;
        hash = (hash ^ this.E.hashCode()) * 1000003;
        Runnable callback = this.F;
        hash = (hash ^ (callback == null ? 0 : callback.hashCode())) * 1000003;
        az addStopWaypoint = this.G;
        hash = (hash ^ (addStopWaypoint != null ? addStopWaypoint.hashCode() : 0)) * 1000003;
        // The last field is XORed in without a final multiply, using the same 1231/1237 pair as
        // the other booleans.
        return hash ^ (!this.H ? 1237 : 1231);
    }

    @Override
    public final am i() {
        return this.j;
    }

    @Override
    public final dy<y0> j() {
        return this.k;
    }

    @Override
    public final dy<y0> k() {
        return this.l;
    }

    @Override
    public final dy<y0> l() {
        return this.m;
    }

    @Override
    public final dy<m_2> m() {
        return this.n;
    }

    @Override
    public final r n() {
        return this.o;
    }

    @Override
    public final boolean o() {
        return this.p;
    }

    @Override
    public final c.b p() {
        return this.q;
    }

    @Override
    public final boolean q() {
        return this.r;
    }

    @Override
    public final boolean r() {
        return this.s;
    }

    @Override
    public final boolean s() {
        return this.t;
    }

    @Override
    public final c.c_2 t() {
        return this.u;
    }

    @Override
    public final String toString() {
        // Every reference field goes through String.valueOf, so a null step, callback or
        // addStopWaypoint prints as "null" instead of throwing.
        String routes = String.valueOf(this.b);
        boolean alwaysShowImportantMeasles = this.c;
        String textureTypes = String.valueOf(this.d);
        boolean showAlternateRoutes = this.e;
        boolean shouldUpdateViewport = this.f;
        boolean forceDestinationInViewPort = this.g;
        boolean shouldUpdateIndoor = this.h;
        boolean pickable = this.i;
        String step = String.valueOf(this.j);
        String destinations = String.valueOf(this.k);
        String vehiclesPointsToIncludeInViewport = String.valueOf(this.l);
        String pointsToIncludeInViewport = String.valueOf(this.m);
        String mapPinsToDisplay = String.valueOf(this.n);
        String pinType = String.valueOf(this.o);
        boolean shouldShowPolylines = this.p;
        String pinDisplayMode = String.valueOf(this.q);
        boolean navigating = this.r;
        boolean overviewMode = this.s;
        boolean showJamcidents = this.t;
        String orientation = String.valueOf(this.u);
        boolean showManeuverCallouts = this.v;
        boolean inLastMileMode = this.w;
        boolean frameFullRoute = this.x;
        int framePathIndex = this.y;
        int frameStepGroupIndex = this.z;
        int activeStepGroupIndex = this.A;
        String textureStrategy = String.valueOf(this.B);
        boolean useRouteOverviewConfigSet = this.C;
        String calloutDisplayModeSupplier = String.valueOf(this.D);
        String calloutInfoFormatSupplier = String.valueOf(this.E);
        String callback = String.valueOf(this.F);
        String addStopWaypoint = String.valueOf(this.G);
        boolean allPathsAreActive = this.H;
        // This sum only presizes the builder. If the text runs longer, StringBuilder grows, so the
        // estimate never changes the output.
        StringBuilder sb = new StringBuilder(String.valueOf(routes).length() + 771 + String.valueOf(textureTypes).length() + String.valueOf(step).length() + String.valueOf(destinations).length() + String.valueOf(vehiclesPointsToIncludeInViewport).length() + String.valueOf(pointsToIncludeInViewport).length() + String.valueOf(mapPinsToDisplay).length() + String.valueOf(pinType).length() + String.valueOf(pinDisplayMode).length() + String.valueOf(orientation).length() + String.valueOf(textureStrategy).length() + String.valueOf(calloutDisplayModeSupplier).length() + String.valueOf(calloutInfoFormatSupplier).length() + String.valueOf(callback).length() + String.valueOf(addStopWaypoint).length());
        // Labels are literal text, in the same order as the fields; renaming a field does not
        // change this output unless these strings are edited too.
        sb.append("DirectionsMapRequest{routes=");
        sb.append(routes);
        sb.append(", alwaysShowImportantMeasles=");
        sb.append(alwaysShowImportantMeasles);
        sb.append(", textureTypes=");
        sb.append(textureTypes);
        sb.append(", showAlternateRoutes=");
        sb.append(showAlternateRoutes);
        sb.append(", shouldUpdateViewport=");
        sb.append(shouldUpdateViewport);
        sb.append(", forceDestinationInViewPort=");
        sb.append(forceDestinationInViewPort);
        sb.append(", shouldUpdateIndoor=");
        sb.append(shouldUpdateIndoor);
        sb.append(", pickable=");
        sb.append(pickable);
        sb.append(", step=");
        sb.append(step);
        sb.append(", destinations=");
        sb.append(destinations);
        sb.append(", vehiclesPointsToIncludeInViewport=");
        sb.append(vehiclesPointsToIncludeInViewport);
        sb.append(", pointsToIncludeInViewport=");
        sb.append(pointsToIncludeInViewport);
        sb.append(", mapPinsToDisplay=");
        sb.append(mapPinsToDisplay);
        sb.append(", pinType=");
        sb.append(pinType);
        sb.append(", shouldShowPolylines=");
        sb.append(shouldShowPolylines);
        sb.append(", pinDisplayMode=");
        sb.append(pinDisplayMode);
        sb.append(", navigating=");
        sb.append(navigating);
        sb.append(", overviewMode=");
        sb.append(overviewMode);
        sb.append(", showJamcidents=");
        sb.append(showJamcidents);
        sb.append(", orientation=");
        sb.append(orientation);
        sb.append(", showManeuverCallouts=");
        sb.append(showManeuverCallouts);
        sb.append(", inLastMileMode=");
        sb.append(inLastMileMode);
        sb.append(", frameFullRoute=");
        sb.append(frameFullRoute);
        sb.append(", framePathIndex=");
        sb.append(framePathIndex);
        sb.append(", frameStepGroupIndex=");
        sb.append(frameStepGroupIndex);
        sb.append(", activeStepGroupIndex=");
        sb.append(activeStepGroupIndex);
        sb.append(", textureStrategy=");
        sb.append(textureStrategy);
        sb.append(", useRouteOverviewConfigSet=");
        sb.append(useRouteOverviewConfigSet);
        sb.append(", calloutDisplayModeSupplier=");
        sb.append(calloutDisplayModeSupplier);
        sb.append(", calloutInfoFormatSupplier=");
        sb.append(calloutInfoFormatSupplier);
        sb.append(", callback=");
        sb.append(callback);
        sb.append(", addStopWaypoint=");
        sb.append(addStopWaypoint);
        sb.append(", allPathsAreActive=");
        sb.append(allPathsAreActive);
        sb.append("}");
        return sb.toString();
    }

    @Override
    public final boolean u() {
        return this.v;
    }

    @Override
    public final boolean v() {
        return this.w;
    }

    @Override
    public final boolean w() {
        return this.x;
    }

    @Override
    public final int x() {
        return this.y;
    }

    @Override
    public final int y() {
        return this.z;
    }

    @Override
    public final int z() {
        return this.A;
    }

    /**
     * Lets code in this package create instances. It forwards every value unchanged to the private
     * constructor and ignores the trailing byte.
     */
    b(ah routes, boolean alwaysShowImportantMeasles, dy textureTypes, boolean showAlternateRoutes, boolean shouldUpdateViewport, boolean forceDestinationInViewPort, boolean shouldUpdateIndoor, boolean pickable, am step, dy destinations, dy vehiclesPointsToIncludeInViewport, dy pointsToIncludeInViewport, dy mapPinsToDisplay, r pinType, boolean shouldShowPolylines, c.b pinDisplayMode, boolean navigating, boolean overviewMode, boolean showJamcidents, c.c_2 orientation, boolean showManeuverCallouts, boolean inLastMileMode, boolean frameFullRoute, int framePathIndex, int frameStepGroupIndex, int activeStepGroupIndex, h_2 textureStrategy, boolean useRouteOverviewConfigSet, bt calloutDisplayModeSupplier, bt calloutInfoFormatSupplier, Runnable callback, az addStopWaypoint, boolean allPathsAreActive, byte unused) {
        this(routes, alwaysShowImportantMeasles, textureTypes, showAlternateRoutes, shouldUpdateViewport, forceDestinationInViewPort, shouldUpdateIndoor, pickable, step, destinations, vehiclesPointsToIncludeInViewport, pointsToIncludeInViewport, mapPinsToDisplay, pinType, shouldShowPolylines, pinDisplayMode, navigating, overviewMode, showJamcidents, orientation, showManeuverCallouts, inLastMileMode, frameFullRoute, framePathIndex, frameStepGroupIndex, activeStepGroupIndex, textureStrategy, useRouteOverviewConfigSet, calloutDisplayModeSupplier, calloutInfoFormatSupplier, callback, addStopWaypoint, allPathsAreActive);
    }
}
