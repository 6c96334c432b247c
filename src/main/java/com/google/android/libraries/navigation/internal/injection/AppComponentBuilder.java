/*
 * Builder contract for an AppGraph: set the name and the application, then call build.
 */
package com.google.android.libraries.navigation.internal.injection;

import android.app.Application;

public interface AppComponentBuilder {
   AppGraph build();

   AppComponentBuilder setName(String name);

   AppComponentBuilder setApplication(Application application);
}
