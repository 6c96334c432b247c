/*
 * ChannelFactory that builds a new GrpcChannel on each create call, pulling a fresh value from
 * both providers at that moment. Null checks guard the providers at construction and the values
 * they yield at create time, and report the argument position in a NullPointerException message.
 * The channel's constructor then throws IllegalStateException for a non-https URL.
 */
package com.google.android.libraries.navigation.internal.server;

import com.google.android.libraries.navigation.internal.inject.Provider;

import java.net.URL;

public final class GrpcChannelFactory implements ChannelFactory {

  private final Provider<org.chromium.net.c> httpClientProvider;
  private final Provider<HttpsUrlValidator> urlValidatorProvider;

  public GrpcChannelFactory(
      com.google.android.libraries.navigation.internal.inject.Provider<org.chromium.net.c>
              httpClientProvider,
      com.google.android.libraries.navigation.internal.inject.Provider<HttpsUrlValidator>
              urlValidatorProvider) {
    this.httpClientProvider =
        checkNotNull(httpClientProvider, 1);
    this.urlValidatorProvider =
        checkNotNull(urlValidatorProvider, 2);
  }

  /**
   * The index only labels the message: 1 and 2 name the providers in the constructor but the
   * values they supply in newChannel, and 3 names the URL.
   */
  private static <T> T checkNotNull(T arg, int index) {
    if (arg == null) {
      throw new NullPointerException(
          new StringBuilder(93)
              .append(
                  "@AutoFactory method argument is null but is not marked @Nullable. Argument index: ")
              .append(index)
              .toString());
    }
    return arg;
  }

  private final GrpcChannel newChannel(URL serverUrl) {
    return new GrpcChannel(
        checkNotNull(httpClientProvider.get(), 1),
        checkNotNull(urlValidatorProvider.get(), 2),
        checkNotNull(serverUrl, 3));
  }

  @Override
  public final ServerChannel create(URL serverUrl) {
    return newChannel(serverUrl);
  }
}
