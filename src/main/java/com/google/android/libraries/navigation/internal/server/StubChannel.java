/*
 * ServerChannel whose two methods both throw NoSuchMethodError, an Error rather than an exception,
 * so it passes through catch blocks for RuntimeException such as the one in
 * ChannelManager.refreshChannelIfNeeded.
 */
package com.google.android.libraries.navigation.internal.server;

import com.google.android.libraries.navigation.internal.grpc.ManagedGrpcChannel;

import java.io.IOException;

/**
 * A server connection whose methods are not supported.
 */
public final class StubChannel implements ServerChannel {

  public StubChannel() {}

  @Override
  public final ManagedGrpcChannel getChannel() throws IOException {
    throw new NoSuchMethodError();
  }

  @Override
  public final void shutdown() {
    throw new NoSuchMethodError();
  }
}
