/*
 * Keeps the current client parameters, at most one per parameter type, along with the revision,
 * timestamp and account token they arrived with, and serves them through the ConfigSource getters.
 * Updates enter through applyUpdate, which under this object's lock stores the timestamp, filters
 * and stores each incoming entry, merges map settings for ENABLE_FEATURES, refreshes derived
 * objects for a few types and then wakes any thread waiting on the object. The first update into
 * an empty map also gives every type in FeatureTypes.TYPES that is still absent an entry carrying
 * only its type. Most getters take the same lock, so readers see whole updates.
 */
package com.google.android.libraries.navigation.internal.clientparams;

import com.google.android.libraries.navigation.internal.core.r;
import com.google.android.libraries.navigation.internal.afr.a;
import com.google.android.libraries.navigation.internal.config.ConfigListener;
import com.google.android.libraries.navigation.internal.config.ConfigMapper;
import com.google.android.libraries.navigation.internal.config.ConfigObserver;
import com.google.android.libraries.navigation.internal.config.ConfigReaders;
import com.google.android.libraries.navigation.internal.config.ConfigSource;
import com.google.android.libraries.navigation.internal.config.ExperimentAttribution;
import com.google.android.libraries.navigation.internal.config.FeatureConfig;
import com.google.android.libraries.navigation.internal.config.FeatureConfigBase;
import com.google.android.libraries.navigation.internal.config.FeatureTypes;
import com.google.android.libraries.navigation.internal.config.NavigationConfig;
import com.google.android.libraries.navigation.internal.act.MapConfig;
import com.google.android.libraries.navigation.internal.paramsproto.ClientParameter;
import com.google.android.libraries.navigation.internal.paramsproto.ClientParameters;
import com.google.android.libraries.navigation.internal.routing2.NavConfig;
import com.google.android.libraries.navigation.internal.paramsproto.NavigationParams;
import com.google.android.libraries.navigation.internal.zt.af;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

final class ConfigStore extends FeatureConfigBase implements ConfigSource {
  private static final com.google.android.libraries.navigation.internal.zx.b LOG =
      com.google.android.libraries.navigation.internal.zx.b.a("com/google/android/libraries/navigation/internal/nf/k");
  private FeatureConfig provider;
  private NavigationConfig cache;
  /**
   * Set in the constructor before the first update, because applyEntry records into it for the
   * type at ordinal 142.
   */
  private volatile ExperimentAttributionCache monitor;
  private long timestamp;
  private String token;
  /**
   * Starts at r.a; applyConfig replaces it only when af.a returns false for the old and new
   * revision, and that replacement counts as a change.
   */
  private r revision = r.a;
  /**
   * Guarded by this object's lock; getEntries hands out a copy of the map, not the map itself.
   */
  private final Map<ClientParameter.Type, ClientParameter> entries = new HashMap();

  private final ConfigMapper helper;
  private final boolean initialized;
  private final a<ConfigListener> sourceProvider;

  ConfigStore(String token, r revision, long timestamp, List<ClientParameter> entries,
      a<ConfigListener> sourceProvider) {
    this(token, revision, timestamp, entries, sourceProvider, true);
  }

  // Created lazily; later updates only replace an already created instance.
  private final synchronized FeatureConfig ensureProvider() {
    if (this.provider == null) {
      this.provider = new FeatureConfig(ConfigReaders.readNavConfig(this));
    }
    return this.provider;
  }

  /**
   * Because each placeholder has a type but no value, it occupies its key, so a later entry of
   * that type without a value is rejected by isApplicable. Only applyUpdate calls this, under the
   * lock.
   */
  private final void populateDefaults() {
    for (ClientParameter.Type type : FeatureTypes.TYPES) {
      if (!this.entries.containsKey(type)) {
        ClientParameter.Builder builder = (ClientParameter.Builder) ClientParameter.DEFAULT_INSTANCE.s();
        int number = type.number;
        if (builder.c_3) {
          builder.p();
          builder.c_3 = false;
        }
        ClientParameter item = builder.b_4;
        item.bitField0 |= 1;
        item.type = number;
        ClientParameter builtItem = (ClientParameter) builder.t();
        this.entries.put(type, builtItem);
      }
    }
  }

  final synchronized boolean applyUpdate(String token, r revision, long timestamp,
      List<ClientParameter> entries) {
    // Taken before applying, so defaults are filled only by an update that found the map empty,
    // including a first update with no entries at all.
    boolean wasEmpty = this.entries.isEmpty();
    boolean applied = applyConfig(revision, timestamp, entries);
    // The non-short-circuit | makes setToken run even when the config already changed; the result
    // is true if the revision, any entry or the token changed.
    boolean tokenUpdated = applied | setToken(token);
    if (wasEmpty) {
      populateDefaults();
    }
    // Runs whether or not anything changed.
    notifyAll();
    return tokenUpdated;
  }

  /**
   * Snapshots every stored entry whole, in the map's iteration order, plus the timestamp (presence
   * bit 4); the revision and token are not part of the result.
   */
  final synchronized ClientParameters toProto() {
    ClientParameters.Builder batchBuilder = (ClientParameters.Builder) ClientParameters.DEFAULT_INSTANCE.s();
    batchBuilder.addAllParameters(this.entries.values());
    long timestamp = this.timestamp;
    if (batchBuilder.c_3) {
      batchBuilder.p();
      batchBuilder.c_3 = false;
    }
    ClientParameters item = batchBuilder.b_4;
    item.bitField0 |= 4;
    item.timestamp = timestamp;
    return (ClientParameters) batchBuilder.t();
  }

  @Override
  public final synchronized r getRevision() {
    return this.revision;
  }

  @Override
  public final synchronized long getTimestamp() {
    return this.timestamp;
  }

  @Override
  public final synchronized String getToken() {
    return this.token;
  }

  /**
   * Builds fresh entries that keep only the type and value fields, each copied only when its
   * presence bit is set; other fields are not copied, and a type number with no enum constant
   * becomes UNKNOWN_TYPE.
   */
  @Override
  public final synchronized List<ClientParameter> getFeatures() {
    ArrayList<ClientParameter> features = new ArrayList<ClientParameter>(this.entries.size());
    Iterator<ClientParameter> iter = this.entries.values().iterator();
    while (iter.hasNext()) {
      ClientParameter f = iter.next();
      ClientParameter.Builder fb = (ClientParameter.Builder) ClientParameter.DEFAULT_INSTANCE.s();
      if ((f.bitField0 & 1) != 0) {
        ClientParameter.Type type = ClientParameter.Type.forNumber(f.type);
        if (type == null) {
          type = ClientParameter.Type.UNKNOWN_TYPE;
        }
        int t1 = type.number;
        if (fb.c_3) {
          fb.p();
          fb.c_3 = false;
        }
        ClientParameter item1 = fb.b_4;
        item1.bitField0 |= 1;
        item1.type = t1;
      }
      boolean f_present = true;
      if ((f.bitField0 & 2) == 0) {
        f_present = false;
      }
      if (f_present) {
        long value = f.value;
        if (fb.c_3) {
          fb.p();
          fb.c_3 = false;
        }
        ClientParameter item = fb.b_4;
        item.bitField0 |= 2;
        item.value = value;
      }
      features.add((ClientParameter) fb.t());
    }
    return features;
  }

  @Override
  public final ConfigMapper getHelper() {
    return this.helper;
  }

  @Override
  public final FeatureConfig getProvider() {
    return ensureProvider();
  }

  @Override
  public final synchronized ExperimentAttribution getStore() {
    return this.monitor.current();
  }

  @Override
  public final ConfigListener getListener() {
    return this.sourceProvider.a();
  }

  /**
   * The trailing boolean is not read. The attribution cache must exist before applyUpdate runs,
   * because applying an entry of the type at ordinal 142 records into it.
   */
  private ConfigStore(String str, r rev, long ts, List<ClientParameter> initial,
      a<ConfigListener> sourceProvider, boolean ignored) {
    this.sourceProvider = sourceProvider;
    this.monitor = new ExperimentAttributionCache(this);
    this.helper = new ConfigObserver(this);
    this.initialized = true;
    applyUpdate(str, rev, ts, initial);
  }

  /**
   * Returns false and leaves the map untouched when isApplicable rejects the entry; otherwise
   * stores it under its type, replacing any earlier entry, and returns true even if the two are
   * equal. Called only from applyConfig inside the synchronized applyUpdate.
   */
  private final boolean applyEntry(ClientParameter feature) {
    if (!isApplicable(feature)) {
      return false;
    }
    ClientParameter.Type type = ClientParameter.Type.forNumber(feature.type);
    if (type == null) {
      type = ClientParameter.Type.UNKNOWN_TYPE;
    }
    // A new ENABLE_FEATURES entry is merged with the stored one.
    if (type == ClientParameter.Type.ENABLE_FEATURES) {
      ClientParameter existing = this.entries.get(ClientParameter.Type.ENABLE_FEATURES);
      if (existing != null) {
        ClientParameter.Builder fb = (ClientParameter.Builder) feature.a(
            com.google.android.libraries.navigation.internal.aeq.at.g_2.e, null);
        fb.a(feature);
        // A missing mapConfig on either side is treated as MapConfig.DEFAULT_INSTANCE, so each of
        // the seven flags is ANDed with the default's value for that side.
        MapConfig settings = mergeSettings(existing.mapConfig == null ? MapConfig.DEFAULT_INSTANCE : existing.mapConfig,
            feature.mapConfig == null ? MapConfig.DEFAULT_INSTANCE : feature.mapConfig);
        if (fb.c_3) {
          fb.p();
          fb.c_3 = false;
        }
        ClientParameter merged = fb.b_4;
        MapConfig ms = settings;
        ms.getClass();
        merged.mapConfig = ms;
        merged.bitField0 |= 8;
        feature = (ClientParameter) fb.t();
      }
    }
    this.entries.put(type, feature);
    // Switches on the enum ordinal, not the wire number: ordinal 1 rebuilds the FeatureConfig from
    // the entry's navConfig, ordinal 21 does the same for the NavigationConfig only if one is
    // already set, and ordinal 142 passes the value to the attribution cache.
    switch (type.ordinal()) {
      case 1:
        if (this.provider != null) {
          this.provider = new FeatureConfig(feature.navConfig == null ? NavConfig.DEFAULT_INSTANCE : feature.navConfig);
          break;
        }
        break;
      case 21:
        if (this.cache != null) {
          this.cache = new NavigationConfig(feature.navigationParams == null ? NavigationParams.DEFAULT_INSTANCE : feature.navigationParams);
          break;
        }
        break;
      case 142:
        this.monitor.record(feature.value);
        break;
    }
    return true;
  }

  @Override
  public final synchronized Map<ClientParameter.Type, ClientParameter> getEntries() {
    return new HashMap(this.entries);
  }

  @Override
  public final synchronized ClientParameter getEntry(ClientParameter.Type flag) {
    return this.entries.get(flag);
  }

  private final boolean applyConfig(r newRevision, long newTimestamp,
      List<ClientParameter> newFeatures) {
    // The timestamp is stored even when the update turns out to change nothing.
    this.timestamp = newTimestamp;
    // Returns false early only when the incoming list equals the default instance's parameter list
    // and af.a holds for the current and new revision; otherwise the revision and each entry are
    // applied, and the result is true if the revision or any entry was taken.
    if (ClientParameters.DEFAULT_INSTANCE.parameters.equals(newFeatures)
        && af.a(this.revision, newRevision)) {
      return false;
    }
    boolean changed = false;
    if (!af.a(this.revision, newRevision)) {
      this.revision = newRevision;
      changed = true;
    }
    Iterator<ClientParameter> iter = newFeatures.iterator();
    while (iter.hasNext()) {
      ClientParameter f = iter.next();
      if (applyEntry(f)) {
        changed = true;
      }
    }
    return changed;
  }

  /**
   * An entry is taken only if its type is set and listed in FeatureTypes.TYPES, and then only if
   * it carries a value or no entry of that type is stored yet. For example, with a stored entry of
   * a listed type, a new entry of that type without a value is rejected, while one with a value
   * replaces it.
   */
  private final boolean isApplicable(ClientParameter feature) {
    ClientParameter.Type type;
    if ((feature.bitField0 & 1) != 0) {
      type = ClientParameter.Type.forNumber(feature.type);
      if (type == null) {
        type = ClientParameter.Type.UNKNOWN_TYPE;
      }
    } else {
      type = null;
    }
    if (!FeatureTypes.TYPES.contains(type)) {
      return false;
    }
    return ((feature.bitField0 & 2) != 0)
        || !this.entries.containsKey(type);
  }

  /**
   * Reports whether the token was replaced; called from applyUpdate, it re-enters the lock that is
   * already held.
   */
  private final synchronized boolean setToken(String t) {
    if (af.a(this.token, t)) {
      return false;
    }
    this.token = t;
    return true;
  }

  /**
   * Starts from a copy of the incoming settings, so every field but the seven flags below comes
   * from the incoming side; each flag is true only if both sides have it true, and its presence
   * bit is set either way. For example, existing tilt true and incoming tilt false give false.
   */
  private static MapConfig mergeSettings(MapConfig existing, MapConfig incoming) {
    MapConfig.Builder builder = (MapConfig.Builder) incoming.a(
        com.google.android.libraries.navigation.internal.aeq.at.g_2.e, null);
    builder.a(incoming);
    boolean setDefaultMapType = logicalAnd(existing.setDefaultMapType, incoming.setDefaultMapType);
    if (builder.c_3) {
      builder.p();
      builder.c_3 = false;
    }
    MapConfig ms1 = builder.b_4;
    ms1.bitField0 |= 1;
    ms1.setDefaultMapType = setDefaultMapType;

    boolean tiltGesturesEnabled = logicalAnd(existing.tiltGesturesEnabled, incoming.tiltGesturesEnabled);
    if (builder.c_3) {
      builder.p();
      builder.c_3 = false;
    }
    MapConfig ms2 = builder.b_4;
    ms2.bitField0 |= 128;
    ms2.tiltGesturesEnabled = tiltGesturesEnabled;

    boolean scrollGesturesEnabled = logicalAnd(existing.scrollGesturesEnabled, incoming.scrollGesturesEnabled);
    if (builder.c_3) {
      builder.p();
      builder.c_3 = false;
    }
    MapConfig ms3 = builder.b_4;
    ms3.bitField0 |= 256;
    ms3.scrollGesturesEnabled = scrollGesturesEnabled;

    boolean buildingBubblesEnabled = logicalAnd(existing.buildingBubblesEnabled, incoming.buildingBubblesEnabled);
    if (builder.c_3) {
      builder.p();
      builder.c_3 = false;
    }
    MapConfig ms4 = builder.b_4;
    ms4.bitField0 |= 131072;
    ms4.buildingBubblesEnabled = buildingBubblesEnabled;

    boolean poiBubblesEnabled = logicalAnd(existing.poiBubblesEnabled, incoming.poiBubblesEnabled);
    if (builder.c_3) {
      builder.p();
      builder.c_3 = false;
    }
    MapConfig ms5 = builder.b_4;
    ms5.bitField0 |= 4194304;
    ms5.poiBubblesEnabled = poiBubblesEnabled;

    boolean indoorPickerEnabled = logicalAnd(existing.indoorPickerEnabled, incoming.indoorPickerEnabled);
    if (builder.c_3) {
      builder.p();
      builder.c_3 = false;
    }
    MapConfig ms6 = builder.b_4;
    ms6.bitField0 |= 262144;
    ms6.indoorPickerEnabled = indoorPickerEnabled;

    boolean toolbarButtonsEnabled = logicalAnd(existing.toolbarButtonsEnabled, incoming.toolbarButtonsEnabled);
    if (builder.c_3) {
      builder.p();
      builder.c_3 = false;
    }
    MapConfig ms7 = builder.b_4;
    ms7.bitField0 |= 8388608;
    ms7.toolbarButtonsEnabled = toolbarButtonsEnabled;

    return (MapConfig) builder.t();
  }

  private static boolean logicalAnd(boolean a, boolean b) {
    return b & a;
  }
}
