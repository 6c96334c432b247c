/*
 * Runs one delayed retry of the receiver's online check and passes the next attempt number, so
 * scheduleRetry stops after five retries.
 */
package com.google.android.libraries.navigation.internal.packagestate;

final class RetryTask implements Runnable {
  private final PackageStateMonitor.PackageChangeReceiver receiver;
  private final int attempt;

  @Override
  public final void run() {
    receiver.scheduleRetry(attempt + 1);
  }

  RetryTask(PackageStateMonitor.PackageChangeReceiver receiver, int attempt) {
    this.receiver = receiver;
    this.attempt = attempt;
  }
}
