/*
 * Exposes one shared RestrictionStateFactory, which builds a new DefaultRestrictionSource on each
 * call.
 */
package com.google.android.libraries.navigation.internal.restriction;

public final class RestrictionModule {
  public static final RestrictionStateFactory FACTORY = new RestrictionStateFactory();
}
