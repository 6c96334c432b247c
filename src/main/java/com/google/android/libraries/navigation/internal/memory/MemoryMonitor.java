/*
 * A MemoryMonitorBase that MemoryMonitorFactory builds from a DebugMemoryConfigurations provider,
 * an Executor, a BaseTrimmer and a Clock.
 */
package com.google.android.libraries.navigation.internal.memory;

import com.google.android.libraries.navigation.internal.inject.Provider;
import com.google.android.libraries.navigation.internal.clock.Clock;

import java.util.concurrent.Executor;

final class MemoryMonitor extends MemoryMonitorBase {
  MemoryMonitor(
      Provider<DebugMemoryConfigurations> configurationsProvider,
      Executor executor,
      BaseTrimmer callback,
      Clock logger) {
    super();
  }
}
