/*
 * Seeds each new Random with the clock's current millisecond time, so equal times yield equal
 * sequences.
 */
package com.google.android.libraries.navigation.internal.eventbus2;

import com.google.android.libraries.navigation.internal.clock.Clock;
import java.util.Random;

public class RandomUtil {
  static Random createRandom(Clock clock) {
    return new Random(clock.currentTimeMillis());
  }
}
