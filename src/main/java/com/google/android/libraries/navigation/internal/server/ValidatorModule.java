/*
 * Holds one shared ValidatorFactory instance for callers to reuse.
 */
package com.google.android.libraries.navigation.internal.server;

public final class ValidatorModule {

  public static final ValidatorFactory validatorFactory = new ValidatorFactory();
}
