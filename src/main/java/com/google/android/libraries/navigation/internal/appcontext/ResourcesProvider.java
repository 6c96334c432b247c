/*
 * Supplies an Application's Resources on demand: each call to a() fetches the Application from the
 * injected provider and passes its getResources() result through j_2.b. The static fromApplication
 * lets callers that already hold an Application take that same path.
 */
package com.google.android.libraries.navigation.internal.appcontext;

import android.app.Application;
import android.content.res.Resources;

import com.google.android.libraries.navigation.internal.afs.f_2;
import com.google.android.libraries.navigation.internal.afs.j_2;

/** Provides the {@link Resources} of the bound {@link Application}. */
public final class ResourcesProvider implements f_2 {

  private final com.google.android.libraries.navigation.internal.agp.a<Application> applicationProvider;

  private ResourcesProvider(
      com.google.android.libraries.navigation.internal.agp.a<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  public static ResourcesProvider create(
      com.google.android.libraries.navigation.internal.agp.a<Application> applicationProvider) {
    return new ResourcesProvider(applicationProvider);
  }

  private Resources provideResources() {
    // The Application is requested from the provider on every call rather than captured when the
    // provider is created.
    return fromApplication(applicationProvider.a());
  }

  public static Resources fromApplication(Application application) {
    return j_2.b(application.getResources());
  }

  @Override
  public final Object a() {
    return provideResources();
  }
}
