/*
 * Turns placement layouts into map markers and keeps the styles behind them cached. resolve hands
 * a layout to accept with this visitor, and each visit method picks an icon: fixed resource ids,
 * values resolved through the PinIconResolver, or a generated bitmap for a given size and Style.
 * Resource-backed styles are cached per id and variant in entryCache, and generated ones per size,
 * variant and Style in bitmapCache. sendBatch passes finished markers to the queue, and releaseAll
 * releases every cached style and empties both caches.
 */
package com.google.android.libraries.navigation.internal.incidents;

import android.content.res.Resources;

import com.google.android.apps.gmm.map.api.model.LatLngPoint;
import com.google.android.apps.gmm.renderer.PackageDetails;
import com.google.android.apps.gmm.renderer.Substitution;
import com.google.android.libraries.navigation.internal.adm.StyleRequest;
import com.google.android.libraries.navigation.internal.adm.StyleSource;
import com.google.android.libraries.navigation.internal.adm.StyleSpec;
import com.google.android.libraries.navigation.internal.mapresources.DrawableIds;
import com.google.android.libraries.navigation.internal.mapresources.MapContext;
import com.google.android.libraries.navigation.internal.markers.PinIconResolver;
import com.google.android.libraries.navigation.internal.proto.Marker;
import com.google.android.libraries.navigation.internal.proto.MarkerQueue;
import com.google.android.libraries.navigation.internal.proto.StyleDescriptor;
import com.google.android.libraries.navigation.internal.proto.StyleRegistry;
import com.google.android.libraries.navigation.internal.ev.MarkerFactory;
import com.google.android.libraries.navigation.internal.ev.MarkerGroup;
import com.google.android.libraries.navigation.internal.zt.Supplier;
import com.google.android.libraries.navigation.internal.zt.Suppliers;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class TileRenderer implements Visitor {
  private static final com.google.android.libraries.navigation.internal.zx.b logger =
      com.google.android.libraries.navigation.internal.zx.b.a("com/google/android/libraries/navigation/internal/fe/ao");

  // Icon dimension resolver
  private final PinIconResolver dimensions;
  /**
   * Destination of markers in sendBatch, reached through queue.a() on each use.
   */
  private final com.google.android.libraries.navigation.internal.afr.a<MarkerQueue> queue;
  /**
   * Used to make generated bitmaps and to release every cached style.
   */
  public final com.google.android.libraries.navigation.internal.afr.a<StyleRegistry> output;
  private final Resources resources;
  private final Supplier<MarkerFactory> provider;

  // Icon sizes resolved once at construction
  private final int defaultSize;

  /**
   * Used for every stop whose index is not START.
   */
  private final int largeSize;
  /**
   * Fallback style for resource ids whose substitution has no image. It is never stored in
   * entryCache or bitmapCache, so releaseAll does not touch it.
   */
  private final Supplier<StyleDescriptor> defaultBitmap;

  // Factory for styled bitmaps
  private final BitmapMaker bitmapFactory;

  // Styles loaded from resources, keyed by resource id and variant
  private final Map<TileKey, CacheEntry> entryCache = new HashMap<>();

  // Cache of all styled bitmaps seen so far
  private final Map<BitmapKey, StyleDescriptor> bitmapCache = new HashMap<>();

  public TileRenderer(
      com.google.android.libraries.navigation.internal.afr.a<StyleRegistry> output,
      com.google.android.libraries.navigation.internal.afr.a<MarkerQueue> queue,
      MapContext context,
      Resources resources,
      PinIconResolver dimensions) {
    this.output = output;
    this.queue = queue;
    this.resources = resources;
    this.dimensions = dimensions;

    this.provider = Suppliers.a(() -> context.services().markerFactory());

    // Both values are resolved once with the flag false, whereas createLayerFromSize resolves with
    // true on every call.
    defaultSize = dimensions.resolveIcon(0, false);
    largeSize = dimensions.resolveIcon(1, false);
    defaultBitmap = Suppliers.a(new StyleSupplier(output));
    bitmapFactory = new BitmapMaker();
  }

  /**
   * Every point spec uses the same PARKING_MEASLE resource and differs only by the variant passed
   * in.
   */
  private final Marker createDefaultLayer(PointSpec spec, int proto) {
    return buildCachedIcon(spec.position, DrawableIds.PARKING_MEASLE, proto);
  }

  /**
   * Double dispatch: accept calls back one of the four visit methods below with proto, and the
   * result is cast to Marker.
   */
  public final Marker resolve(Visitable layout, int proto) {
    return (Marker) layout.accept(this, proto);
  }

  /**
   * Markers for generated bitmaps use a fixed 1.0F scale and flags that differ from
   * buildCachedIcon. getBitmap supplies the descriptor, so calls with equal size, Style and
   * variant share one descriptor.
   */
  private final Marker buildIcon(LatLngPoint position, int size, Style style, int tileName) {
    StyleDescriptor descriptor = getBitmap(size, style, tileName);
    return provider.get().createMarker
        (position.x,
            position.y, 16, 0.0F, 1.0F, false, descriptor, true, true,
            MarkerGroup.DEFAULT);
  }

  // Picks the default or the large icon size depending on the stop position
  private final Marker createLayerForKind(PointStop kind, int proto) {
    // For example, a START stop uses defaultSize, from resolveIcon(0, false), and any other index
    // uses largeSize, from resolveIcon(1, false).
    int i = kind.index == StopPosition.START ? defaultSize : largeSize;
    return buildCachedIcon(kind.point, i, proto);
  }

  /**
   * Returns the cached descriptor for this int, Style and variant, asking bitmapFactory to make
   * one only on the first request. For example, two calls with (24, s, 3) make one bitmap, while
   * (24, s, 4) makes a second. Cache hits depend on BitmapKey values built from equal arguments
   * being equal.
   */
  private final StyleDescriptor getBitmap(int style, Style mask, int variant) {
    BitmapKey key = BitmapKey.create(style, variant, mask);
    if (!bitmapCache.containsKey(key)) {
      StyleDescriptor bitmap = bitmapFactory.make(output.a(), style, variant, mask);
      bitmapCache.put(key, bitmap);
    }
    return bitmapCache.get(key);
  }

  private final Marker createLayerFromSize(SizeSpec size, int cls) {
    int i = dimensions.resolveIcon(size.iconSize, true);
    return buildCachedIcon(size.position, i, cls);
  }

  private final Marker createLayerFromSpec(TileSpec spec, int variant) {
    return buildIcon(spec.position, spec.size, spec.style, variant);
  }

  /**
   * Builds a marker from a resource-backed style keyed by resource id tileX and variant tileY. On
   * a miss, the resource is loaded; if the substitution has an image, a supplier bound to it and
   * the variant is cached together with its metrics scale. Without an image, defaultBitmap is used
   * with scale 0 and nothing is cached, so the next call loads the resource again. On a hit, the
   * stored supplier and scale are reused.
   */
  private Marker buildCachedIcon(LatLngPoint position, int tileX, int tileY) {
    TileKey key = new TileKey(tileX, tileY);
    CacheEntry entry = entryCache.get(key);
    Supplier<StyleDescriptor> bitmap;
    int scale;
    if (entry == null) {
      Substitution substitution = PackageDetails.load(resources, tileX);
      if (substitution.getImage() != null) {
        bitmap = Suppliers.a(new BoundStyleSupplier(this, substitution, tileY));
        scale = substitution.getMetrics().getScale();
        entryCache.put(key, new CacheEntry(bitmap, scale));
      } else {
        bitmap = defaultBitmap;
        scale = 0;
      }
    } else {
      bitmap = entry.bitmapSupplier;
      scale = entry.scale;
    }
    // The cached int scale is passed as the marker's float argument, for example 0 in the fallback
    // case.
    return provider.get().createMarker
        (position.x,
            position.y, 4, 0.0F, scale, true, (StyleDescriptor) bitmap.get(), true,
            false, MarkerGroup.DEFAULT);
  }

  /**
   * Prepares each marker before adding it, in list order; an empty list sends nothing.
   */
  public final void sendBatch(List<Marker> layouts) {
    Iterator<Marker> iterator = layouts.iterator();
    while (iterator.hasNext()) {
      Marker layout = iterator.next();
      queue.a().prepareMarker(layout);
      queue.a().addMarker(layout);
    }
  }

  // Releases all cached styles
  public final void releaseAll() {
    // Resource styles are released through each supplier's current value, then the generated
    // bitmaps are released. Clearing both maps keeps a later releaseAll from releasing them again
    // and makes later requests rebuild their styles.
    for (CacheEntry entry : entryCache.values()) {
      output.a().releaseStyle(entry.bitmapSupplier.get());
    }
    entryCache.clear();

    for (StyleDescriptor descriptor : bitmapCache.values()) {
      output.a().releaseStyle(descriptor);
    }
    bitmapCache.clear();
  }

  /**
   * Builds a style request whose spec has type 0 and a source carrying random and mime. The source
   * is attached to the spec only after both of its fields are written, and the spec then goes into
   * the request.
   */
  static StyleRequest buildRequest(String mime, int random) {
    StyleRequest.Builder requestBuilder = (StyleRequest.Builder) StyleRequest.DEFAULT_INSTANCE.s();

    StyleSpec.Builder specBuilder = (StyleSpec.Builder) StyleSpec.DEFAULT_INSTANCE.s();
    if (specBuilder.c_3) {
      specBuilder.p();
      specBuilder.c_3 = false;
    }
    StyleSpec spec = (StyleSpec) specBuilder.b_4;
    spec.bitField0 |= 1;
    spec.type = 0;

    com.google.android.libraries.navigation.internal.aeq.at.b sourceBuilder =
        (StyleSource.Builder) StyleSource.DEFAULT_INSTANCE.s();
    if (sourceBuilder.c_3) {
      sourceBuilder.p();
      sourceBuilder.c_3 = false;
    }
    StyleSource source = (StyleSource) sourceBuilder.b_4;
    source.bitField0 |= 4;
    source.random = random;
    if (sourceBuilder.c_3) {
      sourceBuilder.p();
      sourceBuilder.c_3 = false;
    }
    source = (StyleSource) sourceBuilder.b_4;
    // A null mime throws NullPointerException here.
    mime.getClass();
    source.bitField0 |= 32;
    source.mime = mime;
    if (specBuilder.c_3) {
      specBuilder.p();
      specBuilder.c_3 = false;
    }
    spec = (StyleSpec) specBuilder.b_4;
    source = (StyleSource) (com.google.android.libraries.navigation.internal.aeq.at) sourceBuilder.t();
    source.getClass();
    spec.source = source;
    spec.bitField0 |= 2;

    requestBuilder.setSpec(specBuilder);
    return (StyleRequest) (com.google.android.libraries.navigation.internal.aeq.at) requestBuilder.t();
  }

  /**
   * Each visit method forwards restartFlags as the variant argument of its builder and returns the
   * Marker as an Object for resolve to cast.
   */
  @Override
  public final Object visitTileSpec(TileSpec layout, int restartFlags) {
    return createLayerFromSpec(layout, restartFlags);
  }

  @Override
  public final Object visitSizeSpec(SizeSpec layout, int restartFlags) {
    return createLayerFromSize(layout, restartFlags);
  }

  @Override
  public final Object visitPointSpec(PointSpec layout, int restartFlags) {
    return createDefaultLayer(layout, restartFlags);
  }

  @Override
  public final Object visitPointStop(PointStop layout, int restartFlags) {
    return createLayerForKind(layout, restartFlags);
  }

  // Cache key for styled bitmaps
  abstract static class BitmapKey {

    /**
     * Arguments come in the order size, variant, Style, which is the order getBitmap passes them.
     */
    static BitmapKey create(final int base, final int scaleLength, final Style corner) {
      return new BitmapKeyImpl(base, scaleLength, corner);
    }

    abstract int zoom();

    abstract int size();

    abstract Style style();

  }

  // Cached style supplier and scale for a resource-backed style
  private static final class CacheEntry {
    /**
     * The supplier is held rather than the descriptor, and releaseAll calls get on it when
     * releasing the style.
     */
    public final Supplier<StyleDescriptor> bitmapSupplier;
    public final int scale;

    CacheEntry(Supplier<StyleDescriptor> bitmap, int scale) {
      this.bitmapSupplier = bitmap;
      this.scale = scale;
    }
  }

  // Cache key for resource-backed styles
  private static final class TileKey {
    private final int tileX;
    private final int tileY;

    TileKey(int tileX, int tileY) {
      this.tileX = tileX;
      this.tileY = tileY;
    }

    /**
     * Value equality on both ints is what lets entryCache lookups hit, since buildCachedIcon
     * builds a new TileKey on every call.
     */
    @Override
    public final boolean equals(Object other) {
      if (other == this)
        return true;
      if (!(other instanceof TileKey))
        return false;
      TileKey ce = (TileKey) other;
      return tileX == ce.tileX && tileY == ce.tileY;
    }

    @Override
    public final int hashCode() {
      // Hashes the same two ints that equals compares, so equal keys always produce equal hash
      // codes.
      return Arrays.hashCode(new Object[] {tileX, tileY});
    }
  }
}
