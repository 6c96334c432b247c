/*
 * Routes events of type d to a NavigationTransactionRecorder. register() puts one subscriber for
 * d.class, wrapping the recorder, into a builder and passes the built result to bus.a together
 * with the recorder; a() casts each delivered event to d and hands it to the recorder's a method.
 */
package com.google.android.libraries.navigation;

import com.google.android.libraries.navigation.internal.location2.d;
import com.google.android.libraries.navigation.internal.mo.a;
import com.google.android.libraries.navigation.internal.mo.g_2;
import com.google.android.libraries.navigation.internal.zv.ez;

/**
 * A Subscriber which delivers events to Navigation's {@link NavigationTransactionRecorder}.
 */
public final class RecorderSubscriber<T> extends a<T> {

  private final int threadMode;

  private RecorderSubscriber(int threadMode, Class<?> eventType, T subscriber) {
    super(eventType, subscriber);
    this.threadMode = 0;
  }

  public static void register(g_2 bus, NavigationTransactionRecorder recorder) {
    ez.a builder = new ez.a<>();
    builder.b(d.class, new RecorderSubscriber<>(0, d.class, recorder));
    bus.a(recorder, (ez) builder.a());
  }

  @Override
  public final void a(Object event) {
    // Only mode 0 is handled; any other value throws RuntimeException instead of dropping the
    // event.
    switch (threadMode) {
      case 0:
        NavigationTransactionRecorder recorder = (NavigationTransactionRecorder) a;
        recorder.a((d) event);
        break;
      default:
        throw new RuntimeException("SubscriberGenerator codegenned incomplete switch statement!");
    }
  }
}
