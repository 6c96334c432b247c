package com.google.android.libraries.navigation.internal.qc;

/** Holder type exposed through {@link a_2}. */
public class a {
  /** Component that supplies an {@link a}. */
  public interface a_2 extends com.google.android.libraries.navigation.internal.mx.b {
    /**
     * Returns the held instance; an implementation of this component supplies it.
     */
    a a();
  }
}
