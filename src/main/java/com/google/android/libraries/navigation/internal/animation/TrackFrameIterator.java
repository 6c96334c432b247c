package com.google.android.libraries.navigation.internal.animation;

/**
 * An iterator over the track frames in a TrackList.
 *
 */
final class TrackFrameIterator extends AbstractStyleIterator {

  private final TrackList tracks;
  private int position = 0;

  TrackFrameIterator(TrackList tracks) {
    this.tracks = tracks;
  }

  /** Return the next track frame in the iteration. */
  private final NamedStyle nextTrackFrame() {
    // Post-increment returns the track frame at the current index before advancing, so the first
    // call reads index 0.
    return tracks.getTrackFrame(position++);
  }

  @Override
  public final void reset() {
    position = 0;
  }

  @Override
  public final boolean hasNext() {
    // Bounded by trackFrameEntries, not trackEntries, although both live on the same TrackList.
    return position < tracks.trackFrameEntries.size;
  }

  @Override
  public final Object next() {
    return nextTrackFrame();
  }
}
