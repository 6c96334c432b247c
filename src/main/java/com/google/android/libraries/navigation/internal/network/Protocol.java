/*
 * Deprecated holder for two enums. ErrorCode tags each code with a permanent flag, and
 * PayloadFormat tags each format with a compressed flag.
 */
package com.google.android.libraries.navigation.internal.network;

import com.google.android.libraries.navigation.internal.systemclock.SystemClockSource;

@Deprecated
public class Protocol {
    static {
        new SystemClockSource();
    }

    public enum ErrorCode {
        PROTOCOL_ERROR_INVALID_CONTENT_TYPE(1, true),
        PROTOCOL_ERROR_VERSION_MISMATCH(2, true),
        HTTP_BAD_REQUEST(3, true),
        HTTP_NOT_FOUND(4, false),
        HTTP_SERVER_ERROR(5, false),
        HTTP_UNKNOWN_STATUS_CODE(6, false),
        IO_ERROR(7, false),
        NO_CONNECTIVITY(8, false),
        INVALID_API_TOKEN(9, false),
        INVALID_GAIA_AUTH_TOKEN(10, false),
        MALFORMED_MESSAGE(11, false),
        SINGLE_REQUEST_ERROR(12, false),
        SINGLE_REQUEST_FATAL_ERROR(13, true),
        REQUEST_TIMEOUT(14, false),
        CAPACITY_LIMIT_EXCEEDED(15, false),
        CANCELED(16, true),
        UNSUPPORTED_REQUEST_TYPE(17, false),
        CANNOT_CREATE_REQUEST(18, true);
        
        /**
         * True for six codes: invalid content type, version mismatch, bad request, single-request
         * fatal error, canceled and cannot-create-request. Every other code is false.
         */
        public final boolean permanent;

        ErrorCode(int code, boolean permanent) {
            this.permanent = permanent;
        }
    }

    public enum PayloadFormat {
        MESSAGELITE(false),
        J2ME_PROTO(false),
        MESSAGELITE_COMPRESSED(true),
        J2ME_PROTO_COMPRESSED(true),
        NO_PAYLOAD(false);
        
        /**
         * True only for MESSAGELITE_COMPRESSED and J2ME_PROTO_COMPRESSED.
         */
        public final boolean compressed;

        PayloadFormat(boolean compressed) {
            this.compressed = compressed;
        }
    }

    @Override
    public String toString() {
        throw new NoSuchMethodError();
    }
}
