/*
 * Mutable record of one network request. It captures the start time from a shared clock at
 * creation. recordLatency and recordStatus later turn elapsed time into connect and total latency,
 * and populateContext attaches the current connection details. isComplete reports whether enough
 * has been filled in to count as a finished request.
 */
package com.google.android.libraries.navigation.internal.navigation.providers;

import android.content.Context;

import java.util.concurrent.TimeUnit;

import com.google.android.libraries.navigation.internal.appstate.NetworkTypeProto;
import com.google.android.libraries.navigation.internal.appstate.Platform;
import com.google.android.libraries.navigation.internal.appstate.RecordProto;
import com.google.android.libraries.navigation.internal.appstate.RequestStatus;
import com.google.android.libraries.navigation.internal.eventbus2.LogTag;
import com.google.android.libraries.navigation.internal.clock.Clock;
import com.google.android.libraries.navigation.internal.systemclock.SystemClockSource;
import com.google.android.libraries.navigation.internal.connectivity.ConnectionInfos;

public final class NetworkRequestLog {
    public final String accountName;
    public final String sessionName;
    public final boolean userInitiated;
    public final long startTime;
    public int sequence;
    public String url;
    public String tag;
    public RequestStatus status = RequestStatus.REQUEST_STATUS_UNSPECIFIED;
    public Platform.PlatformInfo errorType;
    public int errorCode;
    public long connectLatencyMs;
    public long totalLatencyMs;
    public int retryCount;
    public int bytesSent;
    public int bytesReceived;
    public int statusCode;
    public String[] headers;
    public int cacheHits;
    public int cacheMisses;
    public RecordProto.Record connectionInfo;
    public NetworkTypeProto.NetworkState.NetworkType networkType;
    /**
     * One clock is shared by every instance. Its nanoTime values are only meaningful as
     * differences from startTime.
     */
    private static Clock clock = new SystemClockSource();

    public static NetworkRequestLog create(String accountName, LogTag logTag) {
        // Marks the request as user-initiated and takes the session name from the LogTag, which
        // may be null.
        return new NetworkRequestLog(accountName, LogTag.toStringOrNull(logTag), true, clock.nanoTime());
    }

    private NetworkRequestLog(String accountName, String sessionName, boolean userInitiated, long startTime) {
        // Empty strings are stored as null, so later code needs to check for null only.
        this.accountName = accountName == null || accountName.isEmpty() ? null : accountName;
        this.sessionName = sessionName == null || sessionName.isEmpty() ? null : sessionName;
        this.userInitiated = userInitiated;
        this.startTime = startTime;
    }

    public final boolean isComplete() {
        // A positive latency, status code or error code is enough on its own. When all four are
        // zero, only FAILED, CANCELED or received bytes count. For example, everything zero with
        // status UNSPECIFIED and 0 bytes gives false, while 10 bytes received gives true.
        if (this.connectLatencyMs <= 0L && this.totalLatencyMs <= 0L && this.statusCode <= 0 && this.errorCode <= 0) {
            if (this.status == RequestStatus.FAILED) return true;
            if (this.status == RequestStatus.CANCELED) return true;
            if (this.bytesReceived <= 0) return false;
        }
        return true;
    }

    public final NetworkRequestLog recordLatency() {
        // Elapsed time since creation, truncated to whole milliseconds, so 2,500,000 ns becomes 2
        // ms. Calling it again overwrites the earlier value.
        this.connectLatencyMs = TimeUnit.NANOSECONDS.toMillis(clock.nanoTime() - this.startTime);
        return this;
    }

    public final NetworkRequestLog recordStatus(int statusCode, int n) {
        // Measured from the same startTime as the connect latency. The second argument is stored
        // as errorCode.
        this.totalLatencyMs = TimeUnit.NANOSECONDS.toMillis(clock.nanoTime() - this.startTime);
        this.statusCode = statusCode;
        this.errorCode = n;
        return this;
    }

    public NetworkRequestLog(String sessionName) {
        // Has no account and is not user-initiated, unlike the one made by create.
        this(null, sessionName, false, clock.nanoTime());
    }

    public final NetworkRequestLog setTag(String tag) {
        // An empty tag keeps the previous one. The tag must not be null, because isEmpty is called
        // on it.
        if (!tag.isEmpty()) this.tag = tag;
        return this;
    }

    final void populateContext(Context context) {
        // Takes a snapshot at call time, so call this when the request is made for its connection
        // state to be recorded.
        this.connectionInfo = ConnectionInfos.create(null, context);
        this.networkType = NetworkTypeDetector.detectNetworkType(context);
    }
}
