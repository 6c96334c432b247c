/*
 * Base class of MemoryMonitor; its package-private constructor limits subclasses to this package.
 */
package com.google.android.libraries.navigation.internal.memory;

public class MemoryMonitorBase {

  MemoryMonitorBase() {
  }
}
