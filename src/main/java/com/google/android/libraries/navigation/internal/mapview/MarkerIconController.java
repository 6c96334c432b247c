package com.google.android.libraries.navigation.internal.mapview;

import android.graphics.Bitmap;

import com.google.android.apps.gmm.map.api.model.IntPoint;
import com.google.android.libraries.navigation.internal.camera.MarkerImpl;
import com.google.android.libraries.navigation.internal.common.Preconditions;
import com.google.android.libraries.navigation.internal.common.UiThreadExecutors;
import com.google.android.libraries.navigation.internal.core.ProtoMessage;
import com.google.android.libraries.navigation.internal.geo.PointConverter;
import com.google.android.libraries.navigation.internal.proto.Callback;
import com.google.android.libraries.navigation.internal.proto.LayerUpdate;
import com.google.android.libraries.navigation.internal.proto.MapConfig;
import com.google.android.libraries.navigation.internal.proto.MapRegistration;
import com.google.android.libraries.navigation.internal.proto.NavigationExtensions;
import com.google.android.libraries.navigation.internal.proto.NavigationExtensions.PlaceFeatures;
import com.google.android.libraries.navigation.internal.proto.StyleDescriptor;
import com.google.android.libraries.navigation.internal.proto.StyleResult;
import com.google.android.libraries.navigation.internal.style.Anchor;
import com.google.android.libraries.navigation.internal.style.IconSpec;
import com.google.android.libraries.navigation.internal.style.IconStyle;
import com.google.android.libraries.navigation.internal.style.MarkerStyleSpec;
import com.google.android.libraries.navigation.internal.style.Point;
import com.google.android.libraries.navigation.internal.adm.StyleRequest;
import com.google.android.libraries.navigation.internal.adm.StyleSpec;
import com.google.android.libraries.navigation.internal.adm.TextStyleSpec;
import com.google.android.libraries.navigation.internal.style.WorldEncoding;

import java.util.concurrent.Executor;

/**
 * Shows the icon of a {@link MarkerImpl} as a Phoenix marker on the map and passes the marker's
 * callbacks on to it. It controls how the marker icon is displayed, including Bitmap, size, and
 * anchor.
 */
public class MarkerIconController
    implements Callback {
  /** The backing Phoenix Marker, or null if none is on the map. */
  public MapRegistration marker;

  /** Builder for Phoenix marker options. */
  private final MarkerStyleSpec.Builder markerOptionsBuilder;

  /** The Phoenix GoogleMap instance. */
  private final MapConfig phoenixMap;

  /** The marker whose icon this controller displays. */
  private final MarkerImpl markerImpl;

  /** Executor for the UI thread. */
  private final Executor uiExecutor;

  /**
   * Uses the shared UI thread executor, so added, updated and removed notifications reach the
   * marker's delegate on the UI thread.
   */
  public MarkerIconController(MapConfig phoenixGoogleMap, MarkerImpl markerImpl) {
    this(phoenixGoogleMap, markerImpl, UiThreadExecutors.get());
  }

  /**
   * All three arguments must be non-null and fail here rather than at first use. The options
   * builder starts empty, so the first loadIcon call does the one-time style setup.
   */
  private MarkerIconController(
          MapConfig phoenixGoogleMap, MarkerImpl markerImpl, Executor uiThreadExecutor) {
    phoenixMap = Preconditions.checkNotNull(phoenixGoogleMap, "phoenixGoogleMap");
    this.markerImpl = Preconditions.checkNotNull(markerImpl, "markerImpl");
    uiExecutor = Preconditions.checkNotNull(uiThreadExecutor, "uiThreadExecutor");
    this.marker = null;
    this.markerOptionsBuilder =
        (MarkerStyleSpec.Builder) MarkerStyleSpec.defaultInstance.createBuilder();
  }

  /**
   * Registers a style request with the map and returns the result. The argument is not used.
   */
  private final StyleResult buildRequest(int style) {
    // Builds a style spec with base style 0 and a text style whose limit is the largest int value,
    // then registers it. Every call registers a new request.
    StyleRequest.Builder builder =
        (StyleRequest.Builder) StyleRequest.defaultInstance.createBuilder();
    StyleSpec.Builder styleSpecBuilder =
        (StyleSpec.Builder) StyleSpec.defaultInstance.createBuilder();
    // A builder that was already built must copy its instance before any direct write, so the
    // built message does not change. The same guard comes before every direct write below.
    if (styleSpecBuilder.isBuilt) {
      styleSpecBuilder.copyOnWrite();
      styleSpecBuilder.isBuilt = false;
    }
    ((StyleSpec) styleSpecBuilder.instance).presenceBits |= 1;
    ((StyleSpec) styleSpecBuilder.instance).baseStyle = 0;
    TextStyleSpec.Builder textStyleBuilder =
        (TextStyleSpec.Builder) TextStyleSpec.defaultInstance.createBuilder();
    if (textStyleBuilder.isBuilt) {
      textStyleBuilder.copyOnWrite();
      textStyleBuilder.isBuilt = false;
    }
    ((TextStyleSpec) textStyleBuilder.instance).presenceBits |= 16;
    ((TextStyleSpec) textStyleBuilder.instance).limit = 2147483647;
    // The guard is repeated because the nested text style is written straight into the style spec
    // instance.
    if (styleSpecBuilder.isBuilt) {
      styleSpecBuilder.copyOnWrite();
      styleSpecBuilder.isBuilt = false;
    }
    StyleSpec styleSpec = (StyleSpec) styleSpecBuilder.instance;
    TextStyleSpec textStyle = (TextStyleSpec) textStyleBuilder.build();
    // Throws NullPointerException if build returned null, before the field is assigned.
    textStyle.getClass();
    styleSpec.textStyle = textStyle;
    styleSpec.presenceBits |= 4;
    StyleRequest styleRequest = (StyleRequest) builder.setStyleSpec(styleSpecBuilder).build();
    return phoenixMap.getStyleManager().registerStyle(styleRequest);
  }

  /** Removes the marker from the map, if there is one. */
  private final void removeMarker() {
    // With no marker this is a no-op, so remove and reload may be called repeatedly.
    if (marker == null) {
      return;
    }
    MapRegistration localMarker = marker;
    phoenixMap.getMarkerManager().remove(localMarker);
    // The marker is removed from the map before it is released. Clearing the field afterwards lets
    // loadIcon add a new marker.
    phoenixMap.getMarkerManager().release(localMarker);
    marker = null;
  }

  /** Cancels the currently pending request for the marker, if there is a marker. */
  public final void cancelRequest() {
    // With no marker there is nothing pending to cancel.
    if (marker != null) {
      phoenixMap.getMarkerManager().cancel(marker);
    }
  }

  /**
   * Converts the image to an Phoenix icon, and in the process uploads it if it hasn't been
   * already.
   */
  private final StyleDescriptor bitmapToIcon(Bitmap image) {
    // A null bitmap fails here, before it reaches the style manager.
    Preconditions.checkNotNull(image, "bitmap");
    return phoenixMap.getStyleManager().registerIcon(image);
  }

  /**
   * Loads the current marker image at the specified size and then cancels the pending request.
   */
  private final void resize(int width, int height) {
    // Order matters: loadIcon sets the marker field, so the cancel targets the new marker. If no
    // icon was available, the field stays null and nothing is cancelled.
    loadIcon(width, height);
    cancelRequest();
  }

  /** Tells the marker, on the UI thread, that it was added, if it is still on the map. */
  private final void notifyAdded() {
    uiExecutor.execute(
        () -> {
          // The field is read when the task runs, not when it is queued, so a marker removed in
          // between gets no added notification.
          MapRegistration someMarker = marker;
          if (someMarker == null) {
            return;
          }
          markerImpl.delegate.onMarkerAdded(markerImpl);
        });
  }

  /** Tells the marker, on the UI thread, that it was updated, if it is still on the map. */
  private final void notifyUpdated() {
    uiExecutor.execute(
        () -> {
          MapRegistration someMarker = marker;
          if (someMarker == null) {
            return;
          }
          markerImpl.delegate.onMarkerUpdated(markerImpl);
        });
  }

  /** Tells the marker, on the UI thread, that it was removed from the map. */
  private final void notifyRemoved() {
    // Unlike added and updated, this is sent even if no marker was on the map.
    uiExecutor.execute(
        () -> {
          markerImpl.delegate.onMarkerRemoved(markerImpl);
        });
  }

  /** Removes the current marker, if any, and tells the marker that it was removed. */
  public final void remove() {
    // The field is cleared first, so added or updated notifications that run after this see no
    // marker and are dropped.
    removeMarker();
    notifyRemoved();
  }

  /**
   * Removes the current marker, if any, and loads the marker image again at the given size.
   *
   * @param width The new width of the marker image.
   * @param height The new height of the marker image.
   */
  public final void reload(int width, int height) {
    // Removing first is required, because loadIcon returns early while a marker is present.
    removeMarker();
    resize(width, height);
  }

  @Override
  public final void onAdded(Object targetOrMessage) {
    // Anything other than a LayerUpdate throws ClassCastException here. The update itself is not
    // used.
    LayerUpdate markerUpdate = (LayerUpdate) targetOrMessage;
    notifyAdded();
  }

  @Override
  public final void onUpdated(Object targetOrMessage) {
    LayerUpdate markerUpdate = (LayerUpdate) targetOrMessage;
    notifyUpdated();
  }

  /**
   * Loads the marker icon at the given size and adds the marker to the map, unless a marker is
   * already shown or no image is available.
   *
   * @param width The width of the Bitmap to retrieve.
   * @param height The height of the Bitmap to retrieve.
   */
  public final void loadIcon(int width, int height) {
    // A controller shows at most one marker. To change the icon, call reload, or remove and then
    // this method.
    if (marker != null) {
      return;
    }

    // A null icon leaves no marker on the map. A later call may try again.
    Bitmap icon = markerImpl.delegate.iconProvider.getIcon(markerImpl, width, height);
    if (icon == null) {
      return;
    }

    // The style and the extension are only set up once.
    boolean isStyleSet =
        (((MarkerStyleSpec) markerOptionsBuilder.instance).presenceBits & 32) != 0;
    // The mode write at the end of this block sets bit 32, the flag tested above. So this block
    // runs at most once per controller, even across reloads.
    if (!isStyleSet) {
      // buildRequest ignores its argument. A style is registered only during this first setup.
      int sessionStyle = buildRequest(2147483647).getId();
      MarkerStyleSpec.Builder builder = markerOptionsBuilder;
      if (builder.isBuilt) {
        builder.copyOnWrite();
        builder.isBuilt = false;
      }
      ((MarkerStyleSpec) builder.instance).presenceBits |= 2048;
      ((MarkerStyleSpec) builder.instance).styleId = sessionStyle;

      MarkerStyleSpec.Builder builder2 = markerOptionsBuilder;
      if (builder2.isBuilt) {
        builder2.copyOnWrite();
        builder2.isBuilt = false;
      }
      ((MarkerStyleSpec) builder2.instance).presenceBits |= 8192;
      ((MarkerStyleSpec) builder2.instance).priority = 2147483647;

      MarkerStyleSpec.Builder builder3 = markerOptionsBuilder;
      if (builder3.isBuilt) {
        builder3.copyOnWrite();
        builder3.isBuilt = false;
      }
      ((MarkerStyleSpec) builder3.instance).presenceBits |= 32;
      ((MarkerStyleSpec) builder3.instance).mode = 3;

      // The session extension is built once and stays on the builder for every later marker.
      PlaceFeatures.Builder placeFeaturesBuilder =
          (PlaceFeatures.Builder) PlaceFeatures.defaultInstance.createBuilder();

      if (placeFeaturesBuilder.isBuilt) {
        placeFeaturesBuilder.copyOnWrite();
        placeFeaturesBuilder.isBuilt = false;
      }
      ((PlaceFeatures) placeFeaturesBuilder.instance).presenceBits |= 131072;
      ((PlaceFeatures) placeFeaturesBuilder.instance).isFromSpotlight = true;

      PlaceFeatures placeFeatures = (PlaceFeatures) placeFeaturesBuilder.build();
      markerOptionsBuilder.setExtension(NavigationExtensions.sessionExtension, placeFeatures);
    }

    IconStyle.Builder iconStyleBuilder =
        (IconStyle.Builder) IconStyle.defaultInstance.createBuilder();
    IconSpec.Builder iconSpecBuilder = (IconSpec.Builder) IconSpec.defaultInstance.createBuilder();
    // Every call registers the bitmap with the style manager, and the returned id becomes the icon
    // id.
    int iconId = bitmapToIcon(icon).getId();
    if (iconSpecBuilder.isBuilt) {
      iconSpecBuilder.copyOnWrite();
      iconSpecBuilder.isBuilt = false;
    }
    ((IconSpec) iconSpecBuilder.instance).presenceBits |= 2;
    ((IconSpec) iconSpecBuilder.instance).iconId = iconId;
    ProtoMessage.Builder iconBuilder = iconStyleBuilder.setIconSpec(iconSpecBuilder);
    // Icon style and anchor are overwritten on every call, unlike the one-time fields above.
    if (markerOptionsBuilder.isBuilt) {
      markerOptionsBuilder.copyOnWrite();
      markerOptionsBuilder.isBuilt = false;
    }
    MarkerStyleSpec markerOptions = (MarkerStyleSpec) markerOptionsBuilder.instance;
    IconStyle iconStyle = (IconStyle) iconBuilder.build();
    iconStyle.getClass();
    markerOptions.iconStyle = iconStyle;
    markerOptions.presenceBits |= 1;

    Anchor.Builder anchorBuilder = (Anchor.Builder) Anchor.defaultInstance.createBuilder();
    // The anchor point comes from the marker's position at the time of this call.
    Point point =
        PointConverter.toPoint(
            IntPoint.of(
                markerImpl.getPosition().latitude,
                markerImpl.getPosition().longitude));

    if (anchorBuilder.isBuilt) {
      anchorBuilder.copyOnWrite();
      anchorBuilder.isBuilt = false;
    }
    point.getClass();
    ((Anchor) anchorBuilder.instance).point = point;
    ((Anchor) anchorBuilder.instance).presenceBits |= 1;

    // The icon is anchored at its top side.
    Anchor.Side anchorSide = Anchor.Side.TOP;
    if (anchorBuilder.isBuilt) {
      anchorBuilder.copyOnWrite();
      anchorBuilder.isBuilt = false;
    }
    ((Anchor) anchorBuilder.instance).side = anchorSide.value;
    ((Anchor) anchorBuilder.instance).presenceBits |= 2;
    if (markerOptionsBuilder.isBuilt) {
      markerOptionsBuilder.copyOnWrite();
      markerOptionsBuilder.isBuilt = false;
    }
    MarkerStyleSpec markerStyle = (MarkerStyleSpec) markerOptionsBuilder.instance;
    Anchor anchor = (Anchor) anchorBuilder.build();
    anchor.getClass();
    markerStyle.anchor = anchor;
    markerStyle.presenceBits |= 4;
    // The field is assigned before the callback is attached, so callbacks arriving through this
    // controller find a marker.
    marker =
        phoenixMap.getMarkerManager().add(
            (MarkerStyleSpec) markerOptionsBuilder.build(),
            WorldEncoding.WORLD_ENCODING_LAT_LNG_E7);
    marker.setCallback(this);
  }
}
