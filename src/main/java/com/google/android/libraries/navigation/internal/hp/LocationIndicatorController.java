/*
 * Chooses and shows the map's location indicator. It is either a single reusable dot
 * (NavMarkerController) whose icon depends on the dot type, or a chevron layer that can take a
 * custom 3D style loaded asynchronously. chevronLayer holds whichever of the two is in use, and
 * switching to the other hides it. setDotType is the entry point, and attachSession must supply a
 * map context and resources before it. onPause tears down both layers and releases the loaded
 * style, while the label, heading, accuracy and flag setters update the current layer and, except
 * for heading, store the value for layers created later.
 */
package com.google.android.libraries.navigation.internal.hp;

import android.content.res.Resources;

import com.google.android.libraries.navigation.internal.aax.ao;
import com.google.android.libraries.navigation.internal.aax.ap;
import com.google.android.libraries.navigation.internal.act.MapConfig;
import com.google.android.libraries.navigation.internal.act.ThemeSettings;
import com.google.android.libraries.navigation.internal.routing2.RoutingConfig;
import com.google.android.libraries.navigation.internal.marker3.SensorMarker;
import com.google.android.libraries.navigation.internal.base.EmptyBase;
import com.google.android.libraries.navigation.internal.ce.DotStyle;
import com.google.android.libraries.navigation.internal.ce.DotStyleSource;
import com.google.android.libraries.navigation.internal.overlay.LayerType;
import com.google.android.libraries.navigation.internal.mapresources.MapContext;
import com.google.android.libraries.navigation.internal.accountstore.DataStore;
import com.google.android.libraries.navigation.internal.style.StyleMarker;
import com.google.android.libraries.navigation.internal.marker.BlueDotLayer;
import com.google.android.libraries.navigation.internal.marker.ChevronController;
import com.google.android.libraries.navigation.internal.marker.ChevronLayer;
import com.google.android.libraries.navigation.internal.marker.LayerStyle;
import com.google.android.libraries.navigation.internal.marker.LocationDotFactory;
import com.google.android.libraries.navigation.internal.marker.MarkerFactory;
import com.google.android.libraries.navigation.internal.marker.NavMarkerController;
import com.google.android.libraries.navigation.internal.ht.DotType;
import com.google.android.libraries.navigation.internal.ht.LocationUpdate;
import com.google.android.libraries.navigation.internal.devicestatus.ConnectivityListener;
import com.google.android.libraries.navigation.internal.mo.EventBus;
import com.google.android.libraries.navigation.internal.prefs.PrefKey;
import com.google.android.libraries.navigation.internal.prefs.PrefStore;
import com.google.android.libraries.navigation.internal.clock.Clock;
import com.google.android.libraries.navigation.internal.zt.ak;
import com.google.android.libraries.navigation.internal.zx.b;

import java.util.concurrent.Executor;

class LocationIndicatorController {

    private static final b LOG = b.a("com/google/android/libraries/navigation/internal/hp/g");

    private final ThemeSettings themeSettings;
    private final RoutingConfig routingConfig;
    private final MapConfig mapConfig;
    private final EventBus eventBus;
    private final ConnectivityListener connectivity;
    private final PrefStore prefs;
    private final DotStyleSource dotStyleSource;
    private final EmptyBase base;
    private final Executor executor;
    private final Clock clock;
    private final com.google.android.libraries.navigation.internal.afr.a<DataStore> dataStoreProvider;
    private final SensorMarker sensorMarker;

    private MarkerFactory markerFactory;
    private LocationDotFactory dotFactory;
    /**
     * Rebuilt by refreshChevron whenever it finds chevronMode out of step with the wanted or
     * loaded state.
     */
    private volatile ChevronLayer chevron;
    /**
     * The layer now in use, the chevron or navMarkers. It is compared by identity to decide
     * whether a switch happened.
     */
    public volatile BlueDotLayer chevronLayer;
    /**
     * Created once and reused for every dot type; only its LocationUpdate is swapped.
     */
    private NavMarkerController navMarkers;
    /**
     * Set true only when the custom chevron is both wanted and loaded.
     */
    private boolean chevronMode;
    private boolean accuracyEnabled = false;
    private boolean headingEnabled = false;
    /**
     * Follows the map's heading-up state and selects ALT_STYLE when true.
     */
    private boolean headingMode;
    private boolean visible;
    /**
     * Kept so that chevrons created later get the latest label.
     */
    private volatile String chevronLabel = null;
    /**
     * Set by the load callback when the custom style arrives; cleared by releaseChevron.
     */
    private volatile boolean chevronLoaded = false;
    /**
     * An intro request waiting for a custom chevron to be built.
     */
    private boolean pendingChevronUpdate = false;
    /**
     * -1 until setAccuracy is called; each new dot receives it.
     */
    private int accuracyLevel = -1;
    private MapContext mapContext;
    private Resources resources;

    /**
     * The loaded custom style, used only for NAVIGATION_CUSTOM_3D_CHEVRON. Its resource is
     * released before each new load and on pause.
     */
    public DotStyle dotColor = DotStyle.DEFAULT;

    /**
     * NONE after attachSession, so the first real type always counts as a change.
     */
    public volatile DotType dotType = DotType.NONE;

    public LocationIndicatorController(
            ThemeSettings themeSettings,
            RoutingConfig routingConfig,
            MapConfig mapConfig,
            EventBus eventBus,
            ConnectivityListener connectivity,
            PrefStore prefs,
            DotStyleSource dotStyleSource,
            EmptyBase base,
            Executor executor,
            Clock clock,
            com.google.android.libraries.navigation.internal.afr.a<DataStore> dataStoreProvider,
            SensorMarker sensorMarker) {
        this.themeSettings = themeSettings;
        this.routingConfig = routingConfig;
        this.mapConfig = mapConfig;
        this.eventBus = eventBus;
        this.connectivity = connectivity;
        this.prefs = prefs;
        this.dotStyleSource = dotStyleSource;
        this.base = base;
        this.executor = executor;
        this.clock = clock;
        this.dataStoreProvider = dataStoreProvider;
        this.sensorMarker = sensorMarker;
    }

    /**
     * A null options object counts as Options.DEFAULT.
     */
    private final boolean isWhiteDot() {
        RoutingConfig.Options options =
                this.routingConfig.options == null
                        ? RoutingConfig.Options.DEFAULT
                        : this.routingConfig.options;
        return options.whiteDot;
    }

    /**
     * Returns true when the active layer switches to the chevron. Trace for the custom type: the
     * first call, before anything has loaded, finds chevronMode false against needsChevron true.
     * changed becomes true but chevronMode stays false, and a chevron is built, which starts the
     * load when the preferences hold a URL and a cache key. When the load completes, ensureChevron
     * calls again. Now loaded and needed set chevronMode true, the chevron is rebuilt and any
     * pending intro is shown.
     */
    private final boolean refreshChevron() {
        boolean changed;

        boolean needsChevron = dotType == DotType.NAVIGATION_CUSTOM_3D_CHEVRON;
        boolean modeChanged = false;
        // A heading-up change on its own only restyles the existing chevron.
        if (headingMode != mapContext.isHeadingUp()) {
            modeChanged = true;
            headingMode = mapContext.isHeadingUp();
        }
        changed = false;

        // While the custom chevron is needed but not yet loaded, chevronMode stays false and
        // changed is true, so each call rebuilds the chevron.
        if (chevronMode != needsChevron || chevronMode != chevronLoaded) {
            changed = true;
            if (chevronLoaded && needsChevron) {
                chevronMode = true;
            } else if (!needsChevron) {
                chevronMode = false;
            }
        }
        if (chevron == null) {
            chevron = createChevron();
        } else if (changed) {
            chevron.destroy();
            chevron = createChevron();
            // Only a rebuild that ends in chevronMode consumes a requested intro.
            if (pendingChevronUpdate && chevronMode) {
                ak.a(chevron).showIntro = true;
                pendingChevronUpdate = false;
            }
        } else if (modeChanged) {
            chevron.setStyle(getChevronPosition());
        }
        boolean layerChanged = chevronLayer != chevron;
        // Hides the dot if it was the active layer before switching to the chevron.
        if (navMarkers != null && chevronLayer == navMarkers) {
            navMarkers.setVisible(false);
        }
        chevronLayer = ak.a(chevron);
        chevronLayer.setVisible(true);
        return layerChanged;
    }

    /**
     * Creates the shared MarkerFactory on first use.
     */
    private final ChevronLayer createChevron() {
        if (markerFactory == null) {
            markerFactory = new MarkerFactory(resources, mapContext.getMapRenderer().getIconCache());
        }
        LayerStyle style = getChevronPosition();
        ChevronController controller = new ChevronController(style, markerFactory);
        // A load starts only for the custom type, only before it has loaded, and only when both
        // chevron preferences exist.
        if (dotType == DotType.NAVIGATION_CUSTOM_3D_CHEVRON
                && !chevronLoaded
                && prefs.contains(PrefKey.CHEVRON_URL)
                && prefs.contains(PrefKey.CHEVRON_CACHE_KEY)) {
            int cacheKey = prefs.getInt(PrefKey.CHEVRON_CACHE_KEY, 0);
            String url = prefs.getString(PrefKey.CHEVRON_URL, "");
            if (base != null) {
                throw new NoSuchMethodError();
            }
            loadChevron(
                    url,
                    cacheKey,
                    "",
                    () -> {
                        // The loaded flag is set first; the rebuild and the StyleMarker event then
                        // run on the executor.
                        chevronLoaded = true;
                        executor.execute(
                                () -> {
                                    ensureChevron();
                                    eventBus.post(new StyleMarker());
                                });
                    });
        }
        // Types other than the custom chevron get DotStyle.DEFAULT, so a loaded style affects only
        // the custom chevron.
        return new ChevronLayer(
                resources,
                controller,
                visible,
                chevronLabel,
                accuracyEnabled,
                dotType == DotType.NAVIGATION_CUSTOM_3D_CHEVRON
                        ? dotColor
                        : DotStyle.DEFAULT,
                clock,
                eventBus,
                themeSettings,
                mapConfig,
                sensorMarker,
                executor);
    }

    private final LayerStyle getChevronPosition() {
        // Heading-up uses ALT_STYLE; the style is wrapped with the default label when the
        // context's label config is enabled.
        LayerStyle style = headingMode ? LayerStyle.ALT_STYLE : LayerStyle.DEFAULT_STYLE;
        if (mapContext.labelConfig.isEnabled()) {
            style = LayerStyle.withDefaultLabel(style);
        }
        return style;
    }

    /**
     * Does nothing before attachSession. Resets the loading state so the next custom chevron loads
     * its style again.
     */
    private final void releaseChevron() {
        if (mapContext == null) {
            return;
        }
        dotColor.getResource().release();
        chevronLoaded = false;
        chevronMode = false;
        DotStyleSource source = dotStyleSource;
        if (source != null) {
            source.clearCache();
        }
    }

    /**
     * Returns without effect until attachSession has supplied a context and resources. It runs
     * from the load callback on the executor.
     */
    private final void ensureChevron() {
        if (mapContext == null || resources == null) {
            return;
        }
        refreshChevron();
    }

    /**
     * Leaves existing layers alone. Resetting dotType to NONE makes the next setDotType go ahead
     * even with the same type as before.
     */
    public final void attachSession(MapContext session, Resources resources) {
        this.mapContext = session;
        this.resources = resources;
        dotType = DotType.NONE;
        headingMode = false;
        chevronMode = false;
    }

    public final void onResume() {
        // Flags the existing chevron for refresh; with no chevron nothing happens.
        if (chevron != null) {
            chevron.refreshNeeded = true;
        }
    }

    /**
     * Removes the dot, destroys the chevron, recycles the marker factory, then releases the custom
     * style.
     */
    public final void onPause() {
        if (navMarkers != null) {
            navMarkers.remove();
        }
        if (chevron != null) {
            chevron.destroy();
        }
        if (markerFactory != null) {
            markerFactory.recycle();
        }
        releaseChevron();
    }

    /**
     * Stored for chevrons created later and pushed to the current one.
     */
    public final void setChevronEnabled(boolean enabled) {
        visible = enabled;
        if (chevron != null) {
            chevron.enabled = enabled;
        }
    }

    /**
     * Returns true only when the visible layer switched. Example: with incognito on, a requested
     * type that is not allowed in incognito becomes INCOGNITO; if dotType is already INCOGNITO,
     * the call returns false and touches no layer.
     */
    public final boolean setDotType(DotType newDotType) {
        boolean layerUpdated = false;
        if (newDotType != DotType.NONE
                && !newDotType.allowedInIncognito
                && dataStoreProvider.a().getSettings().isIncognito()) {
            newDotType = DotType.INCOGNITO;
        }
        // Compared after the incognito substitution.
        if (newDotType == dotType) {
            return false;
        }
        dotType = newDotType;

        // Ordinal 0 picks the white or blue default dot from the routing options. Ordinals 6 and 7
        // use the chevron. Ordinal 9 only hides the active layer and reports no change. Unmatched
        // ordinals do nothing.
        switch (newDotType.ordinal()) {
            case 0:
                if (isWhiteDot()) {
                    layerUpdated = showDot(LocationUpdate.DEFAULT_WHITE_DOT);
                } else {
                    layerUpdated = showDot(LocationUpdate.DEFAULT_BLUE_DOT);
                }
                break;
            case 1:
                layerUpdated = showDot(LocationUpdate.TWO_WHEELER_DOT);
                break;
            case 2:
                layerUpdated = showDot(LocationUpdate.DRIVING_DOT);
                break;
            case 3:
                layerUpdated = showDot(LocationUpdate.WALKING_DOT);
                break;
            case 4:
                layerUpdated = showDot(LocationUpdate.BIKING_DOT);
                break;
            case 5:
                layerUpdated = showDot(LocationUpdate.TAXI_DOT);
                break;
            case 6:
            case 7:
                layerUpdated = refreshChevron();
                break;
            case 8:
                layerUpdated = showDot(LocationUpdate.OFF_ROUTE_DRIVING_DOT);
                break;
            case 9:
                if (chevronLayer != null) {
                    chevronLayer.setVisible(false);
                }
                break;
            case 10:
                layerUpdated = showDot(LocationUpdate.INCOGNITO);
                break;
            default:
                break;
        }
        return layerUpdated;
    }

    /**
     * Needs the map context and resources from attachSession. Both factories are created once and
     * shared.
     */
    private final NavMarkerController createDot(LocationUpdate update) {
        if (markerFactory == null) {
            markerFactory = new MarkerFactory(resources, mapContext.getMapRenderer().getIconCache());
        }
        if (dotFactory == null) {
            dotFactory = new LocationDotFactory(markerFactory);
        }
        return new NavMarkerController(
                routingConfig,
                eventBus,
                resources,
                dotFactory,
                mapContext.getLayer(LayerType.SATELLITE),
                accuracyLevel,
                connectivity,
                prefs,
                update,
                executor);
    }

    /**
     * Reuses the single dot and swaps its update only when the icon id differs. Returns false if
     * the dot was already active; otherwise it hides the previous layer and makes the dot the
     * active one.
     */
    private final boolean showDot(LocationUpdate update) {
        if (navMarkers == null) {
            navMarkers = createDot(update);
        } else if (update.iconId != navMarkers.getIconId()) {
            navMarkers.setLocationUpdate(update);
        }
        navMarkers.setVisible(true);
        if (chevronLayer == navMarkers) {
            return false;
        }
        if (chevronLayer != null) {
            chevronLayer.setVisible(false);
        }
        chevronLayer = navMarkers;
        return true;
    }

    /**
     * Only NAVIGATION reacts. The argument becomes headingMode and selects the chevron style; if
     * no chevron exists yet, one is created.
     */
    public final void setNavigationMode(boolean visible) {
        if (dotType != DotType.NAVIGATION) {
            return;
        }
        if (headingMode == visible) {
            return;
        }
        headingMode = visible;
        if (chevron == null) {
            chevron = createChevron();
            return;
        }
        chevron.setStyle(getChevronPosition());
    }

    /**
     * The existing chevron shows the label only for NAVIGATION; other types or a null label clear
     * it.
     */
    public final void setLabel(String label) {
        chevronLabel = label;
        if (chevron != null) {
            if (dotType != DotType.NAVIGATION || label == null) {
                chevron.label = null;
            } else {
                chevron.label = label;
            }
        }
    }

    /**
     * Shown at once on a chevron already in custom mode; otherwise deferred until refreshChevron
     * rebuilds into that mode.
     */
    public final void requestChevronUpdate() {
        if (chevron != null && chevronMode) {
            chevron.showIntro = true;
            return;
        }
        pendingChevronUpdate = true;
    }

    /**
     * Not stored, so a chevron created later starts without it.
     */
    public final void setHeading(float heading) {
        if (chevron != null) {
            chevron.heading = heading;
        }
    }

    /**
     * Accuracy visibility is stored for new chevrons and applied to the current one.
     */
    public final void setFlags(boolean showAccuracy, boolean showHeading) {
        accuracyEnabled = showAccuracy;
        headingEnabled = showHeading;
        if (chevron != null) {
            chevron.setAccuracyVisible(showAccuracy);
        }
    }

    /**
     * Stored for dots created later.
     */
    public final void setAccuracy(int accuracyMeters) {
        if (navMarkers != null) {
            navMarkers.setAccuracy(accuracyMeters);
        }
        accuracyLevel = accuracyMeters;
    }

    /**
     * Without a DotStyleSource nothing loads and onSuccess never runs, so chevronLoaded stays
     * false. Otherwise the previous style resource is released and the renderer invalidated before
     * loadStyle is requested. The callback then stores the result as dotColor and runs onSuccess.
     */
    private final void loadChevron(
            String fallbackUrl, int cacheKey, String filePrefix, Runnable onSuccess) {
        DotStyleSource source = this.dotStyleSource;
        if (source == null) {
            return;
        }
        dotColor.getResource().release();
        mapContext.getMapRenderer().invalidate();
        ao.a(
                source.loadStyle(),
                new ap() {
                    private final void applyDotStyle(DotStyle style) {
                        // The loaded style becomes the dot color on the executor.
                        dotColor = style;
                        onSuccess.run();
                    }

                    @Override
                    public void a(Object o) {
                        applyDotStyle((DotStyle) o);
                    }

                    // Load failures are ignored.
                    @Override
                    public void a(Throwable t) {}
                },
                executor);
    }
}
