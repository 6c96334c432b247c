/*
 * InstanceProvider over a HostEnvironment. Each get call reads getHostConfig again, so the
 * returned value follows the environment instead of being captured once. Instances are created
 * only through wrap.
 */
package com.google.android.libraries.navigation.internal.mapview3;

import com.google.android.libraries.navigation.internal.environment.HostEnvironment;
import com.google.android.libraries.navigation.internal.inject.InstanceProvider;

final class SupplierAdapter implements InstanceProvider {

  private final HostEnvironment source;

  private SupplierAdapter(HostEnvironment source) {
    this.source = source;
  }

  static InstanceProvider wrap(HostEnvironment source) {
    return new SupplierAdapter(source);
  }

  @Override
  public Object get() {
    return source.getHostConfig();
  }
}
