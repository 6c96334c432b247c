package com.google.android.libraries.navigation.internal.batterystats;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.google.android.libraries.navigation.internal.aax.ao;
import com.google.android.libraries.navigation.internal.aax.aw;
import com.google.android.libraries.navigation.internal.aax.bb;
import com.google.android.libraries.navigation.internal.aax.bf;
import com.google.android.libraries.navigation.internal.eventbus2.ActivityCreationListener;
import com.google.android.libraries.navigation.internal.eventbus2.ActivityLifecycle;
import com.google.android.libraries.navigation.internal.eventbus2.ActivityPauseListener;
import com.google.android.libraries.navigation.internal.eventbus2.ActivityStopListener;
import com.google.android.libraries.navigation.internal.eventbus2.FutureCallbacks;
import com.google.android.libraries.navigation.internal.eventbus2.LogTag;
import com.google.android.libraries.navigation.internal.metrics3.Metric;
import com.google.android.libraries.navigation.internal.metrics3.MetricsListener;
import com.google.android.libraries.navigation.internal.metrics3.MetricsReporter;
import com.google.android.libraries.navigation.internal.metrics3.MetricsReporterFactory;
import com.google.android.libraries.navigation.internal.appstate.TelemetryProtos.Direction;
import com.google.android.libraries.navigation.internal.appstate.SamplingConfig;
import com.google.android.libraries.navigation.internal.appstate.TelemetryEvent;
import com.google.android.libraries.navigation.internal.storage.UserUnlockState;
import com.google.android.libraries.navigation.internal.threading.ThreadChecks;
import com.google.android.libraries.navigation.internal.zt.ak;

import java.io.IOException;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Observes app lifecycle and creates, marshals and stores {@link BatterySnapshot} instances.
 */
final class SnapshotLifecycleObserver extends UpcomingDashState
    implements ActivityCreationListener,
    ActivityStopListener,
    ActivityPauseListener,
    MetricsListener {

  private static final com.google.android.libraries.navigation.internal.zx.b LOGGER =
      com.google.android.libraries.navigation.internal.zx.b.a(
          "com/google/android/libraries/navigation/internal/xq/k");

  /** Current foreground state holder {@code true} when in foreground and {@code false} otherwise. */
  private final AtomicBoolean foregroundFlag = new AtomicBoolean();

  private final Context context;
  private final ActivityLifecycle snapshotManager;
  private final BatterySnapshotStore snapshotStore;

  private final MetricsReporter snapshotter;

  private final DashboardScreen snapshotHelper;

  private final bf executor;

  /** Set to {@code true} once the first {@code onCreate} callback has been handled. */
  private final AtomicBoolean firstActivitySeen = new AtomicBoolean(false);

  /** Package private constructor instantiated only from the associated factory. */
  SnapshotLifecycleObserver(
      MetricsReporterFactory MetricsReporterFactory,
      Context context,
      ActivityLifecycle snapshotManager,
      bf executor,
      com.google.android.libraries.navigation.internal.afr.a<Address> helperProvider,
      BatterySnapshotStore snapshotStore,
      DashboardScreen snapshotHelper,
      com.google.android.libraries.navigation.internal.agp.a<SamplingConfig> config,
      Executor scheduler) {
    super();
    // The created map is not kept.
    new ConcurrentHashMap<>();
    // The reporter is built once here from the scheduler, helper provider and sampling config, and
    // every snapshot this observer takes is reported through it.
    this.snapshotter =
            MetricsReporterFactory.create(scheduler, helperProvider, config);
    this.context = context;
    this.snapshotManager = snapshotManager;
    this.executor = executor;
    this.snapshotStore = snapshotStore;
    this.snapshotHelper = snapshotHelper;
  }

  /** Registers this object as a listener of relevant lifecycle events. */
  @Override
  public final void register() {
    snapshotManager.register(this);
  }

  /**
   * Only the first onCreate does anything; getAndSet keeps it to one even when two creations race.
   * The synthesized stop gets a null activity.
   */
  @Override
  public final void onCreate(Activity activity, Bundle savedInstanceState) {
    // Do we need to synthesize an initial Activity stop event?
    if (!firstActivitySeen.getAndSet(true)) {
      // We have not seen a previous activity. Assume we were backgrounded.
      onActivityStopped(null);
    }
  }

  @Override
  public final void onActivityStopped(Activity activity) {
    // While the flag is true nothing is scheduled, so repeated stops cost no work.
    if (!foregroundFlag.get()) {
      FutureCallbacks.addCallback(handleForegrounded());
    }
  }

  /**
   * Every pause schedules handling; the flag is checked and cleared inside it, not here.
   */
  @Override
  public final void onActivityPaused(Activity activity) {
    FutureCallbacks.addCallback(handleBackgrounded());
  }

  /**
   * Performs background processing because app just left the foreground.
   */
  private final bb<Void> handleBackgrounded() {
    // Before storage is ready the flag is left as it was and no snapshot is taken.
    if (!UserUnlockState.isStorageReady(context)) {
      return (bb<Void>) aw.a;
    }
    try {
      // App was just foregrounded and is being backgrounded. We should be foreground.
      ak.b(foregroundFlag.getAndSet(false));
    } catch (Exception e) {
      return ao.a(e);
    }
    // Reached only after this call has set the flag to false.
    return captureSnapshot(Direction.FOREGROUND_TO_BACKGROUND, /* helper= */ null);
  }

  final bb<Void> handleForegrounded() {
    if (!UserUnlockState.isStorageReady(context)) {
      return (bb<Void>) aw.a;
    }
    // getAndSet lets only one caller capture per transition; later calls skip the snapshot until
    // the flag is cleared again.
    if (foregroundFlag.getAndSet(true)) {
      return new aw.b<>();
    }
    // App was just backgrounded. We should be in background.
    return captureSnapshot(Direction.BACKGROUND_TO_FOREGROUND, /* helper= */ null);
  }

  /**
   * If a trigger for capturing a {@link BatterySnapshot} occurs, this method queries for a previous
   * {@link BatterySnapshot} and if a diff of the two {@link BatterySnapshot} contain no useful
   * information, we give up.
   */
  private final bb<Void> captureSnapshot(Direction direction, LogTag helper) {
    return ao.a(
        () -> {
          // With reporting disabled the store is neither read nor written.
          if (!snapshotter.isEnabled()) {
            return aw.a;
          }
          ThreadChecks.ensureBackgroundThread();

          // The store is only accessed while holding its lock.
          BatterySnapshot before;
          synchronized (snapshotStore) {
            before = snapshotStore.load();
          }

          // Building runs outside the store lock; the lock is taken once for the load and again
          // for the save, never across both.
          DashboardScreen.Builder builder = snapshotRequest(direction, /* helper= */ null);
          BatterySnapshot after = builder.build();

          boolean stored;
          synchronized (snapshotStore) {
            stored = snapshotStore.save(after);
          }

          // A failed save ends this observer: it stops receiving lifecycle events and the stored
          // snapshot is dropped before the IOException is thrown.
          if (stored) {
            TelemetryEvent event = snapshotHelper.toEvent(before, after);
            // A null event means nothing is reported, though the new snapshot is already saved.
            if (event == null) {
              return aw.a;
            }
            return this.snapshotter.report(
                    Metric.builder()
                            .setEventName(after.customName)
                            .setEventNameConstant(true)
                            .setMetricExtension(event)
                            .setAccountableComponentName(after.accountableComponent)
                            .build());
          } else {
            // We were unable to save the snapshot. Clean up, unregister from additional events,
            // and throw an exception.
            snapshotManager.unregister(this);
            synchronized (snapshotStore) {
              snapshotStore.clear();
            }
            throw new IOException("Failure storing persistent snapshot and helper data");
          }
        },
        executor);
  }

  /** Creates a snapshot builder for the given direction. */
  private final DashboardScreen.Builder snapshotRequest(Direction direction,
      LogTag helper) {
    return snapshotHelper.newBuilder(direction, LogTag.toStringOrNull(helper));
  }
}
