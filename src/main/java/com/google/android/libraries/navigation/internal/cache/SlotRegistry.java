package com.google.android.libraries.navigation.internal.cache;

import com.google.android.libraries.navigation.internal.routing2.TimeToLive;
import com.google.android.libraries.navigation.internal.clock.Clock;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeSet;

/**
 * Provides numbered storage slots for different namespaces. A released slot number is reallocated
 * before any higher number, so the lowest free number is always handed out.
 */
public class SlotRegistry {
  private static final com.google.android.libraries.navigation.internal.zx.b logger =
      com.google.android.libraries.navigation.internal.zx.b.a("com/google/android/libraries/navigation/internal/pc/t");

  /** Occupied slot numbers per namespace, kept sorted so the lowest free number can be found. */
  private final Map<Namespace, TreeSet<Integer>> slotsByKey = new HashMap<>();

  /**
   * Marks the slot of an existing storage key as occupied.
   *
   * @return {@code true} if the slot was not occupied before
   */
  public final synchronized boolean register(TtlStorageKey key) {
    // The version must be a decimal integer, or parseInt throws NumberFormatException. Registering
    // an occupied slot returns false and changes nothing.
    return slotsFor(key.getScope()).add(Integer.parseInt(key.getVersion()));
  }

  private final TreeSet<Integer> slotsFor(Namespace key) {
    TreeSet<Integer> slots = slotsByKey.get(key);
    if (slots == null) {
      slots = new TreeSet<>();
      slotsByKey.put(key, slots);
    }
    return slots;
  }

  /**
   * Allocates the lowest free storage slot for a particular ScopeType.
   *
   * @param key the namespace of the request
   * @return a storage key specifying the allocated slot
   */
  public synchronized TtlStorageKey allocate(
      ScopeType key, Clock clock, TimeToLive timeToLive) {
    // Each namespace has its own slot set. The first request for a namespace starts empty and gets
    // slot 0.
    TreeSet<Integer> slots = slotsFor(key);
    Iterator<Integer> inspectSlots = slots.iterator();

    int freeSlot = 0;
    // The set iterates in ascending order, so the walk stops at the first gap. Occupied {0, 1, 3}
    // yields 2, and {0, 1, 2} yields 3.
    while (inspectSlots.hasNext() && inspectSlots.next() == freeSlot) {
      freeSlot++;
    }
    slots.add(freeSlot);
    return new TtlStorageKey(
        key, Integer.toString(freeSlot), TtlStorageKey.computeExpiry(clock, timeToLive));
  }
}
