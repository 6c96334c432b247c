/*
 * Keeps a request for an internet-capable cellular network open over a sliding 30-second window,
 * as a network fallback. start() queues requestNetworkNow on a single-thread scheduled executor;
 * every call pushes the deadline forward, but a new ConnectivityManager request is made only when
 * no callback is held. A scheduled task checks the deadline and reschedules itself until it has
 * passed, then unregisters the callback. Only tasks on that one executor touch the callback and
 * deadline, so those runs never overlap.
 */
package com.google.android.libraries.navigation.internal.dispatch;

import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.NetworkRequest;
import android.os.Build;

import com.google.android.libraries.navigation.internal.logging.Logger;
import com.google.android.libraries.navigation.internal.clock.Clock;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

class NetworkKeepAlive implements NetworkFallback {
    private static final Logger logger = Logger.getLogger("com/google/android/libraries/navigation/internal/nu/c");
    private final NetworkChecker checker;
    private ConnectivityManager.NetworkCallback callback = null;
    private final Clock clock;
    private final ConnectivityManager connectivityManager;
    /**
     * Deadline in clock milliseconds, rewritten on every request so the window runs from the
     * latest start().
     */
    private long expiryTimeMillis;
    private final ScheduledExecutorService executor;
    private final long timeoutMillis;

    public NetworkKeepAlive(ConnectivityManager connectivityManager, NetworkChecker networkChecker, Clock clock, long timeoutMillis) {
        this.connectivityManager = connectivityManager;
        // A single thread keeps request and release runs from overlapping.
        this.executor = Executors.newSingleThreadScheduledExecutor();
        this.checker = networkChecker;
        this.clock = clock;
        // The timeout is fixed at 30 seconds; the argument is ignored.
        this.timeoutMillis = 30000L;
    }

    private final void requestNetworkAsync() {
        // NetworkRequest and requestNetwork need API 21, so on older devices nothing is queued.
        if (Build.VERSION.SDK_INT < 21) {
            return;
        }
        this.executor.execute(new Runnable() {
            @Override // java.lang.Runnable
            public final void run() {
                NetworkKeepAlive.this.requestNetworkNow();
            }
        });
    }

    private void requestNetworkNow() {
        // Example: a start at t=0 sets the deadline to 30000; another at t=20000 moves it to
        // 50000, so the release task that fires at 30000 finds 20000 left and waits again.
        this.expiryTimeMillis = this.clock.now() + this.timeoutMillis;
        ConnectivityManager.NetworkCallback networkCallback = this.callback;
        // A request is already held, so only the deadline moves and no second request is made.
        if (networkCallback != null) {
            return;
        }
        this.clock.now();
        this.callback = new ConnectivityManager.NetworkCallback();
        // The current non-cellular network is reported as bad before cellular is requested.
        reportBadNetwork();
        try {
            // Requests an internet-capable cellular network.
            this.connectivityManager.requestNetwork(new NetworkRequest.Builder().addCapability(12).addTransportType(0).build(), this.callback);
        } catch (RuntimeException unused) {
        }
        // Release is scheduled even when requestNetwork threw, because the callback is already
        // set.
        scheduleRelease();
    }

    /** Reports the active network as bad unless it is already a cellular one. */
    private final void reportBadNetwork() {
        // From API 23 the active Network is used directly; transport 0 is cellular, so a network
        // that is already cellular is left alone.
        if (Build.VERSION.SDK_INT >= 23) {
            Network activeNetwork = this.connectivityManager.getActiveNetwork();
            if (activeNetwork == null) {
                return;
            }
            NetworkCapabilities networkCapabilities = this.connectivityManager.getNetworkCapabilities(activeNetwork);
            if (networkCapabilities != null && networkCapabilities.hasTransport(0)) {
                return;
            }
            this.connectivityManager.reportNetworkConnectivity(activeNetwork, false);
            return;
        }
        if (Build.VERSION.SDK_INT < 21) {
            return;
        }
        // On API 21–22 the active NetworkInfo is matched with equals against each network; type 0
        // is mobile, and only the first match is reported.
        NetworkInfo activeNetworkInfo = this.connectivityManager.getActiveNetworkInfo();
        if (activeNetworkInfo == null || activeNetworkInfo.getType() == 0) {
            return;
        }
        for (Network network : this.connectivityManager.getAllNetworks()) {
            if (activeNetworkInfo.equals(this.connectivityManager.getNetworkInfo(network))) {
                this.connectivityManager.reportBadNetwork(network);
                return;
            }
        }
    }

    private final void scheduleRelease() {
        this.executor.schedule(new Runnable() {
            @Override // java.lang.Runnable
            public final void run() {
                NetworkKeepAlive.this.releaseIfExpired();
            }
        }, this.expiryTimeMillis - this.clock.now(), TimeUnit.MILLISECONDS);
    }

    private void releaseIfExpired() {
        // If a later start() moved the deadline, wait out the rest instead of releasing.
        if (this.expiryTimeMillis - this.clock.now() > 0) {
            scheduleRelease();
            return;
        }
        this.clock.now();
        try {
            if (this.callback != null) {
                this.connectivityManager.unregisterNetworkCallback(this.callback);
            }
            // Clearing the field lets the next request register a new callback.
            this.callback = null;
        } catch (RuntimeException e10) {
            e10.getMessage();
        }
    }

    @Override // com.google.android.libraries.navigation.internal.dispatch.NetworkFallback
    public final boolean isAvailable() {
        // Below API 21 this reports false without asking the checker.
        return Build.VERSION.SDK_INT >= 21 && this.checker.isAvailable();
    }

    @Override // com.google.android.libraries.navigation.internal.dispatch.NetworkFallback
    public final void start() {
        // Returns at once; the request runs on the executor thread.
        requestNetworkAsync();
    }
}
