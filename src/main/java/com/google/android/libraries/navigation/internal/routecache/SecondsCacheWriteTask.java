/*
 * Task that hands received tile bytes to the owning SecondsExpiryTileCache's callback, with the
 * level and the expiry in seconds, then calls finish on that cache's shared CacheSync.
 */
package com.google.android.libraries.navigation.internal.routecache;

import com.google.android.libraries.navigation.internal.clock.Clock;
import com.google.android.libraries.navigation.internal.zt.bt;

final class SecondsCacheWriteTask implements bt {
  private final byte[] bytes;
  private final Clock tileKey;
  private final SecondsExpiryTileCache owner;

  SecondsCacheWriteTask(SecondsExpiryTileCache owner, byte[] bytes, Clock tileKey) {
    this.owner = owner;
    this.bytes = bytes;
    this.tileKey = tileKey;
  }

  /**
   * The callback runs before finish; if the callback throws, the exception propagates and finish
   * is never called.
   */
  private final Void writeTile() {
    owner.callback.onDataReceived(bytes,
        owner.level,
        owner.expirySeconds(tileKey));
    owner.sync.finish();
    return null;
  }

  @Override
  public final Object a() {
    return writeTile();
  }
}
