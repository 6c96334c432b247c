/*
 * Stub factory that AppIntegrationServiceGrpc.newStub hands to AbstractAsyncStub.newStub. It
 * builds a StartSessionStub for each channel and set of call options it is given.
 */
package com.google.android.libraries.navigation.internal.grpc;

import com.google.android.libraries.navigation.internal.grpccore.CallOptions;
import com.google.android.libraries.navigation.internal.grpccore.Channel;
import com.google.android.libraries.navigation.internal.grpcstub.AbstractStub;
import com.google.android.libraries.navigation.internal.grpc.StubFactory;

final class StartSessionStubFactory implements StubFactory {
    private static AppIntegrationServiceGrpc.StartSessionStub createStub(Channel channel, CallOptions callOptions) {
        return new AppIntegrationServiceGrpc.StartSessionStub(channel, callOptions);
    }

    /**
     * Delegates to createStub, which calls the package-private StartSessionStub constructor
     * directly.
     */
    @Override
    public final AbstractStub newStub(Channel channel, CallOptions callOptions) {
        return createStub(channel, callOptions);
    }
}
