/*
 * Resolves SharedPreferences on demand for the f_2 contract from two inputs: a Context provider
 * and a provider of an optional bt of SharedPreferences. Each a() call reads both providers anew,
 * hands the pair to the two-argument p.a, and returns j_2.b's result. Both providers are read on
 * every call.
 */
package com.google.android.libraries.navigation.internal.eventbus2;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.libraries.navigation.internal.afs.f_2;
import com.google.android.libraries.navigation.internal.afs.j_2;
import com.google.android.libraries.navigation.internal.agp.a;
import com.google.android.libraries.navigation.internal.zt.ah;
import com.google.android.libraries.navigation.internal.zt.bt;

/** Factory that resolves the {@link SharedPreferences} from a context and an optional supplier. */
public final class PreferencesProvider implements f_2 {
  private final a<Context> contextProvider;
  private final a<ah<bt<SharedPreferences>>>
      appStartupPreferencesProvider;

  private PreferencesProvider(
      a<Context> contextProvider,
      a<ah<bt<SharedPreferences>>> appStartupPreferencesProvider) {
    this.contextProvider = contextProvider;
    this.appStartupPreferencesProvider = appStartupPreferencesProvider;
  }

  public static PreferencesProvider create(
      a<Context> contextProvider,
      a<ah<bt<SharedPreferences>>> appStartupPreferencesProvider) {
    return new PreferencesProvider(contextProvider, appStartupPreferencesProvider);
  }

  private SharedPreferences createInstance() {
    // Java evaluates arguments left to right, so contextProvider is read before
    // appStartupPreferencesProvider; if the first throws, the second is never read.
    return provideInstance(contextProvider.a(), appStartupPreferencesProvider.a());
  }

  private static SharedPreferences provideInstance(
      Context context, ah<bt<SharedPreferences>> appStartupPreferencesProvider) {
    // Selects the two-argument overload of p.a; TypeProvider calls the one-argument overload.
    return j_2.b(p.a(context, appStartupPreferencesProvider));
  }

  @Override
  public Object a() {
    return createInstance();
  }
}
