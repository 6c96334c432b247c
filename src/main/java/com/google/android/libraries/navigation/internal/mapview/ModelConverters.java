package com.google.android.libraries.navigation.internal.mapview;

import static com.google.android.libraries.navigation.internal.common.Preconditions.checkNotNull;
import static com.google.android.libraries.navigation.internal.common.Preconditions.checkState;

import com.google.android.apps.gmm.map.api.model.IntPoint;
import com.google.android.apps.gmm.map.api.model.LatLngPoint;
import com.google.android.apps.gmm.map.api.model.LatLngRect;
import com.google.android.apps.gmm.map.api.model.MapVisibleRegion;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.PointOfInterest;
import com.google.android.gms.maps.model.VisibleRegion;
import com.google.android.gms.maps.model.k_2;
import com.google.android.libraries.navigation.internal.camera.PlaceIds;
import com.google.android.libraries.navigation.internal.camera.PolyUtils;
import com.google.android.libraries.navigation.internal.cameramodel.CameraCallback;
import com.google.android.libraries.navigation.internal.cameramodel.MapCameraPosition;
import com.google.android.libraries.navigation.internal.cameramodel.MapCameraPositionBuilder;
import com.google.android.libraries.navigation.internal.featureid.proto.FeatureId;
import com.google.android.libraries.navigation.internal.mapdata.CoordinateEncoding;
import com.google.android.libraries.navigation.internal.mapdata.LabelOps;
import com.google.android.libraries.navigation.internal.place.proto.PlaceReference;
import com.google.android.libraries.navigation.internal.proto.PhoenixTileProvider;
import com.google.android.libraries.navigation.internal.rendering.FeatureMetadata;
import com.google.android.libraries.navigation.internal.rendering.LabelRenderOp;
import com.google.android.libraries.navigation.internal.rendering.LabelStyle;
import com.google.android.libraries.navigation.internal.rendering.RenderOp;

import java.util.ArrayList;
import java.util.List;

/**
 * Static factory methods for converting between the Maps API data model objects and internal data
 * model objects.
 */
public final class ModelConverters {

  /** Singleton instance. */
  public static final ModelConverters INSTANCE = new ModelConverters();

  private ModelConverters() {}

  /**
   * Converts from {@link LatLng} (Maps API model) to {@link LatLngPoint} (Map Resources model).
   */
  public static LatLngPoint toModelLatLng(LatLng latLng) {
    return new LatLngPoint(latLng.g0, latLng.h0);
  }

  /**
   * Converts from {@link LatLngPoint} (Map Resources model) to {@link LatLng} (Maps API model).
   */
  public static LatLng toLatLng(LatLngPoint latLng) {
    return new LatLng(latLng.latitude, latLng.longitude);
  }

  /**
   * Converts from {@link LatLngRect} (Map Resources model) to {@link LatLngBounds} (Maps API
   * model).
   */
  private static LatLngBounds toLatLngBounds(LatLngRect rect) {
    return new LatLngBounds(toLatLng(rect.southwest), toLatLng(rect.northeast));
  }

  /**
   * Converts {@link CameraPosition} (Maps API model) to {@link MapCameraPosition} (Map Resources
   * model).
   */
  public static MapCameraPosition toCameraModel(CameraPosition cameraPosition) {
    return toCameraModel(cameraPosition, null);
  }

  /**
   * Converts {@link CameraPosition} (Maps API model) to {@link MapCameraPosition} (Map Resources
   * model) with a callback to report when the camera transition is complete.
   */
  public static MapCameraPosition toCameraModel(
      CameraPosition cameraPosition, CameraCallback callback) {
    MapCameraPositionBuilder builder =
        MapCameraPosition.builder().setTarget(toModelLatLng(cameraPosition.g0));
    builder.zoom = cameraPosition.h0;
    builder.tilt = cameraPosition.i0;
    builder.bearing = cameraPosition.j0;
    // A null callback becomes CameraCallback.NONE, so the built position never holds null.
    builder.callback = callback == null ? CameraCallback.NONE : callback;
    return builder.build();
  }

  /** Converts a {@link MapCameraPosition} (Map Resources model) to a {@link CameraPosition}. */
  public static CameraPosition fromCameraModel(MapCameraPosition data) {
    CameraPosition.a builder = new CameraPosition.a();
    builder.c(toLatLng(data.target));
    builder.e(data.zoom);
    builder.d(data.tilt);
    builder.a(data.bearing);
    return builder.b();
  }

  /**
   * Converts a {@link MapVisibleRegion} (Map Resources model) to a {@link VisibleRegion}.
   */
  public static VisibleRegion toVisibleRegion(MapVisibleRegion data) {
    return new VisibleRegion(
        toLatLng(data.nearLeft),
        toLatLng(data.nearRight),
        toLatLng(data.farLeft),
        toLatLng(data.farRight),
        toLatLngBounds(data.bounds));
  }

  /**
   * Converts a {@link k_2} (the client API) to a {@link PhoenixTileProvider} (the server API).
   *
   * @param tileProvider the tile provider to convert to a {@link PhoenixTileProvider}
   * @param name the name to use for the server-side representation of the provider
   */
  public PhoenixTileProvider createTileProvider(k_2 tileProvider, String name) {
    // TileProviderAdapter does not check its arguments, so the checks happen here.
    checkNotNull(tileProvider, "tileProvider");
    checkNotNull(name, "tileProviderNameForPhoenix");
    return new TileProviderAdapter(name, tileProvider);
  }

  /**
   * Quantizes a scale factor from an arbitrary float into an integer in terms of eighths of
   * maxScale.
   *
   * @param s a float between 0 and maxScale, inclusive
   * @param maxScale the maximum scale to consider
   * @return an integer from 0 to 8, inclusive
   */
  public static int quantizeScale(float s, float maxScale) {
    // Example: s = 3, maxScale = 4 gives round(6.0) = 6, and s = maxScale gives 8. Inputs outside
    // 0..maxScale are not clamped.
    return Math.round(s / maxScale * 8.0f);
  }

  /**
   * Transforms floats into ints that sort in the same order as the floats.
   *
   * @param f a float
   * @return an int, suitable for sorting in a similar way to the passed float
   */
  public static int floatSortKey(float f) {
    int i = Float.floatToIntBits(f);
    // -0f has bits 0x80000000, which would map to -1 and sort apart from +0f. Both zeros must
    // share key 0.
    if (i == Float.floatToIntBits(-0f)) {
      i = Float.floatToIntBits(0f);
    }
    // Negative floats have the sign bit set, and their bits grow with magnitude. XOR with
    // 0x7fffffff reverses that order. Example: -1f gives 0xC07FFFFF and -2f gives 0xBFFFFFFF, so
    // -2 stays below -1.
    return (i < 0) ? i ^ 0x7fffffff : i;
  }

  /** Converts a list of LatLngs into an encoded buffer of interleaved latitudes and longitudes. */
  public static com.google.android.libraries.navigation.internal.aeq.r toCoordinates(
      List<LatLng> coordinates) {
    checkNotNull(coordinates, "latLngs");
    // Two doubles per point, in g0, h0 order. An empty list encodes an empty array.
    double[] doubles = new double[coordinates.size() * 2];
    int i = 0;
    for (LatLng latLng : coordinates) {
      doubles[i] = latLng.g0;
      doubles[i + 1] = latLng.h0;
      i += 2;
    }
    return CoordinateEncoding.encode(doubles);
  }

  /**
   * Converts an outline and holes into polygon coordinates consisting of a flattened list of
   * vertices plus a list of indices describing where each line string ends.
   */
  public static PolygonCoords toPolygonCoords(List<LatLng> outline, List<List<LatLng>> holes) {
    checkNotNull(outline, "outline");
    checkNotNull(holes, "holes");
    // Only the outline must be non-empty. Empty holes are skipped below.
    checkState(!outline.isEmpty(), "Outline cannot be empty");
    List<List<LatLng>> allLineStrings = new ArrayList<>(holes.size() + 1);
    // The outline goes first, so lineEndIndices[0] always ends the outline.
    allLineStrings.add(outline);
    allLineStrings.addAll(holes);
    // Pack the paths into two parallel arrays:
    // coords[i] alternates between latitude and longitude
    // index[k] contains the end-offset of path k in the coordinate array
    double[] coords = new double[PolyUtils.countVertices(allLineStrings) * 2];
    List<Integer> lineEndIndices = new ArrayList<>(allLineStrings.size());
    int i = 0;
    for (List<LatLng> lineString : allLineStrings) {
      if (!lineString.isEmpty()) {
        for (LatLng vertex : lineString) {
          coords[i] = vertex.g0;
          coords[i + 1] = vertex.h0;
          i += 2;
        }
        // Offsets count vertices, not doubles. Example: an outline of 4 and a hole of 3 give [4,
        // 7] and 14 coords. Empty holes add no entry.
        lineEndIndices.add(i / 2);
      }
    }
    return new PolygonCoords(coords, lineEndIndices);
  }

  /**
   * Converts a label render operation into a point of interest, or null if the render operation
   * does not have an attached point of interest.
   */
  public static PointOfInterest toPointOfInterest(LabelRenderOp labelRenderOp, IntPoint point) {
    checkNotNull(labelRenderOp, "labelRenderOp");
    checkNotNull(point, "location");

    FeatureMetadata rootMetadata = LabelOps.getRootMetadata((RenderOp) labelRenderOp);
    // The metadata must be set and carry both parts of the feature id to qualify as a POI.
    if (rootMetadata.equals(LabelStyle.DEFAULT_INSTANCE.featureMetadata)
        || (rootMetadata.bitField0 & 8) == 0
        || (rootMetadata.bitField0 & 0x10) == 0) {
      // Labels without POI metadata yield null, so callers must handle it.
      return null;
    }
    com.google.android.libraries.navigation.internal.aeq.at.b originalKey =
        (PlaceReference.Builder) PlaceReference.DEFAULT_INSTANCE.s();
    com.google.android.libraries.navigation.internal.aeq.at.b originalEntriesBuilder =
        (FeatureId.Builder) FeatureId.DEFAULT_INSTANCE.s();
    long cellId = rootMetadata.cellId;
    // Copy the built message before modifying it.
    if (originalEntriesBuilder.c_3) {
      originalEntriesBuilder.p();
      originalEntriesBuilder.c_3 = false;
    }
    FeatureId cellIdEntries = (FeatureId) originalEntriesBuilder.b_4;
    cellIdEntries.bitField0 |= 1;
    cellIdEntries.cellId = cellId;
    long fprint = rootMetadata.fprint;
    if (originalEntriesBuilder.c_3) {
      originalEntriesBuilder.p();
      originalEntriesBuilder.c_3 = false;
    }
    FeatureId fprintEntries = (FeatureId) originalEntriesBuilder.b_4;
    fprintEntries.bitField0 |= 2;
    fprintEntries.fprint = fprint;
    // The FeatureId is built from the cell id and fprint before it is attached to the
    // PlaceReference.
    FeatureId originalEntries = (FeatureId) originalEntriesBuilder.t();
    if (originalKey.c_3) {
      originalKey.p();
      originalKey.c_3 = false;
    }
    PlaceReference key = (PlaceReference) originalKey.b_4;
    // Null check.
    originalEntries.getClass();
    key.featureId = originalEntries;
    key.bitField0 |= 1;
    // The place id comes from the PlaceReference that wraps the label's feature id.
    String extractedKey = PlaceIds.toPlaceId((PlaceReference) originalKey.t());
    String text = LabelOps.getText((RenderOp) labelRenderOp);
    return new PointOfInterest(toLatLng(point.toLatLngPoint()), extractedKey, text);
  }
}
