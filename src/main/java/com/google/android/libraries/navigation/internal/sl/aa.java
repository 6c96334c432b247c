/*
 * Location client that routes activity-detection and device-orientation calls for a connected
 * service. Interval-based detection updates and their PendingIntent removal go straight to the
 * service interface returned by t(), cast to n_2, after s() runs. Listener registration and
 * removal calls are forwarded to the field o, an s built from the context and the accessor n
 * inherited from c. e() calls o.a() and o.b() when f() is true, ignores any exception from them,
 * and then calls super.e(). All of that happens while holding the lock on o, which the two
 * request-taking registration methods also hold.
 */
package com.google.android.libraries.navigation.internal.sl;

import android.app.PendingIntent;
import android.content.Context;
import android.os.Looper;
import android.os.RemoteException;

import com.google.android.libraries.navigation.internal.rr.az;
import com.google.android.libraries.navigation.internal.rr.bb;
import com.google.android.libraries.navigation.internal.ru.bt;
import com.google.android.libraries.navigation.internal.sk.am;

public final class aa extends c {
    /**
     * Created once per client; every forwarding method below uses this same instance, and e() and
     * two registration methods lock on it.
     */
    private final s o;

    public aa(
            Context context,
            Looper looper,
            com.google.android.libraries.navigation.internal.rq.u callbacks,
            com.google.android.libraries.navigation.internal.rq.t connectionFailedListener,
            String clientName
    ) {
        // Passes ru.r.a(context) as the settings cache argument to the full constructor.
        this(
                context,
                looper,
                callbacks,
                connectionFailedListener,
                clientName,
                com.google.android.libraries.navigation.internal.ru.r.a(context));
    }

    public aa(
            Context context,
            Looper looper,
            com.google.android.libraries.navigation.internal.rq.u callbacks,
            com.google.android.libraries.navigation.internal.rq.t connectionFailedListener,
            String clientName,
            com.google.android.libraries.navigation.internal.ru.r settingsCache) {
        super(
                context,
                looper,
                callbacks,
                connectionFailedListener,
                clientName,
                settingsCache);
        // n is already set here: field initializers in c run as part of its constructor, which
        // finishes before this line.
        this.o = new s(context, this.n);
    }

    /**
     * Sends the interval and PendingIntent to the service interface, with true as the second
     * argument.
     */
    public final void a(long detectionIntervalMillis, PendingIntent pendingIntent) throws RemoteException {
        s();
        bt.a(pendingIntent);
        // The checked condition holds for 0 and any positive interval, and fails for -1.
        bt.b(detectionIntervalMillis >= 0L, "detectionIntervalMillis must be >= 0");
        ((n_2) t()).a(detectionIntervalMillis, true, pendingIntent);
    }

    public final void b(bb<am> listener, m_2 callback) throws RemoteException {
        this.o.b(listener, callback);
    }

    /**
     * Passes only the PendingIntent to the service interface, with no interval, after the same s()
     * call and argument check as the interval method.
     */
    public final void a(PendingIntent pendingIntent) throws RemoteException {
        s();
        bt.a(pendingIntent);
        ((n_2) t()).a(pendingIntent);
    }

    public final void a(
            e_2 request,
            az<com.google.android.libraries.navigation.internal.sk.n_2> listener,
            m_2 callback) throws RemoteException {
        // Holds the lock on o so this registration cannot interleave with e() while it calls
        // o.a(), o.b() or super.e().
        synchronized (this.o) {
            this.o.a(request, listener, callback);
        }
    }

    @Override
    public final void e() {
        synchronized (this.o) {
            // o.a() and o.b() are called only when f() returns true; otherwise only super.e()
            // runs.
            if (f()) {
                try {
                    this.o.a();
                    this.o.b();
                } catch (Exception unused) {
                    // Failures while releasing registrations do not block disconnecting.
                }
            }
            // Runs after o's calls whether or not they threw, and still inside the lock.
            super.e();
        }

    }

    public final void a(z request, az<am> listener, m_2 callback) throws RemoteException {
        synchronized (this.o) {
            this.o.a(request, listener, callback);
        }
    }

    public final void a(bb<com.google.android.libraries.navigation.internal.sk.n_2> listener, m_2 callback) throws RemoteException {
        this.o.a(listener, callback);
    }

    @Override
    public final boolean z() {
        return true;
    }
}
