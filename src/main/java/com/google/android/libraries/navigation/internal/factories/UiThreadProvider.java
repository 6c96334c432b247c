package com.google.android.libraries.navigation.internal.factories;

import com.google.android.libraries.navigation.internal.wm.Cancelable;

/**
 * A provider for the {@link Cancelable} of the UI_THREAD executor type.
 */
public final class UiThreadProvider implements com.google.android.libraries.navigation.internal.afs.f_2 {

  /**
   * Each call returns a new TypedCancelable for UI_THREAD. a() delegates here.
   */
  public static Cancelable provideUiThread() {
    return com.google.android.libraries.navigation.internal.afs.j_2.b(ThreadPoolFactory.provideUiThread());
  }

  @Override
  public final Object a() {
    return provideUiThread();
  }
}
