/*
 * Defines a flat configuration message of int, boolean and Object fields, a few of whose defaults
 * differ from Java's zero values. DEFAULT_INSTANCE and case 3 are both created by the private
 * constructor, so every fresh instance starts with those defaults. Class initialization registers
 * the default instance, and builders start from it. The dispatch method a answers the base class's
 * operations and creates the parser once, on first request.
 */
package com.google.android.libraries.navigation.internal.act;

import com.google.android.libraries.navigation.internal.core.GeneratedMessageLite;
import com.google.android.libraries.navigation.internal.core.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.core.Parser;

public final class MapConfig extends GeneratedMessageLite<MapConfig, com.google.android.libraries.navigation.internal.act.MapConfig.Builder> implements MessageLiteOrBuilder {
    public static final MapConfig DEFAULT_INSTANCE;
    public int mapType;
    public int initialZoom;
    public int paddingLeft;
    public int paddingTop;
    public int paddingRight;
    public int paddingBottom;
    public int maxZoom;
    public int minZoom;
    public boolean showCompass;
    public boolean showZoomControls;
    public boolean showScaleBar;
    public boolean showMyLocation;
    public boolean showIndoorMap;
    public boolean showTraffic;
    public boolean showSpeedLimit;
    public boolean showPoi;
    public boolean showBicycling;
    public boolean showTransit;
    public boolean showStreetView;
    public boolean showRotate;
    public boolean enableGestures;
    public boolean enableScroll;
    public boolean enableZoom;
    public boolean enableTilt;
    public boolean enableRotate;
    public boolean showOverview;
    public boolean showLayers;
    public boolean showSearch;
    public boolean showDirections;
    public boolean showMenu;
    public boolean showHelp;
    public boolean showFeedback;
    public boolean showSettings;
    public boolean showFullscreen;
    public int sortOrder;
    public boolean useDarkTheme;
    public boolean showLogo;
    public boolean showTilt;
    public int timeoutSeconds;
    public boolean showCopyright;
    public boolean showAttribution;
    /**
     * Declared as Object, like every field here ending in an underscore, so the declaration does
     * not fix what kind of value it holds. Each such field starts null.
     */
    public Object labelText_;
    public int labelColor;
    public Object iconName_;
    public boolean useNightMode;
    public boolean useLargeText;
    public boolean useHighContrast;
    public int widthPx;
    public int heightPx;
    public int densityDpi;
    public int startY;
    public int endX;
    public int startX;
    public Object titleText_;
    public int titleColor;
    public Object subtitleText_;
    public int subtitleColor;
    public Object footerText_;
    public int footerColor;
    public Object bodyText_;
    public int bodyColor;
    public Object hintText_;
    public int hintColor;
    public Object tagText_;
    public int tagColor;
    private static volatile Parser<MapConfig> PARSER;

    /**
     * Sets nine boolean fields to true, maxZoom to -1 and timeoutSeconds to 360; every other field
     * keeps false, 0 or null. For example, showCompass starts true while showPoi starts false.
     */
    private MapConfig() {
        this.showCompass = true;
        this.showZoomControls = true;
        this.showScaleBar = true;
        this.showMyLocation = true;
        this.showIndoorMap = true;
        this.showTraffic = true;
        this.showSpeedLimit = true;
        this.showTransit = true;
        this.useDarkTheme = true;
        // The only int field given a negative starting value; the other ints start at 0 or, for
        // timeoutSeconds, 360.
        this.maxZoom = -1;
        this.timeoutSeconds = 360;
    }

    static {
        // Built through the constructor, so the default instance itself carries the non-zero
        // defaults, such as showCompass true and timeoutSeconds 360.
        DEFAULT_INSTANCE = new MapConfig();
        GeneratedMessageLite.registerDefaultInstance(MapConfig.class, DEFAULT_INSTANCE);
    }

    public static final class Builder extends GeneratedMessageLite.Builder<MapConfig, com.google.android.libraries.navigation.internal.act.MapConfig.Builder> implements MessageLiteOrBuilder {
        Builder() {
            super(DEFAULT_INSTANCE);
        }
    }

    // Dispatches the generated-message operations selected by ordinal.
    @Override
    protected final Object a(int n, Object object) {
        Object[] arrobject;
        // n counts from 1, so case k handles n = k + 1; n = 7 reaches the parser, and anything
        // outside 1 to 7 throws.
        switch (n - 1) {
            default: {
                throw new UnsupportedOperationException();
            }
            case 0: {
                // Constant 1 regardless of field values.
                return (byte)1;
            }
            case 1: {
                return null;
            }
            case 2: {
                // Passed with DEFAULT_INSTANCE to build the message info that the base class uses
                // to handle this type's fields.
                arrobject = new Object[]{"", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", ""};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "", arrobject);
            }
            case 3: {
                // Goes through the constructor, so a new mutable instance begins with the same
                // defaults as DEFAULT_INSTANCE rather than all zeros.
                return new MapConfig();
            }
            case 4: {
                return new Builder();
            }
            case 5: {
                return DEFAULT_INSTANCE;
            }
            // Falls through to the shared parser code.
            case 6: 
        }
        // Double-checked: a non-null value read here skips the lock, and the re-read inside the
        // lock stops two first callers from each storing a parser.
        Parser parser = PARSER;
        if (parser == null) {
            Class class_ = MapConfig.class;
            synchronized (class_) {
                parser = PARSER;
                if (parser == null) {
                    parser = new GeneratedMessageLite.DefaultInstanceBasedParser<MapConfig>(DEFAULT_INSTANCE);
                    PARSER = (Parser)parser;
                }
            }
        }
        return parser;
    }
}
