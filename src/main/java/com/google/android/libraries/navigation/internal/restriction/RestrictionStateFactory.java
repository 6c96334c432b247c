/*
 * Builds a new DefaultRestrictionSource on every call to a(), typed as Object to satisfy f_2.
 */
package com.google.android.libraries.navigation.internal.restriction;

import com.google.android.libraries.navigation.internal.afs.f_2;

public final class RestrictionStateFactory implements f_2 {

  @Override
  public final Object a() {
    return new DefaultRestrictionSource();
  }
}
