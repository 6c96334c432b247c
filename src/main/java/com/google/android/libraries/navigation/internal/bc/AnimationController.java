/*
 * Drives a progress value from 0 to 1000 over a given duration on the UI thread and reports when
 * it ends. startAnimation cancels any earlier run and starts a linear ValueAnimator. The
 * animator's listeners copy its value into progress and clear the animator field. Separately, a
 * task is scheduled on scheduler for the same duration; it sets finished, notifies the listener
 * and calls cs.a. c() cancels the animator and nulls the pending task's a field.
 */
package com.google.android.libraries.navigation.internal.bc;

import android.animation.ValueAnimator;
import android.view.animation.LinearInterpolator;

import com.google.android.libraries.navigation.internal.aax.bf;
import com.google.android.libraries.navigation.internal.bd.b;
import com.google.android.libraries.navigation.internal.bd.c;
import com.google.android.libraries.navigation.internal.executor.aq;
import com.google.android.libraries.navigation.internal.executor.n_2;
import com.google.android.libraries.navigation.internal.binding2.cs;

import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

public final class AnimationController implements c {
  public ValueAnimator animator;
  private final b listener;
  private final bf scheduler;
  public int progress;
  private final Executor taskExecutor;
  public boolean finished;
  private com.google.android.libraries.navigation.internal.op.c pendingTask;

  public AnimationController(b listener, bf scheduler, Executor taskExecutor) {
    this.listener = listener;
    this.scheduler = scheduler;
    this.taskExecutor = taskExecutor;
  }

  @Override
  public final Integer a() {
    return progress;
  }

  @Override
  public final Integer b() {
    // Fixed maximum, equal to the animator's end value, so progress ranges over 0 to 1000.
    return 1000;
  }

  @Override
  public final void c() {
    aq.UI_THREAD.a(true);
    ValueAnimator existingAnimator = animator;
    if (existingAnimator != null) {
      existingAnimator.cancel();
    }
    com.google.android.libraries.navigation.internal.op.c pending = pendingTask;
    if (pending != null) {
      // The pending task's a field is nulled here; the scheduled future itself is not cancelled.
      pending.a = null;
    }
  }

  public final boolean isAnimating() {
    ValueAnimator existingAnimator = animator;
    return existingAnimator != null
        && existingAnimator.isStarted();
  }

  public final void startAnimation(long durationMs) {
    aq.UI_THREAD.a(true);
    // Cancels any earlier animator and detaches any earlier task first, so only one animator is
    // held at a time.
    c();
    ValueAnimator newAnimator = ValueAnimator.ofInt(0, 1000);
    newAnimator.setDuration(durationMs);
    newAnimator.setInterpolator(new LinearInterpolator());
    // The field is set before start() so ProgressUpdateListener sees the new animator on its first
    // update.
    animator = newAnimator;
    newAnimator.addUpdateListener(new ProgressUpdateListener(this));
    newAnimator.addListener(new AnimatorClearListener(this));
    newAnimator.start();
    pendingTask = com.google.android.libraries.navigation.internal.op.c.a(() -> {
      finished = true;
      listener.a();
      cs.a(this);
    });
    // finished is reset after the task is built but before it is scheduled, so it stays false
    // until the task runs.
    finished = false;
    n_2.a(scheduler.a(pendingTask, durationMs, TimeUnit.MILLISECONDS), taskExecutor);
  }
}
