/*
 * Defines a type with a name string, a count, a nested LabelDetails2 and a bit field, which
 * LabelWrapper in turn nests. Its dispatch method a answers the same seven request codes as the
 * other types.
 */
package com.google.android.libraries.navigation.internal.cards;

import com.google.android.libraries.navigation.internal.core.at;
import com.google.android.libraries.navigation.internal.core.ci;
import com.google.android.libraries.navigation.internal.core.cp;

public final class LabelInfo extends at<LabelInfo, LabelInfo.LabelInfoBuilder>
        implements ci {

    public static final LabelInfo DEFAULT_INSTANCE;
    private static volatile cp<LabelInfo> PARSER;

    public int bitField0_;

    public int count_;

    /**
     * Null until set; a reader wanting defaults can use LabelDetails2.DEFAULT_INSTANCE, whose
     * label_ is empty and type_ is -1.
     */
    public LabelDetails2 details_;

    public String name_ = "";

    private LabelInfo() {
    }

    static {
        LabelInfo labelInfo = new LabelInfo();
        DEFAULT_INSTANCE = labelInfo;
        at.a(LabelInfo.class, labelInfo);
    }

    @Override
    protected final Object a(int i, Object obj) {

        // Codes 1 and 2 carry no state here: code 1 always reports 1 and code 2 discards obj,
        // unlike ListResponse, which stores whether obj was null.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return a(
                        DEFAULT_INSTANCE,
                        "",
                        new Object[] {"", "", "", ""});
            case 3:
                return new LabelInfo();
            case 4:
                return new LabelInfoBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                cp<LabelInfo> parser = PARSER;
                if (parser == null) {
                    synchronized (LabelInfo.class) {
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

    public static final class LabelInfoBuilder extends at.b<LabelInfo,
            LabelInfoBuilder> implements ci {

        LabelInfoBuilder() {
            super(LabelInfo.DEFAULT_INSTANCE);
        }
    }
}
