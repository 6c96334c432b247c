package com.google.android.libraries.navigation.internal.tq;

import com.google.android.libraries.navigation.internal.binding2.ci;
import com.google.android.libraries.navigation.internal.binding2.co;

/**
 * Base class for bindings of a view model property type.
 */
public abstract class a<V extends ci> extends d<V> {
  /**
   * Adds no state. The property type is kept by d, and the trace starts empty.
   */
  protected a(co propertyType) {
    super(propertyType);
  }
}
