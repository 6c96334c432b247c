package com.google.android.libraries.navigation.internal.network;

/**
 * Interface for tracker clients.
 */
public interface Tracker {
  /**
   * Returns the tracker id.
   */
  String getTrackerId();

  /**
   * Sets the event sink.
   *
   * @param sink event sink
   */
  void setEventSink(Listener sink);
}
