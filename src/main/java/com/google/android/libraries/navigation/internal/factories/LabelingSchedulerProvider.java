/*
 * Exposes the labeling scheduler from ExecutorModule through the static provideLabelingScheduler.
 */
package com.google.android.libraries.navigation.internal.factories;

import android.content.Context;

import com.google.android.libraries.navigation.internal.aax.bf;

public final class LabelingSchedulerProvider implements com.google.android.libraries.navigation.internal.afs.f_2 {

  public static bf provideLabelingScheduler(Context context) {
    return com.google.android.libraries.navigation.internal.afs.j_2.b(ExecutorModule.labelingScheduler());
  }

  @Override
  public final Object a() {
    // a() always throws, so callers go through the static method, which creates a new scheduler on
    // every call.
    throw new NoSuchMethodError();
  }
}
