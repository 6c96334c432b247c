/*
 * Declares a message with a schema version and a string-keyed map of AttributeValue messages, plus
 * the nested AttributeValue message itself. Each class builds and registers its default instance
 * in a static block. Its a(int, Object) switch hands out new objects, builders seeded with that
 * default, the default, or one lazily made parser. The map codec sits in a holder class, so it is
 * created only when MetadataMessage's case 2 first reads it, and creating it initializes
 * AttributeValue, whose default it embeds.
 */
package com.google.android.libraries.navigation.internal.aea;

import com.google.android.libraries.navigation.internal.core.at;
import com.google.android.libraries.navigation.internal.core.by;
import com.google.android.libraries.navigation.internal.core.ca;
import com.google.android.libraries.navigation.internal.core.ci;
import com.google.android.libraries.navigation.internal.core.cp;
import com.google.android.libraries.navigation.internal.core.ej;

// Message holding an int and a map from strings to AttributeValue messages.
public final class MetadataMessage extends at<MetadataMessage, MetadataMessage.Builder> implements
        ci {
    public static final MetadataMessage DEFAULT_INSTANCE;
    private static volatile cp<MetadataMessage> PARSER;
    public int schemaVersion;
    /**
     * Every new instance starts with the same ca.b object, so that map object is shared until a
     * different one is assigned.
     */
    public ca<String, AttributeValue> attributes = ca.b;

    /**
     * Map entry descriptor for the attributes field.
     */
    private static final class AttributesDescriptor {
        /**
         * Pairs the ej.STRING kind for keys with the ej.MESSAGE kind for values and gives
         * AttributeValue.DEFAULT_INSTANCE as the value-side object, matching the String to
         * AttributeValue field type.
         */
        public static final by<String, AttributeValue> attributesCodec = by.a(
                ej.STRING,
                "",
                ej.MESSAGE,
                AttributeValue.DEFAULT_INSTANCE);
    }

    public static final class Builder extends at.b<MetadataMessage, Builder> implements ci {
        Builder() {
            super(DEFAULT_INSTANCE);
        }
    }

    static {
        // Runs at class initialization, so DEFAULT_INSTANCE is set before any Builder constructor
        // or a() call reads it.
        MetadataMessage defaultInstance = new MetadataMessage();
        DEFAULT_INSTANCE = defaultInstance;
        at.a(MetadataMessage.class, defaultInstance);
    }

    private MetadataMessage() {
    }

    @Override
    protected final Object a(int i, Object obj) {
        // Requests 1 to 7 map to cases 0 to 6; any other i throws UnsupportedOperationException.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                // The codec is the third entry, after two strings; reading it here is what first
                // triggers AttributesDescriptor initialization.
                Object[] objArr = {"", "", AttributesDescriptor.attributesCodec};
                return at.a(DEFAULT_INSTANCE, "", objArr);
            case 3:
                return new MetadataMessage();
            case 4:
                return new Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                cp parser = PARSER;
                // The volatile PARSER plus the re-check inside the lock means only one parser is
                // stored, and a thread that reads it as non-null sees it fully constructed.
                if (parser == null) {
                    synchronized (MetadataMessage.class) {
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

    /**
     * Declares no fields of its own, so its case 2 passes an empty array; it is the value type the
     * attributes map holds.
     */
    public static final class AttributeValue extends at<AttributeValue, AttributeValue.Builder> implements ci {
        public static final AttributeValue DEFAULT_INSTANCE;
        private static volatile cp<AttributeValue> PARSER;

        public static final class Builder extends at.b<AttributeValue, Builder> implements ci {
            Builder() {
                super(DEFAULT_INSTANCE);
            }
        }

        static {
            AttributeValue attributeValue = new AttributeValue();
            DEFAULT_INSTANCE = attributeValue;
            at.a(AttributeValue.class, attributeValue);
        }

        private AttributeValue() {
        }

        @Override
        protected final Object a(int i, Object obj) {
            switch (i - 1) {
                case 0:
                    return (byte) 1;
                case 1:
                    return null;
                case 2:
                    Object[] objArr = new Object[0];
                    return at.a(DEFAULT_INSTANCE, "", objArr);
                case 3:
                    return new AttributeValue();
                case 4:
                    return new Builder();
                case 5:
                    return DEFAULT_INSTANCE;
                case 6:
                    cp parser = PARSER;
                    if (parser == null) {
                        synchronized (AttributeValue.class) {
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

}
