/*
 * Top-level graph contract that combines the feature parent, service component and ServiceGraph
 * views. It creates a per-service binding from a ServiceHolder and accepts the AppComponent that
 * wraps it.
 */
package com.google.android.libraries.navigation.internal.injection;

import com.google.android.libraries.navigation.internal.locator.ServiceComponent;
import com.google.android.libraries.navigation.internal.feature.FeatureComponent;
import com.google.android.libraries.navigation.internal.appcontext.ServiceHolder;

public interface AppGraph extends FeatureComponent.Parent, ServiceComponent, ServiceGraph {
   ContextBinding createService(ServiceHolder holder);

   void register(AppComponent component);
}
