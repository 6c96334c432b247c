package com.google.android.libraries.navigation.internal.factories;

import com.google.android.libraries.navigation.internal.wm.Cancelable;

/**
 * A provider for the {@link Cancelable} of the GMM_PICKER executor type.
 */
public final class GmmPickerProvider implements com.google.android.libraries.navigation.internal.afs.f_2 {

  /**
   * Each call returns a new TypedCancelable for GMM_PICKER. a() delegates here.
   */
  public static Cancelable provideGmmPicker() {
    return com.google.android.libraries.navigation.internal.afs.j_2.b(ThreadPoolFactory.provideGmmPickerThread());
  }

  @Override
  public final Object a() {
    return provideGmmPicker();
  }
}
