package com.google.android.libraries.navigation.internal.tx;

/**
 * Stores the start and end instants (in milliseconds) of an interval in time. See the {@link
 * #contains(long)} method for details on the interval.
 */
final class ZoneInterval {

  public final long start;

  public final long end;

  ZoneInterval(long start, long end) {
    this.start = start;
    this.end = end;
  }

  /**
   * Tells whether the given instant (in milliseconds) lies in this interval.
   *
   * <p>The check used is {@code instant >= start && instant < end} and is done without any consideration
   * of the fact that the {@code end} or {@code start} may be {@link Long#MIN_VALUE} or {@link
   * Long#MAX_VALUE}.
   *
   * @param instant the instant to test in milliseconds
   * @return true if the given instant lies in this interval
   */
  final boolean contains(long instant) {
    // The interval is half-open: start is included and end is excluded. For [100, 200), 100 and
    // 199 are inside but 200 is not. If start >= end, no instant is inside.
    return instant >= start && instant < end;
  }
}
