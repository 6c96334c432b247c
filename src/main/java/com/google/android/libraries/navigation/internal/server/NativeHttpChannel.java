/*
 * ServerChannel that checks its URL is https at construction and stores nothing; getChannel always
 * throws UnsupportedOperationException and shutdown does nothing.
 */
package com.google.android.libraries.navigation.internal.server;

import com.google.android.libraries.navigation.internal.grpc.ManagedGrpcChannel;

import java.io.IOException;
import java.net.URL;

/** A server connection which uses the native Android HTTP client. */
public final class NativeHttpChannel implements ServerChannel {

  public NativeHttpChannel(HttpsUrlValidator urlValidator, URL serverUrl) {
    urlValidator.validate(serverUrl);
  }

  @Override
  public final ManagedGrpcChannel getChannel() throws IOException {
    throw new UnsupportedOperationException(
        "No gRPC channel implementation for the native Android HTTP client");
  }

  @Override
  public final void shutdown() {}
}
