package com.google.android.apps.gmm.location.navigation;

import android.hardware.GeomagneticField;

import com.google.android.libraries.navigation.internal.core.ah;
import com.google.android.libraries.navigation.internal.core.at;
import com.google.android.libraries.navigation.internal.core.bi;
import com.google.android.libraries.navigation.internal.carheading.HeadingEvent;
import com.google.android.libraries.navigation.internal.config.ConfigSettings;
import com.google.android.libraries.navigation.internal.eventbus.EventBus;
import com.google.android.libraries.navigation.internal.executor.ExecutorType;
import com.google.android.libraries.navigation.internal.geo.Bounds;
import com.google.android.libraries.navigation.internal.observations.HeadingObservation;
import com.google.android.libraries.navigation.internal.observations.TurnRateObservation;
import com.google.android.libraries.navigation.internal.location4.GmmLocation;
import com.google.android.libraries.navigation.internal.location2.LocationSample;
import com.google.android.libraries.navigation.internal.location3.SensorReading;
import com.google.android.libraries.navigation.internal.location3.SensorUtils;
import com.google.android.libraries.navigation.internal.location3.VehicleSensorSample;
import com.google.android.libraries.navigation.internal.add.Calibration;
import com.google.android.libraries.navigation.internal.locationproto.CarHeadingEventProto;
import com.google.android.libraries.navigation.internal.qj.SessionRecorder;
import com.google.android.libraries.navigation.internal.observation.ObservationSource;
import com.google.android.libraries.navigation.internal.clock.Clock;
import com.google.android.libraries.navigation.internal.util.Logs;
import com.google.android.libraries.navigation.internal.zx.b;

/**
 * Routes sensor events and locations to the native inertials monitor.
 *
 * <p>Car headings computed by the native monitor are posted to the event bus.
 */
public class InertialsDispatcher {

  private static final b logger = b.a(
      "com/google/android/apps/gmm/location/navigation/s");

  /** Time source for timestamping results. */
  private final Clock clock;

  /** Receives car headings computed by the engine. */
  private final EventBus listener;

  /** For recording metrics from the inertials engine. */
  private final SessionRecorder timeSink;

  /** Sink for observations extracted from inertials engine events. */
  private final LocationDispatcher eventSink;

  /** The native inertials monitor. */
  private final InertialsMonitorJni monitor;

  /** Location time at which the magnetic strength was last computed. */
  private long lastMagneticUpdate;

  /** The last magnetic strength computed from a GPS location. */
  private float magneticStrength;

  private final ConfigSettings config;

  /**
   * Each dispatcher creates its own native monitor here, which release frees on the location
   * dispatcher thread.
   */
  public InertialsDispatcher(
      Clock clock,
      EventBus commonCallback,
      SessionRecorder timeSink,
      LocationDispatcher eventSink,
      ConfigSettings configSettings) {
    this.clock = clock;
    this.listener = commonCallback;
    this.timeSink = timeSink;
    this.eventSink = eventSink;
    this.config = configSettings;
    this.monitor = new InertialsMonitorJni();
  }

  /**
   * Returns the heading computed by the native monitor for this sensor sample, or null if the
   * monitor is unavailable or unable to compute a heading.
   */
  private final HeadingEvent nativeHeading(
          long currentTimeMillis, VehicleSensorSample c) {
    // At this point, the only valid thread is the Location Provider dispatch thread.
    ExecutorType.LOCATION_DISPATCHER.checkThread(true);

    // Samples that arrive before the monitor is initialized are dropped and yield no heading.
    if ((monitor != null) && monitor.isInitialized()) {
      // The fourteen sample values are passed in field order, value0 through value13.
      byte[] payload = monitor.processSensorSample(currentTimeMillis,
          c.value0, c.value1, c.value2,
          c.value3, c.value4, c.value5,
          c.value6, c.value7, c.value8,
          c.value9, c.value10, c.value11,
          c.value12, c.value13);
      return parseCarHeading(payload, timeSink, eventSink);
    }
    return null;
  }

  /**
   * Returns the heading computed by the native monitor for this location, or null if the monitor
   * is unavailable or unable to compute a heading.
   */
  private final HeadingEvent buildMagneticHeading(
      long currentTimeMillis, GmmLocation event, float horizontalB) {
    // At this point, the only valid thread is the Location Provider dispatch thread.
    ExecutorType.LOCATION_DISPATCHER.checkThread(true);

    if ((monitor != null) && monitor.isInitialized()) {
      // Missing optional fields are sent as NaN rather than 0, keeping them distinct from real
      // zero readings.
      byte[] payload = monitor.processLocation(currentTimeMillis,
          event.relativeTimeNanos,
          event.point.latitude, event.point.longitude,
          event.hasAccuracy() ? event.getAccuracy() : Float.NaN,
          event.hasSpeed() ? event.getSpeed() : Float.NaN,
          event.hasSpeedAccuracy() ? event.getSpeedAccuracyMetersPerSecond() : Float.NaN,
          event.hasBearing() ? event.getBearing() : Float.NaN,
          event.hasBearingAccuracy() ? event.getBearingAccuracyDegrees() : Float.NaN,
          horizontalB);
      return parseCarHeading(payload, timeSink, eventSink);
    }
    return null;
  }

  /**
   * Returns a heading event given this CarHeadingEventProto serialized as a byte array, or null
   * if the array is null or data within the event was invalid.
   */
  private static HeadingEvent parseCarHeading(byte[] buffer, SessionRecorder sink,
                                              LocationDispatcher eventSink) {
    // A null payload returns null without recording metrics or observations.
    if (buffer == null) {
      return null;
    }
    CarHeadingEventProto proto;
    try {
      ah reg = ah.b();
      proto =
          at.a(CarHeadingEventProto.DEFAULT_INSTANCE,
              buffer, reg);
    } catch (bi e) {
      Logs.logFormatted(logger, "Failed to parse CarHeadingEventProto %s", e);
      return null;
    }

    // Metrics and observations are emitted before the completeness check below, so they are
    // recorded even when no heading is returned.
    if (sink != null) {
      NavigationProtoUtils.recordMetrics(sink, proto.samples);
    }
    if (eventSink != null) {
      // Bit 0x40 gates the heading observation and bit 0x100 the turn-rate observation,
      // independently of each other and of the heading bits.
      if ((proto.count & 0x40) != 0) {
        eventSink.addObservation(
            new HeadingObservation(proto.startTime, proto.scaleX,
                proto.scaleY));
      }
      if ((proto.count & 0x100) != 0) {
        eventSink.addObservation(
            new TurnRateObservation(proto.startTime, proto.scaleZ, proto.bias));
      }
    }

    // Bail if there is not enough data.
    if ((proto.count & 0x1) == 0
        || (proto.count & 0x2) == 0
        || (proto.count & 0x4) == 0
        || (proto.count & 0x8) == 0
        || (proto.count & 0x10) == 0) {
      // A heading needs every bit from 0x1 through 0x10; count 0x1F passes, while 0x0F, which
      // lacks 0x10, returns null.
      return null;
    }

    LocationSample.Builder output = (LocationSample.Builder) LocationSample.DEFAULT_INSTANCE.s();
    if (output.c_3) {
      output.p();
      output.c_3 = false;
    }
    LocationSample sample = (LocationSample) output.b_4;
    // Each field written also sets its presence bit, 0x1 through 0x10 in field order.
    sample.bitField0 |= 0x1;
    sample.timestamp = proto.startTime;

    if (output.c_3) {
      output.p();
      output.c_3 = false;
    }
    sample = (LocationSample) output.b_4;
    sample.bitField0 |= 0x2;
    sample.speed = proto.x;

    if (output.c_3) {
      output.p();
      output.c_3 = false;
    }
    sample = (LocationSample) output.b_4;
    sample.bitField0 |= 0x4;
    sample.bearing = proto.y;

    if (output.c_3) {
      output.p();
      output.c_3 = false;
    }
    sample = (LocationSample) output.b_4;
    sample.bitField0 |= 0x8;
    sample.accuracy = proto.z;

    if (output.c_3) {
      output.p();
      output.c_3 = false;
    }
    sample = (LocationSample) output.b_4;
    sample.bitField0 |= 0x10;
    sample.isMock = proto.enabled;

    // Bit 0x20 adds a provenance built from the proto header, or from the default Calibration when
    // the header is null; gain, offset, bias and scale become minLat, minLng, maxLat and maxLng.
    if ((proto.count & 0x20) != 0) {
      Calibration params = proto.header != null ? proto.header : Calibration.DEFAULT_INSTANCE;
      Bounds.BoundsBuilder bounds = (Bounds.BoundsBuilder) Bounds.DEFAULT_INSTANCE.s();
      if (bounds.c_3) {
        bounds.p();
        bounds.c_3 = false;
      }
      ((Bounds) bounds.b_4).minLat = params.gain;
      if (bounds.c_3) {
        bounds.p();
        bounds.c_3 = false;
      }
      ((Bounds) bounds.b_4).minLng = params.offset;
      if (bounds.c_3) {
        bounds.p();
        bounds.c_3 = false;
      }
      ((Bounds) bounds.b_4).maxLat = params.bias;
      if (bounds.c_3) {
        bounds.p();
        bounds.c_3 = false;
      }
      ((Bounds) bounds.b_4).maxLng = params.scale;
      Bounds builtBounds = (Bounds) bounds.t();

      if (output.c_3) {
        output.p();
        output.c_3 = false;
      }
      sample = (LocationSample) output.b_4;
      sample.provenance = builtBounds;
      sample.bitField0 |= 0x20;
    }

    return new HeadingEvent((LocationSample) output.t(),
        false);
  }

  /** Releases the native inertials monitor. */
  public final void release() {
    // Must run on the location dispatcher thread, like every other call into the monitor.
    ExecutorType.LOCATION_DISPATCHER.checkThread(true);

    if (monitor != null) {
      monitor.release();
    }
  }

  /** Passes the given navigation state, or the default one if null, to the native monitor. */
  public final void setNavigationState(NavigationStateProto state) {
    ExecutorType.LOCATION_DISPATCHER.checkThread(true);

    if (monitor != null) {
      // A null state sends the default instance, so the monitor always receives a serialized state
      // along with the current inertials setting.
      monitor.setNavigationState(
          (state == null ? NavigationStateProto.defaultInstance : state).o(),
          config.getParameters().values.inertialsSetting);
    }
  }

  public final void setListener(ObservationSource callback) {
    ExecutorType.LOCATION_DISPATCHER.checkThread(true);

    if (monitor != null) {
      // Replaces any callback set earlier.
      monitor.listener = callback;
    }
  }

  /** Process a sensor event. */
  public final void onSensorData(SensorReading event) {
    // pushSensorData also requires initialization and the dispatcher thread, so this must be
    // called on that thread too.
    if (monitor != null) {
      pushSensorData(event);
    }
  }

  private final void pushSensorData(SensorReading event) {
    // At this point, the only valid thread is the Location Provider dispatch thread.
    ExecutorType.LOCATION_DISPATCHER.checkThread(true);

    if (monitor != null && monitor.isInitialized()) {
      monitor.addSensorData(event.timestamp, event.value);
    }
  }

  public final void onSensorStatus(SensorUtils status) {
    this.release();
    throw new NoSuchMethodError();
  }

  /** Sends a vehicle sensor sample to the native monitor and posts any resulting heading. */
  public final void onCarHeading(VehicleSensorSample c) {
    HeadingEvent heading = null;
    if (monitor != null) {
      // The monitor is timestamped with elapsed realtime, not wall-clock time.
      heading = nativeHeading(clock.elapsedRealtime(), c);
    }

    // Posts only when the monitor produced a complete heading and an event bus is present.
    if (heading != null && listener != null) {
      listener.post(heading);
    }
  }

  /**
   * Sends a location to the native monitor together with the horizontal magnetic strength at that
   * location, and posts any resulting heading.
   */
  public final void onLocation(GmmLocation l) {
    // At this point, the only valid thread is the Location Provider dispatch thread.
    ExecutorType.LOCATION_DISPATCHER.checkThread(true);

    // The field is recomputed only once relativeTimeNanos has advanced more than 300000 past the
    // last computation; lastMagneticUpdate starts at 0, and until the first recomputation a
    // strength of 0 is passed.
    if (l.relativeTimeNanos - lastMagneticUpdate > 300000) {
      // Altitude is fixed at 0, and the field model takes wall-clock time rather than elapsed
      // time.
      GeomagneticField field = new GeomagneticField(
          (float) l.getLatitude(), (float) l.getLongitude(), /* altitude= */ 0.0f,
          clock.currentTimeMillis());
      lastMagneticUpdate = l.relativeTimeNanos;
      // GeomagneticField reports nanotesla, so dividing by 1000 gives microtesla; 20000 nT becomes
      // 20.0.
      magneticStrength = field.getHorizontalStrength() / 1000.0F;
    }
    HeadingEvent heading = null;
    if (monitor != null) {
      // Between recomputations the last computed strength is reused.
      heading = buildMagneticHeading(clock.elapsedRealtime(), l, magneticStrength);
    }

    if (heading != null && listener != null) {
      listener.post(heading);
    }
  }
}
