/*
 * Base for binding declarations that hold a property type and an optional trace. Direct
 * application throws by default, so only subclasses that override it support it. b() reports false
 * unless overridden.
 */
package com.google.android.libraries.navigation.internal.tq;

import com.google.android.libraries.navigation.internal.binding2.by;
import com.google.android.libraries.navigation.internal.binding2.ci;
import com.google.android.libraries.navigation.internal.binding2.co;
import com.google.android.libraries.navigation.internal.binding2.cp;

/**
 * Base class for {@link z} implementations with a property type.
 */
public abstract class d<V extends ci> implements z<V> {
  /**
   * Shared empty default, so instances without a trace hold an empty array, not null.
   */
  private static final StackTraceElement[] a_5 = new StackTraceElement[0];
  public co b_4;
  public StackTraceElement[] c = a_5;

  public d(co propertyType) {
    this.b_4 = propertyType;
  }

  @Override
  public final co a() {
    return b_4;
  }

  @Override
  public void a(cp applier, by<V> layoutNode) {
    // Subclasses that support being applied without a view model override this.
    throw new IllegalStateException();
  }

  @Override
  public boolean b() {
    return false;
  }
}
