/*
 * Defines two message classes that share one layout: RecordWrapper holds a single Record in
 * record_, and Record carries a timestamp, an enabled flag, an int level and a label. Each class
 * builds its one DEFAULT_INSTANCE, registers it through at.a in a static block, and answers
 * numbered requests in a(int, Object). Those requests return fresh instances, builders, the
 * default instance or a parser that is created lazily and then cached. Builders start from
 * DEFAULT_INSTANCE.
 */
package com.google.android.libraries.navigation.internal.appstate;

import com.google.android.libraries.navigation.internal.core.at;
import com.google.android.libraries.navigation.internal.core.ci;
import com.google.android.libraries.navigation.internal.core.cp;

public final class RecordProto {

    public static final class RecordWrapper 
        extends at<RecordWrapper, RecordWrapper.RecordWrapperBuilder>
        implements ci 
         {
        private static volatile cp<RecordWrapper> PARSER;
        public static final RecordWrapper DEFAULT_INSTANCE = new RecordWrapper();
        public int bitField0_;
        public Record record_;
        
        static {
            // This runs after the DEFAULT_INSTANCE initializer because static initializers run in
            // text order; if it were placed above that field, it would pass null.
            at.a(RecordWrapper.class, DEFAULT_INSTANCE);
        }

        private RecordWrapper() {}
        
        // Generated-message operations, selected by index.
        @Override
        protected final Object a(int method, Object arg0) {
            // The request number is shifted down by one, so a(1, x) lands on case 0 and a(7, x) on
            // case 6; 0, 8 and higher fall through to the exception.
            switch (method - 1) {
                // Always answers 1 here, because this class keeps no memoized byte, and case 1
                // ignores arg0 entirely.
                case 0: return (byte) 1;
                case 1: return null;
                case 2: {
                    Object[] objects = {"", ""};
                    return at.a(DEFAULT_INSTANCE, "", objects);
                }
                case 3: return new RecordWrapper();
                case 4: return new RecordWrapperBuilder();
                case 5: return DEFAULT_INSTANCE;
                case 6: {
                    // Reads the volatile field once into a local, then checks again under the
                    // class lock so racing threads create at most one at.a parser; later calls
                    // skip the lock.
                    cp<RecordWrapper> parser = PARSER;
                    if (parser == null) {
                        synchronized (RecordWrapper.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new at.a<>(DEFAULT_INSTANCE);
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

        public static final class RecordWrapperBuilder 
            extends at.b<RecordWrapper, RecordWrapperBuilder>
            implements ci
             {
            
            /**
             * The package-private constructor seeds the builder with DEFAULT_INSTANCE; case 4 of
             * the dispatcher creates one.
             */
            RecordWrapperBuilder() {
                super(DEFAULT_INSTANCE);
            }
        }
    }

    public static final class Record 
        extends at<Record, Record.RecordBuilder>
        implements ci 
         {
        private static volatile cp<Record> PARSER;
        public static final Record DEFAULT_INSTANCE = new Record();
        public int bitField0_;
        public long timestamp_;
        public boolean enabled_;
        public int level_;
        /**
         * Starts as the empty string rather than null, so a fresh Record never holds a null label.
         */
        public String label_ = "";
        
        static {
            at.a(Record.class, DEFAULT_INSTANCE);
        }

        private Record() {}

        // Generated-message operations, selected by index.
        @Override
        protected final Object a(int method, Object arg0) {
            switch (method - 1) {
                case 0: return (byte) 1;
                case 1: return null;
                case 2: {
                    Object[] objects = {"", "", "", "", ""};
                    return at.a(DEFAULT_INSTANCE, "", objects);
                }
                case 3: return new Record();
                case 4: return new RecordBuilder();
                case 5: return DEFAULT_INSTANCE;
                case 6: {
                    cp<Record> parser = PARSER;
                    if (parser == null) {
                        synchronized (Record.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new at.a<>(DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                }
                // Request numbers outside 1..7 end here.
                default: 
                    throw new UnsupportedOperationException();
            }
        }
        
        public static final class RecordBuilder 
            extends at.b<Record, RecordBuilder>
            implements ci
             {
            
            RecordBuilder() {
                super(DEFAULT_INSTANCE);
            }
        }
    }
}
