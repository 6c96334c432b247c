/*
 * Defines a message whose only data is a list of RenderRule entries, and attaches it as an
 * extension of StyleExtensionHost. The static block sets and registers the default instance, then
 * creates the extension handle from it. The dispatch method a(int, Object) answers by index with
 * the memoized flag, a new instance, a builder, the default instance or the shared parser.
 */
package com.google.android.libraries.navigation.internal.mapstyle;

import com.google.android.libraries.navigation.internal.core.at;
import com.google.android.libraries.navigation.internal.core.bj;
import com.google.android.libraries.navigation.internal.core.ci;
import com.google.android.libraries.navigation.internal.core.cp;
import com.google.android.libraries.navigation.internal.core.ct;
import com.google.android.libraries.navigation.internal.core.ej;
import com.google.android.libraries.navigation.internal.base.StyleExtensionHost;

public final class StyleBundle extends at<StyleBundle, StyleBundle.StyleBundleBuilder> implements ci {

    public static final StyleBundle DEFAULT_INSTANCE;
    public static final at.h_2<StyleExtensionHost, StyleBundle> extension;
    private static volatile cp<StyleBundle> PARSER;
    /**
     * Starts as ct.b cast through the raw bj type to bj<RenderRule>, which is an unchecked cast;
     * new instances all begin with that same object.
     */
    public bj<RenderRule> entries = (bj<RenderRule>) (bj) ct.b;
    /**
     * Holds 2 until case 1 stores 0 for a null argument or 1 for any other.
     */
    private byte memoizedIsInitialized = 2;

    // Handles the generated-message operation selected by the given index.
    @Override
    protected final Object a(int i, Object obj) {
        switch (i - 1) {
            case 0:
                return this.memoizedIsInitialized;
            case 1:
                this.memoizedIsInitialized = (byte) (obj == null ? 0 : 1);
                return null;
            case 2:
                // RenderRule.class in this array is the element type of entries.
                return a(DEFAULT_INSTANCE,
                          "",
                        new Object[]{
                                "",
                                RenderRule.class,
                        });
            case 3:
                return new StyleBundle();
            case 4:
                return new StyleBundleBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked locking on StyleBundle.class; because PARSER is volatile, threads
                // that skip the lock still see a fully built parser.
                cp<StyleBundle> parser = PARSER;
                if (parser == null) {
                    synchronized (StyleBundle.class) {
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
     * Private; only case 3 and the static block construct instances.
     */
    private StyleBundle() { }

    static {
        StyleBundle defaultInstance = new StyleBundle();
        DEFAULT_INSTANCE = defaultInstance;
        a(StyleBundle.class, defaultInstance);

        // Comes last in the block because it passes the already assigned defaultInstance twice;
        // referencing StyleExtensionHost.DEFAULT_INSTANCE initializes that class first.
        extension = a(StyleExtensionHost.DEFAULT_INSTANCE, defaultInstance, defaultInstance, null, 42398195, ej.MESSAGE, StyleBundle.class);
    }

    public static final class StyleBundleBuilder
            extends at.b<StyleBundle, StyleBundleBuilder>
            implements ci {

        StyleBundleBuilder() {
            super(DEFAULT_INSTANCE);
        }
    }
}
