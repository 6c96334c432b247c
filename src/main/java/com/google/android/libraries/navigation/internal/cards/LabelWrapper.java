/*
 * Defines a type wrapping one LabelInfo plus a bit field, which forms the chain LabelWrapper to
 * LabelInfo to LabelDetails2. Like the other types, it is reached through the dispatch method a, a
 * static default instance and a lazily created parser.
 */
package com.google.android.libraries.navigation.internal.cards;

import com.google.android.libraries.navigation.internal.core.at;
import com.google.android.libraries.navigation.internal.core.ci;
import com.google.android.libraries.navigation.internal.core.cp;

public final class LabelWrapper extends at<LabelWrapper,
        LabelWrapper.LabelWrapperBuilder> implements ci {

    public static final LabelWrapper DEFAULT_INSTANCE;
    private static volatile cp<LabelWrapper> PARSER;
    public int bitField0_;
    /**
     * Null on a fresh instance and nothing in this class fills it in, so callers walking
     * info_.details_ must check each level.
     */
    public LabelInfo info_;

    private LabelWrapper() {
    }

    static {
        LabelWrapper labelWrapper = new LabelWrapper();
        DEFAULT_INSTANCE = labelWrapper;
        at.a(LabelWrapper.class, labelWrapper);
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
                        new Object[]{"", ""});
            case 3:
                return new LabelWrapper();
            case 4:
                return new LabelWrapperBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // PARSER is read into a local once, so the volatile field is not read again
                // between the check and the return.
                cp<LabelWrapper> parser = PARSER;
                if (parser == null) {
                    synchronized (LabelWrapper.class) {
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

    public static final class LabelWrapperBuilder extends at.b<LabelWrapper,
            LabelWrapperBuilder> implements ci {

        LabelWrapperBuilder() {
            super(LabelWrapper.DEFAULT_INSTANCE);
        }
    }
}
