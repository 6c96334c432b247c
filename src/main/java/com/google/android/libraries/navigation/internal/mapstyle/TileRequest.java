/*
 * Defines a request message that holds a map type code, a number, a TileHeader, a RequestDetails
 * value, a string and a list of nested TileEntry messages, each of which carries two strings.
 * MapType converts between constants and the codes 0 through 9, and the result of its getVerifier
 * is placed in this type's description array. The builder's addEntry finishes a TileEntry builder
 * with t(), null-checks the result, makes entries modifiable and appends it. Each message type
 * here creates its DEFAULT_INSTANCE in a static block, and its builder and the switch in a both
 * read it.
 */
package com.google.android.libraries.navigation.internal.mapstyle;

import com.google.android.libraries.navigation.internal.core.at;
import com.google.android.libraries.navigation.internal.core.bb;
import com.google.android.libraries.navigation.internal.core.bd;
import com.google.android.libraries.navigation.internal.core.bj;
import com.google.android.libraries.navigation.internal.core.ci;
import com.google.android.libraries.navigation.internal.core.cp;
import com.google.android.libraries.navigation.internal.core.ct;

public final class TileRequest extends at.c<TileRequest, TileRequest.TileRequestBuilder> implements at.f_2<TileRequest, TileRequest.TileRequestBuilder> {
    private static volatile cp<TileRequest> PARSER;
    public static final TileRequest DEFAULT_INSTANCE;
    public int bitField0;
    public int mapType;
    public int number;
    public TileHeader header;
    public com.google.android.libraries.navigation.internal.requests.RequestDetails details;
    private byte memoizedIsInitialized;
    public String text;
    /**
     * Starts as the static ct.b object, shared by every new instance; ensureEntriesMutable must
     * run before anything is added.
     */
    public bj<TileEntry> entries;

    public static final class TileEntry extends at<TileEntry, TileEntry.TileEntryBuilder> implements ci {
        private static volatile cp<TileEntry> PARSER;
        public static final TileEntry DEFAULT_INSTANCE;
        public int bitField0;
        private byte memoizedIsInitialized;
        public String firstText;
        public String secondText;

        static {
            TileEntry defaultInstance = new TileEntry();
            DEFAULT_INSTANCE = defaultInstance;
            at.a(TileEntry.class, defaultInstance);
        }

        private TileEntry() {
            byte b2 = 2;
            // Starts at 2, separate from the 0 or 1 that case 1 below stores.
            this.memoizedIsInitialized = b2;
            String str = "";
            // Both strings start as the same literal object.
            this.firstText = str;
            this.secondText = str;
        }

        // Generated-message operations, selected by index.
        @Override
        protected final Object a(int i, Object obj) {
            int i2 = 1;
            Object[] objArr;
            switch (i - i2) {
                case 0:
                    return Byte.valueOf(this.memoizedIsInitialized);
                case 1:
                    // A null obj stores 0 and any other obj stores 1; case 0 then returns that
                    // byte.
                    byte b2 = obj == null ? 0 : (byte) i2;
                    this.memoizedIsInitialized = b2;
                    return null;
                case 2:
                    // Three description entries, all the same string literal; the same literal is
                    // also the second argument to at.a.
                    objArr = new Object[3];
                    String str = "";
                    objArr[0] = str;
                    objArr[1] = str;
                    objArr[2] = str;
                    return at.a(DEFAULT_INSTANCE, str, objArr);
                case 3:
                    return new TileEntry();
                case 4:
                    return new TileEntryBuilder();
                case 5:
                    return DEFAULT_INSTANCE;
                case 6:
                    // TileEntry keeps its own PARSER and locks on TileEntry.class, separate from
                    // the outer TileRequest's parser and lock.
                    cp parser = PARSER;
                    if (parser == null) {
                        Class cls = TileEntry.class;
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

        public static final class TileEntryBuilder extends at.b<TileEntry, TileEntry.TileEntryBuilder> implements ci {
            TileEntryBuilder() {
                super(TileEntry.DEFAULT_INSTANCE);
            }
        }
    }

    public static final class TileRequestBuilder extends at.d<TileRequest, TileRequest.TileRequestBuilder> implements at.f_2<TileRequest, TileRequest.TileRequestBuilder> {
        TileRequestBuilder() {
            super(TileRequest.DEFAULT_INSTANCE);
        }

        @Deprecated
        public final TileRequest.TileRequestBuilder addEntry(TileRequest.TileEntry.TileEntryBuilder tileEntryBuilder) {
            // The c_3 and p() step runs before any read of b_4 or of the argument; a null
            // tileEntryBuilder then throws NullPointerException at the t() call.
            if (this.c_3) {
                p();
                this.c_3 = false;
            }
            TileRequest tileRequest = (TileRequest) this.b_4;
            TileRequest.TileEntry tileEntry = (TileRequest.TileEntry) tileEntryBuilder.t();
            // getClass() throws NullPointerException if t() returned null, before entries is
            // touched.
            tileEntry.getClass();
            // Runs right before add, so a shared entries list whose a() is false is replaced
            // first.
            tileRequest.ensureEntriesMutable();
            tileRequest.entries.add(tileEntry);
            return this;
        }
    }
    /**
     * Declaration order differs from code order: TYPE_AUX is declared seventh, so its ordinal() is
     * 6 but its code is 2. Convert with a() or forNumber, never with ordinal().
     */
    public enum MapType implements bb {
        TYPE_MAP(0),
        TYPE_SATELLITE_IMAGERY(1),
        TYPE_TERRAIN(3),
        TYPE_PLAIN_TERRAIN(4),
        TYPE_TERRAIN_SHADING(5),
        TYPE_TERRAIN_CONTOURS(6),
        TYPE_AUX(2),
        TYPE_ROAD_GRAPH(7),
        TYPE_CANNED(8),
        TYPE_TILE_BACKEND(9);

        public final int number;

        private MapType(int i) {
            this.number = i;
        }

        /**
         * Returns the single MapTypeVerifier instance, which accepts exactly the codes that
         * forNumber maps.
         */
        public static bd getVerifier() {
            return MapTypeVerifier.verifier;
        }

        @Override
        public final int a() {
            return this.number;
        }

        @Override
        public final String toString() {
            // Joins the class name, the identity hash in hex, " number=" with the code, and "
            // name=" with name(); for TYPE_TERRAIN the text ends in " number=3 name=TYPE_TERRAIN".
            // The hex part depends on object identity, so the text is not a stable key.
            Class cls = MapType.class;
            int i = this.number;
            int identityHashCode = System.identityHashCode(this);
            String name = name();
            StringBuilder stringBuilder = new StringBuilder();
            String str = "";
            stringBuilder.append(str);
            stringBuilder.append(cls.getName());
            stringBuilder.append(str);
            stringBuilder.append(Integer.toHexString(identityHashCode));
            stringBuilder.append(" number=");
            stringBuilder.append(i);
            stringBuilder.append(" name=");
            stringBuilder.append(name);
            stringBuilder.append(str);
            return stringBuilder.toString();
        }

        /**
         * Tests codes in numeric order, not declaration order. Any value outside 0 through 9, such
         * as -1 or 10, returns null instead of throwing, and that null is what MapTypeVerifier
         * checks for.
         */
        public static TileRequest.MapType forNumber(int i) {
            if (i == 0) {
                return TYPE_MAP;
            }
            if (i == 1) {
                return TYPE_SATELLITE_IMAGERY;
            }
            if (i == 2) {
                return TYPE_AUX;
            }
            if (i == 3) {
                return TYPE_TERRAIN;
            }
            if (i == 4) {
                return TYPE_PLAIN_TERRAIN;
            }
            if (i == 5) {
                return TYPE_TERRAIN_SHADING;
            }
            if (i == 6) {
                return TYPE_TERRAIN_CONTOURS;
            }
            if (i == 7) {
                return TYPE_ROAD_GRAPH;
            }
            if (i == 8) {
                return TYPE_CANNED;
            }
            int i2 = 9;
            if (i != i2) {
                return null;
            }
            return TYPE_TILE_BACKEND;
        }
    }

    static {
        TileRequest tileRequest = new TileRequest();
        DEFAULT_INSTANCE = tileRequest;
        at.a(TileRequest.class, tileRequest);
    }

    private TileRequest() {
        // Set to 2 so it differs from the 0 or 1 that case 1 of a stores.
        byte i = 2;
        this.memoizedIsInitialized = i;
        String str = "";
        this.text = str;
        // Every new instance starts with the same static ct.b object; ensureEntriesMutable
        // replaces it before the first add when its a() returns false.
        this.entries = (bj<TileEntry>) (bj) ct.b;
    }

    /**
     * Reassigns entries to at.a(entries) only when entries.a() is false; callers must read
     * this.entries again afterwards, as addEntry does.
     */
    final void ensureEntriesMutable() {
        bj repeatedList = this.entries;
        boolean modifiable = repeatedList.a();
        if (!modifiable) {
            repeatedList = at.a(repeatedList);
            this.entries = repeatedList;
        }
    }

    // Generated-message operations, selected by index.
    @Override
    protected final Object a(int i, Object obj) {
        int i2 = 1;
        Object[] objArr;
        switch (i - i2) {
            case 0:
                return Byte.valueOf(this.memoizedIsInitialized);
            case 1:
                byte b2 = obj == null ? 0 : (byte) i2;
                this.memoizedIsInitialized = b2;
                return null;
            case 2:
                // Nine entries: position 2 holds MapType's verifier, position 6 holds
                // TileEntry.class, the element type of entries, and the rest hold the same string
                // literal.
                objArr = new Object[9];
                String str = "";
                objArr[0] = str;
                objArr[i2] = str;
                objArr[2] = TileRequest.MapType.getVerifier();
                objArr[3] = str;
                objArr[4] = str;
                objArr[5] = str;
                objArr[6] = TileEntry.class;
                objArr[7] = str;
                objArr[8] = str;
                return at.a(DEFAULT_INSTANCE, "", objArr);
            case 3:
                return new TileRequest();
            case 4:
                return new TileRequestBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked creation: the volatile read avoids the lock once PARSER is set,
                // and the second read under TileRequest.class stops two threads from each building
                // a parser.
                cp parser = PARSER;
                if (parser == null) {
                    Class cls = TileRequest.class;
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
