package com.brarilio.driverapp.analytics;

import android.app.Application;

/**
 * Builds a new SystemServiceProvider on each get() call from the Application that delegate
 * returns.
 */
public final class ApplicationFactory implements k.a.a {
  private final k.a.a<Application> delegate;

  public ApplicationFactory(k.a.a<Application> provider) {
    this.delegate = provider;
  }

  public static ApplicationFactory create(k.a.a<Application> provider) {
    return new ApplicationFactory(provider);
  }

  public static SystemServiceProvider newInstance(Application application) {
    return new SystemServiceProvider(application);
  }

  @Override // k.a.a
  public SystemServiceProvider get() {
    return newInstance(this.delegate.get());
  }
}
