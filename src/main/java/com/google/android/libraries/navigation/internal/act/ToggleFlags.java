/*
 * Defines a message with four boolean flags and an int level, all starting at false or 0, built on
 * GeneratedMessageLite. Class initialization creates and registers the default instance, and
 * builders are seeded from it. The dispatch method a returns message info, new instances,
 * builders, the default instance, or a parser made once when first requested.
 */
package com.google.android.libraries.navigation.internal.act;

import com.google.android.libraries.navigation.internal.core.GeneratedMessageLite;
import com.google.android.libraries.navigation.internal.core.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.core.Parser;

public final class ToggleFlags extends GeneratedMessageLite<ToggleFlags, com.google.android.libraries.navigation.internal.act.ToggleFlags.Builder> implements MessageLiteOrBuilder {
    public static final ToggleFlags DEFAULT_INSTANCE;
    public boolean visible;
    public boolean enabled;
    public boolean active;
    public boolean locked;
    public int level;
    /**
     * Null until the first parser request; volatile, so the lock-free check sees either null or a
     * complete parser.
     */
    private static volatile Parser<ToggleFlags> PARSER;

    private ToggleFlags() {
    }

    static {
        // Built before registration, and read by every Builder constructor.
        DEFAULT_INSTANCE = new ToggleFlags();
        GeneratedMessageLite.registerDefaultInstance(ToggleFlags.class, DEFAULT_INSTANCE);
    }

    public static final class Builder extends GeneratedMessageLite.Builder<ToggleFlags, com.google.android.libraries.navigation.internal.act.ToggleFlags.Builder> implements MessageLiteOrBuilder {
        Builder() {
            super(DEFAULT_INSTANCE);
        }
    }

    // Dispatches the generated-message operations selected by ordinal.
    @Override
    protected final Object a(int n, Object object) {
        Object[] arrobject;
        // Case k serves ordinal k + 1, so n = 3 builds message info; any other out-of-range n
        // throws.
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
                // Five entries, one per declared field, passed to build the message info.
                arrobject = new Object[]{"", "", "", "", ""};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "", arrobject);
            }
            case 3: {
                // Fresh instance with visible, enabled, active and locked false and level 0.
                return new ToggleFlags();
            }
            case 4: {
                return new Builder();
            }
            case 5: {
                return DEFAULT_INSTANCE;
            }
            // Empty case; control drops into parser creation.
            case 6: 
        }
        // Double-checked creation: the lock is taken only while PARSER is null, and the second
        // check inside it keeps the parser unique.
        Parser parser = PARSER;
        if (parser == null) {
            Class class_ = ToggleFlags.class;
            synchronized (class_) {
                parser = PARSER;
                if (parser == null) {
                    parser = new GeneratedMessageLite.DefaultInstanceBasedParser<ToggleFlags>(DEFAULT_INSTANCE);
                    PARSER = (Parser)parser;
                }
            }
        }
        return parser;
    }
}
