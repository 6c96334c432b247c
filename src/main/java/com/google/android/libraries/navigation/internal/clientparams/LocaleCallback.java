/*
 * Handles the reply to the locale preference request that processResult sends when no locale id is
 * stored: a successful response calls DataLoader.fetchForLocale with the locale captured when the
 * request was sent.
 */
package com.google.android.libraries.navigation.internal.clientparams;

import com.google.android.libraries.navigation.internal.responses.RequestResult;
import com.google.android.libraries.navigation.internal.rpc.ResponseCallback;
import com.google.android.libraries.navigation.internal.rpc.RpcError;
import com.google.android.libraries.navigation.internal.rpc.RpcRequest;

import java.util.Locale;

final class LocaleCallback implements ResponseCallback {
  private final DataLoader owner;
  private final Locale locale;

  LocaleCallback(DataLoader loader, Locale locale) {
    this.owner = loader;
    this.locale = locale;
  }

  private final void reload() {
    DataLoader loader = this.owner;
    loader.fetchForLocale(null,
        locale, null);
  }

  /**
   * A failed request leads to no fetch and no retry.
   */
  @Override // com.google.android.libraries.navigation.internal.rpc.ResponseCallback
  public final void onFailure(RpcRequest request, RpcError error) {
  }

  @Override // com.google.android.libraries.navigation.internal.rpc.ResponseCallback
  public final void onSuccess(RpcRequest request, Object obj) {
    RequestResult response = (RequestResult) obj;
    reload();
  }
}
