package com.google.android.libraries.navigation.internal.markers;

/** Runs posted tasks. */
public interface TaskRunner {
  public void postToUi(Runnable run);

  public void postToBackground(Runnable run);

  public void postIdle(Runnable draw);

  /** Drains the posted tasks. */
  public void drain();

  public void post(Runnable operation);
}
