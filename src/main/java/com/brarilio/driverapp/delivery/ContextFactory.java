package com.brarilio.driverapp.delivery;

import android.content.Context;

import k.a.a;

/**
 * Builds a MotionTracker from the Context provider, a new one on every get().
 */
public final class ContextFactory implements a<MotionTracker> {
   private final a<Context> contextProvider;

   public ContextFactory(a<Context> contextProvider) {
      this.contextProvider = contextProvider;
   }

   public static ContextFactory create(a<Context> contextProvider) {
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
