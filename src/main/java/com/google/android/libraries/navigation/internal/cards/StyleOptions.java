/*
 * Defines three levels of nesting: StyleOptions holds an enabled flag and a StyleGroup, StyleGroup
 * holds a StyleEntry, and StyleEntry holds a long timestamp, each with its own bit field. Each of
 * the three classes repeats the same pattern on its own: a DEFAULT_INSTANCE built in its static
 * block, a volatile PARSER created on first request under its own class lock, and a builder
 * started from its own default. Because the nested classes are static, each is initialized on its
 * first use, not when StyleOptions loads.
 */
package com.google.android.libraries.navigation.internal.cards;

import com.google.android.libraries.navigation.internal.core.at;
import com.google.android.libraries.navigation.internal.core.ci;
import com.google.android.libraries.navigation.internal.core.cp;

public final class StyleOptions extends at<StyleOptions,
        StyleOptions.StyleOptionsBuilder> implements ci {

    public static final StyleOptions DEFAULT_INSTANCE;
    private static volatile cp<StyleOptions> PARSER;
    public int bitField0_;
    /**
     * False and null on a fresh instance; group_ is not replaced by StyleGroup.DEFAULT_INSTANCE.
     */
    public boolean enabled_;
    public StyleGroup group_;

    private StyleOptions() {
    }

    static {
        StyleOptions styleOptions = new StyleOptions();
        DEFAULT_INSTANCE = styleOptions;
        at.a(StyleOptions.class, styleOptions);
    }

    @Override 

    protected final Object a(int i, Object obj) {

        // Cases 3 to 5 return only StyleOptions objects; a StyleGroup or StyleEntry comes from
        // that class's own method a.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return a(DEFAULT_INSTANCE, "",
                        new Object[]{"", "", ""});
            case 3:
                return new StyleOptions();
            case 4:
                return new StyleOptionsBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                cp<StyleOptions> parser = PARSER;
                if (parser == null) {
                    // Locks on StyleOptions.class only, so building this parser never waits on the
                    // lock of StyleGroup or StyleEntry.
                    synchronized (StyleOptions.class) {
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

    public static final class StyleOptionsBuilder extends at.b<StyleOptions,
            StyleOptionsBuilder> implements ci {

        StyleOptionsBuilder() {
            super(StyleOptions.DEFAULT_INSTANCE);
        }
    }

    /**
     * Declared static, so it holds no reference to an enclosing StyleOptions and can be built and
     * shared on its own, as StyleGroup.DEFAULT_INSTANCE is.
     */
    public static final class StyleGroup extends at<StyleGroup,
            StyleGroup.StyleGroupBuilder> implements ci {

        /**
         * Hides StyleOptions.DEFAULT_INSTANCE inside this class, so unqualified uses here, as in
         * case 5 and the builder, mean the StyleGroup default.
         */
        public static final StyleGroup DEFAULT_INSTANCE;
        private static volatile cp<StyleGroup> PARSER;

        public int bitField0_;
        public StyleEntry entry_;

        private StyleGroup() {
        }

        static {
            // Runs on the first use of StyleGroup, which can come later than the static block of
            // StyleOptions.
            StyleGroup styleGroup = new StyleGroup();
            DEFAULT_INSTANCE = styleGroup;
            at.a(StyleGroup.class, styleGroup);
        }


        @Override 

        protected final Object a(int i, Object obj) {
            switch (i - 1) {
                case 0:
                    return (byte) 1;
                case 1:
                    return null;
                case 2:
                    return a(DEFAULT_INSTANCE, "",
                            new Object[]{"", ""});
                case 3:
                    return new StyleGroup();
                case 4:
                    return new StyleGroupBuilder();
                case 5:
                    return DEFAULT_INSTANCE;
                case 6:
                    // Same double-checked creation as in StyleOptions, but over this class's own
                    // PARSER field and lock.
                    cp<StyleGroup> parser = PARSER;
                    if (parser == null) {
                        synchronized (StyleGroup.class) {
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

        public static final class StyleGroupBuilder extends at.b<StyleGroup,
                StyleGroupBuilder> implements ci {

            StyleGroupBuilder() {
                super(StyleGroup.DEFAULT_INSTANCE);
            }
        }

        /**
         * Nested inside StyleGroup, so outside code names it StyleOptions.StyleGroup.StyleEntry,
         * as its builder's type argument does.
         */
        public static final class StyleEntry extends at<StyleEntry,
                StyleEntry.StyleEntryBuilder> implements ci {

            public static final StyleEntry DEFAULT_INSTANCE;
            private static volatile cp<StyleEntry> PARSER;

            public int bitField0_;

            /**
             * 0 on a fresh instance and on DEFAULT_INSTANCE.
             */
            public long timestamp_;

            private StyleEntry() {
            }

            static {
                StyleEntry styleEntry = new StyleEntry();
                DEFAULT_INSTANCE = styleEntry;
                at.a(StyleEntry.class, styleEntry);
            }


            @Override 

            protected final Object a(int i, Object obj) {

                // Codes outside 1 to 7 throw here, just as in the two outer classes.
                switch (i - 1) {
                    case 0:
                        return (byte) 1;
                    case 1:
                        return null;
                    case 2:
                        return a(DEFAULT_INSTANCE, "",
                                new Object[]{"", ""});
                    case 3:
                        return new StyleEntry();
                    case 4:
                        return new StyleEntryBuilder();
                    case 5:
                        return DEFAULT_INSTANCE;
                    case 6:
                        cp<StyleEntry> parser = PARSER;
                        if (parser == null) {
                            synchronized (StyleEntry.class) {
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

            public static final class StyleEntryBuilder extends at.b<StyleOptions.StyleGroup.StyleEntry, StyleEntryBuilder> implements ci {

                StyleEntryBuilder() {
                    // Starts the builder from the StyleEntry default, not from the StyleGroup or
                    // StyleOptions default, even though all three fields share the name.
                    super(StyleEntry.DEFAULT_INSTANCE);
                }
            }
        }
    }
}
