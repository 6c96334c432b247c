/*
 * Runs a session with an external service and relays what it sends to an AssistantListener. The
 * constructor builds a channel and a stub from it. attachBinder may replace the stub, start opens
 * the session through the stub and sends the first request, update sends later requests on it, and
 * stop closes it. start sets the session field and stop clears it, and isConnected and getState
 * read it.
 */
package com.google.android.libraries.navigation.internal.rh;

import android.app.Application;
import android.content.Context;
import android.os.IBinder;

import com.google.android.libraries.navigation.internal.abd.m_2;
import com.google.android.libraries.navigation.internal.abd.w;
import com.google.android.libraries.navigation.internal.core.at;
import com.google.android.libraries.navigation.internal.afv.cc;
import com.google.android.libraries.navigation.internal.afv.cg;
import com.google.android.libraries.navigation.internal.age.i_2;
import com.google.android.libraries.navigation.internal.age.j_2;
import com.google.android.libraries.navigation.internal.signature.aj;
import com.google.android.libraries.navigation.internal.grpc.d;

public final class AssistantConnectionImpl implements AssistantConnection {
    private j_2<com.google.android.libraries.navigation.internal.th.c> session;
    /**
     * Package and class name of the remote component that the channel is built against.
     */
    private static final com.google.android.libraries.navigation.internal.abd.a SERVICE = com.google.android.libraries.navigation.internal.abd.a.a("com.google.android.googlequicksearchbox", "com.google.android.apps.search.assistant.platform.appintegration.endpoint.AppIntegrationService");
    public static final com.google.android.libraries.navigation.internal.zx.b LOGGER = com.google.android.libraries.navigation.internal.zx.b.a("com/google/android/libraries/navigation/internal/rh/c");
    private com.google.android.libraries.navigation.internal.th.a.a_2 stub;
    private final String packageName;
    public final AssistantListener listener;
    // Forwards session responses and failures to the listener.
    private final j_2<d> callback = new j_2<d>() {
        @Override
        public void a(d response) {
            // Only responses with bit 1 of response.a set reach the listener; a null event is
            // replaced with b_2.c_3, so the listener never receives null.
            if ((response.a & 1) != 0) {
                com.google.android.libraries.navigation.internal.ti.b.b_2 event = response.b;
                notifyEvent(event == null ? com.google.android.libraries.navigation.internal.ti.b.b_2.c_3 : event);
            }
        }

        @Override
        public void a(Throwable error) {
            AssistantConnectionImpl.this.listener.onSessionError();
        }

        private void notifyEvent(com.google.android.libraries.navigation.internal.ti.b.b_2 event) {
            AssistantConnectionImpl.this.listener.onEvent(event);
        }

        // Completion does nothing, and session stays set, so isConnected keeps returning true
        // until stop is called.
        @Override
        public void a() {
        }
    };

    public AssistantConnectionImpl(Context context, AssistantListener assistantListener) {
        this(createChannel(context), context.getPackageName(), assistantListener);
    }

    private static cc createChannel(Context context) {
        // getApplicationContext must return an Application, or the cast throws ClassCastException;
        // the channel combines it with SERVICE and a value derived from the context.
        return w.a((Application) context.getApplicationContext(), SERVICE).a(m_2.a(aj.a(context))).b();
    }

    @Override
    public final int getState() {
        // Returns 3 while a session reference is held and 0 otherwise; no other value is produced.
        return isConnected() ? 3 : 0;
    }

    @Override
    public final boolean isConnected() {
        return this.session != null;
    }

    @Override
    public final void attachBinder(IBinder binder) {
        // Wraps the binder, puts it into a cg under ri.c.a, and passes the current stub to i_2.a,
        // so each call builds on the stub left by the previous one; it must run before start to
        // affect the session.
        com.google.android.libraries.navigation.internal.ri.b bVar = new com.google.android.libraries.navigation.internal.ri.b(binder);
        cg cgVar = new cg();
        cgVar.a(com.google.android.libraries.navigation.internal.ri.c.a, bVar);
        this.stub = i_2.a(this.stub, cgVar);
    }

    @Override
    public final boolean start(com.google.android.libraries.navigation.internal.ti.b.d serviceConfig) {
        // The session is stored before the request is sent, so isConnected is already true when it
        // goes out; an earlier session reference is overwritten without a() being called on it.
        this.session = this.stub.a(this.callback);
        com.google.android.libraries.navigation.internal.th.c.a aVar = (com.google.android.libraries.navigation.internal.th.c.a) com.google.android.libraries.navigation.internal.th.c.e.s();
        // Before each write to aVar.b_4, this guard runs p() and clears c_3 if the flag is set,
        // and it repeats for every field below.
        if (aVar.c_3) {
            aVar.p();
            aVar.c_3 = false;
        }
        com.google.android.libraries.navigation.internal.th.c startSessionRequest = (com.google.android.libraries.navigation.internal.th.c) aVar.b_4;
        // getClass() throws NullPointerException on a null config before anything is written; the
        // same is done for packageName below.
        serviceConfig.getClass();
        startSessionRequest.c_3 = serviceConfig;
        // Presence bits: config sets 2, package name 1 and the flag d 4, so the finished request
        // has a = 1 | 2 | 4 = 7.
        startSessionRequest.a |= 2;
        String str = this.packageName;
        if (aVar.c_3) {
            aVar.p();
            aVar.c_3 = false;
        }
        com.google.android.libraries.navigation.internal.th.c startSessionRequest2 = (com.google.android.libraries.navigation.internal.th.c) aVar.b_4;
        str.getClass();
        startSessionRequest2.a |= 1;
        startSessionRequest2.b = str;
        if (aVar.c_3) {
            aVar.p();
            aVar.c_3 = false;
        }
        com.google.android.libraries.navigation.internal.th.c startSessionRequest3 = (com.google.android.libraries.navigation.internal.th.c) aVar.b_4;
        startSessionRequest3.a |= 4;
        startSessionRequest3.d = true;
        // Sends the one request and then reports onSessionStarted; start returns true on every
        // path that does not throw.
        this.session.a((com.google.android.libraries.navigation.internal.th.c) ((at) aVar.t()));
        this.listener.onSessionStarted();
        return true;
    }

    @Override
    public final void update(com.google.android.libraries.navigation.internal.ti.b.d serviceConfig) {
        // Needs the session from start, because with no session this dereferences null and throws
        // NullPointerException. The request carries only the config, so its a is 2, with no
        // package name or flag.
        j_2<com.google.android.libraries.navigation.internal.th.c> session = this.session;
        com.google.android.libraries.navigation.internal.th.c.a aVar = (com.google.android.libraries.navigation.internal.th.c.a) com.google.android.libraries.navigation.internal.th.c.e.s();
        if (aVar.c_3) {
            aVar.p();
            aVar.c_3 = false;
        }
        com.google.android.libraries.navigation.internal.th.c startSessionRequest = (com.google.android.libraries.navigation.internal.th.c) aVar.b_4;
        serviceConfig.getClass();
        startSessionRequest.c_3 = serviceConfig;
        startSessionRequest.a |= 2;
        session.a((com.google.android.libraries.navigation.internal.th.c) ((at) aVar.t()));
    }

    @Override
    public final void stop() {
        j_2<com.google.android.libraries.navigation.internal.th.c> session = this.session;
        // The null check lets stop be called repeatedly or before start; afterwards isConnected is
        // false and getState is 0.
        if (session != null) {
            session.a();
            this.session = null;
        }
    }

    private AssistantConnectionImpl(cc ccVar, String str, AssistantListener assistantListener) {
        this.stub = com.google.android.libraries.navigation.internal.th.a.a(ccVar);
        this.packageName = str;
        this.listener = assistantListener;
    }
}
