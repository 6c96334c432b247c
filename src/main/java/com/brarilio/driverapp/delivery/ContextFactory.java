/*
 * Creates a new MotionTracker from the Context supplied by the injected provider. The Context is
 * resolved on each get(), and provide() builds a tracker directly from a given Context.
 */
package com.brarilio.driverapp.delivery;

import android.content.Context;

import javax.inject.Provider;

public final class ContextFactory implements Provider<MotionTracker> {
   private final Provider<Context> contextProvider;

   public ContextFactory(Provider<Context> contextProvider) {
      this.contextProvider = contextProvider;
   }

   public static ContextFactory create(Provider<Context> contextProvider) {
      return new ContextFactory(contextProvider);
   }

   public static MotionTracker provide(Context context) {
      return new MotionTracker(context);
   }

   @Override
   public MotionTracker get() {
      return provide(this.contextProvider.get());
   }
}
