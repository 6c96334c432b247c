/*
 * Defines EmptyMessage, a message type that declares no fields, and its Builder. The static block
 * creates the one DEFAULT_INSTANCE and passes it with the class to at.a. Each Builder starts from
 * that instance. The a(int, Object) dispatcher returns it, fresh instances, new builders or the
 * object lazily cached in parser.
 */
package com.google.android.libraries.navigation.internal.codes;

import com.google.android.libraries.navigation.internal.core.at;
import com.google.android.libraries.navigation.internal.core.ci;
import com.google.android.libraries.navigation.internal.core.cp;

public final class EmptyMessages {

    public static final class EmptyMessage extends at<EmptyMessage, EmptyMessage.Builder> implements ci {
        public static final EmptyMessage DEFAULT_INSTANCE;
        private static volatile cp<EmptyMessage> parser;

        private EmptyMessage() {
        }

        // Answers requests from the message runtime, selected by operation code.
        @Override
        protected final Object a(int op, Object arg) {
            // op 1 through 7 reach cases 0 through 6; any other op, such as 0 or 8, throws.
            switch(op - 1) {
            case 0:
                // Always 1, because no memoizedIsInitialized byte is kept.
                return (byte) 1;
            case 1:
                return null;
            case 2:
                // An empty array, matching that the class declares no fields, whereas CounterList,
                // with two fields, passes two entries.
                Object[] objects = new Object[0];

                return at.a(EmptyMessage.DEFAULT_INSTANCE, "", objects);
            case 3:
                return new EmptyMessage();
            case 4:
                return new Builder();
            case 5:
                return EmptyMessage.DEFAULT_INSTANCE;
            case 6: {
                // The volatile read avoids locking after the first creation, and the re-read under
                // the class lock keeps two threads from both assigning parser.
                cp result = EmptyMessage.parser;
                if(result == null) {
                    synchronized(EmptyMessage.class) {
                        result = EmptyMessage.parser;
                        if(result == null) {
                            result = new at.a<>(EmptyMessage.DEFAULT_INSTANCE);
                            EmptyMessage.parser = result;
                        }
                    }
                }

                return result;
            }
            default:
                throw new UnsupportedOperationException();
            }
        }

        static {
            // Runs once when the class initializes; DEFAULT_INSTANCE is final, so case 5 and every
            // Builder share this single object.
            EmptyMessage emptyMessage = new EmptyMessage();
            DEFAULT_INSTANCE = emptyMessage;
            at.a(EmptyMessage.class, emptyMessage);
        }

        public static final class Builder extends at.b<EmptyMessage, Builder> implements ci {
            Builder() {
                super(EmptyMessage.DEFAULT_INSTANCE);
            }
        }
    }
}
