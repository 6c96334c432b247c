/*
 * Stateless log strategy singleton exposed through INSTANCE; its constructor is private.
 */
package com.google.android.apps.gmm.base.logging;

final class SilentLogStrategy implements LoggingModule.LogStrategy {
  public static final LoggingModule.LogStrategy INSTANCE = new SilentLogStrategy();

  private SilentLogStrategy() {}

}
