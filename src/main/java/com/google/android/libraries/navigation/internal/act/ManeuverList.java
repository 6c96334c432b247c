/*
 * Defines a message that holds a list of Maneuver values and a map from int keys to
 * IntNestedMessage values, with its machinery supplied by GeneratedMessageLite. Class
 * initialization builds and registers the default instance, and builders start from it. The
 * dispatch method a serves message info, new instances, builders, the default instance and a
 * lazily made parser. The map's entry layout sits in a nested holder class, so it is built only
 * when message info is first requested.
 */
package com.google.android.libraries.navigation.internal.act;

import com.google.android.libraries.navigation.internal.core.FieldType;
import com.google.android.libraries.navigation.internal.core.GeneratedMessageLite;
import com.google.android.libraries.navigation.internal.core.MapEntryLite;
import com.google.android.libraries.navigation.internal.core.MapFieldLite;
import com.google.android.libraries.navigation.internal.core.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.core.Parser;
import com.google.android.libraries.navigation.internal.core.ProtobufArrayList;
import com.google.android.libraries.navigation.internal.core.ProtobufList;

public final class ManeuverList extends GeneratedMessageLite<ManeuverList, com.google.android.libraries.navigation.internal.act.ManeuverList.Builder> implements MessageLiteOrBuilder {
    public static final ManeuverList DEFAULT_INSTANCE;
    /**
     * Starts as one shared empty map object, the same for every instance including
     * DEFAULT_INSTANCE, so changing it in place would change all of them.
     */
    public MapFieldLite<Integer, IntNestedMessage> stepMap = MapFieldLite.EMPTY_MAP_FIELD;
    /**
     * Also a single shared empty list. The cast through raw ProtobufList only changes the static
     * element type, not the object.
     */
    public ProtobufList<Maneuver> maneuvers = (ProtobufList<Maneuver>) (ProtobufList) ProtobufArrayList.EMPTY_LIST;
    private static volatile Parser<ManeuverList> PARSER;

    private ManeuverList() {
    }

    static {
        DEFAULT_INSTANCE = new ManeuverList();
        GeneratedMessageLite.registerDefaultInstance(ManeuverList.class, DEFAULT_INSTANCE);
    }

    public static final class Builder extends GeneratedMessageLite.Builder<ManeuverList, com.google.android.libraries.navigation.internal.act.ManeuverList.Builder> implements MessageLiteOrBuilder {
        Builder() {
            super(DEFAULT_INSTANCE);
        }
    }

    // Default entry of the integer-keyed map field.
    private static final class MapDefaults {
        /**
         * The key is INT32 with default 0, and the value is MESSAGE with default
         * IntNestedMessage.DEFAULT_INSTANCE. As a static field of a nested class, it is
         * initialized on first access, which happens in case 2.
         */
        public static final MapEntryLite<Integer, IntNestedMessage> ENTRY_DEFINITION = MapEntryLite.newDefaultInstance(FieldType.INT32, 0, FieldType.MESSAGE, IntNestedMessage.DEFAULT_INSTANCE);
    }

    // Dispatches the generated-message operations selected by ordinal.
    @Override
    protected final Object a(int n, Object object) {
        Object[] arrobject;
        // n is 1-based, so n = 3 builds message info through case 2; values below 1 or above 7
        // throw.
        switch (n - 1) {
            default: {
                throw new UnsupportedOperationException();
            }
            case 0: {
                return (byte)1;
            }
            case 1: {
                return null;
            }
            case 2: {
                // Carries Maneuver.class and the map entry definition, so the message info knows
                // the list's element class and the map's entry layout.
                arrobject = new Object[]{"", Maneuver.class, "", MapDefaults.ENTRY_DEFINITION};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "", arrobject);
            }
            case 3: {
                // Starts with the shared empty list and map, the same as DEFAULT_INSTANCE.
                return new ManeuverList();
            }
            case 4: {
                return new Builder();
            }
            case 5: {
                return DEFAULT_INSTANCE;
            }
            // Empty case; control drops into the lazy parser creation below.
            case 6: 
        }
        Parser parser = PARSER;
        if (parser == null) {
            Class class_ = ManeuverList.class;
            // Re-reads PARSER under the class lock, so a thread that waited here reuses the parser
            // another thread just stored instead of making a second one.
            synchronized (class_) {
                parser = PARSER;
                if (parser == null) {
                    parser = new GeneratedMessageLite.DefaultInstanceBasedParser<ManeuverList>(DEFAULT_INSTANCE);
                    PARSER = (Parser)parser;
                }
            }
        }
        return parser;
    }
}
