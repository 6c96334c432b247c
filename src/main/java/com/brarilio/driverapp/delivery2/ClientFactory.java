/*
 * Supplies SupportChannelRepository objects for injection. Each get() resolves a
 * SupportChatConfigApi from the wrapped provider and builds a new repository around it, so nothing
 * is reused between calls.
 */
package com.brarilio.driverapp.delivery2;

import com.brarilio.driverapp.api.SupportChatConfigApi;
import javax.inject.Provider;

public final class ClientFactory implements Provider {
  private final Provider<SupportChatConfigApi> delegate;

  public ClientFactory(Provider<SupportChatConfigApi> provider) {
    this.delegate = provider;
  }

  public static ClientFactory create(Provider<SupportChatConfigApi> provider) {
    return new ClientFactory(provider);
  }

  /**
   * Builds directly from an API instance already in hand, the same way get() does.
   */
  public static SupportChannelRepository newInstance(SupportChatConfigApi supportChatConfigApi) {
    return new SupportChannelRepository(supportChatConfigApi);
  }

  @Override // javax.inject.Provider
  public SupportChannelRepository get() {
    return newInstance(this.delegate.get());
  }
}
