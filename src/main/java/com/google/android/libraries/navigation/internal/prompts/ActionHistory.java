/*
 * Keeps a bounded, time-windowed history of click and dismiss events in SharedPreferences, stored
 * as a Base64 string of serialized EventList bytes. create() loads the stored list, drops entries
 * outside the time window, and writes back only if something was dropped. Each record call builds
 * an Event with the current time, an optional hashed Place label and the action number, appends
 * it, trims by age and then by count, and saves. The hashing seed lives in PrefStore and is always
 * nonzero once generated, so the same Place gives the same label across restarts. Every instance
 * method is synchronized on the instance, so these steps do not interleave.
 */
package com.google.android.libraries.navigation.internal.prompts;

import android.content.SharedPreferences;
import android.util.Base64;

import com.google.android.apps.gmm.map.api.model.Place;
import com.google.android.libraries.navigation.internal.events.Event;
import com.google.android.libraries.navigation.internal.events.EventList;
import com.google.android.libraries.navigation.internal.core.at;
import com.google.android.libraries.navigation.internal.core.bi;
import com.google.android.libraries.navigation.internal.prefs.PrefKey;
import com.google.android.libraries.navigation.internal.prefs.PrefStore;
import com.google.android.libraries.navigation.internal.clock.Clock;
import com.google.android.libraries.navigation.internal.zt.ai;
import com.google.android.libraries.navigation.internal.zv.dx;
import com.google.android.libraries.navigation.internal.zv.dy;
import com.google.android.libraries.navigation.internal.zx.b;

import java.security.SecureRandom;
import java.util.List;
import java.util.Random;

/**
 * Records user feedback into an action history stored in SharedPreferences. This implementation
 * adds the ability to associate a Place with an action.
 */
public class ActionHistory {

  private static final b logger = b.a("com/google/android/libraries/navigation/internal/kg/e");

  /**
   * Upper bound on stored events; when it is exceeded, the oldest are dropped and the newest kept.
   */
  private final int maxSize;
  /**
   * Age limit applied to the absolute difference, so timestamps ahead of the clock also count as
   * stale.
   */
  private final long windowMillis;
  private final Clock clock;
  private final EntryKeyHasher keyEncoder;
  private final SharedPreferences prefs;
  public final boolean keyEnabled;

  /**
   * Returns null when keying is off. Otherwise it reuses the persisted seed, or draws a fresh
   * nonzero one and persists it before use.
   */
  private static EntryKeyHasher seedFor(PrefStore prefStore, boolean keyEnabled) {
    if (!keyEnabled) return null;
    long savedSeed = prefStore.getLong(PrefKey.ACTION_HISTORY_SEED, 0);
    if (savedSeed == 0) {
      Random rand = new SecureRandom();
      // By design, treat 0 as a sentinel value, the likelihood is infinitesimally small.
      while (savedSeed == 0) {
        savedSeed = rand.nextLong();
      }
      prefStore.putLong(PrefKey.ACTION_HISTORY_SEED, savedSeed);
    }
    return new EntryKeyHasher(savedSeed);
  }

  /**
   * Ordered oldest first; reassigned wholesale by load, record and pruning rather than edited in
   * place.
   */
  private dy<Event> actions;

  private ActionHistory(
      SharedPreferences prefs,
      PrefStore prefStore,
      int maxSize,
      long windowMillis,
      boolean keyEnabled,
      Clock clock) {
    this.prefs = prefs;
    this.maxSize = maxSize;
    this.windowMillis = windowMillis;
    this.keyEnabled = keyEnabled;
    this.keyEncoder = seedFor(prefStore, keyEnabled);
    this.clock = clock;
    this.actions = dy.g();
  }

  public static ActionHistory createIfEnabled(
      boolean enabled,
      SharedPreferences prefs,
      PrefStore prefStore,
      int maxSize,
      long windowMillis,
      boolean keyEnabled,
      Clock clock) {
    // When disabled, any stored history is removed depending on ai.a's check of the raw string,
    // and null is returned, so callers must handle a missing history.
    if (enabled) {
      return create(prefs, prefStore, maxSize, windowMillis, keyEnabled, clock);
    } else {
      String rawData = prefs.getString(SHARED_PREFS_ACTION_HISTORY_KEY, "");
      if (!ai.a(rawData)) {
        prefs.edit().remove(SHARED_PREFS_ACTION_HISTORY_KEY).apply();
      }
      return null;
    }
  }

  /** Create a new ActionHistory for maxSize elements and maxAge milliseconds. */
  public static ActionHistory create(
      SharedPreferences prefs,
      PrefStore prefStore,
      int maxSize,
      long windowMillis,
      boolean keyEnabled,
      Clock clock) {
    ActionHistory actionHistory =
        new ActionHistory(prefs, prefStore, maxSize, windowMillis, keyEnabled, clock);
    // Load must come before pruning; saving only when something was pruned avoids a needless
    // preference write.
    actionHistory.load();
    if (actionHistory.pruneStale()) {
      actionHistory.save();
    }
    return actionHistory;
  }

  public final synchronized void recordClicked(Place value) {
    record(Event.EventAction.CLICKED, value);
  }

  public final synchronized void recordDismissed(Place value) {
    record(Event.EventAction.DISMISSED, value);
  }

  private synchronized void record(Event.EventAction action, Place value) {
    long now = clock.currentTimeMillis();
    Event.EventBuilder eventBuilder = (Event.EventBuilder) Event.DEFAULT_INSTANCE.s();
    // Copy the builder's message before mutating it, if it was already built.
    if (eventBuilder.c_3) {
      eventBuilder.p();
      eventBuilder.c_3 = false;
    }
    Event event = (Event) eventBuilder.b_4;
    // Each field assignment is paired with its own bit: 4 for timestamp, 8 for label, 2 for
    // source.
    event.bitField0 |= 4;
    event.timestamp = now;
    // The label comes from EntryKeyHasher.encode, which hashes the seed together with the place
    // id, so the raw id is not stored.
    if (value != null && keyEnabled && keyEncoder != null) {
      String label = keyEncoder.encode(value);
      if (eventBuilder.c_3) {
        eventBuilder.p();
        eventBuilder.c_3 = false;
      }
      Event labeledEvent = (Event) eventBuilder.b_4;
      // Throws NullPointerException if encode returned null, before the field is set.
      label.getClass();
      labeledEvent.bitField0 |= 8;
      labeledEvent.label = label;
    }
    if (eventBuilder.c_3) {
      eventBuilder.p();
      eventBuilder.c_3 = false;
    }
    Event sourcedEvent = (Event) eventBuilder.b_4;
    sourcedEvent.source = action.number;
    sourcedEvent.bitField0 |= 2;
    // Copies the old events and appends the new one last, keeping oldest-first order for
    // trimToMax.
    dx<Event> updatedActions = dy.i();
    updatedActions.a(actions);
    updatedActions.b((Event) eventBuilder.t());
    actions = updatedActions.a();
    // Each record trims and then writes the whole list back to preferences.
    trimToMax();
    save();
  }

  private synchronized boolean pruneStale() {
    // Drops stale entries, if any; returns whether any were found.
    if (hasStaleEntries()) {
      removeStaleEntries();
      actions.size();
      return true;
    }
    return false;
  }

  private synchronized void load() {
    String encodedList = prefs.getString(SHARED_PREFS_ACTION_HISTORY_KEY, "");
    // A missing or empty stored value starts an empty history.
    if (encodedList == null || encodedList.isEmpty()) {
      actions = dy.g();
      return;
    }

    try {
      this.actions = decode(encodedList);
    } catch (Exception e) {
      actions = dy.g();
    }
  }

  /**
   * Trim the action history to the max length and to the max number of seconds. Does not write to
   * disk.
   */
  private synchronized void trimToMax() {
    pruneStale();
    // Example: maxSize 3 with 5 events gives subList(2, 5), keeping the last three.
    if (actions.size() > maxSize) {
      actions = (dy<Event>) actions.subList(actions.size() - maxSize, actions.size());
    }
  }

  private synchronized void removeStaleEntries() {
    long now = clock.currentTimeMillis();
    dx<Event> builder = dy.i();
    for (Event action : actions) {
      // Example: windowMillis 1000 and now 5000 keeps timestamps 4000 through 6000 and drops 3999.
      if (Math.abs(now - action.timestamp) <= windowMillis) {
        builder.b(action);
      }
    }
    actions = builder.a();
  }

  /**
   * Stops at the first stale entry, so create can skip the rebuild and the save when none exist.
   */
  private synchronized boolean hasStaleEntries() {
    long now = clock.currentTimeMillis();
    for (Event action : actions) {
      if (Math.abs(now - action.timestamp) > windowMillis) {
        return true;
      }
    }
    return false;
  }

  /** Save the action history. */
  private synchronized void save() {
    String serializedList = encode(actions);
    // apply() commits in memory at once and writes to disk asynchronously.
    this.prefs.edit().putString(SHARED_PREFS_ACTION_HISTORY_KEY, serializedList).apply();
  }

  private static dy<Event> decode(String rawData) throws bi {
    // Flag 0 is Base64.DEFAULT, matching encode, so saved strings decode back to the same bytes.
    byte[] decoded = Base64.decode(rawData, 0);
    dy<Event> events = dy.a(at.a(EventList.DEFAULT_INSTANCE, decoded).events);
    return events;
  }

  private static String encode(List<Event> events) {
    EventList list = (EventList) ((EventList.EventListBuilder) EventList.DEFAULT_INSTANCE.s())
            .addAllEvents(events).t();
    return Base64.encodeToString(list.o(), 0);
  }

  // The key under which action history list is stored.
  private static final String SHARED_PREFS_ACTION_HISTORY_KEY = "actionsList";
}
