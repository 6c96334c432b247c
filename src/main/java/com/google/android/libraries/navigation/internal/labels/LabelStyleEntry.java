/*
 * Immutable record tying a style set entry and its StyleRecord layer to an index, a label group
 * and a priority.
 */
package com.google.android.libraries.navigation.internal.labels;

import com.google.android.libraries.navigation.internal.style.StyleRecord;
import com.google.android.libraries.navigation.internal.style.StyleSet;

final class LabelStyleEntry {
  public final LabelGroup group;
  public final int index;
  public final StyleRecord layer;
  public final int priority;
  public final StyleSet.Entry style;

  private LabelStyleEntry(int index, StyleRecord layer, StyleSet.Entry style, LabelGroup group, int priority) {
    this.index = index;
    this.layer = layer;
    this.style = style;
    this.group = group;
    this.priority = priority;
  }

  /**
   * The trailing byte is ignored; this package-visible constructor just forwards to the private
   * one.
   */
  LabelStyleEntry(int index, StyleRecord layer, StyleSet.Entry style, LabelGroup group, int priority, byte marker) {
    this(index, layer, style, group, priority);
  }
}
