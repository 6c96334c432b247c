package com.google.android.libraries.navigation.internal.factories;

import com.google.android.libraries.navigation.internal.wm.Cancelable;

/**
 * A provider for the {@link Cancelable} of the LABELING_THREAD executor type.
 */
public final class LabelingThreadProvider implements com.google.android.libraries.navigation.internal.afs.f_2 {

  /**
   * Each call returns a new TypedCancelable for LABELING_THREAD. a() delegates here.
   */
  public static Cancelable provideLabelingThread() {
    return com.google.android.libraries.navigation.internal.afs.j_2.b(ThreadPoolFactory.provideLabelingThread());
  }

  @Override
  public final Object a() {
    return provideLabelingThread();
  }
}
