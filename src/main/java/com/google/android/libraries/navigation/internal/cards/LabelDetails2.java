/*
 * Defines a type holding a label string, an int type code and a bit field, served by the same
 * dispatch method a as the other types here. The array it passes in case 2 includes LabelType's
 * verifier, not FeatureRecord.LabelGroupType's.
 */
package com.google.android.libraries.navigation.internal.cards;

import com.google.android.libraries.navigation.internal.core.at;
import com.google.android.libraries.navigation.internal.core.ci;
import com.google.android.libraries.navigation.internal.core.cp;
import com.google.android.libraries.navigation.internal.labels.LabelType;

public final class LabelDetails2 extends at<LabelDetails2,
        LabelDetails2.LabelDetailsBuilder> implements ci {
    public static final LabelDetails2 DEFAULT_INSTANCE;
    private static volatile cp<LabelDetails2> PARSER;
    public int bitField0_;
    /**
     * Starts as an empty string rather than null, so readers of a fresh instance need no null
     * check.
     */
    public String label_ = "";
    /**
     * Starts at -1, unlike every other int field in these types, which start at 0.
     */
    public int type_ = -1;

    private LabelDetails2() {
    }

    static {
        LabelDetails2 epto = new LabelDetails2();
        DEFAULT_INSTANCE = epto;
        at.a(LabelDetails2.class, epto);
    }

    @Override
    protected final Object a(int i, Object obj) {
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return a(DEFAULT_INSTANCE, "", new Object[]{"", "", LabelType.getValueVerifier(), ""});
            case 3:
                return new LabelDetails2();
            case 4:
                return new LabelDetailsBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                cp<LabelDetails2> parser = PARSER;
                if (parser == null) {
                    synchronized (LabelDetails2.class) {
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
    public static final class LabelDetailsBuilder extends at.b<LabelDetails2, LabelDetailsBuilder> implements ci {

        LabelDetailsBuilder() {
            super(LabelDetails2.DEFAULT_INSTANCE);
        }
    }
}
