/*
 * Declares the NAVIGATION_SDK metric descriptors as public static final x.c constants, one for
 * each navigation SDK call or event, all built in the static initializer from a name string and
 * one shared group. From a through aM, the field letters follow the alphabetical order of the
 * metric names, so a letter gives position only. aN and aO sit at the end, outside that order.
 * Touching any field initializes the class and constructs every constant at once.
 */
package com.google.android.libraries.navigation.internal.qk;

/**
 * Holds 93 constants. As blank finals, each must be assigned exactly once in the static block or
 * the class fails to compile, so a new field needs a matching assignment there.
 */
public final class ab {
    /**
     * a carries NavigationSdkAreTermsAccepted, az carries NavigationSdkResetTermsAccepted, and aB
     * is the terms dialog metric.
     */
    public static final x.c a;
    /**
     * b, c and d are the three camera metrics: follow my location, set location and show route
     * overview. Z is the separate view-level route overview metric.
     */
    public static final x.c b;
    public static final x.c c;
    public static final x.c d;
    /**
     * e is the plain GetNavigator name; f and g are its FirstForDay and FirstForMonth variants.
     */
    public static final x.c e;
    public static final x.c f;
    public static final x.c g;
    public static final x.c h;
    public static final x.c i;
    /**
     * j is the navigation fragment creation metric; aK is the support fragment counterpart.
     */
    public static final x.c j;
    /**
     * k through r are the navigation map metrics: add, remove and remove-all markers, projection,
     * click listeners, padding and traffic.
     */
    public static final x.c k;
    public static final x.c l;
    public static final x.c m;
    public static final x.c n;
    public static final x.c o;
    public static final x.c p;
    public static final x.c q;
    public static final x.c r;
    /**
     * s begins the NavigationView run, which goes through Z and covers lifecycle callbacks,
     * listener add, remove and set calls, and the Set...Enabled UI toggles.
     */
    public static final x.c
            s;
    public static final x.c
            t;
    public static final x.c u;
    public static final x.c v;
    public static final x.c
            w;
    /**
     * Named x_2 because a field named x would obscure the type x. Java reads an ambiguous simple
     * name as a variable first, so every x.c in this class would stop compiling.
     */
    public static final x.c x_2;
    public static final x.c y;
    public static final x.c z;
    public static final x.c A;
    public static final x.c
            B;
    public static final x.c C;
    public static final x.c D;
    public static final x.c E;
    public static final x.c
            F;
    public static final x.c
            G;
    public static final x.c H;
    public static final x.c I;
    public static final x.c J;
    public static final x.c K;
    public static final x.c L;
    /**
     * M and N share a name stem: M is LocationMarkerDisabled and N is LocationMarkerEnabled, so
     * swapping them inverts the meaning.
     */
    public static final x.c
            M;
    public static final x.c
            N;
    public static final x.c
            O;
    /**
     * P and Q are the single-listener Set variants of the night-mode and recenter listeners; s and
     * t add those listeners, and F and G remove them.
     */
    public static final x.c
            P;
    public static final x.c
            Q;
    public static final x.c
            R;
    public static final x.c
            S;
    public static final x.c
            T;
    /**
     * U is SetSpeedometerEnabled and V is SetSpeedometerUiOptions; S and T cover speed alerts and
     * the speed limit icon.
     */
    public static final x.c U;
    public static final x.c
            V;
    public static final x.c W;
    public static final x.c
            X;
    public static final x.c
            Y;
    public static final x.c Z;
    /**
     * aa through ax, plus aN and aO, are the Navigator metrics; aa is cleanup.
     */
    public static final x.c aa;
    public static final x.c ab;
    /**
     * ac clears and aq sets the remaining time-or-distance listener, a pair split apart by the
     * alphabetical order.
     */
    public static final x.c
            ac;
    public static final x.c ad;
    /**
     * ae is the current route segment and ag the whole segment list; af and ai likewise split
     * current time and distance from the list.
     */
    public static final x.c
            ae;
    public static final x.c
            af;
    public static final x.c ag;
    /**
     * ah is Navigator GetSimulator; the simulator's own calls are aC through aJ.
     */
    public static final x.c ah;
    public static final x.c
            ai;
    public static final x.c aj;
    public static final x.c ak;
    public static final x.c al;
    public static final x.c am;
    public static final x.c
            an;
    /**
     * ao sets multiple destinations and as sets a single one; ab clears them and ad continues to
     * the next.
     */
    public static final x.c
            ao;
    public static final x.c
            ap;
    public static final x.c
            aq;
    public static final x.c
            ar;
    public static final x.c as;
    public static final x.c at;
    public static final x.c
            au;
    public static final x.c av;
    /**
     * aw and ax are start and stop guidance; ak is the is-guidance-running check.
     */
    public static final x.c aw;
    public static final x.c ax;
    /**
     * ay carries the NavigationSdkPerformanceMetric name, not an API call.
     */
    public static final x.c ay;
    public static final x.c az;
    public static final x.c
            aA;
    public static final x.c aB;
    /**
     * aC through aJ are simulator metrics: show and hide a dummy traffic prompt, pause and resume,
     * set and unset the user location, and simulate along an existing or a new route.
     */
    public static final x.c
            aC;
    public static final x.c aD;
    public static final x.c aE;
    public static final x.c aF;
    public static final x.c
            aG;
    public static final x.c
            aH;
    public static final x.c
            aI;
    public static final x.c aJ;
    public static final x.c
            aK;
    /**
     * aL and aM are the transaction dropoff and pickup metrics; av is the separate
     * SetTransactionIds call, and i is the transaction recorder getter.
     */
    public static final x.c aL;
    public static final x.c aM;
    /**
     * aN adds and aO removes a rerouting listener. Both are Navigator metrics, placed after aM
     * instead of alphabetically ahead of aa.
     */
    public static final x.c
            aN;
    public static final x.c
            aO;

    static {
        // Every constant below is built with this one group, so all 93 belong to NAVIGATION_SDK,
        // and changing it here changes the group for all of them.
        x.g_2 metricGroup = x.g_2.NAVIGATION_SDK;
        // Each constructor call takes the metric name and the group; the name string is the only
        // thing that differs between metrics.
        a = new x.c("NavigationSdkAreTermsAccepted",
                metricGroup);
        b = new x.c(
                "NavigationSdkCameraFollowMyLocation", metricGroup);
        c = new x.c("NavigationSdkCameraSetLocation",
                metricGroup);
        d = new x.c(
                "NavigationSdkCameraShowRouteOverview", metricGroup);
        e = new x.c("NavigationSdkGetNavigator", metricGroup);
        f = new x.c(
                "NavigationSdkGetNavigatorFirstForDay", metricGroup);
        g = new x.c(
                "NavigationSdkGetNavigatorFirstForMonth", metricGroup);
        h = new x.c(
                "NavigationSdkGetRoadSnappedLocationProvider", metricGroup);
        i = new x.c(
                "NavigationSdkGetTransactionRecorder", metricGroup);
        j = new x.c(
                "NavigationSdkNavigationFragmentCreation", metricGroup);
        k = new x.c(
                "NavigationSdkNavigationMapAddMarker", metricGroup);
        l = new x.c(
                "NavigationSdkNavigationMapGetProjection", metricGroup);
        m = new x.c(
                "NavigationSdkNavigationMapRemoveAllMarkers", metricGroup);
        n = new x.c(
                "NavigationSdkNavigationMapRemoveMarker", metricGroup);
        o = new x.c(
                "NavigationSdkNavigationMapSetOnMapClickListener", metricGroup);
        p = new x.c(
                "NavigationSdkNavigationMapSetOnMarkerClickListener", metricGroup);
        q = new x.c(
                "NavigationSdkNavigationMapSetPadding", metricGroup);
        r = new x.c(
                "NavigationSdkNavigationMapSetTrafficEnabled", metricGroup);
        s = new x.c(
                "NavigationSdkNavigationViewAddOnNightModeChangedListener", metricGroup);
        t = new x.c(
                "NavigationSdkNavigationViewAddOnRecenterButtonClickedListener", metricGroup);
        u = new x.c(
                "NavigationSdkNavigationViewGetCamera", metricGroup);
        v = new x.c(
                "NavigationSdkNavigationViewGetMap", metricGroup);
        w = new x.c(
                "NavigationSdkNavigationViewOnConfigurationChanged", metricGroup);
        // x_2 to E are the NavigationView lifecycle callbacks in alphabetical order, not call
        // order: onCreate, onDestroy, onPause, onResume, onSaveInstanceState, onStart, onStop,
        // onTrimMemory.
        x_2 = new x.c(
                "NavigationSdkNavigationViewOnCreate", metricGroup);
        y = new x.c(
                "NavigationSdkNavigationViewOnDestroy", metricGroup);
        z = new x.c(
                "NavigationSdkNavigationViewOnPause", metricGroup);
        A = new x.c(
                "NavigationSdkNavigationViewOnResume", metricGroup);
        B = new x.c(
                "NavigationSdkNavigationViewOnSaveInstanceState", metricGroup);
        C = new x.c(
                "NavigationSdkNavigationViewOnStart", metricGroup);
        D = new x.c(
                "NavigationSdkNavigationViewOnStop", metricGroup);
        E = new x.c(
                "NavigationSdkNavigationViewOnTrimMemory", metricGroup);
        F = new x.c(
                "NavigationSdkNavigationViewRemoveOnNightModeChangedListener", metricGroup);
        G = new x.c(
                "NavigationSdkNavigationViewRemoveOnRecenterButtonClickedListener", metricGroup);
        H = new x.c(
                "NavigationSdkNavigationViewSetCompassEnabled", metricGroup);
        I = new x.c(
                "NavigationSdkNavigationViewSetCustomControl", metricGroup);
        J = new x.c(
                "NavigationSdkNavigationViewSetEtaCardEnabled", metricGroup);
        K = new x.c(
                "NavigationSdkNavigationViewSetForceNightMode", metricGroup);
        L = new x.c(
                "NavigationSdkNavigationViewSetHeaderEnabled", metricGroup);
        M = new x.c(
                "NavigationSdkNavigationViewSetLocationMarkerDisabled", metricGroup);
        N = new x.c(
                "NavigationSdkNavigationViewSetLocationMarkerEnabled", metricGroup);
        O = new x.c(
                "NavigationSdkNavigationViewSetNavigationMapStyle", metricGroup);
        P = new x.c(
                "NavigationSdkNavigationViewSetOnNightModeChangedListener", metricGroup);
        Q = new x.c(
                "NavigationSdkNavigationViewSetOnRecenterButtonClickedListener", metricGroup);
        R = new x.c(
                "NavigationSdkNavigationViewSetRecenterButtonEnabled", metricGroup);
        S = new x.c(
                "NavigationSdkNavigationViewSetSpeedAlertOptions", metricGroup);
        T = new x.c(
                "NavigationSdkNavigationViewSetSpeedLimitIconEnabled", metricGroup);
        U = new x.c(
                "NavigationSdkNavigationViewSetSpeedometerEnabled", metricGroup);
        V = new x.c(
                "NavigationSdkNavigationViewSetSpeedometerUiOptions", metricGroup);
        W = new x.c(
                "NavigationSdkNavigationViewSetStylingOptions", metricGroup);
        X = new x.c(
                "NavigationSdkNavigationViewSetTrafficIncidentCardsEnabled", metricGroup);
        Y = new x.c(
                "NavigationSdkNavigationViewSetTrafficPromptsEnabled", metricGroup);
        Z = new x.c(
                "NavigationSdkNavigationViewShowRouteOverview", metricGroup);
        aa = new x.c("NavigationSdkNavigatorCleanup",
                metricGroup);
        ab = new x.c(
                "NavigationSdkNavigatorClearDestinations", metricGroup);
        ac = new x.c(
                "NavigationSdkNavigatorClearRemainingTimeOrDistanceChangedListener", metricGroup);
        ad = new x.c(
                "NavigationSdkNavigatorContinueToNextDestination", metricGroup);
        ae = new x.c(
                "NavigationSdkNavigatorGetCurrentRouteSegment", metricGroup);
        af = new x.c(
                "NavigationSdkNavigatorGetCurrentTimeAndDistance", metricGroup);
        ag = new x.c(
                "NavigationSdkNavigatorGetRouteSegments", metricGroup);
        ah = new x.c(
                "NavigationSdkNavigatorGetSimulator", metricGroup);
        ai = new x.c(
                "NavigationSdkNavigatorGetTimeAndDistanceList", metricGroup);
        aj = new x.c(
                "NavigationSdkNavigatorGetTraveledRoute", metricGroup);
        ak = new x.c(
                "NavigationSdkNavigatorIsGuidanceRunning", metricGroup);
        al = new x.c(
                "NavigationSdkNavigatorSetArrivalListener", metricGroup);
        am = new x.c(
                "NavigationSdkNavigatorSetAudioGuidance", metricGroup);
        an = new x.c(
                "NavigationSdkNavigatorSetHeadsUpNotificationEnabled", metricGroup);
        ao = new x.c(
                "NavigationSdkNavigatorSetMultipleDestinations", metricGroup);
        ap = new x.c(
                "NavigationSdkNavigatorSetNavigationSessionListener", metricGroup);
        aq = new x.c(
                "NavigationSdkNavigatorSetRemainingTimeOrDistanceChangedListener", metricGroup);
        ar = new x.c(
                "NavigationSdkNavigatorSetRouteChangedListener", metricGroup);
        as = new x.c(
                "NavigationSdkNavigatorSetSingleDestination", metricGroup);
        at = new x.c(
                "NavigationSdkNavigatorSetSpeedingListener", metricGroup);
        au = new x.c(
                "NavigationSdkNavigatorSetTrafficUpdatedListener", metricGroup);
        av = new x.c(
                "NavigationSdkNavigatorSetTransactionIds", metricGroup);
        aw = new x.c(
                "NavigationSdkNavigatorStartGuidance", metricGroup);
        ax = new x.c(
                "NavigationSdkNavigatorStopGuidance", metricGroup);
        ay = new x.c("NavigationSdkPerformanceMetric",
                metricGroup);
        az = new x.c("NavigationSdkResetTermsAccepted",
                metricGroup);
        aA = new x.c(
                "NavigationSdkSetCalloutInfoDisplayModeOverride", metricGroup);
        aB = new x.c(
                "NavigationSdkShowTermsAndConditionsDialog", metricGroup);
        aC = new x.c(
                "NavigationSdkSimulatorHideDummyTrafficPrompt", metricGroup);
        aD = new x.c("NavigationSdkSimulatorPause",
                metricGroup);
        aE = new x.c("NavigationSdkSimulatorResume",
                metricGroup);
        aF = new x.c(
                "NavigationSdkSimulatorSetUserLocation", metricGroup);
        aG = new x.c(
                "NavigationSdkSimulatorShowDummyTrafficPrompt", metricGroup);
        aH = new x.c(
                "NavigationSdkSimulatorSimulateLocationsAlongExistingRoute", metricGroup);
        aI = new x.c(
                "NavigationSdkSimulatorSimulateLocationsAlongNewRoute", metricGroup);
        aJ = new x.c(
                "NavigationSdkSimulatorUnsetUserLocation", metricGroup);
        aK = new x.c(
                "NavigationSdkSupportNavigationFragmentCreation", metricGroup);
        aL = new x.c("NavigationSdkTransactionDropoff",
                metricGroup);
        aM = new x.c("NavigationSdkTransactionPickup",
                metricGroup);
        // Assigned last, after aM, in the same order the fields are declared.
        aN = new x.c(
                "NavigationSdkNavigatorAddReroutingListener", metricGroup);
        aO = new x.c(
                "NavigationSdkNavigatorRemoveReroutingListener", metricGroup);
    }
}
