/*
 * Defines a type holding width, height, zoom and flags ints plus a bit field, with the same
 * dispatch method a as the other types here. The array passed in case 2 includes ViewportFlag's
 * verifier, and FeatureRecord nests one of these in its viewport_ field.
 */
package com.google.android.libraries.navigation.internal.cards;

import com.google.android.libraries.navigation.internal.core.at;
import com.google.android.libraries.navigation.internal.core.ci;
import com.google.android.libraries.navigation.internal.core.cp;
import com.google.android.libraries.navigation.internal.viewport.ViewportFlag;

public final class ViewportConfig extends at<ViewportConfig, ViewportConfig.ViewportConfigBuilder>
        implements ci {
    /**
     * Set in the field initializer, which Java runs before the static block, so at.a below already
     * receives a non-null instance.
     */
    public static final ViewportConfig DEFAULT_INSTANCE = new ViewportConfig();

    private static volatile cp<ViewportConfig> PARSER;

    public int bitField0_;
    /**
     * All four ints start at 0, both on a fresh instance and on DEFAULT_INSTANCE.
     */
    public int flags_;
    public int height_;
    public int width_;
    public int zoom_;


    private ViewportConfig() {
    }

    static {
        at.a(ViewportConfig.class, DEFAULT_INSTANCE);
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
                        new Object[]{"", "", ViewportFlag.getValueVerifier(), "", "", ""});
            case 3:
                return new ViewportConfig();
            case 4:
                return new ViewportConfigBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                cp<ViewportConfig> parser = PARSER;
                if (parser == null) {
                    synchronized (ViewportConfig.class) {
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

    /**
     * Its constructor is package-private, so outside this package a builder comes only from code
     * such as case 4 of a.
     */
    public static final class ViewportConfigBuilder extends at.b<ViewportConfig,
            ViewportConfigBuilder> implements ci {

        ViewportConfigBuilder() {
            super(ViewportConfig.DEFAULT_INSTANCE);
        }
    }
}
