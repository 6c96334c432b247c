package com.google.android.libraries.navigation.internal.animation;

/**
 * An iterator over the groups in a GroupList.
 *
 */
final class GroupIterator extends AbstractStyleIterator {

  private final GroupList groups;
  private int position = 0;

  GroupIterator(GroupList groups) {
    this.groups = groups;
  }

  /** Return the next group in the iteration. */
  private final ElementList nextGroup() {
    // Post-increment returns the group at the current index before advancing, so the first call
    // reads index 0.
    return groups.getGroup(position++);
  }

  @Override
  public final void reset() {
    // Rewinding lets the same iterator walk the list again without allocating a new one.
    position = 0;
  }

  @Override
  public final boolean hasNext() {
    return position < groups.groupEntries.size;
  }

  @Override
  public final Object next() {
    return nextGroup();
  }
}
