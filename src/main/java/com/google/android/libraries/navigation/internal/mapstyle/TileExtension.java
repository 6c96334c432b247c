/*
 * Defines a message type whose only data is a list of ZoomTagSet values, and builds a static
 * tileExtension value that joins it to ExtensionHost. The static block creates the single
 * DEFAULT_INSTANCE first, because the builder constructor, tileExtension and the switch in a all
 * read it. The method a picks, by index, a constant flag byte, the description array, a new
 * instance or builder, the default instance, or a parser made once on first use.
 */
package com.google.android.libraries.navigation.internal.mapstyle;

import com.google.android.libraries.navigation.internal.core.at;
import com.google.android.libraries.navigation.internal.core.bj;
import com.google.android.libraries.navigation.internal.core.ci;
import com.google.android.libraries.navigation.internal.core.cp;
import com.google.android.libraries.navigation.internal.core.ct;
import com.google.android.libraries.navigation.internal.core.ej;
import com.google.android.libraries.navigation.internal.extensions.ExtensionHost;

public final class TileExtension extends at<TileExtension, TileExtension.TileExtensionBuilder> implements ci {
    private static volatile cp<com.google.android.libraries.navigation.internal.mapstyle.TileExtension> PARSER;
    public static final TileExtension DEFAULT_INSTANCE;
    public static final at.h_2<ExtensionHost, TileExtension> tileExtension;
    public bj<com.google.android.libraries.navigation.internal.mapstyle.ZoomTagSet> zoomTagSets;

    public static final class TileExtensionBuilder extends at.b<TileExtension, TileExtension.TileExtensionBuilder> implements ci {
        TileExtensionBuilder() {
            super(TileExtension.DEFAULT_INSTANCE);
        }
    }

    static {
        TileExtension defaultInstance = new TileExtension();
        DEFAULT_INSTANCE = defaultInstance;
        at.a(TileExtension.class, defaultInstance);
        ExtensionHost messageDefaultInstance = ExtensionHost.DEFAULT_INSTANCE;
        ej fieldType = ej.MESSAGE;
        // Reading ExtensionHost.DEFAULT_INSTANCE here starts ExtensionHost's class initialization,
        // and this type's own default instance is passed in two argument positions.
        tileExtension = at.a(messageDefaultInstance, defaultInstance, defaultInstance, null, 12145669, fieldType, TileExtension.class);
    }

    private TileExtension() {
        // Every new instance starts out pointing at the one static ct.b object, reached through an
        // unchecked double cast to the ZoomTagSet element type.
        this.zoomTagSets = (bj<com.google.android.libraries.navigation.internal.mapstyle.ZoomTagSet>) (bj) ct.b;
    }

    // Generated-message operations, selected by index.
    @Override
    protected final Object a(int i, Object obj) {
        // Case 0 returns this constant 1 because this type has no memoizedIsInitialized field, and
        // case 1 ignores obj for the same reason.
        byte b = (byte) 1;
        Class cls;
        // i is shifted down by 1, so a(1, x) reaches case 0 and a(7, x) the parser case; an i of 0
        // or above 7 throws UnsupportedOperationException.
        switch (i - 1) {
            case 0:
                return Byte.valueOf(b);
            case 1:
                return null;
            case 2:
                return at.a(DEFAULT_INSTANCE, "", new Object[]{"", ZoomTagSet.class});
            case 3:
                return new TileExtension();
            case 4:
                return new TileExtensionBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked creation: the volatile read skips the lock once PARSER is set,
                // and the second read under the class lock keeps two threads from each storing a
                // parser.
                cp parser = PARSER;
                if (parser == null) {
                    cls = TileExtension.class;
                    synchronized (cls) {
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
