/*
 * Names the connection steps used as metrics, each exposing a timeout in milliseconds.
 */
package com.salesforce.android.service.common.liveagentclient.state;

import com.salesforce.android.service.common.utilities.metrics.Metric;

public enum ConnectionStep implements Metric {
    Initiated,
    SessionInfoReceived,
    ConnectionEstablished(30000),
    Ending,
    Deleted;

    /**
     * This stays 0 for every step except ConnectionEstablished, which sets 30000. getTimeoutMs
     * boxes it, so it never returns null.
     */
    private int mTimeoutMs;

    ConnectionStep() {

    }

    ConnectionStep(int timeoutMs) {
        mTimeoutMs = timeoutMs;
    }

    @Override
    public Integer getTimeoutMs() {
        return mTimeoutMs;
    }
}
