/*
 * Collects an Application and a name through the public setters, which hand off to private store
 * methods that reject null. build then creates a DependencyGraph with a new DataStoreModule once
 * both values are present.
 */
package com.google.android.libraries.navigation.internal.injection;

import android.app.Application;

import com.google.android.libraries.navigation.internal.binding.Checks;
import com.google.android.libraries.navigation.internal.accountstoreimpl.DataStoreModule;

final class AppComponentBuilderImpl implements AppComponentBuilder {
   private Application application;
   private String name;

   private AppComponentBuilderImpl storeApplication(Application application) {
      this.application = Checks.checkNotNull(application);
      return this;
   }

   @Override
   public AppGraph build() {
      // Both requirements are checked before anything is constructed, so calling build before
      // either setter fails here rather than inside the graph.
      Checks.checkBuilderRequirement(this.application, Application.class);
      Checks.checkBuilderRequirement(this.name, String.class);
      // Every call makes a new graph and module from the stored values, and the builder keeps
      // those values after building.
      return new DependencyGraph(new DataStoreModule(), this.application, this.name);
   }

   private AppComponentBuilderImpl storeName(String name) {
      this.name = Checks.checkNotNull(name);
      return this;
   }

   @Override
   public AppComponentBuilder setName(String name) {
      return this.storeName(name);
   }

   @Override
   public AppComponentBuilder setApplication(Application application) {
      return this.storeApplication(application);
   }
}
