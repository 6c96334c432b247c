/*
 * Defines a message holding an int kind and a TrafficDetails reference, built on
 * GeneratedMessageLite. Class initialization creates and registers the default instance, and
 * builders start from it. The dispatch method a returns message info, new instances, builders,
 * that default instance, or a parser created once on first use.
 */
package com.google.android.libraries.navigation.internal.act;

import com.google.android.libraries.navigation.internal.core.GeneratedMessageLite;
import com.google.android.libraries.navigation.internal.core.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.core.Parser;

public final class RouteTraffic extends GeneratedMessageLite<RouteTraffic, com.google.android.libraries.navigation.internal.act.RouteTraffic.Builder> implements MessageLiteOrBuilder {
    public static final RouteTraffic DEFAULT_INSTANCE;
    public int kind;
    /**
     * Starts null in new instances and in DEFAULT_INSTANCE; callers reading it must allow for
     * that.
     */
    public TrafficDetails details;
    private static volatile Parser<RouteTraffic> PARSER;

    private RouteTraffic() {
    }

    static {
        // Registered only after construction, and read by every Builder constructor.
        DEFAULT_INSTANCE = new RouteTraffic();
        GeneratedMessageLite.registerDefaultInstance(RouteTraffic.class, DEFAULT_INSTANCE);
    }

    public static final class Builder extends GeneratedMessageLite.Builder<RouteTraffic, com.google.android.libraries.navigation.internal.act.RouteTraffic.Builder> implements MessageLiteOrBuilder {
        Builder() {
            super(DEFAULT_INSTANCE);
        }
    }

    // Dispatches the generated-message operations selected by ordinal.
    @Override
    protected final Object a(int n, Object object) {
        Object[] arrobject;
        // n is 1-based; for instance, n = 5 yields a new Builder, and out-of-range values throw.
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
                // One entry per declared field, kind and details, passed to build the message
                // info.
                arrobject = new Object[]{"", ""};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "", arrobject);
            }
            case 3: {
                // Fresh instance with kind 0 and details null.
                return new RouteTraffic();
            }
            case 4: {
                return new Builder();
            }
            case 5: {
                return DEFAULT_INSTANCE;
            }
            // Falls through into the parser code.
            case 6: 
        }
        Parser parser = PARSER;
        if (parser == null) {
            Class class_ = RouteTraffic.class;
            // Second check inside the class lock makes sure only one parser is stored.
            synchronized (class_) {
                parser = PARSER;
                if (parser == null) {
                    parser = new GeneratedMessageLite.DefaultInstanceBasedParser<RouteTraffic>(DEFAULT_INSTANCE);
                    PARSER = (Parser)parser;
                }
            }
        }
        return parser;
    }
}
