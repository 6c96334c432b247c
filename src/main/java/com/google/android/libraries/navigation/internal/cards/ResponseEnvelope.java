/*
 * Defines a type bundling a ResponseHeader, a ResponseBody, a ResponseFooter and a ParkingSpotList
 * with a bit field. Its dispatch method a keeps a per-instance byte that code 2 overwrites and
 * code 1 reads back, so every instance, DEFAULT_INSTANCE included, keeps its own copy.
 */
package com.google.android.libraries.navigation.internal.cards;

import com.google.android.libraries.navigation.internal.core.at;
import com.google.android.libraries.navigation.internal.core.ci;
import com.google.android.libraries.navigation.internal.core.cp;

public final class ResponseEnvelope extends at<ResponseEnvelope,
        ResponseEnvelope.ResponseEnvelopeBuilder> implements ci {

    public static final ResponseEnvelope DEFAULT_INSTANCE;
    private static volatile cp<ResponseEnvelope> PARSER;

    public int bitField0_;
    /**
     * All four nested fields start null, both on a fresh instance and on DEFAULT_INSTANCE.
     */
    public ResponseHeader header_;

    public ResponseFooter footer_;

    public ResponseBody body_;

    public ParkingSpotList status_;
    /**
     * Starts at 2, a value that code 2 never writes; after a(2, obj) it holds 0 if obj was null
     * and 1 otherwise, and a(1, ...) returns it.
     */
    private byte memoizedIsInitialized = (byte) 2;

    private ResponseEnvelope() {
    }

    static {
        ResponseEnvelope page = new ResponseEnvelope();
        DEFAULT_INSTANCE = page;
        at.a(ResponseEnvelope.class, page);
    }


    @Override
    protected final Object a(int i, Object obj) {

        switch (i - 1) {
            case 0:
                return this.memoizedIsInitialized;
            case 1:
                // Only obj's nullness is kept; its contents are discarded.
                this.memoizedIsInitialized = (byte) (obj == null ? 0 : 1);
                return null;
            case 2:
                return a(DEFAULT_INSTANCE, "",
                        new Object[]{"", "", "", "", ""});
            case 3:
                return new ResponseEnvelope();
            case 4:
                return new ResponseEnvelopeBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                cp<ResponseEnvelope> parser = PARSER;
                if (parser == null) {
                    synchronized (ResponseEnvelope.class) {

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

    public static final class ResponseEnvelopeBuilder extends at.b<ResponseEnvelope,
            ResponseEnvelopeBuilder> implements ci {

        ResponseEnvelopeBuilder() {
            super(ResponseEnvelope.DEFAULT_INSTANCE);
        }
    }
}
