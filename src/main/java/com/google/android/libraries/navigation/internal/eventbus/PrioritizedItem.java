package com.google.android.libraries.navigation.internal.eventbus;

import com.google.android.libraries.navigation.internal.navevents2.bw;

/**
 * An item with an associated priority. Items are compared by priority only; items with equal
 * priorities compare as equal.
 */
final class PrioritizedItem implements Comparable<PrioritizedItem> {

  public final bw.d value;
  public final int priority;

  PrioritizedItem(bw.d value, int priority) {
    this.value = value;
    this.priority = priority;
  }

  @Override
  public int compareTo(PrioritizedItem other) {
    // Negative when this priority is lower, so sorting puts lower priorities first. Equal
    // priorities give zero.
    return priority - other.priority;
  }
}
