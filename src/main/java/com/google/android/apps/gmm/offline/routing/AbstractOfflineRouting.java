/*
 * Base type for offline routing implementations, adding nothing to DashSummaryViewModel.
 */
package com.google.android.apps.gmm.offline.routing;

public abstract class AbstractOfflineRouting implements DashSummaryViewModel {}
