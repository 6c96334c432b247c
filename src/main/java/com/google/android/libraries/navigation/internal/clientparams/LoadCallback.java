/*
 * Connects DataStore readiness back to DataLoader: on success the Void result is cast and ignored,
 * and the cache entry captured during load is passed to onStoreReady, which runs processResult.
 */
package com.google.android.libraries.navigation.internal.clientparams;

import com.google.android.libraries.navigation.internal.async.SuccessCallback;
import com.google.android.libraries.navigation.internal.paramscache.ParamsCache;

final class LoadCallback implements SuccessCallback {
  private final DataLoader owner;
  private final ParamsCache.Entry result;

  LoadCallback(DataLoader loader, ParamsCache.Entry entry) {
    this.owner = loader;
    this.result = entry;
  }

  @Override // com.google.android.libraries.navigation.internal.async.SuccessCallback
  public final void onSuccess(Object obj) {
    DataLoader loader = this.owner;
    ParamsCache.Entry entry = this.result;
    Void ignored = (Void) obj;
    loader.onStoreReady(entry);
  }
}
