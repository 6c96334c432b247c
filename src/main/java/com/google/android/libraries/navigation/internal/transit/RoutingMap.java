/*
 * Declares a message whose entries map strings to enum numbers boxed as Integer. The holder class
 * EntriesDescriptor creates the map codec only when case 2 of a(int, Object) first reads it. That
 * case passes the codec together with TripResultDisplayStyle's value verifier to at.a. The static
 * block builds and registers DEFAULT_INSTANCE, which builders and the lazily made parser both
 * start from.
 */
package com.google.android.libraries.navigation.internal.transit;

import com.google.android.libraries.navigation.internal.core.at;
import com.google.android.libraries.navigation.internal.core.by;
import com.google.android.libraries.navigation.internal.core.ca;
import com.google.android.libraries.navigation.internal.core.ci;
import com.google.android.libraries.navigation.internal.core.cp;
import com.google.android.libraries.navigation.internal.core.ej;

/**
 * Message holding a map from strings to {@link TripResultDisplayStyle} numbers.
 */
public final class RoutingMap extends at<RoutingMap, RoutingMap.Builder> implements ci {

    /**
     * Builder for the RoutingMap message.
     */
    public static final class Builder extends at.b<RoutingMap, RoutingMap.Builder> implements ci {
        Builder() {
            super(RoutingMap.DEFAULT_INSTANCE);
        }
    }

    public static final RoutingMap DEFAULT_INSTANCE;
    private static volatile cp<RoutingMap> PARSER;


    /**
     * Map entry descriptor for the entries field.
     */
    private static final class EntriesDescriptor {
        /**
         * Values are typed ej.ENUM and stored as Integer, with the number of
         * TRIP_RESULT_DISPLAY_STYLE_UNSPECIFIED given as the value-side object.
         */
        public static final by<String, Integer> entriesCodec = by.a(
                ej.STRING,
                "",
                ej.ENUM,
                Integer.valueOf(TripResultDisplayStyle.TRIP_RESULT_DISPLAY_STYLE_UNSPECIFIED.number));
    }

    /**
     * Starts as the ca.b object shared by every new instance until another map is assigned.
     */
    public ca<String, Integer> entries = ca.b;

    static {
        RoutingMap routingMap = new RoutingMap();
        DEFAULT_INSTANCE = routingMap;
        at.a(RoutingMap.class, routingMap);
    }

    private RoutingMap() {
    }

    @Override
    protected final Object a(int i, Object obj) {
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                // The array holds a string, the codec, then
                // TripResultDisplayStyle.valueVerifier(). This verifier entry appears for this
                // enum-valued map but not for MetadataMessage's message-valued one.
                Object[] objArr = {"", EntriesDescriptor.entriesCodec, TripResultDisplayStyle.valueVerifier()};
                return at.a(DEFAULT_INSTANCE, "", objArr);
            case 3:
                return new RoutingMap();
            case 4:
                return new Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                cp parser = PARSER;
                // Same double-checked pattern of volatile read, lock and re-read, so one parser is
                // stored and published fully built.
                if (parser == null) {
                    synchronized (RoutingMap.class) {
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
}
