/*
 * ServerChannel whose constructor only checks that the URL is https and stores neither argument.
 * getChannel fails its state check before reaching the supplier, and shutdown does nothing, so
 * ChannelManager can discard it at any time.
 */
package com.google.android.libraries.navigation.internal.server;

import com.google.android.libraries.navigation.internal.base.Preconditions;
import com.google.android.libraries.navigation.internal.base.Supplier;
import com.google.android.libraries.navigation.internal.grpc.ManagedGrpcChannel;
import com.google.android.libraries.navigation.internal.logging.Logger;

import java.io.IOException;
import java.net.URL;

/** A gRPC-based server connection; gRPC is not enabled, so no channel can be created. */
public class GrpcChannel implements ServerChannel {

  private static final Logger logger = Logger.create("com/google/android/libraries/navigation/internal/nd/c");
  private final Supplier<ManagedGrpcChannel> grpcChannel = null;

  public GrpcChannel(org.chromium.net.c httpClient, HttpsUrlValidator urlValidator, URL serverUrl) {
    urlValidator.validate(serverUrl);
  }

  @Override
  public final ManagedGrpcChannel getChannel() throws IOException {
    // Given false, this check fails on every call, so the two lines after it are never reached.
    Preconditions.checkState(false, "cannot call createGrpcChannel when gRPC is not enabled");
    Preconditions.checkNotNull(grpcChannel);
    return grpcChannel.get();
  }

  @Override
  public final void shutdown() {}
}
