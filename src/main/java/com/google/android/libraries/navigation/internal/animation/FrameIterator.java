package com.google.android.libraries.navigation.internal.animation;

/**
 * An iterator over the frames for a group in a GroupList. This iterator returns a sequence of
 * Elements.
 *
 */
final class FrameIterator extends AbstractStyleIterator {

  private final GroupList groups;
  private int position = 0;

  FrameIterator(GroupList groups) {
    this.groups = groups;
  }

  /** Return the next frame in the iteration. */
  private final Element nextFrame() {
    // Post-increment returns the frame at the current index before advancing, so the first call
    // reads index 0.
    return groups.getFrame(position++);
  }

  @Override
  public final void reset() {
    position = 0;
  }

  @Override
  public final boolean hasNext() {
    // Bounded by frameEntries, not groupEntries, although both live on the same GroupList.
    return position < groups.frameEntries.size;
  }

  @Override
  public final Object next() {
    return nextFrame();
  }
}
