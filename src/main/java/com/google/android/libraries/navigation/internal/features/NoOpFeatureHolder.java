package com.google.android.libraries.navigation.internal.features;

/**
 * Stateless singleton; the private constructor leaves INSTANCE as the one instance.
 */
public final class NoOpFeatureHolder {
   public static final NoOpFeatureHolder INSTANCE = new NoOpFeatureHolder();

   private NoOpFeatureHolder() {
   }
}
