/*
 * Picks the HandlerFactory for a request by its RouteType. Paint, usage server, HTTP and CHIME
 * each have their own factory, and any other type falls back to the RpcFactory. The CHIME factory
 * is kept as a holder and resolved with a() only when a CHIME request is routed, while the others
 * are fixed at construction.
 */
package com.google.android.libraries.navigation.internal.rpc;

import com.google.android.libraries.navigation.internal.core.cg;
import com.google.android.libraries.navigation.internal.afr.a;
import com.google.android.libraries.navigation.internal.client.ClientProperties;
import com.google.android.libraries.navigation.internal.http.HttpHandler;
import com.google.android.libraries.navigation.internal.noop.ScopedHandlerFactory;
import com.google.android.libraries.navigation.internal.paint.UrlRequestHandlerFactory;
import com.google.android.libraries.navigation.internal.route.RouteType;
import com.google.android.libraries.navigation.internal.usage.UsageReporter;
import com.google.android.libraries.navigation.internal.zx.b;

public class RequestRouter {
    private static final b logger = b.a("com/google/android/libraries/navigation/internal/nx/h");
    private final UrlRequestHandlerFactory paintHandlerFactory;
    private final UsageReporter usageReporter;
    private final HttpHandler httpHandler;
    private final RpcFactory rpcFactory;
    private final a<ClientProperties> clientProperties;
    private final a<HandlerFactory> handlerFactory;
    private final a<Object> chimeHandlerFactory;
    private final ScopedHandlerFactory scopedHandlerFactory;
    private boolean active = true;
    private boolean paused = false;

    RequestRouter(RpcFactory rpcFactory, a<HandlerFactory> handlerFactory, a<ClientProperties> clientProperties, UrlRequestHandlerFactory paintHandlerFactory, a<Object> chimeHandlerFactory, ScopedHandlerFactory scopedHandlerFactory, UsageReporter usageReporter, HttpHandler httpHandler) {
        this.rpcFactory = rpcFactory;
        this.handlerFactory = handlerFactory;
        this.clientProperties = clientProperties;
        this.paintHandlerFactory = paintHandlerFactory;
        this.chimeHandlerFactory = chimeHandlerFactory;
        this.scopedHandlerFactory = scopedHandlerFactory;
        this.usageReporter = usageReporter;
        this.httpHandler = httpHandler;
    }

    /**
     * The request itself is not inspected; only routeType decides the result. A null routeType
     * throws NullPointerException at the first equals call.
     */
    public <Q extends cg> HandlerFactory route(Q request, RouteType routeType) {
        if (routeType.equals(RouteType.PAINT)) {
            return this.paintHandlerFactory;
        }
        if (routeType.equals(RouteType.NAV_SDK_USAGE_SERVER)) {
            return this.usageReporter;
        }
        if (routeType.equals(RouteType.HTTP)) {
            return this.httpHandler;
        }
        RpcFactory rpcFactory = this.rpcFactory;
        if (routeType.equals(RouteType.CHIME)) {
            // Resolved and cast on each CHIME call; an object that is not a HandlerFactory throws
            // ClassCastException here.
            return (HandlerFactory) this.chimeHandlerFactory.a();
        }
        // Reached for every route type not matched above.
        return rpcFactory;
    }
}
