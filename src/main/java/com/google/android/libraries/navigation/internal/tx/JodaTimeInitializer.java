package com.google.android.libraries.navigation.internal.tx;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.google.android.libraries.navigation.internal.zv.ew;

import java.util.Set;
import java.util.TimeZone;
import java.util.concurrent.ConcurrentHashMap;

import n.a.a.DateTimeZone;
import n.a.a.i0.Provider;

/**
 * {@code JodaTimeInitializer} offers a method to initialize Joda-Time (i.e. {@code
 * org.joda.time.*} classes). The initialization overrides the time zone provider by {@link
 * ZoneProvider} and registers a receiver that reacts on time zone changes.
 */
public final class JodaTimeInitializer {

  /**
   * Initializes Joda-Time, i.e. it sets {@link ZoneProvider} as the time zone provider and
   * registers a broadcast receiver to also update the default time zone when it changes in the
   * system.
   *
   * @param context a context for initializing joda-time
   */
  public static void initialize(Context context) {
    // Set before any zone lookup, since Joda-Time reads this property when it first needs its
    // provider and keeps that provider afterwards.
    System.setProperty("org.joda.time.DateTimeZone.Provider", ZoneProvider.class.getName());

    registerTimeZoneReceiver(context);
  }

  /**
   * An implementation of {@link Provider}, which uses the Android {@link TimeZone} as underlying
   * data source and caches the created zones.
   */
  public static class ZoneProvider implements Provider {

    /**
     * Ids are read once from the platform when this class loads and are never refreshed.
     */
    private static final ew<String> availableIds =
        ew.a(TimeZone.getAvailableIDs());

    private static final TimeZone utcZone = TimeZone.getTimeZone("UTC");

    private static final ConcurrentHashMap<String, DateTimeZone> zoneCache =
        new ConcurrentHashMap<>();

    @Override
    public Set<String> getAvailableIDs() {
      return availableIds;
    }

    /**
     * Return the {@link DateTimeZone} associated with the id, not null.
     */
    @Override
    public DateTimeZone getZone(String id) {
      // A null id maps to UTC, so callers always get a non-null zone.
      if (id == null) return DateTimeZone.UTC;

      // Thread-safe cache using the "check-then-act" pattern on a ConcurrentHashMap; zones with
      // the same rules as UTC map to DateTimeZone.UTC.
      DateTimeZone zone = zoneCache.get(id);
      if (zone == null) {
        TimeZone timeZone = TimeZone.getTimeZone(id);
        // TimeZone.getTimeZone returns GMT for ids it does not know, and GMT has UTC's rules. So
        // "Etc/UTC" and an unknown "Foo/Bar" both map to DateTimeZone.UTC.
        if (timeZone == null || timeZone.hasSameRules(utcZone)) {
          zone = DateTimeZone.UTC;
        } else {
          zone = new TimeZoneAdapter(timeZone);
        }
        // Two threads may each build an adapter for the same id. Only the first one stored is
        // kept, so every caller shares one instance per id.
        final DateTimeZone existingZone = zoneCache.putIfAbsent(id, zone);
        if (existingZone != null) {
          zone = existingZone;
        }
      }
      return zone;
    }
  }

  private static void registerTimeZoneReceiver(Context context) {
    // The receiver is registered at the application context.
    Context appContext = context.getApplicationContext();
    // The application context ties the receiver to the process rather than to the caller's
    // context.
    appContext.registerReceiver(
        new TimeZoneChangeReceiver(), new IntentFilter(Intent.ACTION_TIMEZONE_CHANGED));
  }
}
