/*
 * Hands out the Service stored in a ServiceHolder: each call to a() reads the holder's service
 * field and returns it through j_2.b.
 */
package com.google.android.libraries.navigation.internal.appcontext;

import android.app.Service;

import com.google.android.libraries.navigation.internal.afs.f_2;
import com.google.android.libraries.navigation.internal.afs.j_2;

/** Provides the {@link Service} held by a {@link ServiceHolder}. */
public final class ServiceProvider implements f_2 {
  /**
   * Kept for the provider's lifetime; the Service itself is read from it only when a() runs.
   */
  private final ServiceHolder holder;

  private ServiceProvider(ServiceHolder holder) {
    this.holder = holder;
  }

  public static ServiceProvider create(ServiceHolder holder) {
    return new ServiceProvider(holder);
  }

  private static Service extractService(ServiceHolder holder) {
    return j_2.b(holder.service);
  }

  @Override
  public final Object a() {
    return extractService(holder);
  }
}
