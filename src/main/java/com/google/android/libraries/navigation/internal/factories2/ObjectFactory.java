/*
 * Supplies a fresh EmptyMessage from each call to a(), meeting the f_2 creation interface.
 */
package com.google.android.libraries.navigation.internal.factories2;

import com.google.android.libraries.navigation.internal.afs.f_2;

/** Creates {@link EmptyMessage} instances. */
public final class ObjectFactory implements f_2 {

  @Override
  public final Object a() {
    return new EmptyMessage();
  }
}
