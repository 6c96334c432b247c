package com.google.android.libraries.navigation.internal.perfetto;

import com.google.android.libraries.navigation.internal.zt.bj;
import com.google.android.libraries.navigation.internal.zt.bz;
import com.google.android.libraries.navigation.internal.zt.v;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

/** Triggers Perfetto trace recordings through the trigger_perfetto binary. */
public final class PerfettoTrigger {
  private static final long MIN_INTERVAL_MILLIS = TimeUnit.MINUTES.toMillis(1);
  private final bj clock;
  /**
   * Only ever set to true, so after one failed launch or non-zero exit this instance never
   * triggers again.
   */
  private volatile boolean launchFailed = false;
  private volatile Process process;

  /**
   * Returns null when the binary cannot be started; the flag set here makes later calls return
   * early.
   */
  private v<String, Process> launcher = (name) -> {
    ProcessBuilder pb = new ProcessBuilder("/system/bin/trigger_perfetto", name);
    try {
      return pb.start();
    } catch (IOException e) {
      this.launchFailed = true;
      return null;
    }
  };

  PerfettoTrigger(bz env) {
    this.clock = bj.a(env);
  }

  /**
   * Trigger a Perfetto recording. Return immediately if the previous trigger has not exited, it
   * has failed, or, if the previous trigger has being created less than {@link
   * #MIN_INTERVAL_MILLIS} ago.
   */
  public void trigger(String triggerId) {
    if (triggerId.isEmpty()) {
      return;
    }
    if (process != null) {
      try {
        // A zero exit keeps the finished process referenced; later calls see it exited and go on
        // to launch again.
        if (process.exitValue() != 0) {
          launchFailed = true;
          process = null;
        }
      } catch (IllegalThreadStateException ignored) {
        // The previous trigger process is still running.
        return;
      }
    }
    if (launchFailed) {
      return;
    }
    // Serializes the interval check and the launch so concurrent callers start at most one process
    // per minute.
    synchronized (this) {
      if (clock.a && clock.a(TimeUnit.MILLISECONDS) < MIN_INTERVAL_MILLIS) {
        return;
      }
      clock.b();
      clock.a();
      process = launcher.a(triggerId);
    }
  }
}
