package com.google.android.libraries.navigation.internal.eventbus2;

import com.google.android.libraries.navigation.internal.navigation.providers.NetworkRequestLog;

/** A sink that receives {@link NetworkRequestLog}s. */
interface EventSink {
  /**
   * EventBus.post calls this on the posting thread.
   */
  public void onEvent(NetworkRequestLog tick);
}
