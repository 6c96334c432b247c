/*
 * Manages one route request at a time for a bound listener. A caller first binds a listener and an
 * aq, then starts a request built from trip settings, navigation mode and a feature list. The
 * request is sent through the RPC client with this object as the handler for its result. The
 * in-flight request, its timing span and its pending call live in o. A result or failure takes and
 * clears o, then reports the request, status, start time and error code to the listener.
 * Cancelling or unbinding clears o, so later results are dropped.
 */
package com.google.android.libraries.navigation.internal.hy;

import com.google.android.libraries.navigation.internal.cards.bf;
import com.google.android.libraries.navigation.internal.cards.s;
import com.google.android.libraries.navigation.internal.navevents2.cw;
import com.google.android.libraries.navigation.internal.navevents2.dp;
import com.google.android.libraries.navigation.internal.transit.ab;
import com.google.android.libraries.navigation.internal.core.at;
import com.google.android.libraries.navigation.internal.core.r;
import com.google.android.libraries.navigation.internal.routing2.fr;
import com.google.android.libraries.navigation.internal.routing2.fw;
import com.google.android.libraries.navigation.internal.guidance3.k_2;
import com.google.android.libraries.navigation.internal.guidance3.p;
import com.google.android.libraries.navigation.internal.route.az;
import com.google.android.libraries.navigation.internal.location4.g_2;
import com.google.android.libraries.navigation.internal.config.q;
import com.google.android.libraries.navigation.internal.nn.e_2;
import com.google.android.libraries.navigation.internal.nn.j_2;
import com.google.android.libraries.navigation.internal.nn.o_2;
import com.google.android.libraries.navigation.internal.oa.m_2;
import com.google.android.libraries.navigation.internal.prefs.f_2;
import com.google.android.libraries.navigation.internal.executor.aq;
import com.google.android.libraries.navigation.internal.metrics.aj;
import com.google.android.libraries.navigation.internal.metrics2.z;
import com.google.android.libraries.navigation.internal.zt.ak;
import com.google.android.libraries.navigation.internal.zv.dy;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class a implements e_2 {
    private static final String a_5 = "a";
    private static final com.google.android.libraries.navigation.internal.zx.b b_4 = com.google.android.libraries.navigation.internal.zx.b.a("com/google/android/libraries/navigation/internal/hy/a");
    /**
     * Five minutes in milliseconds: 5 × 60 × 1000 = 300000.
     */
    private static final long c_3 = TimeUnit.MINUTES.toMillis(5);
    /**
     * Thirty seconds in milliseconds: 30 × 1000 = 30000.
     */
    private static final long d = TimeUnit.SECONDS.toMillis(30);
    /**
     * The in-flight request, or null when there is none. A new request starts only while this is
     * null, and c() takes and clears it when a result arrives.
     */
    private c o = null;
    /**
     * The current listener binding. While it is null, requests are not started and results are not
     * reported.
     */
    private a_2 n;
    private final com.google.android.libraries.navigation.internal.qr.d h;
    /**
     * Clock reading taken when the current request started; it is handed to the listener as
     * startTimeMillis.
     */
    private long p_2;
    private final q m;
    private final k_2 k;
    private final com.google.android.libraries.navigation.internal.cx.c l;
    private final com.google.android.libraries.navigation.internal.cc.a g;
    private final f_2 j;
    private final com.google.android.libraries.navigation.internal.tj.a f;
    private final com.google.android.libraries.navigation.internal.qj.c e;
    private final m_2 i;
    private dy<az> q = dy.g();

    /**
     * Receives each finished request. It gets the request as sent and its status, which is fw.c.d
     * when none came with the result. It also gets the start time recorded before building, and
     * the error code, which is null on the event path.
     */
    public interface b {
        void a(fw.b routeRequest, fw.c routeStatus, long startTimeMillis, com.google.android.libraries.navigation.internal.na.j_2.a errorCode);
    }

    /**
     * Settings, clock, RPC client and clearcut controller go through ak.a with a name, while the
     * other five are stored as given. The source provider may be null, and then requests carry no
     * field d.
     */
    a(com.google.android.libraries.navigation.internal.tj.a clock,
            com.google.android.libraries.navigation.internal.qj.c clearcutController,
            com.google.android.libraries.navigation.internal.cc.a sourceProvider,
            com.google.android.libraries.navigation.internal.qr.d logSink, m_2 rpcClient, f_2 settings,
            k_2 routeFactory, com.google.android.libraries.navigation.internal.cx.c routeController, q config) {
        this.j = ak.a(settings, "settings");
        this.f = ak.a(clock, "clock");
        this.h = logSink;
        this.i = ak.a(rpcClient, "rpcClient");
        this.g = sourceProvider;
        this.e = ak.a(clearcutController, "clearcutController");
        this.k = routeFactory;
        this.l = routeController;
        this.m = config;
    }

    // Hands out the in-flight request and clears it.
    private final c c() {
        c tmp = this.o;
        this.o = null;
        return tmp;
    }

    /**
     * Replaces any earlier binding without touching an in-flight request, so a result for that
     * request goes to the new listener.
     */
    public final synchronized void a(b listener, aq callback) {
        this.n = new a_2(listener, callback);
    }

    /**
     * Cancels the in-flight request: it calls a() on the pending call if one was attached, then
     * drops the request. While unbound this does nothing, so o is left as it is.
     */
    public final synchronized void b() {
        if (this.n != null) {
            c tmp = this.o;
            if (tmp != null && tmp.c != null) {
                tmp.c.a();
            }
            this.o = null;
        }
    }

    /**
     * Cancels first, while the binding still exists, because b() does nothing once n is null; only
     * then does it unbind.
     */
    public final synchronized void a() {
        b();
        this.n = null;
    }

    /**
     * Starts a request only when bound and idle; otherwise it returns without effect, so a second
     * call while one is in flight is ignored. A null featureConfig skips adding entries.
     */
    public synchronized void a(g_2 initialState, com.google.android.libraries.navigation.internal.cv.a navigationMode, ab travelMode, r bearing, List<dp> featureConfig, boolean useExtendedTripSettings) {
        a_2 binding = this.n;
        if (binding == null || this.o != null) {
            return;
        }
        // Recorded before any building, so the reported start time covers building and sending.
        this.p_2 = this.f.a();
        at.b routeRequest = (fw.b.a) fw.b.e.s();
        s.a featureConfigBuilder = (s.a) s.e.s();
        if (featureConfig != null) {
            featureConfigBuilder.a(featureConfig);
        }
        // Only these three navigation modes are accepted; the condition is handed to ak.b before
        // ordinal() is read.
        ak.b(navigationMode == com.google.android.libraries.navigation.internal.cv.a.FREE_NAV
                || navigationMode == com.google.android.libraries.navigation.internal.cv.a.OVERVIEW_SUGGESTIONS
                || navigationMode == com.google.android.libraries.navigation.internal.cv.a.WEAR_MAPS);
        // Records the mode and feature matching the navigation mode; other modes leave them unset.
        switch (navigationMode.ordinal()) {
            // Writes mode MOVING with feature SMART_DRIVE, storing the enums' c and d codes. The
            // mode field b_4 gets presence bit 2 and the feature field c_3 gets bit 4.
            case 2:
                s.c mode = s.c.MOVING;
                // This check on c_3 calls p() and clears the flag. It comes before every write to
                // a message under construction in this method.
                if (featureConfigBuilder.c_3) {
                    featureConfigBuilder.p();
                    featureConfigBuilder.c_3 = false;
                }
                s featureConfig2 = (s) featureConfigBuilder.b_4;
                featureConfig2.b_4 = mode.c;
                featureConfig2.a |= 2;
                s.b feature = s.b.SMART_DRIVE;
                if (featureConfigBuilder.c_3) {
                    featureConfigBuilder.p();
                    featureConfigBuilder.c_3 = false;
                }
                s featureConfig3 = (s) featureConfigBuilder.b_4;
                featureConfig3.c_3 = feature.d;
                featureConfig3.a |= 4;
                break;
            // Writes mode CAR_OVERVIEW with feature CAR_OVERVIEW_CARDS, setting the same presence
            // bits, 2 and 4.
            case 3:
                s.c mode2 = s.c.CAR_OVERVIEW;
                if (featureConfigBuilder.c_3) {
                    featureConfigBuilder.p();
                    featureConfigBuilder.c_3 = false;
                }
                s featureConfig4 = (s) featureConfigBuilder.b_4;
                featureConfig4.b_4 = mode2.c;
                featureConfig4.a |= 2;
                s.b feature2 = s.b.CAR_OVERVIEW_CARDS;
                if (featureConfigBuilder.c_3) {
                    featureConfigBuilder.p();
                    featureConfigBuilder.c_3 = false;
                }
                s featureConfig5 = (s) featureConfigBuilder.b_4;
                featureConfig5.c_3 = feature2.d;
                featureConfig5.a |= 4;
                break;
            // Writes mode MOVING with feature WEAR_MAPS, again with presence bits 2 and 4.
            case 12:
                s.c mode3 = s.c.MOVING;
                if (featureConfigBuilder.c_3) {
                    featureConfigBuilder.p();
                    featureConfigBuilder.c_3 = false;
                }
                s featureConfig6 = (s) featureConfigBuilder.b_4;
                featureConfig6.b_4 = mode3.c;
                featureConfig6.a |= 2;
                s.b feature3 = s.b.WEAR_MAPS;
                if (featureConfigBuilder.c_3) {
                    featureConfigBuilder.p();
                    featureConfigBuilder.c_3 = false;
                }
                s featureConfig7 = (s) featureConfigBuilder.b_4;
                featureConfig7.c_3 = feature3.d;
                featureConfig7.a |= 4;
                break;
        }
        // Trip settings come from the route factory's b when useExtendedTripSettings is true and
        // from its a otherwise. Both are called with STRICT and the navigation mode.
        fr.g_2 tripSettings = useExtendedTripSettings ? this.k.b(travelMode, cw.c.STRICT, navigationMode) : this.k.a(travelMode, cw.c.STRICT, navigationMode);
        // The bearing is folded in through p.a only while the config flag aU is false.
        if (!this.m.a_5.aU) {
            tripSettings = p.a(tripSettings, bearing);
        }
        // Copies the settings into a fresh builder so the route controller can edit them in place.
        // The edited copy is then built back into tripSettings2.
        at.b tripSettingsBuilder = (at.b) tripSettings.a(at.g_2.e, null);
        tripSettingsBuilder.a(tripSettings);
        this.l.a((fr.g_2.b) tripSettingsBuilder);
        fr.g_2 tripSettings2 = (fr.g_2) (at) tripSettingsBuilder.t();
        if (routeRequest.c_3) {
            routeRequest.p();
            routeRequest.c_3 = false;
        }
        fw.b routeRequest2 = (fw.b) routeRequest.b_4;
        // throw null raises a NullPointerException, so a missing value fails before o is set or
        // anything is sent.
        if (tripSettings2 == null) {
            throw null;
        }
        routeRequest2.c = tripSettings2;
        // ORs in bit 2 for field c. Field d adds bit 4 and field b_4 adds bit 1, so with a source
        // provider the request has bits 1, 2 and 4 set, and without one only 1 and 2.
        routeRequest2.a |= 2;
        // Field d is filled only when a source provider was given, and the value it returns must
        // be non-null.
        if (this.g != null) {
            this.f.a();
            bf parkingEmptyMessage = this.g.a();
            if (routeRequest.c_3) {
                routeRequest.p();
                routeRequest.c_3 = false;
            }
            fw.b routeRequest3 = (fw.b) routeRequest.b_4;
            if (parkingEmptyMessage == null) {
                throw null;
            }
            routeRequest3.d = parkingEmptyMessage;
            routeRequest3.a |= 4;
        }
        if (routeRequest.c_3) {
            routeRequest.p();
            routeRequest.c_3 = false;
        }
        fw.b routeRequest4 = (fw.b) routeRequest.b_4;
        // The feature config is built only now, after the switch has written its mode and feature.
        s featureConfig8 = (s) (at) featureConfigBuilder.t();
        if (featureConfig8 == null) {
            throw null;
        }
        routeRequest4.b_4 = featureConfig8;
        routeRequest4.a |= 1;
        fw.b tmp = (fw.b) (at) routeRequest.t();
        // Starts a timing span from the clearcut controller. The span is kept with the request so
        // the result path can close it.
        com.google.android.libraries.navigation.internal.qi.ak routeTimer = (com.google.android.libraries.navigation.internal.qi.ak) this.e.a(z.a);
        aj span = routeTimer.a();
        // o is set before the RPC call so that a result delivered to this object, which is passed
        // as the handler, finds the request. The pending call is attached afterwards so b() can
        // cancel it.
        this.o = new c(tmp, span);
        com.google.android.libraries.navigation.internal.nn.a pendingCall = this.i.a(tmp, this, binding.b);
        this.o.c = pendingCall;
    }

    /**
     * Event path: reports the given status with no error code.
     */
    private final synchronized void a(fw.c status) {
        a(status, null);
    }

    /**
     * State-change path. State d is ignored and leaves the request in flight; any other state
     * reports a null status, which becomes fw.c.d, with the state's o as the error code.
     */
    @Override
    public synchronized void a(j_2 model, o_2 state) {
        if (state.equals(o_2.d)) {
            return;
        }
        a((fw.c) null, state.o);
    }

    /**
     * Reports at most once per request, because c() takes and clears o; a second result, or one
     * after cancellation, returns early. While unbound nothing is reported and o is kept.
     */
    private synchronized void a(fw.c status, com.google.android.libraries.navigation.internal.na.j_2.a errorCode) {
        a_2 binding = this.n;
        if (binding != null) {
            c lastRequestCase = c();
            if (lastRequestCase == null) {
                return;
            }
            // Calls a(true) on the bound aq before the listener runs.
            binding.b.a(true);
            if (status == null) {
                status = fw.c.d;
            }
            // The timing span is closed with b() only for results that carry no error code.
            if (lastRequestCase.b != null && errorCode == null) {
                lastRequestCase.b.b();
            }
            // The listener gets the request as it was sent, the status and the start time p_2.
            binding.a.a(lastRequestCase.a, status, this.p_2, errorCode);
        }
    }

    /**
     * Unsynchronized entry: the cast to fw.c happens before any lock is taken, so an event of
     * another type throws ClassCastException there. The delegate takes the lock.
     */
    @Override
    public final void a(j_2 model, Object event) {
        a((fw.c) event);
    }

    /**
     * Pairs the listener with its aq. The aq also goes to the RPC client with each request and
     * gets a(true) when a result is reported.
     */
    private static final class a_2 {
        public final b a;
        public final aq b;

        a_2(b listener, aq callback) {
            this.a = listener;
            this.b = callback;
        }
    }

    /**
     * One in-flight request: the request as sent, its timing span, and the pending call, which
     * stays null until the RPC client returns it.
     */
    private static final class c {
        public final fw.b a;
        public final aj b;
        public com.google.android.libraries.navigation.internal.nn.a c = null;

        public c(fw.b request, aj timer) {
            this.a = request;
            this.b = timer;
        }
    }
}
