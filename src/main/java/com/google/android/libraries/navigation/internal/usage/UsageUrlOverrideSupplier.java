/*
 * Reads the usage server host override from a manifest metadata Bundle under a fixed key. It
 * returns null when that key is absent.
 */
package com.google.android.libraries.navigation.internal.usage;

import android.os.Bundle;

import com.google.android.libraries.navigation.internal.base.Supplier;

final class UsageUrlOverrideSupplier implements Supplier<String> {

  private final Bundle metaData;

  @Override
  public String get() {
    return this.metaData.getString(
        "com.google.android.libraries.navigation.service.usage_server_url_override");
  }

  UsageUrlOverrideSupplier(Bundle metaData) {
    this.metaData = metaData;
  }
}
