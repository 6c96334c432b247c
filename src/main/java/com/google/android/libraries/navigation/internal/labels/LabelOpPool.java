/*
 * Object pool that creates a fresh LabelOp whenever it needs a new instance.
 */
package com.google.android.libraries.navigation.internal.labels;

final class LabelOpPool extends com.google.android.libraries.navigation.internal.ml.p {
  private static LabelOp createOp() {
    return new LabelOp();
  }

  @Override
  protected final Object a() {
    return createOp();
  }

  private LabelOpPool(int i, String str) {
    super(i, str);
  }

  /**
   * The int and byte arguments are ignored; the superclass always receives 1200.
   */
  LabelOpPool(int i, String str, byte b) {
    this(1200, str);
  }
}
