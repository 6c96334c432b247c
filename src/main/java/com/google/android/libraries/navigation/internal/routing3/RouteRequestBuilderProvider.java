/*
 * Supplies RouteRequestBuilderFactory instances through the a() method of f_2, building a new
 * factory on every call around the same modifier provider.
 */
package com.google.android.libraries.navigation.internal.routing3;

/**
 * Provides RouteRequestBuilderFactory instances.
 */
public final class RouteRequestBuilderProvider implements com.google.android.libraries.navigation.internal.afs.f_2 {

  private final com.google.android.libraries.navigation.internal.agp.a<RequestModifier> modifierProvider;

  private RouteRequestBuilderProvider(com.google.android.libraries.navigation.internal.agp.a<RequestModifier> modifierProvider) {
    this.modifierProvider = modifierProvider;
  }

  /**
   * The constructor is private, so this is the only way to get an instance. The provider is not
   * null-checked here; RouteRequestBuilderFactory checks it when a() runs.
   */
  public static RouteRequestBuilderProvider create(com.google.android.libraries.navigation.internal.agp.a<RequestModifier> modifierProvider) {
    return new RouteRequestBuilderProvider(modifierProvider);
  }

  private static RouteRequestBuilderFactory createFactory(com.google.android.libraries.navigation.internal.agp.a<RequestModifier> modifierProvider) {
    return new RouteRequestBuilderFactory(modifierProvider);
  }

  @Override
  public final Object a() {
    return createFactory(modifierProvider);
  }
}
