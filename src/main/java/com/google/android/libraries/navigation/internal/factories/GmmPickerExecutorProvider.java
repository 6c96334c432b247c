/*
 * Exposes the GMM_PICKER executor from ExecutorModule through a static method only.
 */
package com.google.android.libraries.navigation.internal.factories;

import com.google.android.libraries.navigation.internal.executor.ExecutorManager;

import java.util.concurrent.Executor;

public final class GmmPickerExecutorProvider implements com.google.android.libraries.navigation.internal.afs.f_2 {

  public static Executor provideGmmPickerExecutor(ExecutorManager executorManager) {
    return com.google.android.libraries.navigation.internal.afs.j_2.b(
        ExecutorModule.gmmPickerExecutor(executorManager));
  }

  @Override
  public final Object a() {
    // a() always throws, so this class is usable only through provideGmmPickerExecutor.
    throw new NoSuchMethodError();
  }
}
