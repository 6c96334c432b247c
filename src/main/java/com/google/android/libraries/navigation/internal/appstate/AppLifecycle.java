/*
 * Defines MemoryUsage, a lite protocol-buffer message with a MemoryDetails message plus level, pid
 * and uptime integers, and attaches it to PlatformInfo as a message extension. When the class
 * initializes, it registers its shared default instance first and then builds the extension from
 * that instance. As a result, the extension's default value and its message prototype are the same
 * object callers get from DEFAULT_INSTANCE. Parsing uses one parser, created on first request and
 * then shared by all threads.
 */
package com.google.android.libraries.navigation.internal.appstate;

import com.google.android.libraries.navigation.internal.core.FieldType;
import com.google.android.libraries.navigation.internal.core.GeneratedMessageLite;
import com.google.android.libraries.navigation.internal.core.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.core.Parser;
import com.google.android.libraries.navigation.internal.memorydetails.MemoryDetailsProto;

public final class AppLifecycle {

    public static final class MemoryUsage extends GeneratedMessageLite<MemoryUsage, MemoryUsage.Builder> implements MessageLiteOrBuilder {
        public static final MemoryUsage DEFAULT_INSTANCE = new MemoryUsage();
        public static final GeneratedMessageLite.GeneratedExtension<Platform.PlatformInfo, MemoryUsage> platformExtension;
        private static volatile Parser<MemoryUsage> PARSER;
        /**
         * Starts null like any object field, so readers of a fresh or default message must handle
         * a missing details message.
         */
        public MemoryDetailsProto.MemoryDetails details;
        public int level;
        public int pid;
        public int uptime;

        public static final class Builder extends GeneratedMessageLite.Builder<MemoryUsage, Builder> implements MessageLiteOrBuilder {
            Builder() {
                super(MemoryUsage.DEFAULT_INSTANCE);
            }
        }

        private MemoryUsage() {
        }

        // Generated-message operations, selected by index.
        @Override // com.google.android.libraries.navigation.internal.core.GeneratedMessageLite
        protected final Object a(int i, Object obj) {
            // Case labels are the index minus one, so index 1 reaches case 0. Because this message
            // is not extendable, the is-initialized query is a constant 1 and the memo setter
            // ignores its argument.
            switch (i - 1) {
                case 0:
                    return (byte) 1;
                case 1:
                    return null;
                case 2:
                    return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", ""});
                case 3:
                    return new MemoryUsage();
                case 4:
                    return new Builder();
                case 5:
                    return DEFAULT_INSTANCE;
                case 6:
                    // Reads the volatile field once into a local on the fast path, then rechecks
                    // under the class lock so concurrent first callers still share one parser.
                    Parser<MemoryUsage> parser = PARSER;
                    if (parser == null) {
                        synchronized (MemoryUsage.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        static {
            GeneratedMessageLite.registerDefaultInstance(MemoryUsage.class, DEFAULT_INSTANCE);
            // Builds an extension on PlatformInfo with field number 2, message type and no enum
            // lookup. Reading PlatformInfo.DEFAULT_INSTANCE initializes that class first if it has
            // not run yet.
            platformExtension = GeneratedMessageLite.newSingularGeneratedExtension(Platform.PlatformInfo.DEFAULT_INSTANCE, DEFAULT_INSTANCE, DEFAULT_INSTANCE, null, 2, FieldType.MESSAGE, MemoryUsage.class);
        }
    }
}
