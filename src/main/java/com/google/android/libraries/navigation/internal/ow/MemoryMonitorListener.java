package com.google.android.libraries.navigation.internal.ow;

/**
 * A snapshot listener that tells {@link MemoryMonitor} to take memory measurements.
 */
final class MemoryMonitorListener implements
        com.google.android.libraries.navigation.internal.wx.c {
  /**
   * The monitor that receives every measurement request.
   */
  private final MemoryMonitor monitor;

  MemoryMonitorListener(MemoryMonitor memoryMonitor) {
    this.monitor = memoryMonitor;
  }

  /**
   * The snapshot's contents are ignored. Each snapshot triggers exactly one measurement.
   */
  @Override
  public final void a(Object snapshot) {
    this.monitor.recordMemoryStats();
  }
}
