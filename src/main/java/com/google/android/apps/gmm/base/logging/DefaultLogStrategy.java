/*
 * Stateless log strategy singleton, reachable only through INSTANCE because its constructor is
 * private.
 */
package com.google.android.apps.gmm.base.logging;

final class DefaultLogStrategy implements LoggingModule.LogStrategy {
  public static final LoggingModule.LogStrategy INSTANCE = new DefaultLogStrategy();

  private DefaultLogStrategy() {}

}
