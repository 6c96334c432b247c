/*
 * Converts E6 latitude/longitude points through a six-coefficient affine transform and keeps that
 * transform current by asking a remote shift service for new coefficients. A single shared
 * instance is built on the first getInstance call, and its constructor loads the last saved
 * transform from a cache. If nothing usable is saved, it falls back to an identity transform with
 * FAILURE status. Each shiftLocation call applies the current coefficients. When the point lies
 * outside the anchor area, whose size comes from the sample count, it also dispatches a request.
 * The UI-thread reply replaces status, coefficients, anchor, version and sample count, and writes
 * them back to the cache under a separate lock entry. isInChina is an unrelated static check that
 * combines a coordinate box with the network operator's country code.
 */
package com.google.android.libraries.navigation.internal.location;

import android.content.Context;
import android.telephony.TelephonyManager;

import com.google.android.apps.gmm.map.api.model.IntPoint;
import com.google.android.libraries.navigation.internal.core.ExtensionRegistry;
import com.google.android.libraries.navigation.internal.core.Parser;
import com.google.android.libraries.navigation.internal.core.ProtoMessage;
import com.google.android.libraries.navigation.internal.afm.MapMetrics;
import com.google.android.libraries.navigation.internal.protos.ShiftProto;
import com.google.android.libraries.navigation.internal.executor.ExecutorType;
import com.google.android.libraries.navigation.internal.rpc.RequestError;
import com.google.android.libraries.navigation.internal.rpc.ResponseHandle;
import com.google.android.libraries.navigation.internal.rpc.ResponseListener;
import com.google.android.libraries.navigation.internal.dispatch.RequestDispatcher;
import com.google.android.libraries.navigation.internal.storage2.Cache;
import com.google.android.libraries.navigation.internal.storage2.EditableCache;
import com.google.android.libraries.navigation.internal.storage2.Editor;
import com.google.android.libraries.navigation.internal.protos2.ProtoIo;
import com.google.android.libraries.navigation.internal.logging.Logger;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

/**
 * Applies a corrective "shift" to a map location.
 */
public class LocationShiftCorrector {

  private static final Logger logger =
      Logger.forClassName("com/google/android/libraries/navigation/internal/dy/i");

  /**
   * Volatile so the unsynchronized null check in getInstance sees an instance fully published by
   * initialize.
   */
  private static volatile LocationShiftCorrector instance = null;

  private final Cache store;

  private final RequestDispatcher dispatcher;

  private LocationShiftCorrector(Cache store, RequestDispatcher dispatcher) {
    this.store = store;
    this.dispatcher = dispatcher;
    // Loading here means the instance already holds saved or default coefficients before
    // getInstance hands it out.
    load();
  }

  /**
   * The arguments are used only by the first call that finds no instance; later calls return the
   * existing instance whatever cache and dispatcher they pass.
   */
  public static LocationShiftCorrector getInstance(
      Cache store, RequestDispatcher dispatcher) {
    if (instance == null) {
      initialize(store, dispatcher);
    }
    return instance;
  }

  /**
   * Rechecks under the class lock so two racing first calls build only one instance.
   */
  private static synchronized void initialize(Cache store, RequestDispatcher dispatcher) {
    if (instance == null) {
      instance = new LocationShiftCorrector(store, dispatcher);
    }
  }

  /**
   * Public and mutable; resetToDefaults and both response callbacks can set FAILURE, while
   * restoreFromProto sets it from the stored or received status.
   */
  public ShiftProto.Shift.Status shiftStatus;

  // The shift is represented as an affine transformation.
  //
  // The shift transformation is calculated in LatLng degrees, and then scaled by 1E6 for
  // roundoff and readability. Thus a LatLng (1.000001, -9.000000) is stored as (1000001,
  // -9000000).
  //
  // The E6LatLng shift adjustment is applied with these formulas:
  //
  //   lat' = (shiftCoefficients[0] + shiftCoefficients[1] * lat + shiftCoefficients[2] * lng) /
  //          1e6;
  //   lng' = (shiftCoefficients[3] + shiftCoefficients[4] * lat + shiftCoefficients[5] * lng) /
  //          1e6;
  private final long[] shiftCoefficients = new long[6];

  // The geographic area used to fit the shift params. Lookups within a moderate distance from this
  // location will apply the shift. The anchor location is null if a suitable shift service
  // response was never processed.
  private IntPoint anchorLocation;

  // The most recent location sent to the shift service. The pending_location is null if no shift
  // service request was ever sent.
  private IntPoint pendingLocation;

  // The number of lat/lngs sampled to fit the shift transformation.
  private int sampleCount;

  // The version of the shift service response.
  private int version;

  /**
   * Load the most recently saved shift transformation. Use reset values if anything goes wrong.
   */
  private synchronized void load() {
    // The lock editor is null unless the cache is editable; the finally block commits it whether
    // parsing succeeds or throws.
    Editor lock = acquireLock(store);
    boolean loaded = false;
    try {
      byte[] proto = this.store.read("savedLocationShiftCoefficients");
      if (proto != null) {
        ShiftProto.Shift shift =
            (ShiftProto.Shift)
                ProtoIo.readFramed(
                    (Parser)
                        ShiftProto.Shift.DEFAULT_INSTANCE.dynamicMethod(
                            ProtoMessage.MethodToInvoke.GET_PARSER, null),
                    proto,
                    0,
                    proto.length,
                    ExtensionRegistry.getEmptyRegistry());
        if (shift != null) {
          restoreFromProto(shift);
          loaded = true;
        }
      }
    } catch (IOException e) {
      // A record that fails to parse is removed so the next load does not hit it again; defaults
      // are applied below.
      this.store.delete("savedLocationShiftCoefficients");
    } finally {
      releaseLock(lock);
    }
    // Reached with nothing loaded when the key is absent, parsing throws, or the parser yields
    // null.
    if (!loaded) {
      resetToDefaults();
    }
  }

  /**
   * Builds the persisted record: bit 1 marks status, 2 the anchor offset, 4 the version and 8 the
   * sample count, and all six coefficients are appended in index order. Each copyOnWrite guard
   * keeps an already built message from being changed by a field write.
   */
  private final ShiftProto.Shift buildProto() {
    ShiftProto.Shift.Builder builder =
        (ShiftProto.Shift.Builder) ShiftProto.Shift.DEFAULT_INSTANCE.newBuilder();
    ShiftProto.Shift.Status shiftStatus = this.shiftStatus;
    if (builder.isBuilt) {
      builder.copyOnWrite();
      builder.isBuilt = false;
    }
    ShiftProto.Shift.Builder builder2 = builder;
    ((ShiftProto.Shift) builder2.instance).status = shiftStatus.number;
    ((ShiftProto.Shift) builder2.instance).bitField0 |= 1;
    for (int currentIndex0 = 0; currentIndex0 < 6; currentIndex0++) {
      builder.addCoefficient(shiftCoefficients[currentIndex0]);
    }
    // The offset is written only when an anchor exists, with latitude in dx and longitude in dy,
    // which is how restoreFromProto reads it back.
    if (anchorLocation != null) {
      MapMetrics.Offset.OffsetBuilder offsetBuilder =
          (MapMetrics.Offset.OffsetBuilder) MapMetrics.Offset.DEFAULT_INSTANCE.newBuilder();
      int anchorLocation = this.anchorLocation.latitude();
      if (offsetBuilder.isBuilt) {
        offsetBuilder.copyOnWrite();
        offsetBuilder.isBuilt = false;
      }
      MapMetrics.Offset.OffsetBuilder offsetBuilder2 = offsetBuilder;
      ((MapMetrics.Offset) offsetBuilder2.instance).bitField0 |= 1;
      ((MapMetrics.Offset) offsetBuilder2.instance).dx = anchorLocation;
      int anchorLocation2 = this.anchorLocation.longitude();
      if (offsetBuilder.isBuilt) {
        offsetBuilder.copyOnWrite();
        offsetBuilder.isBuilt = false;
      }
      MapMetrics.Offset.OffsetBuilder offsetBuilder3 = offsetBuilder;
      ((MapMetrics.Offset) offsetBuilder3.instance).bitField0 |= 2;
      ((MapMetrics.Offset) offsetBuilder3.instance).dy = anchorLocation2;
      if (builder.isBuilt) {
        builder.copyOnWrite();
        builder.isBuilt = false;
      }
      ShiftProto.Shift.Builder builder3 = builder;
      MapMetrics.Offset offset = (MapMetrics.Offset) offsetBuilder.build();
      // getClass forces a NullPointerException if build returned null, instead of storing a null
      // offset.
      offset.getClass();
      ((ShiftProto.Shift) builder3.instance).offset = offset;
      ((ShiftProto.Shift) builder3.instance).bitField0 |= 2;
    }
    int i = this.version;
    if (builder.isBuilt) {
      builder.copyOnWrite();
      builder.isBuilt = false;
    }
    ShiftProto.Shift.Builder builder4 = builder;
    ((ShiftProto.Shift) builder4.instance).bitField0 |= 4;
    ((ShiftProto.Shift) builder4.instance).version = i;
    int i2 = this.sampleCount;
    if (builder.isBuilt) {
      builder.copyOnWrite();
      builder.isBuilt = false;
    }
    ShiftProto.Shift.Builder builder5 = builder;
    ((ShiftProto.Shift) builder5.instance).bitField0 |= 8;
    ((ShiftProto.Shift) builder5.instance).sampleCount = i2;
    return (ShiftProto.Shift) builder.build();
  }

  /**
   * Reads pendingLocation without a null check; requestShift assigns it just before calling this.
   */
  private ShiftProto.Request buildRequest() {
    ShiftProto.Request.Builder builder =
        (ShiftProto.Request.Builder) ShiftProto.Request.DEFAULT_INSTANCE.newBuilder();
    MapMetrics.Offset.OffsetBuilder newBuilder2 =
        (MapMetrics.Offset.OffsetBuilder) MapMetrics.Offset.DEFAULT_INSTANCE.newBuilder();
    int latitude = pendingLocation.latitude();
    if (newBuilder2.isBuilt) {
      newBuilder2.copyOnWrite();
      newBuilder2.isBuilt = false;
    }
    MapMetrics.Offset.OffsetBuilder offsetBuilder = newBuilder2;
    ((MapMetrics.Offset) offsetBuilder.instance).bitField0 |= 1;
    ((MapMetrics.Offset) offsetBuilder.instance).dx = latitude;
    int longitude = pendingLocation.longitude();
    if (newBuilder2.isBuilt) {
      newBuilder2.copyOnWrite();
      newBuilder2.isBuilt = false;
    }
    MapMetrics.Offset.OffsetBuilder offsetBuilder2 = newBuilder2;
    ((MapMetrics.Offset) offsetBuilder2.instance).bitField0 |= 2;
    ((MapMetrics.Offset) offsetBuilder2.instance).dy = longitude;
    if (builder.isBuilt) {
      builder.copyOnWrite();
      builder.isBuilt = false;
    }
    ShiftProto.Request.Builder builder2 = builder;
    MapMetrics.Offset offset = (MapMetrics.Offset) newBuilder2.build();
    offset.getClass();
    ((ShiftProto.Request) builder2.instance).offset = offset;
    ((ShiftProto.Request) builder2.instance).bitField0 |= 1;
    return (ShiftProto.Request) builder.build();
  }

  /**
   * Identity transform: with coefficients 0, 1000000, 0, 0, 0, 1000000, a latitude of 39900000
   * maps to (1000000*39900000)/1000000 = 39900000, and longitude is unchanged the same way.
   * anchorLocation is not touched, so after a failed constructor load it stays null and every
   * point counts as stale.
   */
  private final void resetToDefaults() {
    shiftCoefficients[0] = 0L;
    shiftCoefficients[1] = 1000000;
    shiftCoefficients[2] = 0L;
    shiftCoefficients[3] = 0L;
    shiftCoefficients[4] = 0L;
    shiftCoefficients[5] = 1000000;
    sampleCount = 0;
    version = 0;
    shiftStatus = ShiftProto.Shift.Status.FAILURE;
  }

  /**
   * Uses a separate lock key in the same cache; a cache that is not editable gets no lock at all.
   */
  private static Editor acquireLock(Cache store) {
    if (store instanceof EditableCache) {
      EditableCache java = (EditableCache) store;
      return java.openEditor("savedLocationShiftCoefficients_lock");
    }
    return null;
  }

  private static void releaseLock(Editor editor) {
    if (editor != null) {
      editor.commit();
    }
  }

  /**
   * Called from the success callback after restoreFromProto; a failed serialization or write
   * removes the saved key, so a later load falls back to defaults.
   */
  void save() {
    Editor lock = acquireLock(store);
    ByteArrayOutputStream byteStream = new ByteArrayOutputStream();
    try {
      ProtoIo.writeDelimited(byteStream, buildProto());
      store.write(byteStream.toByteArray(), "savedLocationShiftCoefficients");
    } catch (IOException e) {
      store.delete("savedLocationShiftCoefficients");
    } finally {
      releaseLock(lock);
    }
  }

  private final boolean isStale(IntPoint location) {
    // The anchor radius is half the sample count in E6 units, so 4000000 samples give 2000000 (two
    // degrees). A sample count of 0 or 1 gives threshold 0, which no difference can be below, so
    // every point is stale.
    return !isNear(location, sampleCount / 2);
  }

  final void restoreFromProto(ShiftProto.Shift shift) {
    ShiftProto.Shift.Status forNumber = ShiftProto.Shift.Status.forNumber(shift.status);
    // Unknown status numbers are treated as SUCCESS, the same rule the response callback applies.
    if (forNumber == null) {
      forNumber = ShiftProto.Shift.Status.SUCCESS;
    }
    shiftStatus = forNumber;
    for (int currentIndex0 = 0; currentIndex0 < 6; currentIndex0++) {
      // Expects the record to carry at least six coefficients, in the order shiftLocation uses
      // them.
      shiftCoefficients[currentIndex0] = shift.coefficients.get(currentIndex0);
    }
    version = shift.version;
    sampleCount = shift.sampleCount;
    // An anchor is always set here; when the record has no offset, the default offset's dx and dy
    // are used.
    anchorLocation =
        IntPoint.of(
            (shift.offset == null
                    ? MapMetrics.Offset.DEFAULT_INSTANCE
                    : shift.offset)
                .dx,
            (shift.offset == null
                    ? MapMetrics.Offset.DEFAULT_INSTANCE
                    : shift.offset)
                .dy);
  }

  private final void requestShift(IntPoint location) {
    if (location == null) {
      return;
    }
    // Skips points equal to the current anchor or the last requested point, so repeated calls at
    // one place send a single request. pendingLocation is never cleared, so the same point is not
    // retried after a failure.
    if (location.equals(anchorLocation) || location.equals(pendingLocation)) {
      return;
    }
    // Set before dispatch because buildRequest reads it.
    pendingLocation = location;
    // Both callbacks run on the UI thread, per the executor type passed as the last argument.
    dispatcher.dispatch(
        buildRequest(),
        new ResponseListener<ShiftProto.Request, ShiftProto.Shift>() {
          @Override
          public void onSuccess(ResponseHandle<ShiftProto.Request> handle, ShiftProto.Shift shift) {
            ShiftProto.Shift.Status forNumber = ShiftProto.Shift.Status.forNumber(shift.status);
            // A non-SUCCESS reply only flags FAILURE and keeps the previous coefficients and
            // anchor.
            if ((forNumber == null ? ShiftProto.Shift.Status.SUCCESS : forNumber)
                != ShiftProto.Shift.Status.SUCCESS) {
              shiftStatus = ShiftProto.Shift.Status.FAILURE;
              return;
            }
            restoreFromProto(shift);
            save();
          }

          @Override
          public void onFailure(
              ResponseHandle<ShiftProto.Request> handle, RequestError error) {
            // Transport errors leave the coefficients untouched and only change the status.
            shiftStatus = ShiftProto.Shift.Status.FAILURE;
          }
        },
        ExecutorType.UI_THREAD);
  }

  /**
   * True only when both the latitude gap and the shorter longitude gap around the globe are
   * strictly under threshold; always false when there is no anchor.
   */
  private final boolean isNear(IntPoint location, int threshold) {
    boolean z = false;
    if (anchorLocation == null ||
        Math.abs(location.latitude() - anchorLocation.latitude()) >= threshold) {
      return false;
    }
    // Wraps the longitude difference into a non-negative E6 value.
    int longitude = location.longitude() - anchorLocation.longitude();
    // Example: a location at 179500000 and an anchor at -179500000 give 359000000. The min below
    // then takes 360000000 - 359000000 = 1000000, so points across the antimeridian count as one
    // degree apart.
    while (longitude < 0) {
      longitude += 360000000;
    }
    if (Math.min(longitude, (int) (360000000L - longitude)) < threshold) {
      z = true;
    }
    return z;
  }

  public final IntPoint shiftLocation(IntPoint location) {
    // Products use long because a coefficient near 1000000 times a latitude up to 90000000 exceeds
    // int range; division by 1000000 truncates toward zero.
    long latitude =
        (shiftCoefficients[0]
                + (shiftCoefficients[1] * ((long) location.latitude()))
                + (shiftCoefficients[2] * ((long) location.longitude())))
            / 1000000L;
    long longitude =
        (shiftCoefficients[3]
                + (shiftCoefficients[4] * ((long) location.latitude()))
                + (shiftCoefficients[5] * ((long) location.longitude())))
            / 1000000L;
    // The request is sent after the shift is computed, so this call returns the result of the
    // existing transform, and a reply can only affect later calls.
    if (isStale(location)) {
      requestShift(location);
    }
    return IntPoint.of((int) latitude, (int) longitude);
  }

  /**
   * Returns true if the location is inside China's bounding box and the network operator's mobile
   * country code is China's, or cannot be determined.
   */
  public static boolean isInChina(IntPoint nodebot, Context context) {

    // First do a quick test with node coords if we have any:
    boolean result = false;
    // The box spans latitudes 3 to 54 degrees and longitudes 72 to 136 degrees in E6 units, bounds
    // included; a null point returns false without checking telephony.
    if (nodebot != null) {
      if (nodebot.latitude() >= 3 * 1000000
          && nodebot.latitude() <= 54 * 1000000
          && nodebot.longitude() >= 72 * 1000000
          && nodebot.longitude() <= 136 * 1000000) {
        result = true;
      }
    }

    // check the country code of the network operator currently servicing this device
    if (result) {
      try {
        TelephonyManager cellInfo =
            (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // If the telephony service is unavailable, assume we are in China.
        if (cellInfo == null) {
          return true;
        }
        String operator = cellInfo.getNetworkOperator();
        // Only an operator string longer than three characters is checked against the country
        // code; a null or shorter string falls through and keeps the true result from the box
        // test.
        if (operator != null && operator.length() > 3) {
          int mcc = Integer.parseInt(operator.substring(0, 3));
          return mcc == 460; // MCC for China
        }
      } catch (NumberFormatException e) {
        // Do nothing: Invalid MCC will assume that location is in China.
      }
    }
    return result;
  }
}
