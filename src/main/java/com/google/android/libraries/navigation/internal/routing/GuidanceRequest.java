/*
 * Declares a message type whose public fields bundle a bit field with six sub-messages, among them
 * RequestMetadata and a WaypointUpdate. One shared DEFAULT_INSTANCE is created and passed to at.a
 * when the class is initialized. Every other operation goes through a(int, Object), which turns an
 * operation code into a cached byte, a fresh instance or Builder, the default instance, or a
 * parser created once and then reused.
 */
package com.google.android.libraries.navigation.internal.routing;

import com.google.android.libraries.navigation.internal.core.at;
import com.google.android.libraries.navigation.internal.core.cp;
import com.google.android.libraries.navigation.internal.metadata.RequestMetadata;

public final class GuidanceRequest extends at.c<GuidanceRequest, GuidanceRequest.Builder>
        implements at.f_2<GuidanceRequest, GuidanceRequest.Builder> {
    public static final GuidanceRequest DEFAULT_INSTANCE;
    private static volatile cp<GuidanceRequest> PARSER;
    public int bitField;
    public DisplayInfo header;
    public LocationPoint origin;
    public VehicleLocation destination;
    public SegmentInfo options;
    public RequestMetadata metadata;
    public WaypointUpdate preferences;
    /**
     * Private and written only by case 1 of a, so it stays 2 until that case first runs and is 0
     * or 1 afterwards.
     */
    private byte memoizedIsInitialized = 2;

    private GuidanceRequest() {
    }

    static {
        GuidanceRequest defaultInstance = new GuidanceRequest();
        DEFAULT_INSTANCE = defaultInstance;
        at.a(GuidanceRequest.class, defaultInstance);
    }

    @Override
    protected final Object a(int nativeMethod, Object object) {
        // Codes are one-based: nativeMethod 1 reaches case 0 and 7 reaches case 6, while 0, 8 or
        // any other value falls to the default and throws.
        switch (nativeMethod - 1) {
            case 0:
                return memoizedIsInitialized;
            case 1:
                memoizedIsInitialized = (byte) (object == null ? 0 : 1);
                return null;
            case 2:
                Object[] objects = {"", "", "", "", "", "", ""};
                return at.a(
                        DEFAULT_INSTANCE,
                        "",
                        objects);
            case 3:
                return new GuidanceRequest();
            case 4:
                return new Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                cp<GuidanceRequest> parser = PARSER;
                if (parser == null) {
                    synchronized (GuidanceRequest.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new at.a<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static final class Builder extends at.d<GuidanceRequest, Builder> implements at.f_2<GuidanceRequest, Builder> {
        Builder() {
            super(GuidanceRequest.DEFAULT_INSTANCE);
        }
    }
}
