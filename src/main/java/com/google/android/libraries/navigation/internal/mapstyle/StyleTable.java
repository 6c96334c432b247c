/*
 * Defines a style table message with a list of ConfigUpdate rules, a ZoomRuleSet palette, min and
 * max zoom ints, flags and two strings. It also defines the StyleTableKind enum, whose three
 * constants carry the numbers 0, 1 and 2 and convert to and from them through a() and forNumber.
 * The case 2 array of a(int, Object) lists that enum's verifier next to ConfigUpdate.class. The
 * same method also returns new instances, builders, the default instance and a lazily created
 * parser.
 */
package com.google.android.libraries.navigation.internal.mapstyle;

import com.google.android.libraries.navigation.internal.core.at;
import com.google.android.libraries.navigation.internal.core.bb;
import com.google.android.libraries.navigation.internal.core.bd;
import com.google.android.libraries.navigation.internal.core.bj;
import com.google.android.libraries.navigation.internal.core.ci;
import com.google.android.libraries.navigation.internal.core.cp;
import com.google.android.libraries.navigation.internal.core.ct;

public final class StyleTable extends at<StyleTable, StyleTable.StyleTableBuilder> implements ci {

    public static final StyleTable DEFAULT_INSTANCE;
    private static volatile cp<StyleTable> PARSER;
    /**
     * An unchecked cast of ct.b through the raw bj type; each new instance starts with that same
     * object.
     */
    public bj<ConfigUpdate> rules = (bj<ConfigUpdate>) (bj) ct.b;
    /**
     * Null on a new instance. maxZoom, minZoom and flags start at zero, and nothing here keeps
     * minZoom at or below maxZoom.
     */
    public ZoomRuleSet palette;
    public int maxZoom;
    public int minZoom;
    public int flags;
    public String styleId = "";
    public String name = "";

    public enum StyleTableKind implements bb {
        MULTIZOOM_STYLE_TABLE(0),
        COMPACT_MULTIZOOM_STYLE_TABLE(1),
        @Deprecated
        COMPACT_MULTIZOOM_STYLE_TABLE_WITH_INLINING(2);
        /**
         * The numbers are 0, 1 and 2, and a() and forNumber round-trip them: forNumber(c.a())
         * returns c for each of the three constants.
         */
        public final int number;

        StyleTableKind(int number) {
            this.number = number;
        }

        public static bd getVerifier() {
            // Returns StyleTableKindEnumVerifier.INSTANCE, the same object the dispatch method
            // places in its case 2 array.
            return StyleTableKindEnumVerifier.INSTANCE;
        }

        @Override
        public final int a() {
            return this.number;
        }

        /**
         * Returns null instead of throwing for any number outside 0 to 2, such as -1 or 3, so
         * callers must handle null; the deprecated constant still maps from 2.
         */
        public static StyleTableKind forNumber(int i) {
            switch (i) {
                case 0:
                    return MULTIZOOM_STYLE_TABLE;
                case 1:
                    return COMPACT_MULTIZOOM_STYLE_TABLE;
                case 2:
                    return COMPACT_MULTIZOOM_STYLE_TABLE_WITH_INLINING;
                default:
                    return null;
            }
        }

        @Override
        public final String toString() {
            // Example: MULTIZOOM_STYLE_TABLE prints its class name, "@", its identity hash in hex,
            // then " number=0 name=MULTIZOOM_STYLE_TABLE>". The hash can differ from run to run,
            // so this text is not a stable key.
            return "<" + StyleTableKind.class.getName() + "@" + Integer.toHexString(System.identityHashCode(this)) + " number=" + this.number + " name=" + name() + ">";
        }
    }

    public static final class StyleTableBuilder
            extends at.b<StyleTable, StyleTableBuilder>
            implements ci {

        StyleTableBuilder() {
            super(DEFAULT_INSTANCE);
        }
    }

    // Handles the generated-message operation selected by the given index.
    @Override
    protected final Object a(int i, Object obj) {
        switch (i - 1) {
            case 0:
                // Returns 1 on every call because this class keeps no memoized byte; case 1
                // ignores obj.
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return a(DEFAULT_INSTANCE,
                        "",
                        new Object[]{
                                "",
                                "",
                                "",
                                ConfigUpdate.class,
                                "",
                                "",
                                StyleTableKind.getVerifier(),
                                "",
                                ""
                        });
            case 3:
                return new StyleTable();
            case 4:
                return new StyleTableBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // One volatile read on the fast path. Under the lock the field is read again so
                // that only one thread creates the parser.
                cp<StyleTable> parser = PARSER;
                if (parser == null) {
                    synchronized (StyleTable.class) {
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

    private StyleTable() {

    }

    static {
        StyleTable defaultInstance = new StyleTable();
        DEFAULT_INSTANCE = defaultInstance;
        a(StyleTable.class, defaultInstance);
    }
}
