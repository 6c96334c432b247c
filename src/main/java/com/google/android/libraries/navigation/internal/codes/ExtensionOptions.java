/*
 * Declares Options, a type with no fields of its own, and builds messageExtension, which links
 * Visibilities.Visibility to Options. Options follows the pattern of the other types here: a
 * default instance made at class load, a Builder based on it, and a numbered dispatch method that
 * builds its parser lazily.
 */
package com.google.android.libraries.navigation.internal.codes;

import com.google.android.libraries.navigation.internal.core.at;
import com.google.android.libraries.navigation.internal.core.ci;
import com.google.android.libraries.navigation.internal.core.cp;
import com.google.android.libraries.navigation.internal.core.ej;

public final class ExtensionOptions {

    public static final class Options extends at<Options, Options.Builder>
            implements ci {

        private static volatile cp<Options> PARSER;

        public static final Options DEFAULT_INSTANCE = new Options();

        /**
         * Message extension of {@link Visibilities.Visibility} with field number 312.
         */
        public static final at.h_2<Visibilities.Visibility, Options> messageExtension;

        static {
            // Runs after DEFAULT_INSTANCE is assigned, because static initializers execute in
            // textual order; moving that declaration below this block would pass null here and to
            // the extension below.
            at.a(Options.class, DEFAULT_INSTANCE);
            // Reading Visibilities.Visibility.DEFAULT_INSTANCE first initializes that class if
            // that has not already happened.
            Visibilities.Visibility extendedDefault = Visibilities.Visibility.DEFAULT_INSTANCE;
            Options options = DEFAULT_INSTANCE;
            // The Options default instance is passed twice, followed by null, the number,
            // ej.MESSAGE and Options.class; since messageExtension is final, this is its one and
            // only assignment.
            messageExtension = at.a(extendedDefault, options, options, null, 312, ej.MESSAGE, Options.class);
        }

        private Options() {}

        public static final class Builder
                extends at.b<Options, Builder>
                implements ci {
            Builder() {
                super(DEFAULT_INSTANCE);
            }
        }

        @Override
        protected final Object a(int method, Object arg0) {
            //noinspection EnhancedSwitchMigration
            switch (method - 1) {
                case 0:
                    return (byte) 1;
                case 1:
                    return null;
                case 2: {
                    // The array is empty, in line with Options declaring no fields.
                    Object[] objects = new Object[0];
                    return at.a(DEFAULT_INSTANCE, "", objects);
                }
                case 3:
                    return new Options();
                case 4:
                    return new Builder();
                case 5:
                    return DEFAULT_INSTANCE;
                case 6: {
                    cp<Options> parser = PARSER;
                    if (parser == null) {
                        synchronized (Options.class) {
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
    }
}
