package com.google.android.libraries.navigation.internal.markers;

import android.graphics.Bitmap;

import com.google.android.apps.gmm.map.api.model.LatLngPoint;
import com.google.android.libraries.navigation.internal.indoormodel.LevelId;
import com.google.android.libraries.navigation.internal.adm.LegendStyle;
import com.google.android.libraries.navigation.internal.zt.ak;
import com.google.android.libraries.navigation.internal.zv.dy;

/**
 * A Model class to represent a Marker added to the map.
 */
public abstract class Marker {
  /** The type of layer this marker is rendered in. */
  public enum LayerType {
    LAYER_MARKERS,
    PLACEMARK
  }

  /**
   * Returns a {@link Marker} of type {@link PinType#NAMED_STYLE} in the given layer, with a start
   * and an end style.
   */
  public static Marker createWithStyles(
      LatLngPoint location,
      LayerType layerType,
      LegendStyle startStyle,
      LegendStyle endStyle,
      long seq) {

    ak.a(startStyle);
    ak.a(endStyle);

    Bitmap icon = null;
    return new MarkerImpl(
        ak.a(location),
        PinType.NAMED_STYLE,
        seq,
        Integer.MIN_VALUE,
        false,
        layerType,
        icon,
        startStyle.number,
        endStyle.number,
        dy.g());
  }

  /** Returns a new marker with the associated rank. */
  public static Marker createWithIndex(LatLngPoint location, int rank) {

    return
        new MarkerImpl(
            ak.a(location),
            PinType.NORMAL,
            0,
            rank,
            true,
            LayerType.PLACEMARK,
            null,
            LegendStyle.LEGEND_STYLE_UNDEFINED.number,
            LegendStyle.LEGEND_STYLE_UNDEFINED.number,
            dy.g());
  }

  /** Returns a new marker with a given pin type, which must not be {@link PinType#CUSTOM_ICON}. */
  public static Marker createWithType(LatLngPoint location, PinType pinType) {
    ak.a(pinType != PinType.CUSTOM_ICON);
    Bitmap icon = null;

    return
        new MarkerImpl(
            ak.a(location),
            ak.a(pinType),
            0, /* sequence Id */
            Integer.MIN_VALUE,
            true,
            LayerType.PLACEMARK,
            icon,
            LegendStyle.LEGEND_STYLE_UNDEFINED.number,
            LegendStyle.LEGEND_STYLE_UNDEFINED.number,
            dy.g());
  }

  /** Returns a new marker with a given sequence id. */
  public static Marker createWithId(LatLngPoint location, long seq) {
    Bitmap icon = null;
    return new MarkerImpl(
        ak.a(location),
        PinType.NORMAL,
        seq,
        Integer.MIN_VALUE,
        true,
        LayerType.PLACEMARK,
        icon,

        LegendStyle.LEGEND_STYLE_UNDEFINED.number,
        LegendStyle.LEGEND_STYLE_UNDEFINED.number,
        dy.g());
  }

  private static Marker createDefault(LatLngPoint location) {
    return
        new MarkerImpl(
            ak.a(location),
            PinType.NORMAL,
            0L,
            Integer.MIN_VALUE,
            true,
            LayerType.PLACEMARK,
            null,
            LegendStyle.LEGEND_STYLE_UNDEFINED.number,
            LegendStyle.LEGEND_STYLE_UNDEFINED.number,
            dy.g());
  }

  public abstract LatLngPoint getPosition();

  /** Returns the type of this marker. */
  public abstract PinType getType();

  public abstract long getSequence();

  public abstract int getRank();

  public abstract boolean isShown();

  public abstract LayerType getLayerType();

  /** An icon for this marker. May be null. */
  public abstract Bitmap getIcon();

  /** The start style value. */
  public abstract Integer getStartStyle();

  /** The end style value. */
  public abstract Integer getEndStyle();

  /** The features of this marker. */
  public abstract dy<LevelId> getFeatures();

  /** A default marker at (0, 0). */
  public static final Marker DEFAULT_MARKER =
      createDefault(new LatLngPoint(0.0, 0.0));
}
