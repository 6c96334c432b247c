/*
 * Receives each event that LogEventBuilder.dispatch hands over, and returns the dispatcher's
 * pending result.
 */
package com.google.android.libraries.navigation.internal.clearcut;

import com.google.android.libraries.navigation.internal.rq.ad;

public interface LogEventDispatcher {

    com.google.android.libraries.navigation.internal.rq.w<ad> dispatch(ClearcutLogger.LogEventBuilder logEvent);
}
