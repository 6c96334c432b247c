/*
 * Returns the shared navigation environment as a ServiceGraph. If no environment factory is
 * configured yet, it first installs a StartupInitializer for the given application.
 */
package com.google.android.libraries.navigation.internal.injection;

import android.app.Application;

import com.google.android.libraries.navigation.internal.uh.NavEnvironmentHolder;

public final class AppComponents {
   public static boolean enabled = true;

   public static ServiceGraph getAppGraph(Application application) {
      if (!NavEnvironmentHolder.isConfigured()) {
         NavEnvironmentHolder.setEnvironmentFactory(new StartupInitializer(application));
      }

      // Throws ClassCastException if the environment does not implement ServiceGraph.
      return (ServiceGraph)NavEnvironmentHolder.getOrCreateEnvironment();
   }
}
