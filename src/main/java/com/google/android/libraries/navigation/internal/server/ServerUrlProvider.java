package com.google.android.libraries.navigation.internal.server;

import java.net.URL;

/**
 * Provider for the server URL.
 */
public interface ServerUrlProvider {
  /** Returns the current server URL. */
  URL getUrl();
}
