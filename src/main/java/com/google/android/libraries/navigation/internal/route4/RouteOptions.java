/*
 * Defines a message of three public fields: an int count_, an OptionsSource.Value source and an
 * OptionsTarget target, with both references null until set. The a(int, Object) switch serves new
 * instances, builders, the shared DEFAULT_INSTANCE and a parser built lazily. It also keeps a
 * private byte that operation 2 sets from arg0 and operation 1 returns. DEFAULT_INSTANCE is
 * declared before the static block, so at.a never receives null there.
 */
package com.google.android.libraries.navigation.internal.route4;

import com.google.android.libraries.navigation.internal.core.at;
import com.google.android.libraries.navigation.internal.core.ci;
import com.google.android.libraries.navigation.internal.core.cp;
import com.google.android.libraries.navigation.internal.connectivity.OptionsTarget;
import com.google.android.libraries.navigation.internal.routing2.OptionsSource;

public final class RouteOptions extends at<RouteOptions, RouteOptions.Builder> implements ci {

    private RouteOptions () {
        // Starts at 2, which is neither of the two values operation 2 can store. Operation 1
        // therefore reports 2 until operation 2 has run on this instance.
        initialized = 2;
    }

    // Runtime hooks of the message, selected by operation number.
    @Override
    protected final Object a(int methodToInvoke, Object arg0) {
        switch (methodToInvoke - 1) {
            case 0:
                // The byte is boxed to a Byte on return. For example, a fresh instance yields 2,
                // and after operation 2 with a non-null arg0 it yields 1.
                return initialized;
            case 1:
                // Remembers whether the message was found to be initialized.
                initialized = (byte) (arg0 == null ? 0 : 1);
                return null;
            case 2:
                Object[] objArr = new Object[3];
                objArr[0] = "";
                objArr[1] = "";
                objArr[2] = "";
                Object obj3 = at.a(DEFAULT_INSTANCE, "", objArr);
                return obj3;
            case 3:
                return new RouteOptions();
            case 4:
                return new RouteOptions.Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                cp parser = PARSER;
                if (parser == null) {
                    synchronized (RouteOptions.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new at.a<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
        }
        throw new UnsupportedOperationException();
    }

    public int count_;

    public OptionsSource.Value source;

    public OptionsTarget target;

    public static final RouteOptions DEFAULT_INSTANCE = new RouteOptions();

    private static volatile cp<RouteOptions> PARSER;

    private byte initialized;

    static {
        at.a(RouteOptions.class, DEFAULT_INSTANCE);
    }

    public static final class Builder extends at.b<RouteOptions, RouteOptions.Builder> implements ci {

        Builder () {
            super(RouteOptions.DEFAULT_INSTANCE);
        }
    }
}
