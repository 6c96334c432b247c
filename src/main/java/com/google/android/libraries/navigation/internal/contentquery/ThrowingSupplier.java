package com.google.android.libraries.navigation.internal.contentquery;

import java.lang.reflect.InvocationTargetException;

/** A supplier that may throw an InvocationTargetException. */
interface ThrowingSupplier<T> {
  /**
   * Lets a lambda throw the checked InvocationTargetException so execute can map it.
   */
  T get() throws InvocationTargetException;
}
