/*
 * Static home for one shared EventBusSupplier; each get call on it still makes a new bus.
 */
package com.google.android.libraries.navigation.internal.features;

public final class ProviderHolder {
   public static final EventBusSupplier FACTORY = new EventBusSupplier();
}
