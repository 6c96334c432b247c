/*
 * Factory whose a() builds a new, empty DisposableRegistry on every call.
 */
package com.google.android.libraries.navigation.internal.eventbus2;

public final class DisposableRegistryProvider implements com.google.android.libraries.navigation.internal.afs.f_2 {
   @Override
   public final Object a() {
      return new DisposableRegistry();
   }
}
