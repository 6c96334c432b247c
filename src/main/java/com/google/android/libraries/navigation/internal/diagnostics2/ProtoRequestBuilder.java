/*
 * Wraps a ParkingSearchRequest builder that starts empty or from a given request. setName sets the
 * address and returns this for chaining, and build finishes the message.
 */
package com.google.android.libraries.navigation.internal.diagnostics2;

import com.google.android.libraries.navigation.internal.core.at;
import com.google.android.libraries.navigation.internal.cards.ParkingSearchRequest;

@Deprecated
public final class ProtoRequestBuilder {
    private final ParkingSearchRequest.ParkingSearchRequestBuilder builder;

    public ProtoRequestBuilder() {
        this.builder = (ParkingSearchRequest.ParkingSearchRequestBuilder)ParkingSearchRequest.DEFAULT_INSTANCE.s();
    }

    public final ParkingSearchRequest build() {
        return (ParkingSearchRequest)builder.t();
    }

    public ProtoRequestBuilder(ParkingSearchRequest request) {
        // A null request gives the same empty builder as the no-argument constructor; otherwise
        // DEFAULT_INSTANCE.a seeds the builder from the request.
        if (request == null) {
            builder = (ParkingSearchRequest.ParkingSearchRequestBuilder)ParkingSearchRequest.DEFAULT_INSTANCE.s();
        } else {
            builder = (ParkingSearchRequest.ParkingSearchRequestBuilder) ParkingSearchRequest.DEFAULT_INSTANCE.a(request);
        }
    }

    public final ProtoRequestBuilder setName(String name) {
        // A null name is ignored and keeps any earlier address; otherwise flags bit 2 marks the
        // address as set.
        if (name != null) {
            at.b current = this.builder;
            if (current.c_3) {
                current.p();
                current.c_3 = false;
            }
            ParkingSearchRequest request = (ParkingSearchRequest) current.b_4;
            name.getClass();
            request.flags |= 2;
            request.address = name;
        }

        return this;
    }
}
