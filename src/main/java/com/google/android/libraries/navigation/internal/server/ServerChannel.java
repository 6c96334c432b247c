package com.google.android.libraries.navigation.internal.server;

import com.google.android.libraries.navigation.internal.grpc.ManagedGrpcChannel;

import java.io.IOException;

/**
 * A connection to the server.
 */
public interface ServerChannel {

  /**
   * Returns a {@link ManagedGrpcChannel} for the server.
   */
  ManagedGrpcChannel getChannel() throws IOException;

  /** Shuts down the channel. */
  void shutdown();
}
