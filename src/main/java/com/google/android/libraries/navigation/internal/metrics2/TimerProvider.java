/*
 * Supplies a MetricTimer's span handle: a(), the bt method, returns recorder.getSpan() of the
 * MetricTimer given to the constructor, which passes itself in.
 */
package com.google.android.libraries.navigation.internal.metrics2;

import com.google.android.libraries.navigation.internal.metrics.SpanHandle;
import com.google.android.libraries.navigation.internal.zt.bt;

final class TimerProvider implements bt {

  private final MetricDefinitions.MetricTimer timerSource;

  TimerProvider(MetricDefinitions.MetricTimer timer) {
    this.timerSource = timer;
  }

  private final SpanHandle getTimer() {
    return timerSource.recorder.getSpan();
  }

  @Override
  public final Object a() {
    return getTimer();
  }
}
