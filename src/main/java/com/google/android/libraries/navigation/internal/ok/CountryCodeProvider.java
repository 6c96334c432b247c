/*
 * Answers SIM country, network country and phone type from one CountryCache message held in a
 * builder and saved to a persistent file. Each getter passes its current entry to readCache. A
 * nonempty entry is returned at once, and a background refresh is scheduled if it is older than a
 * day. A miss runs the refresh synchronously: it reads TelephonyManager, writes a timestamped
 * entry into the shared builder and saves it. The async disk load replaces the builder when stored
 * data arrives, so earlier reads see the empty default. refreshInFlight stops a key from being
 * scheduled twice.
 */
package com.google.android.libraries.navigation.internal.ok;

import android.content.Context;
import android.telephony.TelephonyManager;

import com.google.android.libraries.navigation.internal.aax.bf;
import com.google.android.libraries.navigation.internal.core.at;
import com.google.android.libraries.navigation.internal.core.cp;
import com.google.android.libraries.navigation.internal.oi.RefreshScheduler;
import com.google.android.libraries.navigation.internal.ol.CountryCodeSource;
import com.google.android.libraries.navigation.internal.om.CountryCache;
import com.google.android.libraries.navigation.internal.cache.DiskCache;
import com.google.android.libraries.navigation.internal.cache.DiskCacheFactory;
import com.google.android.libraries.navigation.internal.clock.Clock;
import com.google.android.libraries.navigation.internal.zt.ai;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

/** Provides the SIM country, network country and phone type, cached in a persistent file. */
public final class CountryCodeProvider implements CountryCodeSource {
  /**
   * One day; an entry whose timestamp is older than this is refreshed in the background the next
   * time it is read.
   */
  private static final long CACHE_TTL_MILLIS = TimeUnit.DAYS.toMillis(1);
  private final Executor executor;
  private final Clock clock;
  private final DiskCache<CountryCache> cacheStore;
  private final RefreshScheduler scheduler;
  /**
   * Per key, true from the moment a refresh is scheduled until that refresh has run.
   */
  private final ConcurrentHashMap<CountryCacheKey, Boolean> refreshInFlight =
      new ConcurrentHashMap<>();
  private final CountryStatusReporter reporter;

  /**
   * Shared by all three getters and their refresh runnables; it may be replaced wholesale by the
   * disk load callback.
   */
  private CountryCache.Builder cachedInfo;
  private TelephonyManager telephonyManager;

  /* package */ CountryCodeProvider(
      Context context,
      Clock clock,
      DiskCacheFactory<CountryCache> cacheStore,
      CountryStatusReporter reporter,
      RefreshScheduler scheduler,
      bf executor) {
    this.clock = clock;
    this.scheduler = scheduler;
    this.executor = executor;
    this.reporter = reporter;
    this.cacheStore =
        cacheStore.create(
            (cp) CountryCache.DEFAULT_INSTANCE.a(at.g_2.g, null),
            DiskCache.StorageLocation.PERSISTENT_FILE,
            "telephony_file_key");
    // Start from an empty builder so that getters called before the disk load finishes see misses
    // instead of failing.
    cachedInfo = (CountryCache.Builder) CountryCache.DEFAULT_INSTANCE.s();
    this.cacheStore.loadAsync(
        existing -> {
          // A null result means nothing was stored, so the empty builder stays.
          if (existing != null) {
            cachedInfo = (CountryCache.Builder) CountryCache.DEFAULT_INSTANCE.a(existing);
          }
        });
    this.telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
  }

  private void persistCache() {
    // Runs after every refresh, so the file follows the in-memory builder after each write.
    cacheStore.saveAsync((CountryCache) cachedInfo.t());
  }

  @Override
  public String getSimCountry() {
    CountryCache.Entry simCountry = ((CountryCache) cachedInfo.b_4).simCountry;
    // An absent entry is replaced by the default entry, so readCache never sees null from the
    // getters.
    CountryCache.Entry cached =
        simCountry == null ? CountryCache.Entry.DEFAULT_INSTANCE : simCountry;
    // Each field sets its own bit of bitField0 next to its entry: 1 for SIM country, 2 for network
    // country, 4 for phone type.
    Runnable refresh =
        () -> {
          String value = telephonyManager.getSimCountryIso();
          CountryCache.Builder builder = cachedInfo;
          CountryCache.Entry entry = buildCacheEntry(value);
          if (builder.c_3) {
            builder.p();
            builder.c_3 = false;
          }
          CountryCache message = (CountryCache) builder.b_4;
          message.simCountry = entry;
          message.bitField0 |= 1;
          persistCache();
        };
    String result = readCache(cached, CountryCacheKey.SIM_COUNTRY_KEY, refresh);
    if (!result.isEmpty()) {
      reporter.recordFlag(CountryCacheKey.SIM_COUNTRY_KEY, true);
      // A stored "_NA_" marker is nonempty, so it counts as a hit and comes back as "", with no
      // new lookup until the entry is a day old.
      return normalizeCountry(result);
    }
    reporter.recordFlag(CountryCacheKey.SIM_COUNTRY_KEY, false);
    // Miss path: the refresh runs on the caller's thread, and the result is read back from the
    // builder it just updated.
    refresh.run();
    CountryCache.Entry refreshed = ((CountryCache) cachedInfo.b_4).simCountry;
    return normalizeCountry(
        (refreshed == null ? CountryCache.Entry.DEFAULT_INSTANCE : refreshed).value);
  }

  @Override
  public String getNetworkCountry() {
    CountryCache.Entry networkCountry = ((CountryCache) cachedInfo.b_4).networkCountry;
    CountryCache.Entry cached =
        networkCountry == null ? CountryCache.Entry.DEFAULT_INSTANCE : networkCountry;
    Runnable refresh =
        () -> {
          String value = telephonyManager.getNetworkCountryIso();
          CountryCache.Builder builder = cachedInfo;
          CountryCache.Entry entry = buildCacheEntry(value);
          if (builder.c_3) {
            builder.p();
            builder.c_3 = false;
          }
          CountryCache message = (CountryCache) builder.b_4;
          message.networkCountry = entry;
          message.bitField0 |= 2;
          persistCache();
        };
    String result = readCache(cached, CountryCacheKey.NETWORK_COUNTRY_KEY, refresh);
    if (!result.isEmpty()) {
      reporter.recordFlag(CountryCacheKey.NETWORK_COUNTRY_KEY, true);
      return normalizeCountry(result);
    }
    reporter.recordFlag(CountryCacheKey.NETWORK_COUNTRY_KEY, false);
    refresh.run();
    CountryCache.Entry refreshed = ((CountryCache) cachedInfo.b_4).networkCountry;
    return normalizeCountry(
        (refreshed == null ? CountryCache.Entry.DEFAULT_INSTANCE : refreshed).value);
  }

  @Override
  public int getPhoneType() {
    CountryCache.Entry phoneType = ((CountryCache) cachedInfo.b_4).phoneType;
    CountryCache.Entry cached =
        phoneType == null ? CountryCache.Entry.DEFAULT_INSTANCE : phoneType;
    Runnable refresh =
        () -> {
          String value = String.valueOf(telephonyManager.getPhoneType());
          CountryCache.Builder builder = cachedInfo;
          CountryCache.Entry entry = buildCacheEntry(value);
          if (builder.c_3) {
            builder.p();
            builder.c_3 = false;
          }
          CountryCache message = (CountryCache) builder.b_4;
          message.phoneType = entry;
          message.bitField0 |= 4;
          persistCache();
        };
    String result = readCache(cached, CountryCacheKey.PHONE_TYPE_KEY, refresh);
    if (!result.isEmpty()) {
      reporter.recordFlag(CountryCacheKey.PHONE_TYPE_KEY, true);
      // Values written here come from String.valueOf(int), which is never empty, so the "_NA_"
      // marker is never stored for phone type and parseInt receives digits.
      return Integer.parseInt(result);
    }
    reporter.recordFlag(CountryCacheKey.PHONE_TYPE_KEY, false);
    refresh.run();
    CountryCache.Entry refreshed = ((CountryCache) cachedInfo.b_4).phoneType;
    return Integer.parseInt(
        (refreshed == null ? CountryCache.Entry.DEFAULT_INSTANCE : refreshed).value);
  }

  /**
   * Returns the cached value, scheduling a refresh if it is outdated, or the empty string if there
   * is no cached value.
   */
  private String readCache(CountryCache.Entry cached, CountryCacheKey key, Runnable refresh) {
    // Bit 1 is the bit buildCacheEntry sets together with value.
    if (cached != null && (cached.bitField0 & 1) != 0 && !cached.value.isEmpty()) {
      scheduleRefresh(cached, key, refresh);
      return cached.value;
    }
    return "";
  }

  /**
   * Synchronized so that checking and marking refreshInFlight cannot interleave between getters;
   * without it, two getters could schedule the same key twice.
   */
  private synchronized void scheduleRefresh(
      CountryCache.Entry cached, CountryCacheKey key, Runnable refresh) {
    Boolean inFlight = refreshInFlight.get(key);
    // E.g. timestamp 1,000 plus TTL 86,400,000: the refresh is scheduled only once now exceeds
    // 86,401,000 and no refresh is pending.
    if (cached.timestampMillis + CACHE_TTL_MILLIS < clock.now()
        && (inFlight == null || !inFlight)) {
      scheduler.schedule(
          () -> {
            refresh.run();
            // The flag is cleared only after refresh returns normally; if refresh throws, the key
            // stays marked and is not scheduled again.
            refreshInFlight.put(key, false);
          },
          executor,
          RefreshScheduler.Phase.ON_STARTUP_FULLY_COMPLETE);
      refreshInFlight.put(key, true);
    }
  }

  /**
   * If the provided country equals the N/A string "_NA_", then the empty string will be returned.
   * Otherwise the provided string will be returned.
   */
  private static String normalizeCountry(String country) {
    return country.equals("_NA_") ? "" : country;
  }

  /**
   * Builds a cache entry holding the value and the current time. If the provided value is null or
   * empty, the N/A string "_NA_" is stored instead.
   */
  private CountryCache.Entry buildCacheEntry(String value) {
    CountryCache.Entry.Builder builder =
        (CountryCache.Entry.Builder) CountryCache.Entry.DEFAULT_INSTANCE.s();
    if (ai.a(value)) {
      value = "_NA_";
    }
    if (builder.c_3) {
      builder.p();
      builder.c_3 = false;
    }
    CountryCache.Entry withValue = (CountryCache.Entry) builder.b_4;
    withValue.bitField0 |= 1;
    withValue.value = value;
    // This timestamp is what scheduleRefresh later compares against the TTL.
    long now = clock.now();
    if (builder.c_3) {
      builder.p();
      builder.c_3 = false;
    }
    CountryCache.Entry withTimestamp = (CountryCache.Entry) builder.b_4;
    // Bit 2 goes with the timestamp, as bit 1 goes with the value.
    withTimestamp.bitField0 |= 2;
    withTimestamp.timestampMillis = now;
    return (CountryCache.Entry) builder.t();
  }
}
