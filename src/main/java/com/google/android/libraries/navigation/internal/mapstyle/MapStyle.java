/*
 * Holds a style number and a list of key/value rules, with a builder that appends rules and an
 * enum of numbered styler features. Each class routes its framework hooks through a(int, Object),
 * which maps tasks 1 to 7 to a stored initialization byte, an object-array call on
 * DEFAULT_INSTANCE, new instances, a builder, the shared default and a lazily built PARSER. The
 * builder appends to the rules list of the instance it holds, always passing through
 * ensureRulesMutable first. StylerFeature.forNumber turns ints back into constants, and the
 * verifier returned by getVerifier accepts exactly the numbers it recognizes.
 */
package com.google.android.libraries.navigation.internal.mapstyle;

import com.google.android.libraries.navigation.internal.core.at;
import com.google.android.libraries.navigation.internal.core.bb;
import com.google.android.libraries.navigation.internal.core.bd;
import com.google.android.libraries.navigation.internal.core.bj;
import com.google.android.libraries.navigation.internal.core.ci;
import com.google.android.libraries.navigation.internal.core.cp;
import com.google.android.libraries.navigation.internal.core.ct;

public final class MapStyle extends at.c<MapStyle, MapStyle.MapStyleBuilder> implements at.f_2<MapStyle, MapStyle.MapStyleBuilder> {
    /**
     * Filled at most once by case 6 of a(int, Object); volatile so a thread that reads it non-null
     * outside the lock also sees the fully built object.
     */
    private static volatile cp<MapStyle> PARSER;
    /**
     * Shared instance returned by case 5 and passed to every builder's constructor; it is declared
     * before the static block, so it is already set when registered there.
     */
    public static final MapStyle DEFAULT_INSTANCE = new MapStyle();
    /**
     * Starts at 37, the number of StylerFeature.STYLER_API, so an untouched instance carries that
     * feature number.
     */
    public int styleId = 37;
    /**
     * Starts as the shared ct.b object, cast through the raw type; both builder add paths call
     * ensureRulesMutable before adding to it.
     */
    public bj<StyleRule> rules = (bj<StyleRule>) (bj) ct.b;
    public int bitField0;

    static {
        // Runs after DEFAULT_INSTANCE is assigned because static initializers run in source order;
        // placed above that field, it would pass null.
        a(MapStyle.class, DEFAULT_INSTANCE);
    }

    private MapStyle() {
    }

    /**
     * 2 is a value case 1 never writes (it writes only 0 or 1), so case 0 returning 2 means no
     * result has been stored yet.
     */
    private byte memoizedIsInitialized = 2;

    /**
     * Reassigns rules to a(tmp) only when tmp.a() returns false; when it returns true, the same
     * list object stays in place.
     */
    void ensureRulesMutable() {
        // Read once into a local so the check and the argument to a(tmp) refer to the same list
        // object.
        bj<StyleRule> tmp = rules;
        if (!tmp.a()) {
            rules =
                    a(tmp);
        }
    }

    @Override
    protected final Object a(int task, Object collector) {
        switch (task - 1) {
            case 0:
                return memoizedIsInitialized;
            case 1:
                // Stores 1 when collector is non-null and 0 when it is null, then returns null;
                // case 0 reports the stored byte afterward.
                memoizedIsInitialized = (byte) (collector == null ? 0 : 1);
                return null;
            case 2:
                // Besides its string entries, the array carries StylerFeature's verifier, which
                // accepts only numbers StylerFeature.forNumber recognizes, and the StyleRule
                // class, the element type of rules.
                Object objects[] = {
                        "",
                        "",
                        StylerFeature.getVerifier(),
                        "",
                        StyleRule.class,
                };
                return a(DEFAULT_INSTANCE, "", objects);
            // Cases 3 and 4 build a fresh MapStyle and a fresh builder on every call, while case 5
            // always returns the one shared DEFAULT_INSTANCE.
            case 3:
                return new MapStyle();
            case 4:
                return new MapStyleBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked locking: the unlocked read serves the common case, and the second
                // read inside the class lock stops two racing threads from each creating and
                // storing a parser.
                cp<MapStyle> parser = PARSER;
                if (parser == null) {
                    synchronized (MapStyle.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new at.a<MapStyle>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                throw new UnsupportedOperationException();
        }
    }

    /**
     * Edits the MapStyle held in b_4; each add method returns this, so calls can be chained.
     */
    public static final class MapStyleBuilder extends at.d<MapStyle, MapStyleBuilder> implements at.f_2<MapStyle, MapStyleBuilder> {
        MapStyleBuilder() { super(DEFAULT_INSTANCE); }

        public final MapStyleBuilder addRule(StyleRule value) {
            // When c_3 is set, p() runs and the flag is cleared before b_4 is touched, so p() runs
            // once per setting of c_3 rather than on every call.
            if (c_3) { p(); c_3 = false; }
            MapStyle instance = (MapStyle) this.b_4;
            // Dereferences value, so a null rule throws NullPointerException here, before the list
            // is changed.
            value.getClass();
            // Must come before add, so the list that receives value has already passed the a()
            // check in ensureRulesMutable.
            instance.ensureRulesMutable();
            instance.rules.add(value);
            return this;
        }

        public final MapStyleBuilder addRule(StyleRule.StyleRuleBuilder builderForValue) {
            if (c_3) { p(); c_3 = false; }
            MapStyle instance = (MapStyle) this.b_4;
            // Takes the rule from builderForValue.t() cast to StyleRule; a null builderForValue
            // throws NullPointerException at this call, and a null result is caught by getClass
            // below.
            StyleRule value = (StyleRule) builderForValue.t();
            value.getClass();
            instance.ensureRulesMutable();
            instance.rules.add(value);
            return this;
        }
    }

    /**
     * Carries one key string and one value string; unlike MapStyle it has no add methods, and its
     * builder only binds to DEFAULT_INSTANCE.
     */
    public static final class StyleRule extends at<StyleRule, StyleRule.StyleRuleBuilder> implements ci {
        private static volatile cp<StyleRule> PARSER;
        public static final StyleRule DEFAULT_INSTANCE = new StyleRule();
        public int bitField0;
        /**
         * key and value start as empty strings, not null.
         */
        public String key = "";
        public String value = "";

        private StyleRule() {
        }

        /**
         * Same 2/0/1 scheme as MapStyle.memoizedIsInitialized, kept separately by each StyleRule.
         */
        private byte memoizedIsInitialized = 2;

        @Override
        protected final Object a(int task, Object collector) {
            switch (task - 1) {
                case 0:
                    return memoizedIsInitialized;
                case 1:
                    memoizedIsInitialized = (byte) (collector == null ? 0 : 1);
                    return null;
                case 2:
                    // Only string entries here; unlike MapStyle, no verifier or element class is
                    // listed.
                    Object objects[] = {
                            "",
                            "",
                            "",
                    };
                    return a(DEFAULT_INSTANCE, "", objects);
                case 3:
                    return new StyleRule();
                case 4:
                    return new StyleRuleBuilder();
                case 5:
                    return DEFAULT_INSTANCE;
                case 6:
                    cp<StyleRule> parser = PARSER;
                    if (parser == null) {
                        synchronized (StyleRule.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new at.a<StyleRule>(DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        static {
            // Runs after DEFAULT_INSTANCE is set even though it appears below a(int, Object),
            // since static initializers follow the order of static fields and blocks, not the
            // position of methods.
            a(StyleRule.class, DEFAULT_INSTANCE);
        }

        public static final class StyleRuleBuilder extends at.b<StyleRule, StyleRuleBuilder> implements ci {
            StyleRuleBuilder() { super(DEFAULT_INSTANCE); }
        }
    }

    /**
     * Each constant carries a fixed int that a() returns; declaration order does not follow the
     * numbers, so code must use value or a(), not ordinal(), to get the number, e.g. STYLER_API
     * has ordinal 0 but number 37.
     */
    public enum StylerFeature implements bb {
        STYLER_API(37),
        @Deprecated STYLER_BIKE(27),
        STYLER_CLICKABLE_REGIONS(1),
        STYLER_CUSTOM_MAP_API(26),
        @Deprecated STYLER_DRIVEABOUT(13),
        STYLER_FEATURE_SELECTOR(25),
        STYLER_TEXT_SCALE(90),
        STYLER_GLOBE(50),
        STYLER_HIGH_DPI(2),
        STYLER_INDOOR_BLANKING(55),
        STYLER_INDOOR_BUILDING_DEEP_ZOOM(79),
        STYLER_LABELS_ONLY(18),
        STYLER_LAYERED_MAP_DEBUG(29),
        STYLER_LEGEND(68),
        @Deprecated STYLER_MOBILE_VECTOR(35),
        @Deprecated STYLER_MOBILE(6),
        STYLER_NO_LABELS(3),
        STYLER_OVERLAY(30),
        STYLER_OYSTER_FEATURE_BLANKING(39),
        STYLER_PLAIN_TERRAIN_BLANKING(64),
        STYLER_SATELLITE(4),
        @Deprecated STYLER_SPOTLIGHT(52),
        @Deprecated STYLER_SPOTLIGHT_GMM_V1(56),
        @Deprecated STYLER_SPOTLIGHT_TERRAIN(81),
        STYLER_STREETVIEW_OVERLAY(40),
        STYLER_TACTILE(47),
        STYLER_TACTILE_TERRAIN(63),
        STYLER_TERRAIN(5),
        STYLER_TERRAIN_RASTER(67),
        @Deprecated STYLER_TRAFFIC(14),
        STYLER_TRAFFIC_OVERLAY(15),
        @Deprecated STYLER_TRANSIT(19),
        STYLER_TRANSIT_LAYER(21),
        STYLER_VECTOR(20),
        @Deprecated STYLER_VECTOR_TOWN(38),
        STYLER_NO_IMPLICIT_TILE_BACKGROUND(91),
        @Deprecated STYLER_IMPLICIT_DEBUG_FLAGS(1000),
        @Deprecated STYLER_IMPLICIT_LEGEND_CLASSIC(1012),
        STYLER_IMPLICIT_MAPSEARCH(1001),
        STYLER_IMPLICIT_TERRAIN_NO_LABELS(1013),
        STYLER_VISIBILITY(32),
        STYLER_COLOR_MODIFYING(31),
        STYLER_DASH_PATTERN_MODIFYING(94),
        STYLER_WIDTH(48),
        STYLER_API_KEY_ZOOM(92);

        public final int value;

        @Override
        public final int a() {
            return value;
        }

        StylerFeature(int value) {
            this.value = value;
        }

        /**
         * Returns the single RasterModeVerifier, which accepts a number exactly when forNumber
         * maps it to a constant.
         */
        public static bd getVerifier() {
            return RasterModeVerifier.INSTANCE;
        }

        @Override
        public final String toString() {
            // Builds the class name, the identity hash in hex, then number= and name=, so
            // STYLER_API ends in number=37 name=STYLER_API; 35 is only the starting capacity, and
            // longer results still fit.
            return
                    (new StringBuilder(35))
                            .append(
                                    "")
                            .append(
                                    StylerFeature.class.getName())
                            .append("")
                            .append(
                                    Integer.toHexString(
                                            System.identityHashCode(this)))
                            .append(
                                    " number=")
                            .append(
                                    value)
                            .append(
                                    " name=")
                            .append(
                                    name())
                            .append(
                                    "")
                            .toString();
        }

        // Helper to convert 'int -> StylerFeature'
        public static StylerFeature forNumber(int value) {
            // Nested switches each fall to the next in default, so a number is tried against each
            // group in turn; every constant's number maps back to that constant, and anything
            // else, e.g. 0, 7 or 1002, passes all groups and yields null. Example: 90 misses the
            // first group and returns STYLER_TEXT_SCALE from the second.
            switch (value) {
                case 1:
                    return STYLER_CLICKABLE_REGIONS;
                case 2:
                    return STYLER_HIGH_DPI;
                case 3:
                    return STYLER_NO_LABELS;
                case 4:
                    return STYLER_SATELLITE;
                case 5:
                    return STYLER_TERRAIN;
                case 6:
                    return STYLER_MOBILE;
                case 47:
                    return STYLER_TACTILE;
                case 48:
                    return STYLER_WIDTH;
                case 55:
                    return STYLER_INDOOR_BLANKING;
                case 56:
                    return STYLER_SPOTLIGHT_GMM_V1;
                case 63:
                    return STYLER_TACTILE_TERRAIN;
                case 64:
                    return STYLER_PLAIN_TERRAIN_BLANKING;
                case 67:
                    return STYLER_TERRAIN_RASTER;
                case 68:
                    return STYLER_LEGEND;
                default:
                    switch (value) {
                        case 6:
                            return STYLER_MOBILE;
                        case 35:
                            return STYLER_MOBILE_VECTOR;
                        case 50:
                            return STYLER_GLOBE;
                        case 52:
                            return STYLER_SPOTLIGHT;
                        case 79:
                            return STYLER_INDOOR_BUILDING_DEEP_ZOOM;
                        case 81:
                            return STYLER_SPOTLIGHT_TERRAIN;
                        case 90:
                            return STYLER_TEXT_SCALE;
                        case 91:
                            return STYLER_NO_IMPLICIT_TILE_BACKGROUND;
                        case 92:
                            return STYLER_API_KEY_ZOOM;
                        case 94:
                            return STYLER_DASH_PATTERN_MODIFYING;
                        case 1000:
                            return STYLER_IMPLICIT_DEBUG_FLAGS;
                        case 1001:
                            return STYLER_IMPLICIT_MAPSEARCH;
                        case 1012:
                            return STYLER_IMPLICIT_LEGEND_CLASSIC;
                        case 1013:
                            return STYLER_IMPLICIT_TERRAIN_NO_LABELS;
                        default:
                            switch (value) {
                                case 13:
                                    return STYLER_DRIVEABOUT;
                                case 14:
                                    return STYLER_TRAFFIC;
                                case 15:
                                    return STYLER_TRAFFIC_OVERLAY;
                                default:
                                    switch (value) {
                                        case 18:
                                            return STYLER_LABELS_ONLY;
                                        case 19:
                                            return STYLER_TRANSIT;
                                        case 20:
                                            return STYLER_VECTOR;
                                        case 21:
                                            return STYLER_TRANSIT_LAYER;
                                        default:
                                            switch (value) {
                                                case 25:
                                                    return STYLER_FEATURE_SELECTOR;
                                                case 26:
                                                    return STYLER_CUSTOM_MAP_API;
                                                case 27:
                                                    return STYLER_BIKE;
                                                default:
                                                    switch (value) {
                                                        case 29:
                                                            return STYLER_LAYERED_MAP_DEBUG;
                                                        case 30:
                                                            return STYLER_OVERLAY;
                                                        case 31:
                                                            return STYLER_COLOR_MODIFYING;
                                                        case 32:
                                                            return STYLER_VISIBILITY;
                                                        default:
                                                            switch (value) {
                                                                case 37:
                                                                    return STYLER_API;
                                                                case 38:
                                                                    return STYLER_VECTOR_TOWN;
                                                                case 39:
                                                                    return STYLER_OYSTER_FEATURE_BLANKING;
                                                                case 40:
                                                                    return STYLER_STREETVIEW_OVERLAY;
                                                                default:
                                                                    // Returns null rather than throwing, which is how
                                                                    // RasterModeVerifier turns an unknown number into
                                                                    // false.
                                                                    return null;
                                                            }
                                                    }
                                            }
                                    }
                            }
                    }
            }
        }
    }
}
