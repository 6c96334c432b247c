package com.brarilio.driverapp.delivery2;

import com.brarilio.driverapp.api.SupportChatConfigApi;

/**
 * Builds SupportChannelRepository instances; each get() yields a new repository wrapping whatever
 * SupportChatConfigApi delegate returns.
 */
public final class ClientFactory implements k.a.a {
  private final k.a.a<SupportChatConfigApi> delegate;

  public ClientFactory(k.a.a<SupportChatConfigApi> provider) {
    this.delegate = provider;
  }

  public static ClientFactory create(k.a.a<SupportChatConfigApi> provider) {
    return new ClientFactory(provider);
  }

  public static SupportChannelRepository newInstance(SupportChatConfigApi supportChatConfigApi) {
    return new SupportChannelRepository(supportChatConfigApi);
  }

  @Override // k.a.a
  public SupportChannelRepository get() {
    return newInstance(this.delegate.get());
  }
}
