/*
 * Completes the task's future with the value ResponseMapper.map builds from the stored response,
 * on whichever thread calls run().
 */
package com.google.android.libraries.navigation.internal.usage;

import com.google.android.libraries.navigation.internal.http.ResponseMapper;

import org.chromium.net.d;

final class ResultDelivery implements Runnable {

  private final DashSummaryViewModel.Task task;
  private final d response;

  ResultDelivery(DashSummaryViewModel.Task task, d response) {
    this.task = task;
    this.response = response;
  }

  @Override
  public final void run() {
    task.future.complete(ResponseMapper.map(response));
  }
}
