/*
 * Supplier that builds a new RecorderHolder on every get call, asking the injected provider for a
 * SessionRecorder each time. The constructor is private, so instances come only from create. get
 * returns Object because the class implements the raw Supplier interface, and it delegates through
 * getInstance to newInstance.
 */
package com.google.android.libraries.navigation.internal.recording;

import com.google.android.libraries.navigation.internal.di.Supplier;
import com.google.android.libraries.navigation.internal.inject.Provider;
import com.google.android.libraries.navigation.internal.qj.SessionRecorder;

/** A {@link RecorderHolder} factory. */
public final class RecorderHolderFactory implements Supplier {
  private final Provider<SessionRecorder> provider;

  private RecorderHolderFactory(Provider<SessionRecorder> provider) {
    this.provider = provider;
  }

  /** Creates an instance of {@link RecorderHolderFactory}. */
  public static RecorderHolderFactory create(Provider<SessionRecorder> provider) {
    return new RecorderHolderFactory(provider);
  }

  @Override
  public final Object get() {
    return getInstance();
  }

  private final RecorderHolder getInstance() {
    return newInstance(provider.get());
  }

  /** Creates a {@link RecorderHolder} instance. */
  private static RecorderHolder newInstance(SessionRecorder recorder) {
    return new RecorderHolder(recorder);
  }
}
