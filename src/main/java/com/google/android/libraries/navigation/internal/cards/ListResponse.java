/*
 * Defines a response type with a flags int and a collection of NavigationState items. It is one of
 * two types here whose dispatch method stores state: code 2 records whether obj was null and code
 * 1 returns that byte. The default instance is set in the field initializer, which Java runs
 * before the static block below.
 */
package com.google.android.libraries.navigation.internal.cards;

import com.google.android.libraries.navigation.internal.core.at;
import com.google.android.libraries.navigation.internal.core.bj;
import com.google.android.libraries.navigation.internal.core.ci;
import com.google.android.libraries.navigation.internal.core.cp;
import com.google.android.libraries.navigation.internal.core.ct;

public final class ListResponse extends at<ListResponse, ListResponse.ListResponseBuilder>
        implements ci {
    public static final ListResponse DEFAULT_INSTANCE = new ListResponse();

    private static volatile cp<ListResponse> PARSER;

    public int flags_;
    /**
     * Starts on the shared ct.b value; the cast through raw bj lets it be typed as
     * bj<NavigationState> with only an unchecked warning.
     */
    public bj<NavigationState> items_ = (bj<NavigationState>) (bj) ct.b;

    /**
     * 2 is a value that code 2 never writes, so it marks that nothing has been recorded yet; code
     * 2 then sets 0 for a null obj and 1 otherwise, so a(2, null) makes a(1, null) return 0.
     */
    private byte memoizedIsInitialized = 2;

    private ListResponse() {
    }

    static {
        at.a(ListResponse.class, DEFAULT_INSTANCE);
    }


    @Override

    protected final Object a(int i, Object obj) {

        switch (i - 1) {
            case 0:
                return this.memoizedIsInitialized;
            case 1:
                this.memoizedIsInitialized = (byte) (obj == null ? 0 : 1);
                return null;
            case 2:
                return a(DEFAULT_INSTANCE, "",
                        new Object[]{"", "", NavigationState.class});
            case 3:
                return new ListResponse();
            case 4:
                return new ListResponseBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                cp<ListResponse> parser = PARSER;
                if (parser == null) {
                    synchronized (ListResponse.class) {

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

    public static final class ListResponseBuilder extends at.b<ListResponse,
            ListResponseBuilder> implements ci {
        ListResponseBuilder() {
            super(ListResponse.DEFAULT_INSTANCE);
        }
    }
}
