/*
 * Turns each location fix into one or two compact NavState records and buffers them until drain is
 * called. record chooses which source types to emit: snapped, raw or both, depending on whether
 * the fix is snapped, whether a raw fix is attached, and the platform flags in the session
 * options. buildMessage and buildLocationMessage first fill an intermediate Config with rounded,
 * scaled values and a bit per field in its version mask. mergeAndQueue then compares that Config
 * with the last absolute state kept per source type in lastStates: it writes absolute values on
 * the first record and only non-zero deltas or changed values after that. drain hands back the
 * buffered list and forgets all per-source state, so the next record for each source type starts
 * again from absolute values.
 */
package com.google.android.libraries.navigation.internal.grid;

import android.location.Location;

import com.google.android.libraries.navigation.internal.navevents.Config;
import com.google.android.libraries.navigation.internal.locationproto.ExtraInfo;
import com.google.android.libraries.navigation.internal.locationproto.NavState;
import com.google.android.libraries.navigation.internal.locationproto.SourceType;
import com.google.android.libraries.navigation.internal.transit.TravelMode;
import com.google.android.libraries.navigation.internal.proto.MessageSizer;
import com.google.android.libraries.navigation.internal.core.EtaProto;
import com.google.android.libraries.navigation.internal.timeutil.TimestampUtils;
import com.google.android.libraries.navigation.internal.geo.LatLng2;
import com.google.android.libraries.navigation.internal.location4.GmmLocation;
import com.google.android.libraries.navigation.internal.base.Preconditions;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

/**
 * Records location updates as {@link NavState} messages. Each field is written as a delta against
 * the last state recorded for the same {@link SourceType}.
 */
final class LocationRecorder {
  /**
   * Not read directly here; it is handed to each NavStateProtoBuilder that mergeAndQueue creates.
   */
  private final SensorInfo rawSink;
  /**
   * Source of the quality value copied into every Config in fillLocationMessage.
   */
  private final SensorInfo sensorInfo;
  /**
   * Read for the current travel mode when each Config is filled, and shared with every per-source
   * NavStateProtoBuilder.
   */
  private final ModeProvider modeProvider;
  /**
   * NavState records queued since the last drain, in the order mergeAndQueue produced them. drain
   * replaces the list rather than clearing it, so this class keeps no reference to a list it has
   * returned.
   */
  private List<NavState> pendingMessages;
  /**
   * Total records queued over this object's life; drain does not reset it.
   */
  public int messageCount;
  /**
   * Running sum of the serialized sizes of every queued NavState, taken from each message's
   * memoized size; like messageCount, drain does not reset it.
   */
  public int serializedSize;
  /**
   * One NavStateProtoBuilder per source type, created lazily in mergeAndQueue and dropped on
   * drain; it supplies the ExtraInfo attached to each record.
   */
  private final Map<SourceType, NavStateProtoBuilder> stateTrackers;
  /**
   * Its platform flags (isPinned, isCompact, isExpanded) decide in record which of two built
   * messages get queued; it is also passed to each NavStateProtoBuilder.
   */
  private final ScrubSession options;

  /**
   * Builds up to two Config messages for one fix and queues one or both. A snapped fix with an
   * attached raw fix yields CLIENT_SNAPPED plus RAW. A snapped fix without a raw fix yields only
   * CLIENT_SNAPPED_ONLY. An unsnapped fix yields only RAW_ONLY. toTimeline ends up in each
   * Config's enabled field.
   */
  final void record(
      boolean toTimeline, long arrivalTimeMillis, GmmLocation location) {
    Location rawLocation = location.rawLocation;
    Config snappedMessage = null;
    Config rawMessage = null;
    if (location.isSnappedToRoute() && rawLocation != null) {
      snappedMessage = buildMessage(SourceType.CLIENT_SNAPPED, toTimeline, arrivalTimeMillis, location);
      rawMessage = buildLocationMessage(SourceType.RAW, toTimeline, arrivalTimeMillis, rawLocation);
    } else if (location.isSnappedToRoute()) {
      snappedMessage = buildMessage(SourceType.CLIENT_SNAPPED_ONLY, toTimeline, arrivalTimeMillis, location);
    } else {
      // GmmLocation is used as an android Location here, so an unsnapped fix with no raw fix is
      // recorded from its own coordinates.
      rawLocation = rawLocation != null ? rawLocation : location;
      rawMessage =
          buildLocationMessage(SourceType.RAW_ONLY, toTimeline, arrivalTimeMillis, rawLocation);
    }
    // When only one message was built, it is queued as is; the platform flags below matter only
    // when both exist.
    if (snappedMessage == null && rawMessage != null) {
      mergeAndQueue(rawMessage);
    } else if (rawMessage == null && snappedMessage != null) {
      mergeAndQueue(snappedMessage);
    } else {
      // Both messages exist. Pinned and not compact queues only the snapped one; not pinned and
      // not expanded queues only the raw one; every other flag combination queues both.
      if (options.platform.isPinned && !options.platform.isCompact
          && snappedMessage != null) {
        mergeAndQueue(snappedMessage);
      } else if (!options.platform.isPinned && !options.platform.isExpanded
          && rawMessage != null) {
        mergeAndQueue(rawMessage);
      } else if (rawMessage != null && snappedMessage != null) {
        // Raw goes first, so within one record call the RAW record precedes the CLIENT_SNAPPED
        // record in pendingMessages.
        mergeAndQueue(rawMessage);
        mergeAndQueue(snappedMessage);
      }
    }
  }

  /**
   * Returns everything queued since the previous drain and resets the per-source delta state.
   * Afterwards the next record for each source type is a first entry carrying absolute values, so
   * each batch starts fresh instead of continuing deltas from an earlier batch.
   */
  final List<NavState> drain() {
    List<NavState> toDrain = pendingMessages;
    pendingMessages = new ArrayList<>();
    stateTrackers.clear();
    lastStates.clear();
    return toDrain;
  }

  /**
   * Number of records queued since the last drain; unlike messageCount, it drops to zero on drain.
   */
  final int size() {
    return pendingMessages.size();
  }

  /**
   * Both per-source maps are EnumMaps keyed by SourceType, so each source type has at most one
   * tracker and one last state.
   */
  LocationRecorder(ScrubSession options, SensorInfo rawSink,
      SensorInfo sensorInfo, ModeProvider modeProvider) {
    this.options = options;
    this.rawSink = rawSink;
    this.sensorInfo = sensorInfo;
    this.modeProvider = modeProvider;
    stateTrackers = new EnumMap<>(SourceType.class);
    lastStates = new EnumMap<>(SourceType.class);
    pendingMessages = new ArrayList<>();
  }

  /**
   * Builds a Config from a GmmLocation, adding the motion fields of fillMessage on top of the
   * plain location fields; record uses it only for the snapped source types.
   */
  private final Config buildMessage(
      SourceType sourceType, boolean toTimeline, long arrivalTimeMillis,
      GmmLocation location) {
    Config.Builder builder = (Config.Builder) Config.DEFAULT_INSTANCE.newBuilder();
    fillMessage(
        builder, sourceType, toTimeline, arrivalTimeMillis, location);
    Config message = (Config) builder.build();
    return message;
  }

  /**
   * Fills the location fields first. Then, for source types where shouldReportMotion is true, it
   * sets bit 0x100 with the high-confidence flag in verbose. When the location also has a snapping
   * tile data version, it sets bit 0x10 with that version in timestamp. mergeAndQueue requires bit
   * 0x100 to be set exactly when shouldReportMotion is true.
   */
  private final void fillMessage(
      Config.Builder builder, SourceType sourceType,
      boolean toTimeline, long arrivalTimeMillis, GmmLocation location) {
    fillLocationMessage(builder, sourceType, toTimeline, arrivalTimeMillis, location);
    if (shouldReportMotion(sourceType)) {
      boolean isHighConfidence = location.isHighConfidence();
      // The same guard precedes every direct write to a builder's message in this class:
      // ensureMutable runs when hasPendingChange is set, and the flag is cleared before the field
      // is written.
      if (builder.hasPendingChange) {
        builder.ensureMutable();
        builder.hasPendingChange = false;
      }
      Config config = (Config) builder.message;
      config.version |= 0x100;
      config.verbose = isHighConfidence;
      // A null version leaves bit 0x10 clear, which mergeAndQueue records as -1.
      Long snappingTileDataVersion = location.getSnappingTileDataVersion();
      if (snappingTileDataVersion != null) {
        long ver = (long) snappingTileDataVersion;
        if (builder.hasPendingChange) {
          builder.ensureMutable();
          builder.hasPendingChange = false;
        }
        Config config2 = (Config) builder.message;
        config2.version |= 0x10;
        config2.timestamp = ver;
      }
    }
  }

  /**
   * Builds a Config with only the location fields; it is used for RAW and RAW_ONLY, so bits 0x100
   * and 0x10 are never set on its result.
   */
  private final Config buildLocationMessage(
      SourceType sourceType, boolean toTimeline, long arrivalTimeMillis,
      Location location) {
    Config.Builder builder = (Config.Builder) Config.DEFAULT_INSTANCE.newBuilder();
    fillLocationMessage(
        builder, sourceType, toTimeline, arrivalTimeMillis, location);
    Config message = (Config) builder.build();
    return message;
  }

  /**
   * Writes every field mergeAndQueue reads, each with a bit in config.version. Bits 1 (mode), 2
   * (enabled), 4 (arrival time), 8 (coordinates), 0x80 (travel mode) and 0x4000 (quality) are
   * always set. Bits 0x20 and 0x40 (accuracy), 0x200 (bearing), 0x400 (speed) and 0x800 (altitude)
   * are set only when the location carries them. The always-set bits are the ones mergeAndQueue
   * checks with Preconditions, so dropping any of them makes it fail.
   */
  private final void fillLocationMessage(
      Config.Builder builder, SourceType sourceType,
      boolean isSnappedToRoute, long arrivalTimeMillis, Location location) {
    if (builder.hasPendingChange) {
      builder.ensureMutable();
      builder.hasPendingChange = false;
    }
    Config config = (Config) builder.message;
    config.version |= 2;
    config.enabled = isSnappedToRoute;
    // The arrival time, not the fix's own time, becomes the payload; mergeAndQueue converts it
    // back to milliseconds and diffs it.
    EtaProto timestamp = TimestampUtils.fromMillis(arrivalTimeMillis);
    if (builder.hasPendingChange) {
      builder.ensureMutable();
      builder.hasPendingChange = false;
    }
    Config config2 = (Config) builder.message;
    // These null checks keep a null message out of the Config's message fields.
    if (timestamp == null) {
      throw new NullPointerException();
    }
    config2.payload = timestamp;
    config2.version |= 4;
    if (builder.hasPendingChange) {
      builder.ensureMutable();
      builder.hasPendingChange = false;
    }
    Config config3 = (Config) builder.message;
    // mode holds the SourceType number, which is how mergeAndQueue later recovers the source type.
    config3.mode = sourceType.number;
    config3.version |= 1;

    // Coordinates stay as doubles here; mergeAndQueue scales them to E7 integers.
    LatLng2.LatLngBuilder latlng2Builder =
        (LatLng2.LatLngBuilder) LatLng2.DEFAULT_INSTANCE.newBuilder();
    double latitude = location.getLatitude();
    if (latlng2Builder.hasPendingChange) {
      latlng2Builder.ensureMutable();
      latlng2Builder.hasPendingChange = false;
    }
    LatLng2 latlng2 = (LatLng2) latlng2Builder.message;
    latlng2.lat = latitude;
    double longitude = location.getLongitude();
    if (latlng2Builder.hasPendingChange) {
      latlng2Builder.ensureMutable();
      latlng2Builder.hasPendingChange = false;
    }
    LatLng2 latlng22 = (LatLng2) latlng2Builder.message;
    latlng22.lng = longitude;
    if (builder.hasPendingChange) {
      builder.ensureMutable();
      builder.hasPendingChange = false;
    }
    Config config4 = (Config) builder.message;
    LatLng2 latlng23 = (LatLng2) latlng2Builder.build();
    if (latlng23 == null) {
      throw new NullPointerException();
    }
    config4.location = latlng23;
    config4.version |= 8;

    if (location.hasAccuracy()) {
      float accuracy = location.getAccuracy();
      // Non-positive accuracy counts as absent: bits 0x20 and 0x40 stay clear and mergeAndQueue
      // records -1.
      if (accuracy > 0.0f) {
        // Accuracy in tenths of a meter, stored in the field named retryCount; for example, 4.26 m
        // becomes round(42.6) = 43.
        int m10 = Math.round(accuracy * 10);
        if (builder.hasPendingChange) {
          builder.ensureMutable();
          builder.hasPendingChange = false;
        }
        Config config5 = (Config) builder.message;
        config5.version |= 0x20;
        config5.retryCount = m10;
        if (builder.hasPendingChange) {
          builder.ensureMutable();
          builder.hasPendingChange = false;
        }
        Config config6 = (Config) builder.message;
        // Every recorded accuracy is paired with the fixed value 68 in maxRetries under bit 0x40.
        config6.version |= 0x40;
        config6.maxRetries = 68;
      }
    }

    // Travel mode is set whatever the source type, so mergeAndQueue can require bit 0x80.
    TravelMode travelMode = modeProvider.travelMode;
    if (builder.hasPendingChange) {
      builder.ensureMutable();
      builder.hasPendingChange = false;
    }
    Config config7 = (Config) builder.message;
    config7.priority = travelMode.number;
    config7.version |= 0x80;

    // Bearing is kept for motion source types. For other source types it is kept only at 3.0 m/s
    // or faster, so a bearing from a slow fix is dropped. It is rounded to whole degrees into
    // minZoom; for example, 359.6 becomes 360.
    if (location.hasBearing()
        && (shouldReportMotion(sourceType)
        || (location.hasSpeed() && location.getSpeed() >= 3.0f))) {
      int b = Math.round(location.getBearing());
      if (builder.hasPendingChange) {
        builder.ensureMutable();
        builder.hasPendingChange = false;
      }
      Config config8 = (Config) builder.message;
      config8.version |= 0x200;
      config8.minZoom = b;
    }
    if (location.hasSpeed()) {
      // Speed in tenths of m/s, stored in maxZoom; for example, 2.54 becomes round(25.4) = 25.
      int s10 = Math.round(location.getSpeed() * 10);
      if (builder.hasPendingChange) {
        builder.ensureMutable();
        builder.hasPendingChange = false;
      }
      Config config9 = (Config) builder.message;
      config9.version |= 0x400;
      config9.maxZoom = s10;
    }
    if (location.hasAltitude()) {
      // Altitude rounded to whole meters into width; mergeAndQueue later splits it into a side and
      // a magnitude. For example, -0.4 rounds to 0 and is then classified as GROUND.
      int a = (int) Math.round(location.getAltitude());
      if (builder.hasPendingChange) {
        builder.ensureMutable();
        builder.hasPendingChange = false;
      }
      Config config10 = (Config) builder.message;
      config10.version |= 0x800;
      config10.width = a;
    }
    // Quality comes from sensorInfo at fill time, not from the location.
    int q = sensorInfo.quality;
    if (builder.hasPendingChange) {
      builder.ensureMutable();
      builder.hasPendingChange = false;
    }
    Config config11 = (Config) builder.message;
    config11.version |= 0x4000;
    config11.quality = q;
  }

  /**
   * @return whether motion-related fields (high-confidence flag, snapping tile data version and
   *     bearing regardless of speed) are recorded for the given source type.
   */
  private static boolean shouldReportMotion(SourceType sourceType) {
    // This switches on the constant's ordinal, so reordering or inserting SourceType constants
    // changes which types report motion; any ordinal past 6 throws.
    switch (sourceType.ordinal()) {
      case 0:
      case 1:
      case 2:
      case 5:
        return false;
      case 3:
      case 4:
      case 6:
        return true;
      default:
        throw new RuntimeException();
    }
  }

  /**
   * Classifies the altitude of a location relative to ground level(z=0 plane).
   *
   * @param altitude The altitude of the provided user location.
   * @return BELOW if {@code altitude} < 0, GROUND if {@code altitude} = 0, ABOVE otherwise.
   */
  private static NavState.Altitude classifyAltitude(int altitude) {
    if (altitude > 0) {
      return NavState.Altitude.ABOVE;
    } else if (altitude < 0) {
      return NavState.Altitude.BELOW;
    } else {
      return NavState.Altitude.GROUND;
    }
  }

  /**
   * Compares the provided Config proto with the last recorded state for the same source type,
   * writes fields that are new or changed (numeric ones as deltas) to a new {@link NavState}, and
   * adds it to the pending messages.
   */
  private final void mergeAndQueue(Config message) {
    // The source type is recovered from Config.mode. A number without a constant maps to UNKNOWN,
    // and that key is used for both the tracker and the last-state lookup below.
    SourceType sourceType = SourceType.forNumber(message.mode);
    if (sourceType == null) {
      sourceType = SourceType.UNKNOWN;
    }
    NavState.Builder builder = (NavState.Builder) NavState.DEFAULT_INSTANCE.newBuilder();
    NavStateProtoBuilder stateTracker = stateTrackers.get(sourceType);
    // First record for this source type since construction or the last drain, so its tracker is
    // created now.
    if (stateTracker == null) {
      stateTracker = new NavStateProtoBuilder(options, modeProvider, rawSink);
      stateTrackers.put(sourceType, stateTracker);
    }

    Map<SourceType, NavState.Builder> lastStates = this.lastStates;
    SourceType sourceType2 = SourceType.forNumber(message.mode);
    // lastBuilder's message holds the last absolute values written for this source type. Each
    // delta below is taken against it, and the stored value is updated to the new absolute value
    // whenever a delta is written.
    NavState.Builder lastBuilder =
        lastStates.get(sourceType2 != null ? sourceType2 : SourceType.UNKNOWN);
    // On the first entry every field is written as an absolute value; later records carry only
    // fields that changed.
    boolean isFirstEntry = lastBuilder == null;
    if (lastBuilder == null) {
      lastBuilder = (NavState.Builder) NavState.DEFAULT_INSTANCE.newBuilder();
      Map<SourceType, NavState.Builder> lastStates2 = this.lastStates;
      SourceType sourceType3 = SourceType.forNumber(message.mode);
      lastStates2.put(sourceType3 != null ? sourceType3 : SourceType.UNKNOWN, lastBuilder);
    }

    // Decides whether the tile data version and the high-confidence flag are handled below.
    boolean reportMotion = shouldReportMotion(sourceType);

    NavState lastStateBuilder3;
    NavState lastStateBuilder2;
    NavState lastStateBuilder;

    // fillLocationMessage always sets bits 1, 2, 4, 8, 0x80 and 0x4000, so these checks hold for
    // every Config passed from record.
    Preconditions.checkArgument((message.version & 1) != 0);

    if (builder.hasPendingChange) {
      builder.ensureMutable();
      builder.hasPendingChange = false;
    }

    NavState navStateBuilder = (NavState) builder.message;
    // mode is written on every record and never as a delta, so each NavState names its own source
    // type.
    navStateBuilder.mode = sourceType.number;
    navStateBuilder.bitField1_ |= 1;

    if (lastBuilder.hasPendingChange) {
      lastBuilder.ensureMutable();
      lastBuilder.hasPendingChange = false;
    }
    lastStateBuilder2 = (NavState) lastBuilder.message;
    lastStateBuilder2.mode = sourceType.number;
    lastStateBuilder2.bitField1_ |= 1;

    Preconditions.checkArgument((message.version & 2) != 0);
    boolean enabled = message.enabled;
    // enabled is a boolean, so it is written as the new value, not a delta, whenever it differs
    // from the last state.
    if (isFirstEntry || enabled != lastStateBuilder2.enabled) {

      if (builder.hasPendingChange) {
        builder.ensureMutable();
        builder.hasPendingChange = false;
      }
      navStateBuilder = (NavState) builder.message;
      navStateBuilder.bitField1_ |= 2;
      navStateBuilder.enabled = enabled;

      if (lastBuilder.hasPendingChange) {
        lastBuilder.ensureMutable();
        lastBuilder.hasPendingChange = false;
      }
      lastStateBuilder = (NavState) lastBuilder.message;
      lastStateBuilder.bitField1_ |= 2;
      lastStateBuilder.enabled = enabled;
    }

    Preconditions.checkArgument((message.version & 4) != 0);

    EtaProto payload = message.payload;
    if (payload == null) {
      payload = EtaProto.DEFAULT_INSTANCE;
    }
    // Arrival time in milliseconds; a null payload is read as the default instance.
    long elapsedTime = TimestampUtils.toMillis(payload);

    if (isFirstEntry) {
      if (builder.hasPendingChange) {
        builder.ensureMutable();
        builder.hasPendingChange = false;
      }
      navStateBuilder = (NavState) builder.message;
      navStateBuilder.bitField1_ |= 4;
      navStateBuilder.elapsedTime = elapsedTime;
      if (lastBuilder.hasPendingChange) {
        lastBuilder.ensureMutable();
        lastBuilder.hasPendingChange = false;
      }
      lastStateBuilder2 = (NavState) lastBuilder.message;
      lastStateBuilder2.bitField1_ |= 4;
      lastStateBuilder2.elapsedTime = elapsedTime;
    } else {
      // Time goes in as a non-negative delta per source type: a last value of 1000 ms and a
      // current one of 1250 ms writes 250 and stores 1250. Arrival times that go backwards within
      // a source type between drains fail this check. A zero delta leaves the field unset.
      long op = elapsedTime - ((NavState) lastBuilder.message).elapsedTime;
      Preconditions.checkArgument(op >= 0);
      if (op != 0) {
        if (builder.hasPendingChange) {
          builder.ensureMutable();
          builder.hasPendingChange = false;
        }
        navStateBuilder = (NavState) builder.message;
        navStateBuilder.bitField1_ |= 4;
        navStateBuilder.elapsedTime = op;
        if (lastBuilder.hasPendingChange) {
          lastBuilder.ensureMutable();
          lastBuilder.hasPendingChange = false;
        }
        lastStateBuilder2 = (NavState) lastBuilder.message;
        lastStateBuilder2.bitField1_ |= 4;
        lastStateBuilder2.elapsedTime = elapsedTime;
      }
    }

    Preconditions.checkArgument((message.version & 8) != 0);

    LatLng2 location = message.location;
    if (location == null) {
      location = LatLng2.DEFAULT_INSTANCE;
    }
    // Latitude in E7 units as an int; for example, 37.4219999 becomes 374219999. Later records
    // carry the int difference from the last stored value.
    int latE7 = (int) Math.round(((double) location.lat) * 1e7D);
    if (isFirstEntry) {
      if (builder.hasPendingChange) {
        builder.ensureMutable();
        builder.hasPendingChange = false;
      }
      navStateBuilder = (NavState) builder.message;
      navStateBuilder.bitField1_ |= 8;
      navStateBuilder.latE7 = latE7;
      if (lastBuilder.hasPendingChange) {
        lastBuilder.ensureMutable();
        lastBuilder.hasPendingChange = false;
      }
      lastStateBuilder2 = (NavState) lastBuilder.message;
      lastStateBuilder2.bitField1_ |= 8;
      lastStateBuilder2.latE7 = latE7;
    } else {
      lastStateBuilder2 = (NavState) lastBuilder.message;
      int deltaLatE7 = latE7 - lastStateBuilder2.latE7;
      if (deltaLatE7 != 0) {
        if (builder.hasPendingChange) {
          builder.ensureMutable();
          builder.hasPendingChange = false;
        }
        navStateBuilder = (NavState) builder.message;
        navStateBuilder.bitField1_ |= 8;
        navStateBuilder.latE7 = deltaLatE7;
        if (lastBuilder.hasPendingChange) {
          lastBuilder.ensureMutable();
          lastBuilder.hasPendingChange = false;
        }
        lastStateBuilder2 = (NavState) lastBuilder.message;
        lastStateBuilder2.bitField1_ |= 8;
        lastStateBuilder2.latE7 = latE7;
      }
    }

    Preconditions.checkArgument((message.version & 8) != 0);
    location = message.location;
    if (location == null) {
      location = LatLng2.DEFAULT_INSTANCE;
    }
    // Longitude in E7 units. It is diffed in long arithmetic so that subtracting two ints cannot
    // overflow before the wrap.
    int lngE7 = (int) Math.round(location.lng * 1e7D);
    if (isFirstEntry) {
      if (builder.hasPendingChange) {
        builder.ensureMutable();
        builder.hasPendingChange = false;
      }
      navStateBuilder = (NavState) builder.message;
      navStateBuilder.bitField1_ |= 0x10;
      navStateBuilder.lngE7 = lngE7;
      if (lastBuilder.hasPendingChange) {
        lastBuilder.ensureMutable();
        lastBuilder.hasPendingChange = false;
      }
      lastStateBuilder3 = (NavState) lastBuilder.message;
      lastStateBuilder3.bitField1_ |= 0x10;
      lastStateBuilder3.lngE7 = lngE7;
    } else {
      lastStateBuilder3 = (NavState) lastBuilder.message;
      long deltaLngE7 = (long) lngE7 - (long) lastStateBuilder3.lngE7;
      // Wrap the delta across the antimeridian into (-180, 180] degrees (E7 units).
      if (deltaLngE7 > 3600000000L / 2) {
        deltaLngE7 -= 3600000000L;
      } else if (deltaLngE7 <= (-3600000000L / 2)) {
        deltaLngE7 += 3600000000L;
      }
      if (deltaLngE7 != 0) {
        if (builder.hasPendingChange) {
          builder.ensureMutable();
          builder.hasPendingChange = false;
        }
        navStateBuilder = (NavState) builder.message;
        navStateBuilder.bitField1_ |= 0x10;
        // After wrapping, the magnitude of the delta is at most 1800000000, so the int cast cannot
        // overflow.
        navStateBuilder.lngE7 = (int) deltaLngE7;
        if (lastBuilder.hasPendingChange) {
          lastBuilder.ensureMutable();
          lastBuilder.hasPendingChange = false;
        }
        lastStateBuilder2 = (NavState) lastBuilder.message;
        lastStateBuilder2.bitField1_ |= 0x10;
        lastStateBuilder2.lngE7 = lngE7;

      }
    }

    // Only for motion source types: the tile data version from bit 0x10, or -1 when absent, is
    // diffed like the other numeric fields.
    if (reportMotion) {
      long timestampMs = -1L;
      boolean hasTimestamp = (message.version & 0x10) != 0;
      if (hasTimestamp) {
        timestampMs = message.timestamp;
      }
      if (isFirstEntry) {
        if (builder.hasPendingChange) {
          builder.ensureMutable();
          builder.hasPendingChange = false;
        }
        navStateBuilder = (NavState) builder.message;
        navStateBuilder.bitField1_ |= 0x20;
        navStateBuilder.timestamp = timestampMs;
        if (lastBuilder.hasPendingChange) {
          lastBuilder.ensureMutable();
          lastBuilder.hasPendingChange = false;
        }
        lastStateBuilder2 = (NavState) lastBuilder.message;
        lastStateBuilder2.bitField1_ |= 0x20;
        lastStateBuilder2.timestamp = timestampMs;
      } else {
        lastStateBuilder2 = (NavState) lastBuilder.message;
        long op2 = timestampMs - lastStateBuilder2.timestamp;
        if (op2 != 0) {
          if (builder.hasPendingChange) {
            builder.ensureMutable();
            builder.hasPendingChange = false;
          }
          navStateBuilder = (NavState) builder.message;
          navStateBuilder.bitField1_ |= 0x20;
          navStateBuilder.timestamp = op2;
          if (lastBuilder.hasPendingChange) {
            lastBuilder.ensureMutable();
            lastBuilder.hasPendingChange = false;
          }
          lastStateBuilder2 = (NavState) lastBuilder.message;
          lastStateBuilder2.bitField1_ |= 0x20;
          lastStateBuilder2.timestamp = timestampMs;
        }
      }
    }

    // Accuracy in tenths, or -1 when absent, goes into NavState.accuracy. The -1 sentinel is
    // diffed too; for example, a last value of 43 followed by a missing accuracy gives -44.
    boolean hasRetryCount = (message.version & 0x20) != 0;
    int retryCount = hasRetryCount ? message.retryCount : -1;
    if (isFirstEntry) {
      if (builder.hasPendingChange) {
        builder.ensureMutable();
        builder.hasPendingChange = false;
      }
      navStateBuilder = (NavState) builder.message;
      navStateBuilder.bitField1_ |= 0x40;
      navStateBuilder.accuracy = retryCount;
      if (lastBuilder.hasPendingChange) {
        lastBuilder.ensureMutable();
        lastBuilder.hasPendingChange = false;
      }
      lastStateBuilder2 = (NavState) lastBuilder.message;
      lastStateBuilder2.bitField1_ |= 0x40;
      lastStateBuilder2.accuracy = retryCount;
    } else {
      lastStateBuilder2 = (NavState) lastBuilder.message;
      int op3 = retryCount - lastStateBuilder2.accuracy;
      if (op3 != 0) {
        if (builder.hasPendingChange) {
          builder.ensureMutable();
          builder.hasPendingChange = false;
        }
        navStateBuilder = (NavState) builder.message;
        navStateBuilder.bitField1_ |= 0x40;
        navStateBuilder.accuracy = op3;
        if (lastBuilder.hasPendingChange) {
          lastBuilder.ensureMutable();
          lastBuilder.hasPendingChange = false;
        }
        lastStateBuilder2 = (NavState) lastBuilder.message;
        lastStateBuilder2.bitField1_ |= 0x40;
        lastStateBuilder2.accuracy = retryCount;
      }
    }
    // maxRetries, or -1 when absent, is carried in NavState.priority under the same rule: an
    // absolute value first, then non-zero deltas.
    boolean hasMaxRetries = (message.version & 0x40) != 0;
    int maxRetries = hasMaxRetries ? message.maxRetries : -1;
    if (isFirstEntry) {
      if (builder.hasPendingChange) {
        builder.ensureMutable();
        builder.hasPendingChange = false;
      }
      navStateBuilder = (NavState) builder.message;
      navStateBuilder.bitField1_ |= 0x80;
      navStateBuilder.priority = maxRetries;
      if (lastBuilder.hasPendingChange) {
        lastBuilder.ensureMutable();
        lastBuilder.hasPendingChange = false;
      }
      lastStateBuilder2 = (NavState) lastBuilder.message;
      lastStateBuilder2.bitField1_ |= 0x80;
      lastStateBuilder2.priority = maxRetries;
    } else {
      lastStateBuilder2 = (NavState) lastBuilder.message;
      int op5 = maxRetries - lastStateBuilder2.priority;
      if (op5 != 0) {
        if (builder.hasPendingChange) {
          builder.ensureMutable();
          builder.hasPendingChange = false;
        }
        navStateBuilder = (NavState) builder.message;
        navStateBuilder.bitField1_ |= 0x80;
        navStateBuilder.priority = op5;
        if (lastBuilder.hasPendingChange) {
          lastBuilder.ensureMutable();
          lastBuilder.hasPendingChange = false;
        }
        lastStateBuilder2 = (NavState) lastBuilder.message;
        lastStateBuilder2.bitField1_ |= 0x80;
        lastStateBuilder2.priority = maxRetries;
      }
    }

    Preconditions.checkArgument((message.version & 0x80) != 0);

    // Travel mode numbers without a constant are read as DRIVE on both sides, so two such numbers
    // compare equal and the field is not rewritten.
    TravelMode newTravelMode = TravelMode.forNumber(message.priority);
    if (newTravelMode == null) {
      newTravelMode = TravelMode.DRIVE;
    }
    NavState state = (NavState) lastBuilder.message;
    TravelMode oldTravelMode = TravelMode.forNumber(state.travelMode);
    if (oldTravelMode == null) {
      oldTravelMode = TravelMode.DRIVE;
    }
    if (isFirstEntry || newTravelMode != oldTravelMode) {
      if (builder.hasPendingChange) {
        builder.ensureMutable();
        builder.hasPendingChange = false;
      }
      navStateBuilder = (NavState) builder.message;
      navStateBuilder.travelMode = newTravelMode.number;
      navStateBuilder.bitField1_ |= 0x100;
      if (lastBuilder.hasPendingChange) {
        lastBuilder.ensureMutable();
        lastBuilder.hasPendingChange = false;
      }
      lastStateBuilder2 = (NavState) lastBuilder.message;
      lastStateBuilder2.travelMode = newTravelMode.number;
      lastStateBuilder2.bitField1_ |= 0x100;
    }

    // Bit 0x100 must be set exactly when this source type reports motion; a mismatch fails the
    // check.
    if (reportMotion) {
      Preconditions.checkArgument((message.version & 0x100) != 0);
      boolean isHighConfidence = message.verbose;
      if (isFirstEntry || isHighConfidence != ((NavState) lastBuilder.message).verbose) {
        if (builder.hasPendingChange) {
          builder.ensureMutable();
          builder.hasPendingChange = false;
        }
        navStateBuilder = (NavState) builder.message;
        navStateBuilder.bitField1_ |= 0x200;
        navStateBuilder.verbose = isHighConfidence;
        if (lastBuilder.hasPendingChange) {
          lastBuilder.ensureMutable();
          lastBuilder.hasPendingChange = false;
        }
        lastStateBuilder2 = (NavState) lastBuilder.message;
        lastStateBuilder2.bitField1_ |= 0x200;
        lastStateBuilder2.verbose = isHighConfidence;
      }
    } else {
      Preconditions.checkArgument((message.version & 0x100) == 0);
    }

    // The rounded bearing, or -1 when absent, goes into NavState.speed.
    boolean hasMinZoom = (message.version & 0x200) != 0;
    int minZoom = hasMinZoom ? message.minZoom : -1;
    if (isFirstEntry) {
      if (builder.hasPendingChange) {
        builder.ensureMutable();
        builder.hasPendingChange = false;
      }
      navStateBuilder = (NavState) builder.message;
      navStateBuilder.bitField1_ |= 0x400;
      navStateBuilder.speed = minZoom;
      if (lastBuilder.hasPendingChange) {
        lastBuilder.ensureMutable();
        lastBuilder.hasPendingChange = false;
      }
      lastStateBuilder2 = (NavState) lastBuilder.message;
      lastStateBuilder2.bitField1_ |= 0x400;
      lastStateBuilder2.speed = minZoom;
    } else {
      lastStateBuilder2 = (NavState) lastBuilder.message;
      int deltaMinZoom = minZoom - lastStateBuilder2.speed;
      if (deltaMinZoom != 0) {
        if (builder.hasPendingChange) {
          builder.ensureMutable();
          builder.hasPendingChange = false;
        }
        navStateBuilder = (NavState) builder.message;
        navStateBuilder.bitField1_ |= 0x400;
        navStateBuilder.speed = deltaMinZoom;
        if (lastBuilder.hasPendingChange) {
          lastBuilder.ensureMutable();
          lastBuilder.hasPendingChange = false;
        }
        lastStateBuilder2 = (NavState) lastBuilder.message;
        lastStateBuilder2.bitField1_ |= 0x400;
        lastStateBuilder2.speed = minZoom;
      }
    }

    // Speed in tenths, or -1 when absent, goes into NavState.altitude.
    boolean hasMaxZoom = (message.version & 0x400) != 0;
    int maxZoom = hasMaxZoom ? message.maxZoom : -1;
    if (isFirstEntry) {
      if (builder.hasPendingChange) {
        builder.ensureMutable();
        builder.hasPendingChange = false;
      }
      navStateBuilder = (NavState) builder.message;
      navStateBuilder.bitField1_ |= 0x800;
      navStateBuilder.altitude = maxZoom;
      if (lastBuilder.hasPendingChange) {
        lastBuilder.ensureMutable();
        lastBuilder.hasPendingChange = false;
      }
      lastStateBuilder2 = (NavState) lastBuilder.message;
      lastStateBuilder2.bitField1_ |= 0x800;
      lastStateBuilder2.altitude = maxZoom;
    } else {
      lastStateBuilder2 = (NavState) lastBuilder.message;
      int op6 = maxZoom - lastStateBuilder2.altitude;
      if (op6 != 0) {
        if (builder.hasPendingChange) {
          builder.ensureMutable();
          builder.hasPendingChange = false;
        }
        navStateBuilder = (NavState) builder.message;
        navStateBuilder.bitField1_ |= 0x800;
        navStateBuilder.altitude = op6;
        if (lastBuilder.hasPendingChange) {
          lastBuilder.ensureMutable();
          lastBuilder.hasPendingChange = false;
        }
        lastStateBuilder2 = (NavState) lastBuilder.message;
        lastStateBuilder2.bitField1_ |= 0x800;
        lastStateBuilder2.altitude = maxZoom;
      }
    }

    // Altitude is split in two: the side from classifyAltitude is written when it changes, and the
    // absolute value is written as a delta. For example, width -12 followed by 5 first writes
    // BELOW with magnitude 12, then ABOVE with delta 5 - 12 = -7. The magnitude is -1 when bit
    // 0x800 is clear.
    NavState.Altitude newAltitude = classifyAltitude(message.width);
    boolean hasAltitude = (message.version & 0x800) != 0;
    int absMessageWidth = hasAltitude ? Math.abs(message.width) : -1;
    if (isFirstEntry) {
      if (builder.hasPendingChange) {
        builder.ensureMutable();
        builder.hasPendingChange = false;
      }
      navStateBuilder = (NavState) builder.message;
      navStateBuilder.altitudeSide = newAltitude.number;
      navStateBuilder.bitField1_ |= 0x1000;
      if (builder.hasPendingChange) {
        builder.ensureMutable();
        builder.hasPendingChange = false;
      }
      navStateBuilder = (NavState) builder.message;
      navStateBuilder.bitField1_ |= 0x2000;
      navStateBuilder.altitudeMagnitude = absMessageWidth;
      if (lastBuilder.hasPendingChange) {
        lastBuilder.ensureMutable();
        lastBuilder.hasPendingChange = false;
      }
      lastStateBuilder2 = (NavState) lastBuilder.message;
      lastStateBuilder2.altitudeSide = newAltitude.number;
      lastStateBuilder2.bitField1_ |= 0x1000;
      if (lastBuilder.hasPendingChange) {
        lastBuilder.ensureMutable();
        lastBuilder.hasPendingChange = false;
      }
      lastStateBuilder2 = (NavState) lastBuilder.message;
      lastStateBuilder2.bitField1_ |= 0x2000;
      lastStateBuilder2.altitudeMagnitude = absMessageWidth;
    } else {
      lastStateBuilder2 = (NavState) lastBuilder.message;
      // A stored side number without a constant is read as GROUND.
      NavState.Altitude oldAltitude = NavState.Altitude.forNumber(lastStateBuilder2.altitudeSide);
      if (oldAltitude == null) {
        oldAltitude = NavState.Altitude.GROUND;
      }
      if (newAltitude != oldAltitude) {
        if (builder.hasPendingChange) {
          builder.ensureMutable();
          builder.hasPendingChange = false;
        }
        navStateBuilder = (NavState) builder.message;
        navStateBuilder.altitudeSide = newAltitude.number;
        navStateBuilder.bitField1_ |= 0x1000;
        if (lastBuilder.hasPendingChange) {
          lastBuilder.ensureMutable();
          lastBuilder.hasPendingChange = false;
        }
        lastStateBuilder2 = (NavState) lastBuilder.message;
        lastStateBuilder2.altitudeSide = newAltitude.number;
        lastStateBuilder2.bitField1_ |= 0x1000;
      }
      lastStateBuilder2 = (NavState) lastBuilder.message;
      int deltaMagnitude = absMessageWidth - lastStateBuilder2.altitudeMagnitude;
      if (deltaMagnitude != 0) {
        if (builder.hasPendingChange) {
          builder.ensureMutable();
          builder.hasPendingChange = false;
        }
        navStateBuilder = (NavState) builder.message;
        navStateBuilder.bitField1_ |= 0x2000;
        navStateBuilder.altitudeMagnitude = deltaMagnitude;
        if (lastBuilder.hasPendingChange) {
          lastBuilder.ensureMutable();
          lastBuilder.hasPendingChange = false;
        }
        lastStateBuilder2 = (NavState) lastBuilder.message;
        lastStateBuilder2.bitField1_ |= 0x2000;
        lastStateBuilder2.altitudeMagnitude = absMessageWidth;
      }
    }

    // Height is -1 when bit 0x1000 is clear; no Config built in this class sets that bit.
    boolean hasHeight = (message.version & 0x1000) != 0;
    int messageHeight = hasHeight ? message.height : -1;
    if (isFirstEntry) {
      if (builder.hasPendingChange) {
        builder.ensureMutable();
        builder.hasPendingChange = false;
      }
      navStateBuilder = (NavState) builder.message;
      navStateBuilder.bitField1_ |= 0x4000;
      navStateBuilder.height = messageHeight;
      if (lastBuilder.hasPendingChange) {
        lastBuilder.ensureMutable();
        lastBuilder.hasPendingChange = false;
      }
      lastStateBuilder2 = (NavState) lastBuilder.message;
      lastStateBuilder2.bitField1_ |= 0x4000;
      lastStateBuilder2.height = messageHeight;
    } else {
      lastStateBuilder2 = (NavState) lastBuilder.message;
      int deltaHeight = messageHeight - lastStateBuilder2.height;
      if (deltaHeight != 0) {
        if (builder.hasPendingChange) {
          builder.ensureMutable();
          builder.hasPendingChange = false;
        }
        navStateBuilder = (NavState) builder.message;
        navStateBuilder.bitField1_ |= 0x4000;
        navStateBuilder.height = deltaHeight;
        if (lastBuilder.hasPendingChange) {
          lastBuilder.ensureMutable();
          lastBuilder.hasPendingChange = false;
        }
        lastStateBuilder2 = (NavState) lastBuilder.message;
        lastStateBuilder2.bitField1_ |= 0x4000;
        lastStateBuilder2.height = messageHeight;
      }
    }
    // ExtraInfo from this source type's tracker is attached whole, not diffed, whenever the
    // tracker returns one; it is not kept in lastStates.
    ExtraInfo extraInfoProto = stateTracker.buildState(null, null);
    if (extraInfoProto != null) {
      if (builder.hasPendingChange) {
        builder.ensureMutable();
        builder.hasPendingChange = false;
      }
      navStateBuilder = (NavState) builder.message;
      navStateBuilder.extraInfo = extraInfoProto;
      navStateBuilder.bitField1_ |= 0x8000;
    }

    // Quality is compared, not subtracted: it is written in full whenever it changes from the last
    // state.
    Preconditions.checkArgument((message.version & 0x4000) != 0);
    int currentQuality = message.quality;

    if (isFirstEntry) {
      if (builder.hasPendingChange) {
        builder.ensureMutable();
        builder.hasPendingChange = false;
      }
      navStateBuilder = (NavState) builder.message;
      navStateBuilder.bitField1_ |= 0x10000;
      navStateBuilder.quality = currentQuality;
      if (lastBuilder.hasPendingChange) {
        lastBuilder.ensureMutable();
        lastBuilder.hasPendingChange = false;
      }
      lastStateBuilder2 = (NavState) lastBuilder.message;
      lastStateBuilder2.bitField1_ |= 0x10000;
      lastStateBuilder2.quality = currentQuality;
    } else {
      lastStateBuilder2 = (NavState) lastBuilder.message;
      int lastQuality = lastStateBuilder2.quality;
      if (currentQuality != lastQuality) {
        if (builder.hasPendingChange) {
          builder.ensureMutable();
          builder.hasPendingChange = false;
        }
        navStateBuilder = (NavState) builder.message;
        navStateBuilder.bitField1_ |= 0x10000;
        navStateBuilder.quality = currentQuality;
        if (lastBuilder.hasPendingChange) {
          lastBuilder.ensureMutable();
          lastBuilder.hasPendingChange = false;
        }
        lastStateBuilder2 = (NavState) lastBuilder.message;
        lastStateBuilder2.bitField1_ |= 0x10000;
        lastStateBuilder2.quality = currentQuality;
      }
    }
    // The built NavState holds only this record's deltas and changed values; the absolute state
    // stays in lastBuilder for the next call.
    NavState finalMessage = (NavState) builder.build();

    pendingMessages.add(finalMessage);
    ++messageCount;
    // A memoizedSize of -1 means the size has not been computed yet; computing and caching it once
    // lets serializedSize grow without serializing the message.
    if (finalMessage.memoizedSize == -1) {
      finalMessage.memoizedSize =
          MessageSizer.INSTANCE.forMessage(finalMessage).size(finalMessage);
    }
    serializedSize += finalMessage.memoizedSize;
  }

  /**
   * For each source type, a builder whose message holds the last absolute values written; drain
   * clears it together with stateTrackers.
   */
  private final Map<SourceType, NavState.Builder> lastStates;
}
