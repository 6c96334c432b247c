/*
 * Immutable triple of placement mode, style attribute and label group; ofAttribute builds the
 * default spec with MODE_PRIMARY and LabelGroup.NONE.
 */
package com.google.android.libraries.navigation.internal.labels;

import com.google.android.libraries.navigation.internal.style.Attribute;

final class LabelSpec {
  public final Attribute attribute;
  public final LabelGroup group;
  public final int mode;

  LabelSpec(int mode, Attribute attribute, LabelGroup group) {
    this.mode = mode;
    this.attribute = attribute;
    this.group = group;
  }

  static LabelSpec ofAttribute(Attribute attribute) {
    return new LabelSpec(LabelPlacementMode.MODE_PRIMARY, attribute, LabelGroup.NONE);
  }
}
