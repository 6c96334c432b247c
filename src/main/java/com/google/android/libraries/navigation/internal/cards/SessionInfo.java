/*
 * Defines a type with two long times, a long sequence, an int flags field and a nested PageRef;
 * unlike most types here, it has no bit field. Requests reach it through the dispatch method a,
 * which returns a constant 1 for code 1 and ignores code 2.
 */
package com.google.android.libraries.navigation.internal.cards;

import com.google.android.libraries.navigation.internal.core.at;
import com.google.android.libraries.navigation.internal.core.ci;
import com.google.android.libraries.navigation.internal.core.cp;

public final class SessionInfo extends at<SessionInfo,
        SessionInfo.SessionInfoBuilder> implements ci {
    public static final SessionInfo DEFAULT_INSTANCE;
    private static volatile cp<SessionInfo> PARSER;
    /**
     * The long fields start at 0 and session_ starts at null, both on a fresh instance and on
     * DEFAULT_INSTANCE.
     */
    public long endTime_;
    public int flags_;
    public long sequence_;
    public PageRef session_;
    public long startTime_;

    private SessionInfo() {
    }

    static {
        SessionInfo sessionInfo = new SessionInfo();
        DEFAULT_INSTANCE = sessionInfo;
        at.a(SessionInfo.class, sessionInfo);
    }


    @Override  
    protected final Object a(int i, Object obj) {

        // Subtracting 1 maps codes 1 to 7 onto cases 0 to 6; for example, a(6, null) returns
        // DEFAULT_INSTANCE and a(8, null) throws UnsupportedOperationException.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return a(DEFAULT_INSTANCE, "",
                        new Object[]{"", "", "", "", ""});
            case 3:
                return new SessionInfo();
            case 4:
                return new SessionInfoBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                cp<SessionInfo> parser = PARSER;
                if (parser == null) {
                    synchronized (SessionInfo.class) {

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

    public static final class SessionInfoBuilder extends at.b<SessionInfo,
            SessionInfoBuilder> implements ci {

        SessionInfoBuilder() {
            super(SessionInfo.DEFAULT_INSTANCE);
        }
    }
}
