/*
 * Singleton supplier that always returns the empty string; UsageReporter uses it when no host
 * override can be read.
 */
package com.google.android.libraries.navigation.internal.usage;

import com.google.android.libraries.navigation.internal.base.Supplier;

final class EmptyStringSupplier implements Supplier<String> {
  public static final Supplier<String> INSTANCE = new EmptyStringSupplier();

  private EmptyStringSupplier() {}

  @Override
  public String get() {
    return "";
  }
}
