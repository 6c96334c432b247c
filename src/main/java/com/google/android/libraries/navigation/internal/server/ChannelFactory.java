/*
 * Turns a server URL into a ServerChannel.
 */
package com.google.android.libraries.navigation.internal.server;

import java.net.URL;

/** Produces {@link ServerChannel}s. */
public interface ChannelFactory {
  ServerChannel create(URL url);
}
