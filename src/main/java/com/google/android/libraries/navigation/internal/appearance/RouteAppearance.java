/*
 * Holds a route's appearance data: scalar ints, nested LabelStyle, ViewportConfig and
 * ViewportSettings messages, three lists of enum numbers and a repeated LayerConfig list. Builder
 * methods copy on write, reject null, make the target list mutable and append the enum's number.
 * APPEARANCE_CONVERTER maps stored appearance ints back to Appearance. dynamicMethod gives the
 * base class message info carrying several enum verifiers and the LayerConfig class, plus new
 * instances, builders and a parser made once on demand.
 */
package com.google.android.libraries.navigation.internal.appearance;

import com.google.android.libraries.navigation.internal.base.Appearance;
import com.google.android.libraries.navigation.internal.base.ChallengeRule2;
import com.google.android.libraries.navigation.internal.base.Layer;
import com.google.android.libraries.navigation.internal.base.MapType;
import com.google.android.libraries.navigation.internal.base.Overlay;
import com.google.android.libraries.navigation.internal.labels2.Visibility;
import com.google.android.libraries.navigation.internal.cards.ViewportConfig;
import com.google.android.libraries.navigation.internal.core.Converter;
import com.google.android.libraries.navigation.internal.core.GeneratedMessageLite;
import com.google.android.libraries.navigation.internal.core.IntArrayList;
import com.google.android.libraries.navigation.internal.core.IntList;
import com.google.android.libraries.navigation.internal.core.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.core.Parser;
import com.google.android.libraries.navigation.internal.core.ProtobufArrayList;
import com.google.android.libraries.navigation.internal.core.ProtobufList;
import com.google.android.libraries.navigation.internal.style.LabelStyle;

public final class RouteAppearance
    extends GeneratedMessageLite<RouteAppearance, RouteAppearance.Builder>
    implements MessageLiteOrBuilder {
  
  public int bitField0;
  public int mapType;
  /**
   * Holds Appearance numbers, not constants; reading them through APPEARANCE_CONVERTER turns
   * unrecognised numbers into UNKNOWN_APPEARANCE.
   */
  public IntList appearanceIds = IntArrayList.EMPTY_LIST;
  public int width;
  public int height;
  public int zoom;
  public int tilt;
  public int flags;
  public LabelStyle labelStyle;
  public ViewportConfig colorScheme;
  public ViewportSettings viewport;
  public IntList overlayIds = IntArrayList.EMPTY_LIST;
  public IntList layerIds = IntArrayList.EMPTY_LIST;
  /**
   * EMPTY_LIST is not typed for LayerConfig, so the cast goes through the raw ProtobufList type to
   * store it here.
   */
  public ProtobufList<LayerConfig> layers =
      (ProtobufList<LayerConfig>) (ProtobufList) ProtobufArrayList.EMPTY_LIST;
  public static final RouteAppearance DEFAULT_INSTANCE;
  private static volatile Parser<RouteAppearance> PARSER;
  
  static {
    RouteAppearance instance = new RouteAppearance();
    DEFAULT_INSTANCE = instance;
    // Static initializers run in source order, so APPEARANCE_CONVERTER is still null while this
    // block runs.
    GeneratedMessageLite.registerDefaultInstance(RouteAppearance.class, instance);
  }
  
  /** Converts int values of {@code appearanceIds} to {@link Appearance}. */
  public static final Converter<Integer, Appearance> APPEARANCE_CONVERTER =
      new AppearanceConverter();
  
  private RouteAppearance() {}
  
  /**
   * Each ensure method swaps its list for a mutable copy only when the current one is
   * unmodifiable, so adds after the first reuse the copy.
   */
  final void ensureAppearanceIdsMutable() {
    IntList intList = appearanceIds;
    if (!intList.isModifiable()) {
      appearanceIds = mutableCopy(intList);
    }
  }
  
  final void ensureOverlayIdsMutable() {
    IntList intList = overlayIds;
    if (!intList.isModifiable()) {
      overlayIds = mutableCopy(intList);
    }
  }
  
  final void ensureLayerIdsMutable() {
    IntList intList = layerIds;
    if (!intList.isModifiable()) {
      layerIds = mutableCopy(intList);
    }
  }
  
  /** Dynamically dispatches a call to the corresponding method based on {@code method}. */
  @Override protected final Object dynamicMethod(int method, Object arg0) {
    // Subtracting 1 maps codes 1 to 7 onto cases 0 to 6; any other code throws
    // UnsupportedOperationException.
    switch (method - 1) {
      case 0: // METHOD_IS_INITIALIZED
        // Reports every instance as initialized, with no per-instance check.
        return (byte) 1;
      case 1: // METHOD_SET_MEMOIZED_IS_INITIALIZED
        return null;
      case 2: // METHOD_BUILD_MESSAGE_INFO
        Object[] objects = new Object[] //
        {
        "",
        "",
        Appearance.internalGetVerifier(),
        "",
        Overlay.internalGetVerifier(),
        "",
        "",
        Visibility.internalGetVerifier(),
        "",
        ChallengeRule2.internalGetVerifier(),
        "",
        MapType.internalGetVerifier(),
        "",
        Layer.internalGetVerifier(),
        "",
        "",
        "",
        "",
        "",
        "",
        LayerConfig.class,
        };
        // Alongside the enum verifiers, the array carries LayerConfig.class, the element type of
        // the layers list.
        return newMessageInfo(DEFAULT_INSTANCE, "", objects);
      case 3: // METHOD_NEW_MUTABLE_INSTANCE
        return new RouteAppearance();
      case 4: // METHOD_NEW_BUILDER
        return new Builder();
      case 5: // METHOD_GET_DEFAULT_INSTANCE
        return DEFAULT_INSTANCE;
      case 6: // METHOD_GET_PARSER
        Parser<RouteAppearance> parser = PARSER;
        if (parser == null) {
          // Checked again under the class lock so racing threads build one parser; volatile PARSER
          // publishes it.
          synchronized (RouteAppearance.class) {
            parser = PARSER;
            if (parser == null) {
              parser = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }
        return parser;
      default:
        throw new UnsupportedOperationException();
    }
  }
  
  /** Builder for {@link RouteAppearance}. */
  public static final class Builder
      extends GeneratedMessageLite.Builder<RouteAppearance, Builder>
      implements MessageLiteOrBuilder {

    Builder() {
      super(RouteAppearance.DEFAULT_INSTANCE);
    }

    /**
     * <pre>
     * Adds a value to {@code appearanceIds}.
     * </pre>
     */
    public final Builder addAppearanceId(Appearance value) {
      // If the message was already built, copyOnWriteInternal runs once and isBuilt is cleared
      // before any edit.
      if (isBuilt) {
        copyOnWriteInternal();
        isBuilt = false;
      }
      RouteAppearance routeAppearance = (RouteAppearance) instance;
      // The null check comes after the copy but before the list is touched, so a null value leaves
      // appearanceIds unchanged.
      if (value == null) { throw new NullPointerException(); }
      routeAppearance.ensureAppearanceIdsMutable();
      // Stores value.number; adding the same constant twice appends its number twice, because
      // duplicates are kept.
      routeAppearance.appearanceIds.addInt(value.number);
      return this;
    }

    /**
     * <pre>
     * Adds a value to {@code overlayIds}.
     * </pre>
     */
    public final Builder addOverlayId(Overlay value) {
      if (isBuilt) {
        copyOnWriteInternal();
        isBuilt = false;
      }
      RouteAppearance routeAppearance = (RouteAppearance) instance;
      // As in addAppearanceId, null fails before overlayIds is made mutable or changed.
      if (value == null) { throw new NullPointerException(); }
      routeAppearance.ensureOverlayIdsMutable();
      routeAppearance.overlayIds.addInt(value.number);
      return this;
    }

    /**
     * <pre>
     * Adds a value to {@code layerIds}.
     * </pre>
     */
    public final Builder addLayerId(Layer value) {
      if (isBuilt) {
        copyOnWriteInternal();
        isBuilt = false;
      }
      RouteAppearance routeAppearance = (RouteAppearance) instance;
      // In the same order, null is rejected before layerIds is copied or appended to.
      if (value == null) { throw new NullPointerException(); }
      routeAppearance.ensureLayerIdsMutable();
      routeAppearance.layerIds.addInt(value.number);
      return this;
    }
  }
}
