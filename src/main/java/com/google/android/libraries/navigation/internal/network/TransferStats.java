/*
 * Adds byte, error and request counts to the Stats interface.
 */
package com.google.android.libraries.navigation.internal.network;

import com.google.android.libraries.navigation.internal.stats.Stats;

public interface TransferStats extends Stats {
    long getBytesReceived();

    long getErrorCount();

    long getRequestCount();
}
