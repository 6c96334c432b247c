/*
 * Draws spotlight pins on the map as render layers and tracks which layer belongs to which Marker.
 * Each marker goes through createMarker, which resolves icon and anchor bindings, builds a
 * RenderRequest proto, registers a layer with LayerManager and stores the returned CleanupTask in
 * a multimap; removal finds the task by identity, flushes it and drops the entry. add keeps its
 * own current callback list in overlays plus an anchor point used to skip rebuilding at an
 * unchanged position, while filter works on lists its callers keep. The multimap is guarded by
 * this object's lock, and add and refresh check their thread through ThreadGuard.
 */
package com.google.android.libraries.navigation.internal.spotlight;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.util.SparseArray;

import com.google.android.apps.gmm.map.api.model.IntPoint;
import com.google.android.apps.gmm.map.api.model.LatLngPoint;
import com.google.android.apps.gmm.map.api.model.SequenceId;
import com.google.android.libraries.navigation.internal.collect.ArrayMultimap;
import com.google.android.libraries.navigation.internal.collect.ImmutableList;
import com.google.android.libraries.navigation.internal.collect.ListBuilder;
import com.google.android.libraries.navigation.internal.collect.Lists;
import com.google.android.libraries.navigation.internal.collect.Multimap;
import com.google.android.libraries.navigation.internal.collect.RepeatedList;
import com.google.android.libraries.navigation.internal.core.ProtoMessage;
import com.google.android.libraries.navigation.internal.eventbus.EventBus;
import com.google.android.libraries.navigation.internal.featureproto.FeatureEntry;
import com.google.android.libraries.navigation.internal.featureproto.FeatureList;
import com.google.android.libraries.navigation.internal.icons.IconBinding;
import com.google.android.libraries.navigation.internal.icons.IconFactory;
import com.google.android.libraries.navigation.internal.icons.PositionEncoder;
import com.google.android.libraries.navigation.internal.indoormodel.LevelId;
import com.google.android.libraries.navigation.internal.inject.Provider;
import com.google.android.libraries.navigation.internal.cards.PlaceLabel;
import com.google.android.libraries.navigation.internal.markers.Marker;
import com.google.android.libraries.navigation.internal.markers.PinIconResolver;
import com.google.android.libraries.navigation.internal.markers.PinType;
import com.google.android.libraries.navigation.internal.ak.Callback;
import com.google.android.libraries.navigation.internal.ak.OverlayRenderer;
import com.google.android.libraries.navigation.internal.proto.LayerChange;
import com.google.android.libraries.navigation.internal.proto.LayerHandle;
import com.google.android.libraries.navigation.internal.proto.LayerManager;
import com.google.android.libraries.navigation.internal.proto.NavigationExtensions;
import com.google.android.libraries.navigation.internal.proto.StyleRegistry;
import com.google.android.libraries.navigation.internal.renderproto.CoordinateEncoding;
import com.google.android.libraries.navigation.internal.adm.ExtensionRegistry;
import com.google.android.libraries.navigation.internal.renderproto.IconSpec;
import com.google.android.libraries.navigation.internal.adm.LegendStyle;
import com.google.android.libraries.navigation.internal.renderproto.MarkerDisplay;
import com.google.android.libraries.navigation.internal.renderproto.PositionProto;
import com.google.android.libraries.navigation.internal.renderproto.RenderRequest;
import com.google.android.libraries.navigation.internal.renderproto.SequenceProto;
import com.google.android.libraries.navigation.internal.threading.ThreadGuard;
import com.google.android.libraries.navigation.internal.maps.ViewSettings;
import com.newrelic.agent.android.instrumentation.BitmapFactoryInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;

import java.util.Collections;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

/**
 * The callbacks it hands out are CleanupTask instances, which is what remove relies on to find the
 * matching marker entry.
 */
@Instrumented
public final class MarkerManager implements OverlayRenderer {
    /**
     * Per-pin-type scale factors, filled once in the static block; types without an entry have no
     * value here.
     */
    private static final EnumMap<PinType, Float> scaleByType;
    /**
     * Decoded icon bitmaps keyed by drawable resource id, so each resource is decoded once and
     * then reused by createMarker and getBounds.
     */
    private final SparseArray<Bitmap> iconCache = new SparseArray<>();
    private final Resources resources;
    private final PinIconResolver resourceResolver;
    public final Provider<LayerManager> layerProvider;
    private final Provider<StyleRegistry> renderProvider;
    /**
     * Public so MarkerSelectTask can post selection features to it.
     */
    public final EventBus eventBus;
    /**
     * Position of the last marker accepted by add; it starts at the point for latitude 0,
     * longitude 0 and is updated in place, since the field is final.
     */
    private final IntPoint anchor = IntPoint.fromLatLng(0.0d, 0.0d);
    /**
     * Each marker with a live layer, mapped to the CleanupTask that owns that layer; every read
     * and write happens under this object's lock.
     */
    private final Multimap<Marker, CleanupTask> markers;
    /**
     * Callbacks from the most recent add, removed and replaced by the next add or cleared by
     * refresh; filter does not touch this list.
     */
    private List<Callback> overlays;
    private final Provider<IconFactory> iconFactory;

    static {
        // Santa pins scale by 6 and both north pole types by 9.
        EnumMap<PinType, Float> enumMap = new EnumMap<>(PinType.class);
        scaleByType = enumMap;
        enumMap.put(PinType.SANTA, Float.valueOf(6.0f));
        float northPoleScale = 9.0f;
        enumMap.put(PinType.NORTH_POLE, Float.valueOf(northPoleScale));
        enumMap.put(PinType.NORTH_POLE_SANTA, Float.valueOf(northPoleScale));
    }

    /**
     * Starts with an empty callback list and an empty multimap; icon factories are only built when
     * a binding is requested.
     */
    public MarkerManager(Resources resources, PinIconResolver resourceResolver, EventBus eventBus, Provider<LayerManager> layerProvider, Provider<StyleRegistry> renderProvider) {
        this.overlays = ImmutableList.of();
        this.resources = resources;
        this.resourceResolver = resourceResolver;
        this.eventBus = eventBus;
        this.layerProvider = layerProvider;
        this.renderProvider = renderProvider;
        this.markers = new ArrayMultimap<>();
        // Each get builds a new IconFactory from the StyleRegistry provider's value at that
        // moment.
        this.iconFactory = () -> new IconFactory(this.renderProvider.get());
    }

    /**
     * A normal pin with the minimum rank uses the spotlight legend style, a named-style pin uses
     * its start style, and every other marker gets a bitmap from loadIconBitmap.
     */
    private final IconBinding createIconBinding(Marker marker) {
        if (marker.getType() == PinType.NORMAL && marker.getRank() == Integer.MIN_VALUE) {
            return ((IconFactory) this.iconFactory.get()).create(LegendStyle.LEGEND_STYLE_SPOTLIGHT_PIN);
        }
        if (marker.getType() == PinType.NAMED_STYLE) {
            return ((IconFactory) this.iconFactory.get()).create(marker.getStartStyle());
        }
        return ((IconFactory) this.iconFactory.get()).create(loadIconBitmap(marker));
    }

    /**
     * Named-style pins use their end style; others anchor at the top when shown and at the center
     * otherwise. createMarker builds its RenderRequest on this binding's request builder.
     */
    private final IconBinding createAnchorBinding(Marker marker) {
        if (marker.getType() == PinType.NAMED_STYLE) {
            return ((IconFactory) this.iconFactory.get()).create(marker.getEndStyle());
        }
        return ((IconFactory) this.iconFactory.get()).create(marker.isShown() ? MarkerDisplay.Anchor.TOP : MarkerDisplay.Anchor.CENTER);
    }

    /**
     * A custom-icon pin uses its own bitmap only when one is set; a custom pin without one, like
     * every other type, falls through to the resolver's resource id for its type and rank.
     */
    private final Bitmap loadIconBitmap(Marker marker) {
        PinType type = marker.getType();
        Bitmap icon = marker.getIcon();
        if (type == PinType.CUSTOM_ICON && icon != null) {
            return icon;
        }
        int resolveIcon = this.resourceResolver.resolveIcon(type, marker.getRank());
        // SparseArray.get returns null for a missing key, so a miss decodes the resource once and
        // caches it for later calls.
        Bitmap bitmap = (Bitmap) this.iconCache.get(resolveIcon);
        if (bitmap == null) {
            bitmap = BitmapFactoryInstrumentation.decodeResource(this.resources, resolveIcon);
            this.iconCache.put(resolveIcon, bitmap);
        }
        return bitmap;
    }

    @Override // com.google.android.libraries.navigation.internal.ak.OverlayRenderer
    public final void setPosition(SequenceId sequence, IntPoint position) {
        // A null sequence is passed on as 0; createMarker adds sequence extensions only for a
        // nonzero sequence.
        long sequenceValue = sequence == null ? 0L : sequence.value;
        add(Marker.createWithId(position.toLatLngPoint(), sequenceValue));
    }

    @Override // com.google.android.libraries.navigation.internal.ak.OverlayRenderer
    public final void add(Marker marker) {
        // Checked first, since add also changes anchor and overlays, which no lock guards.
        ThreadGuard.INSTANCE.checkThread();
        IntPoint point = IntPoint.fromLatLngPoint(marker.getPosition());
        LayerManager layerManager = (LayerManager) this.layerProvider.get();
        // The layer change is updated even when the position turns out unchanged below. With a
        // valid sequence it is built from the sequence and the point's converted Y and X,
        // otherwise from the point itself.
        layerManager.setChange(SequenceId.isValid(marker.getSequence()) ? layerManager.createChange(marker.getSequence(), IntPoint.convertY(point.y), IntPoint.convertX(point.x)) : layerManager.createChange(point));
        // Same position as the last accepted marker: the current overlays are kept and no layer is
        // rebuilt.
        if (point.equals(this.anchor)) {
            return;
        }
        // Recorded before rebuilding, so a repeated add at this point is skipped.
        this.anchor.set(point);
        // Replaces the previous overlays with one new callback; the marker animates in unless it
        // was already stored, and its toggle state is enabled.
        this.overlays = addMarkers(ImmutableList.of(marker), this.overlays, true, false, true);
    }

    @Override // com.google.android.libraries.navigation.internal.ak.OverlayRenderer
    public final synchronized LatLngPoint getCenter() {
        // No stored markers means there is no center, so null is returned.
        if (this.markers.isEmpty()) {
            return null;
        }
        // The stored marker with the lowest rank supplies the center; ranks 3, -1 and 5 give the
        // rank -1 marker. For equal ranks, Collections.min keeps the first one it meets in
        // iteration order.
        return ((Marker) Collections.min(this.markers.values(), new PriorityComparator())).getPosition();
    }

    @Override // com.google.android.libraries.navigation.internal.ak.OverlayRenderer
    public final void refresh() {
        ThreadGuard.INSTANCE.checkThread();
        // Removes only the layers from add's list; layers created through filter stay stored.
        remove(this.overlays);
        this.overlays = ImmutableList.of();
        // Reset so that a following add at the previous position is no longer skipped.
        this.anchor.setCoordinates(0, 0);
        ((LayerManager) this.layerProvider.get()).setChange((LayerChange) null);
    }

    @Override // com.google.android.libraries.navigation.internal.ak.OverlayRenderer
    public final synchronized ImmutableList<Callback> filter(Iterable<Marker> markers, Iterable<Callback> prev, boolean add) {
        // Replaces the caller's prev callbacks with new ones for markers, animating markers not
        // already stored, with the toggle state disabled.
        return addMarkers(markers, prev, true, false, false);
    }

    /**
     * The first flag turns on the appearing animation for new markers, and the last one is written
     * into each request's toggle state.
     */
    private final synchronized ImmutableList<Callback> addMarkers(Iterable<Marker> marker, Iterable<Callback> prev, boolean min, boolean add, boolean toggleEnabled) {
        RepeatedList existing;
        ListBuilder listBuilder;
        listBuilder = new ListBuilder();
        // The snapshot is taken before prev is removed, so a marker whose old layer is being
        // replaced counts as existing and is not animated again.
        existing = Lists.copyOf(this.markers.values());
        // Old layers are flushed and their entries leave the multimap before any new layer is
        // created.
        remove(prev);
        for (Marker marker2 : marker) {
            // Only markers that were not shown before get the appearing animation.
            listBuilder.add(createMarker(marker2, min && !existing.contains(marker2), toggleEnabled));
        }
        // Callbacks come back in the same order as the input markers.
        return (ImmutableList<Callback>) listBuilder.build();
    }

    /**
     * Builds one marker's layer. The request starts from the anchor binding's request builder and
     * gets the position, icon id, rank limit, version, place-feature extension, layer type,
     * optional level features and optional sequence extensions, and only then are the layer and
     * its listeners created.
     */
    private final Callback createMarker(Marker marker, boolean animate, boolean toggleEnabled) {
        IconBinding iconBinding = createIconBinding(marker);
        IconBinding anchorBinding = createAnchorBinding(marker);
        LayerManager layerManager = (LayerManager) this.layerProvider.get();
        IntPoint point = IntPoint.fromLatLngPoint(marker.getPosition());
        // All later edits go into this builder, which is built once at the end into the layer's
        // RenderRequest.
        RenderRequest.Builder requestBuilder = anchorBinding.get().getRequestBuilder();
        MarkerDisplay.Builder builder = (MarkerDisplay.Builder) MarkerDisplay.defaultInstance.newBuilder();
        PositionProto encode = PositionEncoder.encode(point);
        // Protobuf-lite copy-on-write: if the builder has already produced a message, its instance
        // is copied before it is changed, so the earlier message stays as it was. Each block of
        // this shape below does the same.
        if (builder.isBuilt) {
            builder.copyOnWrite();
            builder.isBuilt = false;
        }
        MarkerDisplay markerDisplay = (MarkerDisplay) builder.instance;
        // getClass serves as a null check and throws NullPointerException if the encoded position
        // is null.
        encode.getClass();
        markerDisplay.position = encode;
        // Each OR into bitField0 in this method records that the field assigned beside it is set.
        markerDisplay.bitField0 |= 1;
        if (requestBuilder.isBuilt) {
            requestBuilder.copyOnWrite();
            requestBuilder.isBuilt = false;
        }
        RenderRequest displayRequest = (RenderRequest) requestBuilder.instance;
        MarkerDisplay builtDisplay = (MarkerDisplay) ((ProtoMessage) builder.build());
        builtDisplay.getClass();
        displayRequest.display = builtDisplay;
        displayRequest.bitField0 |= 4;
        // Only the icon id from the icon binding goes into the request.
        ProtoMessage.Builder iconSpecBuilder = ((IconSpec.Builder) IconSpec.defaultInstance.newBuilder()).setId(iconBinding.get().getIconId());
        if (requestBuilder.isBuilt) {
            requestBuilder.copyOnWrite();
            requestBuilder.isBuilt = false;
        }
        RenderRequest iconRequest = (RenderRequest) requestBuilder.instance;
        IconSpec iconSpec = (IconSpec) ((ProtoMessage) iconSpecBuilder.build());
        iconSpec.getClass();
        iconRequest.icon = iconSpec;
        iconRequest.bitField0 |= 1;
        if (requestBuilder.isBuilt) {
            requestBuilder.copyOnWrite();
            requestBuilder.isBuilt = false;
        }
        RenderRequest rankRequest = (RenderRequest) requestBuilder.instance;
        rankRequest.bitField0 |= 0x40;
        rankRequest.maxRank = Integer.MAX_VALUE;
        if (requestBuilder.isBuilt) {
            requestBuilder.copyOnWrite();
            requestBuilder.isBuilt = false;
        }
        RenderRequest versionRequest = (RenderRequest) requestBuilder.instance;
        versionRequest.bitField0 |= 0x20;
        versionRequest.version = 1;

        // The session extension carries a PlaceFeatures message holding a toggle state,
        // featureKind 2 and the spotlight flag.
        ProtoMessage.Extension extension = NavigationExtensions.sessionExtension;
        ProtoMessage.Builder placeFeaturesBuilder = (NavigationExtensions.PlaceFeatures.Builder) NavigationExtensions.PlaceFeatures.defaultInstance.newBuilder();
        ProtoMessage.Builder toggleStateBuilder = (NavigationExtensions.ToggleState.Builder) NavigationExtensions.ToggleState.defaultInstance.newBuilder();

        if (toggleStateBuilder.isBuilt) {
            toggleStateBuilder.copyOnWrite();
            toggleStateBuilder.isBuilt = false;
        }
        NavigationExtensions.ToggleState toggleState = (NavigationExtensions.ToggleState) toggleStateBuilder.instance;
        // toggleEnabled is true for markers that come through add and false for those that come
        // through filter.
        toggleState.bitField0 |= 1;
        toggleState.enabled = toggleEnabled;
        if (placeFeaturesBuilder.isBuilt) {
            placeFeaturesBuilder.copyOnWrite();
            placeFeaturesBuilder.isBuilt = false;
        }
        NavigationExtensions.PlaceFeatures placeFeatures = (NavigationExtensions.PlaceFeatures) placeFeaturesBuilder.instance;
        NavigationExtensions.ToggleState builtToggleState = (NavigationExtensions.ToggleState) ((ProtoMessage) toggleStateBuilder.build());
        builtToggleState.getClass();
        placeFeatures.payload = builtToggleState;
        placeFeatures.featureKind = 2;
        if (placeFeaturesBuilder.isBuilt) {
            placeFeaturesBuilder.copyOnWrite();
            placeFeaturesBuilder.isBuilt = false;
        }
        NavigationExtensions.PlaceFeatures spotlightFeatures = (NavigationExtensions.PlaceFeatures) placeFeaturesBuilder.instance;
        spotlightFeatures.bitField0 |= 0x20000;
        spotlightFeatures.isFromSpotlight = true;

        // The builder returned by setExtension is the one used from here on.
        requestBuilder = (RenderRequest.Builder) requestBuilder.setExtension(extension, (NavigationExtensions.PlaceFeatures) ((ProtoMessage) placeFeaturesBuilder.build()));
        // The layer type is sent as its enum ordinal, so reordering that enum changes the values
        // sent.
        int ordinal = marker.getLayerType().ordinal();
        if (requestBuilder.isBuilt) {
            requestBuilder.copyOnWrite();
            requestBuilder.isBuilt = false;
        }
        RenderRequest layerRequest = (RenderRequest) requestBuilder.instance;
        layerRequest.bitField0 |= 0x2000;
        layerRequest.layerType = ordinal;
        // Level features are attached only when the marker has some. Each LevelId becomes one
        // entry, in list order, with its id string as the name and levelNumberE3 as the number.
        if (!marker.getFeatures().isEmpty()) {
            FeatureList.Builder featureListBuilder = (FeatureList.Builder) FeatureList.defaultInstance.newBuilder();
            ImmutableList<LevelId> features = marker.getFeatures();
            int size = features.size();
            for (int i = 0; i < size; i++) {
                LevelId levelId = features.get(i);
                FeatureEntry.Builder featureEntryBuilder = (FeatureEntry.Builder) FeatureEntry.defaultInstance.newBuilder();
                String levelName = levelId.id.asString();
                if (featureEntryBuilder.isBuilt) {
                    featureEntryBuilder.copyOnWrite();
                    featureEntryBuilder.isBuilt = false;
                }
                FeatureEntry featureEntry = (FeatureEntry) featureEntryBuilder.instance;
                // Null check on the id string before it is stored.
                levelName.getClass();
                featureEntry.bitField0 |= 1;
                featureEntry.name = levelName;
                int levelNumber = levelId.levelNumberE3;
                if (featureEntryBuilder.isBuilt) {
                    featureEntryBuilder.copyOnWrite();
                    featureEntryBuilder.isBuilt = false;
                }
                FeatureEntry numberedEntry = (FeatureEntry) featureEntryBuilder.instance;
                numberedEntry.bitField0 |= 2;
                numberedEntry.levelNumber = levelNumber;
                featureListBuilder.add((FeatureEntry) ((ProtoMessage) featureEntryBuilder.build()));
            }
            FeatureList featureList = (FeatureList) ((ProtoMessage) featureListBuilder.build());
            ProtoMessage.Extension featureListExtension = ExtensionRegistry.featureListExtension;
            requestBuilder.setExtension(featureListExtension, featureList);
        }
        // Markers with sequence 0 get neither the sequence extension nor the view settings whose
        // PlaceLabel has the SPOTLIT_PIN result type.
        if (marker.getSequence() != 0) {
            ProtoMessage.Extension sequenceExtension = ExtensionRegistry.sequenceExtension;
            SequenceProto.Builder sequenceBuilder = (SequenceProto.Builder) SequenceProto.defaultInstance.newBuilder();
            long sequence = marker.getSequence();
            if (sequenceBuilder.isBuilt) {
                sequenceBuilder.copyOnWrite();
                sequenceBuilder.isBuilt = false;
            }
            SequenceProto sequenceProto = (SequenceProto) sequenceBuilder.instance;
            int bits = sequenceProto.bitField0 | 0x10;
            sequenceProto.bitField0 = bits;
            sequenceProto.value = sequence;
            SequenceProto builtSequence = (SequenceProto) ((ProtoMessage) sequenceBuilder.build());
            requestBuilder.setExtension(sequenceExtension, builtSequence);
            ProtoMessage.Extension viewSettingsExtension = ExtensionRegistry.viewSettingsExtension;

            ProtoMessage.Builder viewSettingsBuilder = (ViewSettings.Builder) ViewSettings.defaultInstance.newBuilder();
            ProtoMessage.Builder builderWithResultType = ((PlaceLabel.PlaceLabelBuilder) PlaceLabel.defaultInstance.newBuilder()).addResultType(PlaceLabel.LabelResultType.SPOTLIT_PIN);
            PlaceLabel builtRegion = (PlaceLabel) ((ProtoMessage) builderWithResultType.build());

            if (viewSettingsBuilder.isBuilt) {
                viewSettingsBuilder.copyOnWrite();
                viewSettingsBuilder.isBuilt = false;
            }
            ViewSettings viewSettings = (ViewSettings) viewSettingsBuilder.instance;
            builtRegion.getClass();
            viewSettings.region = builtRegion;
            viewSettings.bitField0 |= 1;

            ViewSettings builtViewSettings = (ViewSettings) ((ProtoMessage) viewSettingsBuilder.build());
            requestBuilder.setExtension(viewSettingsExtension, builtViewSettings);
        }
        RenderRequest renderRequest = (RenderRequest) ((ProtoMessage) requestBuilder.build());
        // The layer reads the request's coordinates in the latitude/longitude E7 encoding.
        LayerHandle createLayer = layerManager.createLayer(renderRequest, CoordinateEncoding.WORLD_ENCODING_LAT_LNG_E7);
        // Each layer update posts this marker and its point to the event bus.
        createLayer.addListener(new MarkerSelectTask(this, point, marker));
        layerManager.addLayer(createLayer);
        // The overshoot animation is attached only to markers that were not already stored, and
        // only after the layer has been added.
        if (animate) {
            createLayer.addListener(new OvershootAnimation(300, 0.0f, 1.0f));
        }
        // The CleanupTask owns the layer and both icon bindings, and it is the callback handed
        // back to callers.
        CleanupTask cleanupTask = new CleanupTask(this, createLayer, iconBinding, anchorBinding, (byte) 0);
        // markers is shared with getCenter, getBounds and removal, so the put happens under the
        // same lock.
        synchronized (this) {
            this.markers.put(marker, cleanupTask);
        }
        return cleanupTask;
    }

    /**
     * Finds the entry whose task is this exact callback (reference equality), flushes it and
     * removes that one marker-task pair. An unknown or already removed callback is ignored, and
     * the scan is linear in the number of stored markers.
     */
    private final synchronized void removeMarker(Callback overlay) {
        Map.Entry<Marker, CleanupTask> entry = null;
        for (Map.Entry<Marker, CleanupTask> entry2 : this.markers.entries()) {
            if (entry2.getValue() == overlay) {
                entry = entry2;
                break;
            }
        }
        // Flush runs while the entry is still recorded, before it is removed.
        if (entry != null) {
            ((CleanupTask) entry.getValue()).flush();
            this.markers.remove(entry.getKey(), entry.getValue());
        }
    }

    @Override // com.google.android.libraries.navigation.internal.ak.OverlayRenderer
    public final synchronized void remove(Iterable<Callback> overlays) {
        // removeMarker takes the same lock again, which works because Java monitors are reentrant.
        for (Callback overlay : overlays) {
            removeMarker(overlay);
        }
    }

    @Override // com.google.android.libraries.navigation.internal.ak.OverlayRenderer
    public final synchronized Rect getBounds(Marker marker, Rect rect) {
        Bitmap loadIconBitmap;
        // Without a marker, the first stored one is measured, or the default marker when none is
        // stored.
        if (marker == null) {
            marker = this.markers.isEmpty() ? Marker.DEFAULT_MARKER : (Marker) this.markers.values().iterator().next();
        }
        // Named-style pins get their icon from a style rather than a bitmap, so their bounds come
        // from the default marker's bitmap.
        if (marker.getType() == PinType.NAMED_STYLE) {
            marker = Marker.DEFAULT_MARKER;
        }
        loadIconBitmap = loadIconBitmap(marker);
        int width = loadIconBitmap.getWidth();
        // The icon is centered horizontally and sits above its anchor point.
        int left = (-width) / 2;
        // Integer division truncates toward zero: a 31 by 40 bitmap gives left -15, so the rect is
        // (-15, -40, 16, 0) relative to the anchor.
        rect.set(left, -loadIconBitmap.getHeight(), width + left, 0);
        return rect;
    }
}
