/*
 * Holds a large set of settings as public int, boolean, float and nested-message fields, with many
 * non-zero defaults set by the private constructor, plus nested SnapSettings and CameraSettings
 * message types and three number-backed enums. Every message type here keeps one static
 * defaultInstance, created in its static block and then passed with its class to at.a, and a
 * parser made on first request. Each type's protected a(int, Object) switches on a one-based
 * operation code and returns a constant byte, null, at.a's result for its defaultInstance and an
 * Object array, a new instance or builder, the default instance, or the parser.
 */
package com.google.android.libraries.navigation.internal.routing2;

import com.google.android.libraries.navigation.internal.core.at;
import com.google.android.libraries.navigation.internal.core.bb;
import com.google.android.libraries.navigation.internal.core.bd;
import com.google.android.libraries.navigation.internal.core.bj;
import com.google.android.libraries.navigation.internal.core.ci;
import com.google.android.libraries.navigation.internal.core.cp;
import com.google.android.libraries.navigation.internal.core.ct;
import com.google.android.libraries.navigation.internal.navevents2.IncidentType;

/**
 * Navigation configuration message.
 */
public final class NavConfig extends
        at<NavConfig, NavConfig.NavConfigBuilder> implements ci {
    /**
     * The one shared default, assigned in the static block at the end of the class: a(6, …)
     * returns it, every NavConfigBuilder passes it to its superclass, and the code-7 parser is
     * built from it. Its fields are public and mutable, so a write to it reaches all of these
     * users.
     */
    public static final NavConfig defaultInstance;
    /**
     * Written once under the NavConfig.class lock and read without it; volatile makes a parser
     * stored by one thread visible, fully constructed, to other threads.
     */
    private static volatile cp<NavConfig> cachedParser;

    /**
     * Only these fields get non-default starting values; every other field keeps Java's zero
     * value, so for example enableLaneGuidance_ is false, sampleRate_ is 0, zoomScale_ is 0.0f and
     * cameraSettings_ is null. A new NavConfig from a(4, …) starts from exactly these values.
     */
    private NavConfig() {
        this.minZoomLevel_ = 70;
        this.maxZoomLevel_ = 650000;
        this.animationDurationMs_ = 10;
        this.pinchSensitivity_ = 120;
        this.panSensitivity_ = 128;
        this.longPressMs_ = 128;
        this.tapRadius_ = 5;
        this.enableDefaultMode_ = 10;
        this.speedLimitTolerance_ = 1000000;
        this.alertDistanceM_ = 1000000;
        this.refreshRateSec_ = 200;
        this.pollIntervalMs_ = 10;
        this.lookbehindCount_ = 30;
        this.rerouteIntervalSec_ = 2000;
        this.offRouteThresholdM_ = 10000;
        this.stepTimeoutSec_ = 1000;
        this.cacheTtlSec_ = 5;
        // The cast passes through raw bj, so the element type is not checked here; the list starts
        // as the same ct.b object that SnapSettings.entries_ and CameraSettings.itemList_ start
        // from.
        this.waypointList_ = (bj<RouteWaypoint>) (bj) ct.b;
        this.priorityLevel_ = 5;
        this.maxWaypoints_ = 96;
        this.minWaypoints_ = 100;
        this.maxSegmentMeters_ = 48;
        this.minSegmentMeters_ = 900;
        this.maxSearchResults_ = 50;
        this.maxDownloadBytes_ = 10000;
        this.thumbnailSize_ = 400;
        this.retryLimit_ = 3;
        this.requestTimeoutMs_ = 1000;
        this.connectTimeoutMs_ = 5000;
        this.bufferSize_ = 64;
        this.enableParkingAlerts_ = true;
        this.maxConnections_ = 50;
        this.cameraDelay_ = 35;
        this.updateInterval_ = 60;
        this.tileTimeoutMs_ = 14400;
        this.minZoomMeters_ = 70;
        this.maxZoomMeters_ = 900;
        this.retryDelaySec_ = 3600;
        this.searchRadiusM_ = 1000;
        this.historySize_ = 10;
        this.searchTimeoutSec_ = 60;
        this.locationTimeoutSec_ = 1800;
        this.locationAccuracyM_ = 500;
        this.gpsTimeoutMs_ = 1000;
        this.gpsIntervalSec_ = 30;
        this.sessionTimeoutSec_ = 7200;
        this.maxRetryAttempts_ = 10;
        this.backoffSec_ = 3600;
        this.enableDefaultCamera_ = true;
        this.enableDefaultRoute_ = true;
        this.headingTolerance_ = 90;
        this.maxAlternateRoutes_ = 3;
        this.minWaypointsLimit_ = 3;
        this.readTimeoutMs_ = 10000;
        this.writeTimeoutMs_ = 20000;
        this.reportIntervalSec_ = 300;
    }

    /**
     * Package-private constructor, reached through a(5, …), that hands NavConfig.defaultInstance
     * to the superclass.
     */
    public static final class NavConfigBuilder extends
            at.b<NavConfig, NavConfigBuilder> implements
            ci {
        NavConfigBuilder() {
            super(defaultInstance);
        }
    }

    /**
     * Single dispatcher keyed by methodToInvoke, called the operation code in these comments; no
     * case reads arg0. The whole mapping lives in the switch below, so a new operation needs a new
     * case there or it throws.
     */
    @Override
    protected final Object a(
            int methodToInvoke,
            Object arg0) {
        // Subtracting 1 makes the codes one-based: code 1 lands on case 0 and code 7 on case 6,
        // while code 0 becomes -1 and, like 8 or more, falls to default.
        switch (methodToInvoke - 1) {
            case 0:
                // Code 1 returns the byte 1 regardless of the instance's field values.
                return (byte) 1;
            case 1:
                // Code 2 returns null.
                return null;
            case 2: {
                // Code 3 builds a fresh array on each call. Among plain entries it holds
                // RouteWaypoint.class, the element type of waypointList_, and the verifiers of
                // ChevronVariant, RadarCameraVariant and LogMechanism in that order; each
                // verifier's a(int) is true exactly when that enum's forNumber finds a constant,
                // e.g. the ChevronVariant one accepts 4 and rejects 5.
                Object[] objects = new Object[]{
                        "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "",
                        "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "",
                        "", "", "", "", "", "", "", "", "", "", "", "", "", RouteWaypoint.class, "", "", "",
                        "", "", "", "", "", "", "", "", "", "", "", "", "", "", "",
                        "", "", "", "", "", "", "", "", "", "", "", "", "", "", "",
                        "", "", ChevronVariant.getVerifier(), "", "", "", "", "", "", "bb", RadarCameraVariant.getVerifier(), "", "",
                        "", "", "", "", "", "", "", "", "", "", "", "", "aa", "", "",
                        "", "", "", "", "", LogMechanism.getVerifier(), "", "", "", "", "", "", "", "",
                        "", "", "", "", "", "", "", "", "", "", "", "",
                };
                // Whatever at.a gives for defaultInstance and this array is returned unchanged.
                return at.a(
                        defaultInstance, "",
                        objects);
            }
            case 3:
                // Code 4 returns a new, independent NavConfig with the constructor defaults, not a
                // copy of any change made to defaultInstance.
                return new NavConfig();
            case 4:
                // Code 5 returns a new builder, seeded from defaultInstance by its constructor.
                return new NavConfigBuilder();
            case 5:
                // Code 6 returns the shared instance itself, not a copy.
                return defaultInstance;
            case 6: {
                // Code 7 reads the volatile field once into a local; only when it is null does the
                // thread take the class lock, so once a parser exists later calls never lock.
                cp<NavConfig> parser = cachedParser;
                if (parser == null) {
                    synchronized (NavConfig.class) {
                        // Rechecked under the lock because another thread may have stored a parser
                        // between the first read and acquiring the lock; without it two parsers
                        // could be made.
                        parser = cachedParser;
                        if (parser == null) {
                            parser = new at.a<>(defaultInstance);
                            // Stored after construction finishes, so the volatile write publishes
                            // a complete parser.
                            cachedParser = parser;
                        }
                    }
                }
                return parser;
            }
            default:
                // Reached for codes outside 1 to 7, for example 0 or 8.
                throw new UnsupportedOperationException();
        }
    }

    /**
     * Radar camera variant.
     */
    public enum RadarCameraVariant implements bb {
        /**
         * Numbers here equal the ordinals, but a() and forNumber use the stored number, so moving
         * a constant does not change its number while adding one needs a matching forNumber case.
         */
        UNKNOWN_TRAFFIC_RADAR_CAMERA_VARIANT(0),
        NORTH_UP_ZOOMED_OUT(1),
        TRACK_UP_ZOOMED_OUT(2),
        ;

        /**
         * Returns a debug form, not the constant's name: NORTH_UP_ZOOMED_OUT prints as <fully
         * qualified class name@hex identity hash number=1 name=NORTH_UP_ZOOMED_OUT>, and the hash
         * differs between runs. Code that needs the name should call name(), since
         * valueOf(toString()) throws.
         */
        @Override
        public final String toString() {
            return
                    "<" +
                            RadarCameraVariant.class.getName() +
                            '@' +
                            Integer.toHexString(System.identityHashCode(this)) +
                            " number=" +
                            number +
                            " name=" +
                            name() +
                            '>';
        }

        /**
         * Returns the stored number, the inverse of forNumber: forNumber(TRACK_UP_ZOOMED_OUT.a())
         * gives back TRACK_UP_ZOOMED_OUT.
         */
        @Override
        public final int a() {
            return number;
        }

        /**
         * @param value The numeric wire value of the corresponding enum entry.
         * @return The enum associated with the given numeric wire value.
         */
        public static RadarCameraVariant forNumber(int value) {
            // Any value outside 0 to 2, such as 3 or -1, returns null instead of throwing;
            // RadarCameraVariantVerifier turns that null into false.
            switch (value) {
                case 0:
                    return UNKNOWN_TRAFFIC_RADAR_CAMERA_VARIANT;
                case 1:
                    return NORTH_UP_ZOOMED_OUT;
                case 2:
                    return TRACK_UP_ZOOMED_OUT;
                default:
                    return null;
            }
        }

        /**
         * Hands out the single RadarCameraVariantVerifier instance; NavConfig's code-3 array holds
         * this same object.
         */
        public static bd getVerifier() {
            return RadarCameraVariantVerifier.instance;
        }

        private RadarCameraVariant(int value) {
            number = value;
        }

        /**
         * Fixed per constant by the private constructor and never reassigned.
         */
        private final int number;
    }

    /**
     * Navigation SDK logging mechanism.
     */
    public enum LogMechanism implements bb {
        /**
         * Numbers run 0 to 3; as in RadarCameraVariant, a() and forNumber read the stored number,
         * not the ordinal.
         */
        UNKNOWN_NAVIGATION_SDK_LOG_MECHANISM(0),
        UE3_ONLY(1),
        CLEARCUT_ONLY(2),
        UE3_AND_CLEARCUT(3),
        ;

        /**
         * Same debug format as the other enums, e.g. UE3_AND_CLEARCUT shows number=3
         * name=UE3_AND_CLEARCUT after the class name and identity hash.
         */
        @Override
        public final String toString() {
            return
                    "<" +
                            LogMechanism.class.getName() +
                            '@' +
                            Integer.toHexString(System.identityHashCode(this)) +
                            " number=" +
                            number +
                            " name=" +
                            name() +
                            '>';
        }

        @Override
        public final int a() {
            return number;
        }

        /**
         * @param value The numeric wire value of the corresponding enum entry.
         * @return The enum associated with the given numeric wire value.
         */
        public static LogMechanism forNumber(int value) {
            // forNumber(4) or any negative value returns null, which makes LogMechanismVerifier.a
            // return false.
            switch (value) {
                case 0:
                    return UNKNOWN_NAVIGATION_SDK_LOG_MECHANISM;
                case 1:
                    return UE3_ONLY;
                case 2:
                    return CLEARCUT_ONLY;
                case 3:
                    return UE3_AND_CLEARCUT;
                default:
                    return null;
            }
        }

        /**
         * The shared LogMechanismVerifier, the last verifier in NavConfig's code-3 array.
         */
        public static bd getVerifier() {
            return LogMechanismVerifier.instance;
        }

        private LogMechanism(int value) {
            number = value;
        }

        private final int number;
    }

    /**
     * Chevron variant used without a bearing.
     */
    public enum ChevronVariant implements bb {
        /**
         * Numbers run 0 to 4 and are read back through a() and forNumber, not through ordinal().
         */
        UNKNOWN_BEARINGLESS_CHEVRON_VARIANT(0),
        SHALLOW_NAV_START_ZOOM(1),
        ARROW_CHEVRON(2),
        NO_SNAPPING_HYSTERISIS(3),
        SHALLOW_ZOOM_ARROW_CHEVRON(4),
        ;

        /**
         * Debug form such as number=2 name=ARROW_CHEVRON after the class name and a per-run
         * identity hash.
         */
        @Override
        public final String toString() {
            return
                    "<" +
                            ChevronVariant.class.getName() +
                            '@' +
                            Integer.toHexString(System.identityHashCode(this)) +
                            " number=" +
                            number +
                            " name=" +
                            name() +
                            '>';
        }

        @Override
        public final int a() {
            return number;
        }

        /**
         * @param value The numeric wire value of the corresponding enum entry.
         * @return The enum associated with the given numeric wire value.
         */
        public static ChevronVariant forNumber(int value) {
            // Five known numbers; forNumber(5) returns null, so ChevronVariantVerifier rejects 5.
            switch (value) {
                case 0:
                    return UNKNOWN_BEARINGLESS_CHEVRON_VARIANT;
                case 1:
                    return SHALLOW_NAV_START_ZOOM;
                case 2:
                    return ARROW_CHEVRON;
                case 3:
                    return NO_SNAPPING_HYSTERISIS;
                case 4:
                    return SHALLOW_ZOOM_ARROW_CHEVRON;
                default:
                    return null;
            }
        }

        /**
         * Returns ChevronVariantVerifier.instance, the first verifier placed in NavConfig's code-3
         * array.
         */
        public static bd getVerifier() {
            return ChevronVariantVerifier.instance;
        }

        private ChevronVariant(int value) {
            number = value;
        }

        private final int number;
    }

    /**
     * List of snap entries.
     */
    public static final class SnapSettings
            extends at<SnapSettings, SnapSettings.SnapSettingsBuilder>
            implements ci {
        /**
         * Set in this class's static block; SnapSettingsBuilder and a(6, …) both use this one
         * object.
         */
        public static final SnapSettings defaultInstance;
        /**
         * Guarded by the SnapSettings.class lock in the code-7 case, in the same double-checked
         * way as NavConfig.cachedParser.
         */
        private static volatile cp<SnapSettings> defaultParser;
        public int bitField0_;
        /**
         * Starts as the ct.b object, assigned in the constructor, so it is not null on a new
         * instance.
         */
        public bj<SnapEntry> entries_;

        /**
         * Element type of entries_, with value_ starting at 0 and name_ starting as a non-null
         * empty string; it keeps its own default, parser and builder.
         */
        public static final class SnapEntry
                extends at<SnapEntry, SnapEntry.SnapEntryBuilder>
                implements ci {
            public static final SnapEntry defaultInstance;
            private static volatile cp<SnapEntry> cachedParser;
            public int bitField0_;
            public int value_;
            public String name_;

            public static final class SnapEntryBuilder
                    extends at.b<
                    SnapEntry,
                    SnapEntryBuilder>
                    implements ci {
                SnapEntryBuilder() {
                    super(defaultInstance);
                }
            }

            /**
             * Same one-based operation codes as NavConfig.a; codes outside 1 to 7 throw.
             */
            @Override
            protected final Object a(
                    int methodToInvoke,
                    Object arg0) {
                switch (methodToInvoke - 1) {
                    case 0:
                        return (byte) 1;
                    case 1:
                        return null;
                    case 2: {
                        // Holds three entries and, unlike the outer SnapSettings array, no class
                        // object.
                        Object[] objects = new Object[]{
                                "",
                                "",
                                "",
                        };
                        return at.a(
                                defaultInstance, "", objects);
                    }
                    case 3:
                        return new SnapEntry();
                    case 4:
                        return new SnapEntryBuilder();
                    case 5:
                        return defaultInstance;
                    case 6: {
                        // Double-checked creation under SnapEntry.class, independent of the outer
                        // type's lock.
                        cp<SnapEntry> parser = cachedParser;
                        if (parser == null) {
                            synchronized (SnapEntry.class) {
                                parser = cachedParser;
                                if (parser == null) {
                                    parser =
                                            new at.a<>(defaultInstance);
                                    cachedParser = parser;
                                }
                            }
                        }
                        return parser;
                    }
                    default:
                        throw new UnsupportedOperationException();
                }
            }

            static {
                // Runs when SnapEntry itself is initialized, which Java does separately from
                // SnapSettings; defaultInstance is assigned first so at.a never gets null.
                defaultInstance = new SnapEntry();
                at.a(
                        SnapEntry.class, defaultInstance);
            }

            /**
             * name_ is set so a new entry, including defaultInstance, never starts with a null
             * name.
             */
            private SnapEntry() {
                name_ = "";
            }
        }

        /**
         * Seeded from SnapSettings.defaultInstance, not from SnapEntry's.
         */
        public static final class SnapSettingsBuilder extends
                at.b<SnapSettings, SnapSettingsBuilder>
                implements ci {
            SnapSettingsBuilder() {
                super(defaultInstance);
            }
        }

        @Override
        protected final Object a(
                int methodToInvoke,
                Object arg0) {
            switch (methodToInvoke - 1) {
                case 0:
                    return (byte) 1;
                case 1:
                    return null;
                case 2: {
                    // SnapEntry.class in the last slot is the element type of entries_.
                    Object[] objects = new Object[]{
                            "",
                            "",
                            SnapEntry.class,
                    };
                    return at.a(
                            defaultInstance, "", objects);
                }
                case 3:
                    return new SnapSettings();
                case 4:
                    return new SnapSettingsBuilder();
                case 5:
                    return defaultInstance;
                case 6: {
                    cp<SnapSettings> parser = defaultParser;
                    if (parser == null) {
                        synchronized (SnapSettings.class) {
                            parser = defaultParser;
                            if (parser == null) {
                                parser =
                                        new at.a<>(defaultInstance);
                                defaultParser = parser;
                            }
                        }
                    }
                    return parser;
                }
                default:
                    throw new UnsupportedOperationException();
            }
        }

        static {
            // defaultInstance is assigned before the at.a call, so that call receives a non-null
            // instance.
            defaultInstance = new SnapSettings();
            at.a(
                    SnapSettings.class, defaultInstance);
        }

        /**
         * Only entries_ is set; bitField0_ stays 0.
         */
        private SnapSettings() {
            entries_ = (bj<SnapEntry>) (bj) ct.b;
        }

    }

    /**
     * Camera settings with a list of threshold entries.
     */
    public static final class CameraSettings
            extends at<
            CameraSettings, CameraSettings.CameraSettingsBuilder>
            implements ci {
        /**
         * Shared default, created in the static block; every CameraSettingsBuilder and a(6, …) use
         * it.
         */
        public static final CameraSettings defaultInstance;
        private static volatile cp<CameraSettings> cachedParser;
        public int bitField0_;
        /**
         * enabled_ and useOverrides_ start false; the constructor leaves both alone.
         */
        public boolean enabled_;
        public boolean useOverrides_;
        public int threshold_;
        /**
         * Holds ThresholdSettings entries and starts as ct.b, like the other list fields.
         */
        public bj<ThresholdSettings> itemList_;
        public int limit_;

        public static final class CameraSettingsBuilder extends
                at.b<
                        CameraSettings,
                        CameraSettingsBuilder>
                implements ci {
            CameraSettingsBuilder() {
                super(defaultInstance);
            }
        }

        /**
         * One-based codes 1 to 7 as in NavConfig.a; any other code throws.
         */
        @Override
        protected final Object a(
                int methodToInvoke,
                Object arg0) {
            switch (methodToInvoke - 1) {
                case 0:
                    return (byte) 1;
                case 1:
                    return null;
                case 2: {
                    // Seven entries with ThresholdSettings.class sixth, the element type of
                    // itemList_.
                    Object[] objects = new Object[]{
                            "",
                            "",
                            "",
                            "",
                            "",
                            ThresholdSettings.class,
                            "",
                    };
                    return at.a(
                            defaultInstance, "", objects);
                }
                case 3:
                    return new CameraSettings();
                case 4:
                    return new CameraSettingsBuilder();
                case 5:
                    return defaultInstance;
                // Lazily creates one parser under the CameraSettings.class lock, then reuses it.
                case 6: {
                    cp<CameraSettings> parser = cachedParser;
                    if (parser == null) {
                        synchronized (CameraSettings.class) {
                            parser = cachedParser;
                            if (parser == null) {
                                parser =
                                        new at.a<>(defaultInstance);
                                cachedParser = parser;
                            }
                        }
                    }
                    return parser;
                }
                default:
                    throw new UnsupportedOperationException();
            }
        }

        static {
            // Assigns defaultInstance before passing it to at.a, so that call never sees null.
            defaultInstance = new CameraSettings();
            at.a(
                    CameraSettings.class, defaultInstance);
        }

        /**
         * threshold_ and limit_ both default to 15; other fields keep Java defaults.
         */
        private CameraSettings() {
            threshold_ = 15;
            itemList_ = (bj<ThresholdSettings>) (bj) ct.b;
            limit_ = 15;
        }

        /**
         * Element type of itemList_ with level_ and threshold_; its static block, and so its
         * defaultInstance, is initialized separately from CameraSettings.
         */
        public static final class ThresholdSettings
                extends at<
                ThresholdSettings, ThresholdSettings.ThresholdSettingsBuilder>
                implements ci {
            public static final ThresholdSettings defaultInstance;
            private static volatile cp<ThresholdSettings> cachedParser;
            public int bitField0_;
            public int level_;
            public int threshold_;

            /**
             * level_ starts at 1 and threshold_ at 15, the same value the outer
             * CameraSettings.threshold_ starts at.
             */
            private ThresholdSettings() {
                level_ = 1;
                threshold_ = 15;
            }

            public static final class ThresholdSettingsBuilder
                    extends at.b<
                    ThresholdSettings,
                    ThresholdSettingsBuilder>
                    implements ci {
                ThresholdSettingsBuilder() {
                    super(defaultInstance);
                }
            }

            @Override
            protected final Object a(
                    int methodToInvoke,
                    Object arg0) {
                switch (methodToInvoke - 1) {
                    case 0:
                        return (byte) 1;
                    case 1:
                        return null;
                    case 2: {
                        // The only array in these nested types holding a verifier from outside
                        // NavConfig: IncidentType's, from the navevents2 package.
                        Object[] objects = new Object[]{
                                "",
                                "",
                                IncidentType.getVerifier(),
                                "",
                        };
                        return at.a(
                                defaultInstance, "", objects);
                    }
                    case 3:
                        return new ThresholdSettings();
                    case 4:
                        return new ThresholdSettingsBuilder();
                    case 5:
                        return defaultInstance;
                    case 6: {
                        // Double-checked creation under the ThresholdSettings.class lock.
                        cp<ThresholdSettings> parser = cachedParser;
                        if (parser == null) {
                            synchronized (ThresholdSettings.class) {
                                parser = cachedParser;
                                if (parser == null) {
                                    parser =
                                            new at.a<>(defaultInstance);
                                    cachedParser = parser;
                                }
                            }
                        }
                        return parser;
                    }
                    default:
                        throw new UnsupportedOperationException();
                }
            }

            static {
                // Assigned before at.a is called, so it is never passed null.
                defaultInstance = new ThresholdSettings();
                at.a(
                        ThresholdSettings.class, defaultInstance);
            }

        }
    }

    /**
     * bitField0_ through bitField3_ start at 0; the constructor sets none of them.
     */
    public int bitField0_;
    public int bitField1_;
    public int bitField2_;
    public int bitField3_;
    public int minZoomLevel_;
    public int maxZoomLevel_;
    public int animationDurationMs_;
    public int pinchSensitivity_;
    public int panSensitivity_;
    public int longPressMs_;
    public int tapRadius_;
    public int enableDefaultMode_;
    public int speedLimitTolerance_;
    public int alertDistanceM_;
    public int refreshRateSec_;
    public int pollIntervalMs_;
    public int lookbehindCount_;
    public int rerouteIntervalSec_;
    public int offRouteThresholdM_;
    public int stepTimeoutSec_;
    public int cacheTtlSec_;
    /**
     * cameraSettings_, snapSettings_, routeOptions_, locationConfig_ and displayConfig_ are
     * message-typed fields left null by the constructor, so readers must handle null until they
     * are assigned.
     */
    public CameraSettings cameraSettings_;
    public SnapSettings snapSettings_;
    public boolean enableLaneGuidance_;
    public boolean enableVoiceGuidance_;
    public boolean enableFasterRoutes_;
    public boolean enableTollRoutes_;
    public boolean enableHighwayRoutes_;
    public boolean enableTraffic_;
    public boolean enableSpeedCameras_;
    public Timeout routeOptions_;
    public boolean enableNightMode_;
    public boolean enableCompass_;
    public boolean enableBuildingView_;
    public boolean enableIndoorMap_;
    public boolean enableSatellite_;
    public boolean enableTiltView_;
    public boolean enableRoadLabels_;
    public boolean enableTransit_;
    public boolean enableOfflineMode_;
    public LocationConfig locationConfig_;
    public boolean enableCache_;
    public boolean enableLogging_;
    public boolean enableMetrics_;
    public boolean enableDebugOverlay_;
    public int sampleRate_;
    public boolean enableBackgroundSync_;
    public int batchSize_;
    public int retryCount_;
    public int apiLevel_;
    public int featureFlags_;
    public int screenWidth_;
    public int screenHeight_;
    public int densityDpi_;
    public int tileCacheSize_;
    public int maxCacheBytes_;
    public int maxCacheEntries_;
    public boolean enableAutoZoom_;
    public boolean enableAutoTilt_;
    /**
     * zoomScale_, tiltScale_ and proximityRadius_ are floats starting at 0.0f.
     */
    public float zoomScale_;
    public float tiltScale_;
    public int tileSize_;
    public int thumbnailSize_;
    public int cameraDelay_;
    public int retryLimit_;
    public SensorConfig displayConfig_;
    public int updateInterval_;
    public boolean enableAnalytics_;
    public boolean enableCrashReports_;
    public int tileTimeoutMs_;
    public boolean enableFeedback_;
    public boolean enableRemoteConfig_;
    public boolean enableExperiments_;
    public boolean enableTurnArrows_;
    public boolean enableSnapping_;
    public boolean enableReroutePrompt_;
    public boolean enableTrafficIncidents_;
    public boolean enableWeather_;
    public boolean enableAlerts_;
    public boolean enableVoiceMute_;
    public boolean enableSearchHistory_;
    public boolean enableSuggestions_;
    public int historySize_;
    public int searchTimeoutSec_;
    public boolean enableHaptics_;
    public boolean enableSounds_;
    public boolean enableVibrate_;
    public boolean enableBeacons_;
    public boolean enableGeofence_;
    public boolean enableProximity_;
    public float proximityRadius_;
    public int retryDelaySec_;
    public boolean enableBatteryMode_;
    public boolean enableLowPower_;
    public boolean enableWakeLock_;
    public boolean enableNetworkRetry_;
    public boolean enableDataSaver_;
    public int maxDownloadBytes_;
    public int requestTimeoutMs_;
    public boolean enableRerouteAlerts_;
    public boolean enableArrivalAlerts_;
    /**
     * One of three booleans the constructor sets to true, with enableDefaultCamera_ and
     * enableDefaultRoute_; every other boolean starts false.
     */
    public boolean enableParkingAlerts_;
    public int maxConnections_;
    public int bufferSize_;
    /**
     * Set to ct.b by the constructor, so it is non-null on a new instance.
     */
    public bj<RouteWaypoint> waypointList_;
    public int priorityLevel_;
    public int maxWaypoints_;
    public int minWaypoints_;
    public int maxSegmentMeters_;
    public int minSegmentMeters_;
    public boolean enableDefaultCamera_;
    public boolean enableDefaultRoute_;
    public int connectTimeoutMs_;
    public int readTimeoutMs_;
    public int writeTimeoutMs_;
    public int searchRadiusM_;
    public int maxSearchResults_;
    public int gpsIntervalSec_;
    public int gpsTimeoutMs_;
    public int locationAccuracyM_;
    public int locationTimeoutSec_;
    public int maxAlternateRoutes_;
    public int minZoomMeters_;
    public int maxZoomMeters_;
    public int headingTolerance_;
    public int maxRetryAttempts_;
    public int backoffSec_;
    public int minWaypointsLimit_;
    public int sessionTimeoutSec_;
    public int reportIntervalSec_;
    /**
     * aa and bb keep Java defaults, false and 0.
     */
    public boolean aa;
    public int bb;

    static {
        // The only static initializer in NavConfig, so defaultInstance is null until it runs;
        // assigning it before the at.a call means that call never receives null.
        defaultInstance = new NavConfig();

        at.a(
                NavConfig.class, defaultInstance);
    }
}
