/*
 * Injection factory for CountryStatusReporter. Create wraps a SessionRecorder provider; each call
 * to a() reads a recorder from it and passes it to provide, which calls the package-private
 * constructor.
 */
package com.google.android.libraries.navigation.internal.ok;

import com.google.android.libraries.navigation.internal.qj.SessionRecorder;

public final class CountryStatusReporterFactory
    implements com.google.android.libraries.navigation.internal.afs.f_2 {
  private final com.google.android.libraries.navigation.internal.agp.a<SessionRecorder>
      storageProvider;

  private CountryStatusReporterFactory(
      com.google.android.libraries.navigation.internal.agp.a<SessionRecorder> storageProvider) {
    this.storageProvider = storageProvider;
  }

  @Override
  public Object a() {
    // Nothing is kept between calls, so every call returns a new reporter over the recorder the
    // provider returns at that moment.
    return get();
  }

  private CountryStatusReporter get() {
    return provide(storageProvider.a());
  }

  public static CountryStatusReporterFactory create(
      com.google.android.libraries.navigation.internal.agp.a<SessionRecorder> storageProvider) {
    return new CountryStatusReporterFactory(storageProvider);
  }

  public static CountryStatusReporter provide(SessionRecorder storage) {
    return new CountryStatusReporter(storage);
  }
}
