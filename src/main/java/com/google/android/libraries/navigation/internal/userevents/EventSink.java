/*
 * Receiver of events tagged with an account, with start and stop hooks; FlushScheduler implements
 * it.
 */
package com.google.android.libraries.navigation.internal.userevents;

import com.google.android.libraries.navigation.internal.accounts.AccountId;
import com.google.android.libraries.navigation.internal.routerequest.EventBuilder;

public interface EventSink {
    void start();

    void log(AccountId accountId, EventBuilder routeRequest);

    void stop();
}
