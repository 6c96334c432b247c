package com.google.android.libraries.navigation.internal.factories;

import com.google.android.libraries.navigation.internal.wm.Cancelable;

/**
 * A provider for the {@link Cancelable} of the TILE_PREP_THREADPOOL executor type.
 */
public final class TilePrepProvider implements com.google.android.libraries.navigation.internal.afs.f_2 {

  /**
   * Each call returns a new TypedCancelable for TILE_PREP_THREADPOOL. a() delegates here.
   */
  public static Cancelable provideTilePrep() {
    return com.google.android.libraries.navigation.internal.afs.j_2.b(ThreadPoolFactory.provideTilePrepThread());
  }

  @Override
  public final Object a() {
    return provideTilePrep();
  }
}
