package com.google.android.libraries.navigation.internal.animation;

/**
 * An iterator over the tracks in a TrackList.
 *
 */
final class TrackIterator extends AbstractStyleIterator {

  private final TrackList tracks;
  private int position = 0;

  TrackIterator(TrackList tracks) {
    this.tracks = tracks;
  }

  /** Return the next track in the iteration. */
  private final GroupList nextTrack() {
    // Post-increment returns the track at the current index before advancing, so the first call
    // reads index 0.
    return tracks.getTrack(position++);
  }

  @Override
  public final void reset() {
    // Rewinding lets the same iterator walk the list again without allocating a new one.
    position = 0;
  }

  @Override
  public final boolean hasNext() {
    return position < tracks.trackEntries.size;
  }

  @Override
  public final Object next() {
    return nextTrack();
  }
}
