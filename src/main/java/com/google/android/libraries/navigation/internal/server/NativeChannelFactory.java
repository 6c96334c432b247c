/*
 * ChannelFactory that builds a new NativeHttpChannel on each create call, taking a fresh validator
 * from the provider each time. The provider is null-checked at construction, and the validator and
 * URL at create time, each with its position in the NullPointerException message.
 */
package com.google.android.libraries.navigation.internal.server;

import com.google.android.libraries.navigation.internal.inject.Provider;

import java.net.URL;

public final class NativeChannelFactory implements ChannelFactory {
  private final Provider<HttpsUrlValidator>
          urlValidatorProvider;

  public NativeChannelFactory(
      com.google.android.libraries.navigation.internal.inject.Provider<HttpsUrlValidator>
          urlValidatorProvider) {
    this.urlValidatorProvider = checkNotNull(urlValidatorProvider, 1);
  }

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

  /**
   * Index 1 here names the supplied validator, while in the constructor it names the provider
   * itself.
   */
  private final NativeHttpChannel createChannel(URL serverUrl) {
    return new NativeHttpChannel(
        /*urlValidator=*/ checkNotNull(urlValidatorProvider.get(), 1),
        /*serverUrl=*/ checkNotNull(serverUrl, 2));
  }

  @Override
  public final ServerChannel create(URL url) {
    return createChannel(url);
  }
}
