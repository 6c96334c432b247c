/*
 * Lists the connection lifecycle states, each tagged with the connection steps recorded as metrics
 * while in that state. Ended carries none, so its getMetrics returns an empty array.
 */
package com.salesforce.android.service.common.liveagentclient.state;

import com.salesforce.android.service.common.utilities.metrics.MetricState;

public enum ConnectionState implements MetricState<ConnectionStep> {
    Initializing(ConnectionStep.Initiated),
    Connecting(ConnectionStep.ConnectionEstablished, ConnectionStep.SessionInfoReceived),
    LongPolling(ConnectionStep.Ending),
    Deleting(ConnectionStep.Deleted),
    Ended;

    private final ConnectionStep[] mMetrics;

    ConnectionState(ConnectionStep... metrics) {
        mMetrics = metrics;
    }

    @Override
    public ConnectionStep[] getMetrics() {
        return mMetrics;
    }
}
