/*
 * Holds the two executors used for routing work, a sequential network executor and a private-paths
 * executor, each passed through Preconditions.checkNotNull at construction, plus a list for queued
 * disposables.
 */
package com.google.android.libraries.navigation.internal.routecompute;

import com.google.android.libraries.navigation.internal.common.Preconditions;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public final class RouteExecutors {

  private final Executor sequentialNetworkExecutor;

  private final Executor privatePathsExecutor;

  private final List modsRequestQueuedDisposables = new ArrayList<>();

  public RouteExecutors(Executor sequentialNetworkExecutor, Executor privatePathsExecutor) {
    this.sequentialNetworkExecutor = Preconditions.checkNotNull(sequentialNetworkExecutor);
    this.privatePathsExecutor = Preconditions.checkNotNull(privatePathsExecutor);
  }
}
