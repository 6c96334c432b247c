/*
 * Returns the BACKGROUND_THREADPOOL TypedCancelable built by ThreadPoolFactory, whether it is
 * reached through a() or the static method. The class holds no state.
 */
package com.google.android.libraries.navigation.internal.factories;

import com.google.android.libraries.navigation.internal.wm.Cancelable;

/**
 * A provider for the BACKGROUND_THREADPOOL executor type.
 */
public final class BackgroundPoolProvider implements com.google.android.libraries.navigation.internal.afs.f_2 {

  public static Cancelable provideBackgroundThreadPool() {
    return com.google.android.libraries.navigation.internal.afs.j_2.b(ThreadPoolFactory.provideBackgroundThreadPool());
  }

  @Override
  public final Object a() {
    return provideBackgroundThreadPool();
  }
}
