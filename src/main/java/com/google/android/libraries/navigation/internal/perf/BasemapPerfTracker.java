/*
 * Measures how smoothly the basemap renders for each renderer id and reports the results to
 * histograms. A caller registers a LayerStore with setLayerStore and then calls onRendererFrame
 * after each frame. Each frame is recorded into the running FrameStats, if there is one, and the
 * session then switches between SMOOTH and STUTTER on the 4 bit of renderer.flags. A FrameStats
 * starts when that bit turns on, and it is stopped and reported when the bit turns off. Reports
 * run on the UI thread and are grouped by the top fragment, which the lifecycle callbacks
 * installed by registerCallbacks keep current.
 */
package com.google.android.libraries.navigation.internal.perf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.android.apps.gmm.map.api.model.IntPoint;
import com.google.android.libraries.navigation.internal.camera3.LayerStore;
import com.google.android.libraries.navigation.internal.codes2.ViewMode;
import com.google.android.libraries.navigation.internal.diagnostics2.HasDescriptor;
import com.google.android.libraries.navigation.internal.executor.ExecutorRegistry;
import com.google.android.libraries.navigation.internal.executor.ExecutorType;
import com.google.android.libraries.navigation.internal.ae.FragmentNavigator;
import com.google.android.libraries.navigation.internal.logging.Logger;
import com.google.android.libraries.navigation.internal.metrics.HistogramHandle;
import com.google.android.libraries.navigation.internal.metrics2.FragmentType;
import com.google.android.libraries.navigation.internal.metrics2.JankMetrics;
import com.google.android.libraries.navigation.internal.metrics2.MetricGroup;
import com.google.android.libraries.navigation.internal.qj.SessionRecorder;
import com.google.android.libraries.navigation.internal.clock.Clock;
import com.google.android.libraries.navigation.internal.util.Logs;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** Measures basemap rendering performance per renderer and reports it to histograms. */
public class BasemapPerfTracker {

  private static final Logger log = Logger.create(
      "com/google/android/libraries/navigation/internal/gx/b");

  private final Clock clock;
  private final SessionRecorder statsReporter;
  private final Application application;
  private final ExecutorRegistry managerTyped;
  /**
   * Holds one entry per renderer id, from setLayerStore until a null LayerStore is passed or an
   * activity is destroyed.
   */
  private final Map<Integer, RendererSession> sessions;
  /**
   * Holds an entry only while a measurement is running. Both maps are concurrent because the
   * lifecycle callbacks clear them while the frame path reads and writes them.
   */
  private final Map<Integer, FrameStats> trackers;
  private final Application.ActivityLifecycleCallbacks lifecycleCallbacks = new ActivityTracker();
  /**
   * Written by ActivityTracker and clearFragment, and read when a report runs on the UI thread.
   */
  public FragmentNavigator fragmentTracker;

  public BasemapPerfTracker(Clock clock, SessionRecorder statsReporter, Context context,
      ExecutorRegistry managerTyped) {
    this.clock = clock;
    this.statsReporter = statsReporter;
    // The context must be an Application, or this cast throws ClassCastException.
    this.application = (Application) context;
    this.managerTyped = managerTyped;
    this.sessions = new ConcurrentHashMap<>();
    this.trackers = new ConcurrentHashMap<>();
  }

  /** Determines the UI context for stats grouping based on the current fragment. */
  private FragmentType resolveFragmentKind() {
    FragmentType result;
    // Copying the field to a local means the null check and getTopFragment use the same reference,
    // even if a pause callback clears the field in between.
    FragmentNavigator tracker = fragmentTracker;
    if (tracker == null) {
      result = FragmentType.UNTRACKED_FRAGMENT;
    } else {
      Fragment currentFragment = tracker.getTopFragment();

      // No fragment on top counts as the home screen.
      if (currentFragment == null) {
        result = FragmentType.HOME_FRAGMENT_NAME;
      } else if (currentFragment instanceof HasDescriptor
          && ((HasDescriptor) currentFragment).getDescriptor().getViewMode()
              == ViewMode.SEARCH_LIST) {
        result = FragmentType.SEARCH_LIST_FRAGMENT;
      } else {
        result = FragmentType.UNTRACKED_FRAGMENT;
      }
    }
    return result;
  }

  /* Starts or stops measurement when the renderer's flag state changes. */
  private void updateSessionMode(int rendererId) {
    RendererSession session = sessions.get(rendererId);

    if (session == null) {
      return; // No session to update.
    }

    // needsRender is true only while the mode is not SMOOTH, so measurement starts once per
    // transition. For example, NORMAL with the bit set becomes SMOOTH and starts; on the next
    // frame, with the bit still set, neither branch runs.
    if (session.needsRender()) {
      session.mode = PerfMode.SMOOTH;
      startMeasurement(rendererId);
    } else if (session.needsRefresh()) {
      session.mode = PerfMode.STUTTER;
      stopMeasurement(rendererId);
    }
  }

  // --- Lifecycle ---

  /** Registers activity callbacks with the application. */
  public void registerCallbacks() {
    application.registerActivityLifecycleCallbacks(lifecycleCallbacks);
  }

  /** Sets the fragment tracker to null and drops all running measurements. */
  void clearFragment() {
    fragmentTracker = null;
    // Running measurements are dropped without being reported.
    trackers.clear();
  }

  /** Clears all stored sessions. */
  void clearSessions() {
    sessions.clear();
  }

  // --- Measurement ---

  private void stopMeasurement(int rendererId) {
    // If no measurement was started, remove returns null and nothing is reported.
    FrameStats tracker = trackers.remove(rendererId);

    if (tracker == null) {
      return;
    }

    // Sets the end of the window, so the rates divide by the span from start to stop.
    tracker.lastFrameTime = clock.now();
    reportMetrics(tracker);
  }

  public void setLayerStore(int rendererId, LayerStore renderer) {
    // Removing the session leaves any running FrameStats in trackers, but recordFrame then skips
    // it because the session lookup fails.
    if (renderer == null) {
      sessions.remove(rendererId);
    } else {
      sessions.put(rendererId, new RendererSession(renderer));
    }
  }

  private void startMeasurement(int rendererId) {
    // The call only logs and carries on. The put below replaces the running FrameStats, and its
    // data is lost unreported.
    if (trackers.containsKey(rendererId)) {
      Logs.log(
          log,
          "Basemap performance measurement has already been started for rendererId %d - it should"
              + " be stopped first.",
          rendererId);
    }

    RendererSession session = sessions.get(rendererId);

    // Without a session there is no target rate, so no measurement starts.
    if (session != null) {
      trackers.put(rendererId, new FrameStats(
          clock.now(), session.targetFps));
    }
  }

  /** Updates the target FPS for a given renderer. */
  public void setTargetFps(int rendererId, long fps) {
    RendererSession session = sessions.get(rendererId);
    if (session != null) {
      // The value is narrowed to int. It is read only when a FrameStats is built, so a running
      // measurement keeps its old target.
      session.targetFps = (int) fps;
    }
  }

  // --- Frame recording ---

  /** Called after each renderer frame. Updates all tracker data and checks mode transitions. */
  public void onRendererFrame(int rendererId) {
    // Recording comes before the mode update. The frame that clears the bit is therefore counted
    // before the stop, and the frame that sets it is not counted, because the tracker does not
    // exist yet.
    recordFrame(rendererId);
    updateSessionMode(rendererId);
  }

  private void recordFrame(int rendererId) {
    RendererSession session = sessions.get(rendererId);
    if (session == null) {
      return;
    }

    FrameStats tracker = trackers.get(rendererId);
    if (tracker != null) {
      tracker.update(
          clock.now(),
          session.lastUpdateTime,
          session.renderer.getTilt(),
          session.isViewportReady(),
          session.tiltChanged(),
          session.xChanged(),
          session.yChanged());
    }

    // The snapshot runs on every frame, measuring or not, and runs after update. The change checks
    // therefore always compare against the previous frame.
    session.snapshot(clock.now());
  }

  // --- Metrics reporting ---

  private void reportMetrics(FrameStats tracker) {
    // Windows still classified NORMAL produce no histogram samples.
    if (!tracker.isClassified()) {
      return;
    }

    // The fragment kind is resolved when the task runs on the UI thread, not when the measurement
    // stopped.
    managerTyped.executeOn(() -> {
      MetricGroup group = resolveFragmentKind().groupFor(tracker.classify());

      // Categories with no metric group for this fragment kind are not recorded.
      if (group == null) {
        return;
      }

      ((HistogramHandle) statsReporter.getMetric(group.primary)).record(tracker.measuredFps());

      ((HistogramHandle) statsReporter.getMetric(group.secondary)).record(tracker.fpsPercent());

      ((HistogramHandle) statsReporter.getMetric(group.tertiary)).record(tracker.smoothPercent());

      ((HistogramHandle) statsReporter.getMetric(group.quaternary)).record(tracker.slowPercent());

      ((HistogramHandle) statsReporter.getMetric(group.quinary)).record(tracker.maxGapMs);

      ((HistogramHandle) statsReporter.getMetric(group.senary))
          .record(JankMetrics.bucketIndex(tracker.fpsPercent(), tracker.averageFrameTime()));
    }, ExecutorType.UI_THREAD);
  }

  /** Classification of renderer performance state. */
  private static final class PerfMode {
    /**
     * Sessions start in NORMAL. After their first transition they alternate between SMOOTH and
     * STUTTER.
     */
    public static final int NORMAL = 1;
    public static final int SMOOTH = 2;
    public static final int STUTTER = 3;
    private static final int[] VALUES = buildValues();

    private static int[] buildValues() {
      return new int[] {NORMAL, SMOOTH, STUTTER};
    }
  }

  /** Stored reference and data for a given renderer. */
  private static final class RendererSession {
    public final LayerStore renderer;
    public int mode;
    private IntPoint viewport;
    public long lastUpdateTime;
    private float lastTilt;
    private float lastX;
    private float lastY;
    public int targetFps;

    RendererSession(LayerStore renderer) {
      this.mode = PerfMode.NORMAL;
      this.renderer = renderer;
    }

    final boolean isViewportReady() {
      // viewport is null until the first snapshot, so this check and the three below return false
      // on a session's first frame. A compareTo result other than 0 means the center point moved
      // since the last snapshot.
      return viewport != null && viewport.compareTo(renderer.getCenterPoint()) != 0;
    }

    final boolean tiltChanged() {
      return viewport != null && lastTilt != renderer.getTilt();
    }

    final boolean xChanged() {
      return viewport != null && lastX != renderer.getCamera().x;
    }

    final boolean yChanged() {
      return viewport != null && lastY != renderer.getCamera().y;
    }

    final boolean needsRender() {
      boolean ready = (renderer.flags & 4) != 0;
      // Together with needsRefresh, this fires only on edges of the 4 bit, relative to the current
      // mode.
      return mode != PerfMode.SMOOTH && ready;
    }

    final boolean needsRefresh() {
      boolean ready = (renderer.flags & 4) != 0;
      return mode == PerfMode.SMOOTH && !ready;
    }

    final void snapshot(long time) {
      this.viewport = renderer.getCenterPoint();
      this.lastTilt = renderer.getTilt();
      this.lastX = renderer.getCamera().x;
      this.lastY = renderer.getCamera().y;
      this.lastUpdateTime = time;
    }
  }

  /**
   * Tracks fragment availability for metrics grouping. Updates the fragment reference on activity
   * lifecycle events and clears measurement state when the activity goes away.
   */
  private final class ActivityTracker implements Application.ActivityLifecycleCallbacks {
    ActivityTracker() {}

    /** Sets the fragment navigator from the given activity if it is a {@link FragmentActivity}. */
    private void updateActivity(Activity activity) {
      if (activity instanceof FragmentActivity) {
        // A new navigator is created on every create, start or resume. A non-FragmentActivity
        // leaves the previous value in place.
        fragmentTracker = new FragmentNavigator((FragmentActivity) activity);
      }
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle savedState) {
      updateActivity(activity);
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
      // Destruction also drops sessions, so every renderer must call setLayerStore again before it
      // is measured.
      clearFragment();
      clearSessions();
    }

    @Override
    public final void onActivityPaused(Activity activity) {
      // Pausing and stopping discard running measurements but keep sessions.
      clearFragment();
    }

    @Override
    public final void onActivityResumed(Activity activity) {
      updateActivity(activity);
    }

    @Override
    public final void onActivityStarted(Activity activity) {
      updateActivity(activity);
    }

    @Override
    public final void onActivityStopped(Activity activity) {
      clearFragment();
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {
      // No action needed.
    }
  }
}
