/*
 * Stateless singleton; the private constructor leaves INSTANCE as the one instance built here.
 */
package com.google.android.libraries.navigation.internal.features;

public final class EmptyHolder {
   public static final EmptyHolder INSTANCE = new EmptyHolder();

   private EmptyHolder() {
   }
}
