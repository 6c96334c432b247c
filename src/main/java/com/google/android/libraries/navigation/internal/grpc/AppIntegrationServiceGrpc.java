/*
 * gRPC client binding for a bidirectional streaming StartSession call. It lazily builds and caches
 * the method descriptor, using protobuf-lite marshallers for the request and response messages. It
 * also creates async stubs that open the call on a channel. A caller gets a stub from newStub,
 * then calls startSession with an observer for responses and receives an observer for sending
 * requests.
 */
package com.google.android.libraries.navigation.internal.grpc;

import com.google.android.libraries.navigation.internal.grpccore.CallOptions;
import com.google.android.libraries.navigation.internal.grpccore.Channel;
import com.google.android.libraries.navigation.internal.grpccore.MethodDescriptor;
import com.google.android.libraries.navigation.internal.grpclite.ProtoLiteUtils;
import com.google.android.libraries.navigation.internal.grpcstub.AbstractAsyncStub;
import com.google.android.libraries.navigation.internal.grpcstub.AbstractStub;
import com.google.android.libraries.navigation.internal.grpcstub.ClientCalls;
import com.google.android.libraries.navigation.internal.grpcstub.StreamObserver;

public final class AppIntegrationServiceGrpc {

    /**
     * Volatile so that the lazy build in getStartSessionMethod publishes a fully built descriptor
     * to all threads.
     */
    private static volatile MethodDescriptor<StartSessionRequest, StartSessionResponse> startSessionMethod;

    private AppIntegrationServiceGrpc() {
    }

    public static MethodDescriptor<StartSessionRequest, StartSessionResponse> getStartSessionMethod() {
        MethodDescriptor<StartSessionRequest, StartSessionResponse> methodDescriptor = startSessionMethod;
        // The fast path skips the lock once the descriptor is built. The recheck under the class
        // lock keeps concurrent first callers from building two descriptors.
        if (methodDescriptor == null) {
            synchronized (AppIntegrationServiceGrpc.class) {
                methodDescriptor = startSessionMethod;
                if (methodDescriptor == null) {
                    // The builder starts with null marshallers; both are set below before build is
                    // called.
                    MethodDescriptor.Builder newBuilder = MethodDescriptor.newBuilder((MethodDescriptor.Marshaller) null, (MethodDescriptor.Marshaller) null);
                    // Bidirectional streaming lets either side send many messages on the one call.
                    newBuilder.type = MethodDescriptor.MethodType.BIDI_STREAMING;
                    newBuilder.fullMethodName = MethodDescriptor.generateFullMethodName("java.com.google.android.libraries.assistant.appintegration.shared.grpc.AppIntegrationService", "StartSession");
                    newBuilder.f = true;
                    // Each marshaller is keyed to a default instance, so the wire carries
                    // StartSessionRequest and StartSessionResponse messages.
                    newBuilder.requestMarshaller = ProtoLiteUtils.marshaller(StartSessionRequest.DEFAULT_INSTANCE);
                    newBuilder.responseMarshaller = ProtoLiteUtils.marshaller(StartSessionResponse.DEFAULT_INSTANCE);
                    methodDescriptor = newBuilder.build();
                    startSessionMethod = methodDescriptor;
                }
            }
        }
        return methodDescriptor;
    }

    /**
     * StartSessionStubFactory supplies the concrete stub type built around the given channel.
     */
    public static StartSessionStub newStub(Channel channel) {
        return AbstractAsyncStub.newStub(new StartSessionStubFactory(), channel);
    }

    public static final class StartSessionStub extends AbstractAsyncStub {
        StartSessionStub(Channel channel, CallOptions callOptions) {
            super(channel, callOptions);
        }

        private static StartSessionStub create(Channel channel, CallOptions callOptions) {
            return new StartSessionStub(channel, callOptions);
        }

        /**
         * Each invocation starts a new call with this stub's call options. The returned observer
         * takes StartSessionRequest messages, and the one passed in receives StartSessionResponse
         * messages.
         */
        public final StreamObserver<StartSessionRequest> startSession(StreamObserver<StartSessionResponse> streamObserver) {
            return ClientCalls.a(this.channel.newCall(AppIntegrationServiceGrpc.getStartSessionMethod(), this.callOptions), streamObserver);
        }

        /**
         * Builds a fresh stub of this same type around the given channel and options.
         */
        @Override
        protected final AbstractStub build(Channel channel, CallOptions callOptions) {
            return create(channel, callOptions);
        }
    }
}
