/*
 * Builds the Cancelable handed out for each executor type. Every method constructs a new
 * TypedCancelable for one ExecutorType with nothing cached, so two calls give two distinct
 * objects.
 */
package com.google.android.libraries.navigation.internal.factories;

import com.google.android.libraries.navigation.internal.executor.ExecutorType;
import com.google.android.libraries.navigation.internal.executor.TypedCancelable;
import com.google.android.libraries.navigation.internal.wm.Cancelable;

public class ThreadPoolFactory {

  /**
   * These methods are package-private, so code outside this package reaches them through the
   * matching provider classes, such as UiThreadProvider.
   */
  static Cancelable provideUiThread() {
    return new TypedCancelable(ExecutorType.UI_THREAD);
  }

  static Cancelable provideBackgroundThreadPool() {
    return new TypedCancelable(ExecutorType.BACKGROUND_THREADPOOL);
  }

  static Cancelable provideTilePrepThread() {
    return new TypedCancelable(ExecutorType.TILE_PREP_THREADPOOL);
  }

  static Cancelable provideLabelingThread() {
    return new TypedCancelable(ExecutorType.LABELING_THREAD);
  }

  static Cancelable provideGmmPickerThread() {
    return new TypedCancelable(ExecutorType.GMM_PICKER);
  }

  static Cancelable provideLocationSensorsThread() {
    return new TypedCancelable(ExecutorType.LOCATION_SENSORS);
  }
}
