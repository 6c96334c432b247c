/*
 * Collects a required request type and an optional RequestSource, then produces a RequestParams.
 * setRequestType rejects null immediately, and build rechecks requestType and throws
 * IllegalStateException naming the missing property. The remaining seven RequestParams arguments
 * are passed as null, followed by a zero byte.
 */
package com.google.android.libraries.navigation.internal.diagnostics2;

import com.google.android.libraries.navigation.internal.codes.NumberedType;
import com.google.android.libraries.navigation.internal.navproto.RequestSource;

public final class RequestBuilder extends AbstractRequestBuilder {
    @Override
    public final AbstractRequestBuilder setRequestType(final NumberedType requestType) {
        if (requestType == null) {
            throw new NullPointerException("Null requestType");
        }
        this.requestType = requestType;
        return this;
    }

    @Override
    public final AbstractRequestBuilder setSource(final RequestSource source) {
        this.source = source;
        return this;
    }

    @Override
    public final AbstractRequestParams build() {
        final NumberedType requestType = this.requestType;
        // Collects the names of missing required properties, each prefixed by a space. With
        // requestType unset, the message becomes "Missing required properties: requestType".
        String missing = "";
        if (requestType == null) {
            missing = "".concat(" requestType");
        }
        if (!missing.isEmpty()) {
            String message = String.valueOf(missing);
            if (message.length() != 0) {
                message = "Missing required properties:".concat(message);
            } else {
                message = new String("Missing required properties:");
            }
            throw new IllegalStateException(message);
        }
        return new RequestParams(this.requestType, this.source, null, null, null, null, null, null,
        		null, (byte) 0);
    }

    private NumberedType requestType;
    private RequestSource source;
}
