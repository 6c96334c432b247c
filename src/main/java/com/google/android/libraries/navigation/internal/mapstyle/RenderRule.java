/*
 * Defines a message with a StyleProperties reference, int priority and version fields, and a bf
 * collection named values that starts as ax.b. The dispatch method a(int, Object) returns, by
 * index, the memoized flag, a new instance, a builder, the default instance or a parser created
 * once under a class lock.
 */
package com.google.android.libraries.navigation.internal.mapstyle;

import com.google.android.libraries.navigation.internal.core.at;
import com.google.android.libraries.navigation.internal.core.ax;
import com.google.android.libraries.navigation.internal.core.bf;
import com.google.android.libraries.navigation.internal.core.ci;
import com.google.android.libraries.navigation.internal.core.cp;
import com.google.android.libraries.navigation.internal.common.StyleProperties;

public final class RenderRule extends at<RenderRule, RenderRule.RenderRuleBuilder> implements ci {

    public static final RenderRule DEFAULT_INSTANCE;
    private static volatile cp<RenderRule> PARSER;
    /**
     * Null until assigned; priority and version start at zero.
     */
    public StyleProperties properties;
    public int priority;
    public int version;
    /**
     * Each new instance starts by referring to the same static ax.b object rather than to a fresh
     * one.
     */
    public bf values = ax.b;
    private byte memoizedIsInitialized = 2;

    // Handles the generated-message operation selected by the given index.
    @Override
    protected final Object a(int i, Object obj) {
        switch (i - 1) {
            case 0:
                // Returns 2 when case 1 has not yet stored a value, and otherwise the 0 or 1
                // stored there.
                return this.memoizedIsInitialized;
            case 1:
                this.memoizedIsInitialized = (byte) (obj == null ? 0 : 1);
                return null;
            case 2:
                // The array has four entries, matching the four fields declared above
                // memoizedIsInitialized.
                return a(DEFAULT_INSTANCE,
                        "",
                        new Object[]{
                                "",
                                "",
                                "",
                                "",
                        });
            case 3:
                return new RenderRule();
            case 4:
                return new RenderRuleBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Without the second read inside the synchronized block, two threads that both saw
                // null could each build and publish a parser.
                cp<RenderRule> parser = PARSER;
                if (parser == null) {
                    synchronized (RenderRule.class) {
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

    public static final class RenderRuleBuilder
            extends at.b<RenderRule, RenderRule.RenderRuleBuilder>
            implements ci {

        RenderRuleBuilder() {
            super(DEFAULT_INSTANCE);
        }
    }

    /**
     * Private, so instances come only from the dispatch method's case 3 or from DEFAULT_INSTANCE.
     */
    private RenderRule() {

    }

    static {
        RenderRule defaultInstance = new RenderRule();
        DEFAULT_INSTANCE = defaultInstance;
        a(RenderRule.class, defaultInstance);
    }
}
