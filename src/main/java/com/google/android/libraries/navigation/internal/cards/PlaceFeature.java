/*
 * Defines a message that holds a raw kind number and two strings, plus the FeatureKind enum, which
 * names kind numbers 0 through 7. The class initializer builds one default instance and registers
 * it with ProtoMessage. Builders start from that instance. dynamicMethod returns that instance,
 * new instances, builders, message info that links in the FeatureKind verifier, or a shared parser
 * made on first request.
 */
package com.google.android.libraries.navigation.internal.cards;

import com.google.android.libraries.navigation.internal.core.EnumVerifier;
import com.google.android.libraries.navigation.internal.core.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.core.Parser;
import com.google.android.libraries.navigation.internal.core.ProtoMessage;

public final class PlaceFeature extends ProtoMessage<PlaceFeature, PlaceFeature.Builder> implements MessageLiteOrBuilder {
    public static final PlaceFeature DEFAULT_INSTANCE;
    public int bitField;
    /**
     * Stored as a raw int rather than a FeatureKind, so numbers with no constant can be held;
     * FeatureKind.forNumber turns it back into a constant or null.
     */
    public int kind;
    public String label;
    public String name;
    private static volatile Parser<PlaceFeature> PARSER = null;

    /**
     * A freshly built instance has non-null label and name.
     */
    private PlaceFeature() {
        this.label = "";
        this.name = "";
    }

    public enum FeatureKind implements com.google.android.libraries.navigation.internal.core.EnumLite {
        POINT(0),
        AREA(1),
        NATURAL_FEATURE(2),
        ROUTE(3),
        SEARCH_RESULT(4),
        PURE_SERVICE_AREA_BUSINESS(5),
        BUILDING(6),
        CONTEXTUAL_POINT(7);

        public final int number;

        FeatureKind(int value) {
            this.number = value;
        }

        @Override
        public final int getNumber() {
            return this.number;
        }

        public static EnumVerifier verifier() {
            return FeatureKindVerifier.INSTANCE;
        }

        @Override
        public final String toString() {
            // Prints the class name, a hex identity hash, the number and the constant name, e.g.
            // number=3 name=ROUTE for ROUTE.
            return "<" + FeatureKind.class.getName() + '@' + Integer.toHexString(System.identityHashCode(this)) + " number=" + this.number + " name=" + this.name() + '>';
        }

        /**
         * Returns null for any number outside 0 through 7 instead of throwing, which is what
         * FeatureKindVerifier tests for.
         */
        public static FeatureKind forNumber(int value) {
            switch (value) {
                case 0: return POINT;
                case 1: return AREA;
                case 2: return NATURAL_FEATURE;
                case 3: return ROUTE;
                case 4: return SEARCH_RESULT;
                case 5: return PURE_SERVICE_AREA_BUSINESS;
                case 6: return BUILDING;
                case 7: return CONTEXTUAL_POINT;
                default: return null;
            }
        }
    }

    public static final class Builder extends ProtoMessage.MessageLiteBuilder<PlaceFeature, Builder> implements MessageLiteOrBuilder {
        Builder() {
            super(PlaceFeature.DEFAULT_INSTANCE);
        }
    }

    @Override
    protected final Object dynamicMethod(int method, Object arg) {
        // Codes are shifted down by one, so code 1 hits case 0, and codes below 1 or above 7 throw
        // UnsupportedOperationException.
        switch (method - 1) {
            case 0:
                return Byte.valueOf((byte) 1);
            case 1:
                return null;
            case 2: {
                Object[] objects = {"", "", "", "", FeatureKind.verifier()};
                return ProtoMessage.newMessageInfo(PlaceFeature.DEFAULT_INSTANCE, "", objects);
            }
            case 3:
                return new PlaceFeature();
            case 4:
                return new Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6: {
                // The volatile field is read once into a local. Only when that is null does the
                // code lock the class and check again, so racing first callers create at most one
                // LazyParser.
                Parser<PlaceFeature> parser = PARSER;
                if (parser == null) {
                    synchronized (PlaceFeature.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new ProtoMessage.LazyParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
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
        DEFAULT_INSTANCE = new PlaceFeature();
        ProtoMessage.registerDefaultInstance(PlaceFeature.class, DEFAULT_INSTANCE);
    }
}
