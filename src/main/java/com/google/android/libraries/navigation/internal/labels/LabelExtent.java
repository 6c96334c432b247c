/*
 * Full or partial placement, each tied to an integer op kind code.
 */
package com.google.android.libraries.navigation.internal.labels;

enum LabelExtent {
  FULL(bi.a),
  PARTIAL(bi.b);

  public final int code;

  LabelExtent(Integer num) {
    this.code = num;
  }
}
