/*
 * Two ways a label can be suppressed, each tied to an integer op kind code.
 */
package com.google.android.libraries.navigation.internal.labels;

enum LabelSuppression {
  TRUMPED(bi.d),
  REPRESSED(bi.c);

  public final int code;

  LabelSuppression(Integer num) {
    this.code = num;
  }
}
