package com.google.android.libraries.navigation.internal.ua;

import android.content.Context;
import android.os.StrictMode;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwner;

import java.io.File;
import java.io.IOException;
import java.util.LinkedHashSet;

/**
 * A Lifecycle observer creating an empty marker file in the internal storage of Android's
 * application while resumed. If the marker file is present when this class is attached to a
 * lifecycle, it notifies its callbacks and deletes the marker.
 */
public class LifecycleMarkerObserver implements DefaultLifecycleObserver {

  /**
   * Called when a marker left from a previous run is found on attaching.
   */
  public interface MarkerCallback {
    public void onRecovery();
  }

  private static LifecycleMarkerObserver instance;
  private String markerPath;
  private boolean started;
  private final String markerName;
  private final LinkedHashSet<MarkerCallback> callbacks;

  private LifecycleMarkerObserver(String markerName) {
    this.markerName = markerName;
    this.callbacks = new LinkedHashSet<>();
  }

  /** Singleton. */
  public static synchronized LifecycleMarkerObserver getInstance() {
    if (instance == null) {
      instance = new LifecycleMarkerObserver(LifecycleMarkerObserver.class.getName());
    }
    return instance;
  }

  /**
   * A marker present here was left by an earlier run that resumed and never paused. Callbacks run
   * before the delete, so a throwing callback leaves the marker in place.
   */
  private final void notifyAndDeleteMarker() {
    File markerFile = new File(markerPath);

    // The policy returned by the first call is the one saved. The second call's result is dropped,
    // so finally restores the policy from before both calls.
    StrictMode.ThreadPolicy threadPolicy = StrictMode.allowThreadDiskReads();
    StrictMode.allowThreadDiskWrites();
    try {
      if (markerFile.exists()) {
        for (MarkerCallback callback : callbacks) {
          callback.onRecovery();
        }
        markerFile.delete();
      }
    } finally {
      StrictMode.setThreadPolicy(threadPolicy);
    }
  }

  private final void deleteMarker() {
    File markerFile = new File(markerPath);

    // Allow access to the disk inside StrictMode.
    StrictMode.ThreadPolicy threadPolicy = StrictMode.allowThreadDiskReads();
    StrictMode.allowThreadDiskWrites();
    try {
      if (markerFile.exists()) {
        markerFile.delete();
      }
    } finally {
      StrictMode.setThreadPolicy(threadPolicy);
    }
  }

  private final void createMarker() {
    File file = new File(markerPath);

    StrictMode.ThreadPolicy threadPolicy = StrictMode.allowThreadDiskWrites();
    try {
      file.createNewFile();
    } catch (IOException e) {
    } finally {
      StrictMode.setThreadPolicy(threadPolicy);
    }
  }

  /**
   * @see DefaultLifecycleObserver#onCreate(LifecycleOwner)
   */
  @Override
  public void onCreate(LifecycleOwner owner) {}

  /**
   * @see DefaultLifecycleObserver#onStart(LifecycleOwner)
   */
  @Override
  public void onStart(LifecycleOwner owner) {}

  /**
   * @see DefaultLifecycleObserver#onPause(LifecycleOwner)
   */
  @Override
  public synchronized void onPause(LifecycleOwner owner) {
    // The marker exists only between resume and pause.
    deleteMarker();
  }

  /**
   * @see DefaultLifecycleObserver#onResume(LifecycleOwner)
   */
  @Override
  public synchronized void onResume(LifecycleOwner owner) {
    createMarker();
  }

  /**
   * @see DefaultLifecycleObserver#onStop(LifecycleOwner)
   */
  @Override
  public void onStop(LifecycleOwner owner) {}

  /**
   * @see DefaultLifecycleObserver#onDestroy(LifecycleOwner)
   */
  @Override
  public void onDestroy(LifecycleOwner owner) {}

  /**
   * Register this class as an observer of the process lifecycle.
   *
   * @return true if the registration will succeed.
   */
  public final synchronized boolean register(Context context) {
    return attach(context, ProcessLifecycleOwner.get().getLifecycle());
  }

  /**
   * Attach this class to the lifecycle. Only the first call attaches.
   *
   * @return true if the registration will succeed.
   */
  public final synchronized boolean attach(Context context, Lifecycle lifecycle) {
    // Only the first attach counts. Later calls, even with another lifecycle, return false and
    // keep the old markerPath.
    if (started) {
      return false;
    }
    started = true;

    markerPath =
        String.valueOf(context.getFilesDir())
            + "/"
            + File.separator
            + String.valueOf(markerName);

    // This must run before addObserver. Adding to a resumed lifecycle replays onResume, which
    // would create a fresh marker that this check would then mistake for a stale one.
    notifyAndDeleteMarker();

    lifecycle.addObserver(this);

    if (lifecycle.getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
      // If the marker already exists, createNewFile leaves it unchanged.
      createMarker();
    }

    return true;
  }

  /**
   * Callbacks added after attach miss the recovery notice, which fires only during attach. The set
   * ignores duplicates and keeps insertion order.
   */
  public final synchronized void addCallback(MarkerCallback callback) {
    callbacks.add(callback);
  }
}
