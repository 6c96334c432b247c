/*
 * Builds a RequestRouter from injected a holders each time a() is called. defaultHandler,
 * paintHandler, sessionFactory, usageServerHandler and httpHandler are resolved with a() at build
 * time. handlerFactory, clientProperties and chimeFactory are instead passed through c.b. The
 * router calls a() on the CHIME one only when it routes a CHIME request.
 */
package com.google.android.libraries.navigation.internal.rpc;

import com.google.android.libraries.navigation.internal.agp.a;
import com.google.android.libraries.navigation.internal.client.ClientProperties;
import com.google.android.libraries.navigation.internal.http.HttpHandler;
import com.google.android.libraries.navigation.internal.noop.ScopedHandlerFactory;
import com.google.android.libraries.navigation.internal.paint.UrlRequestHandlerFactory;
import com.google.android.libraries.navigation.internal.usage.UsageReporter;

public final class RequestRouterFactory implements com.google.android.libraries.navigation.internal.afs.f_2 {
    private final a<RpcFactory> defaultHandler;
    private final a<ScopedHandlerFactory> sessionFactory;
    private final a<UrlRequestHandlerFactory> paintHandler;
    private final a<UsageReporter> usageServerHandler;
    private final a<HttpHandler> httpHandler;
    private final a<ClientProperties> clientProperties;
    private final a<HandlerFactory> handlerFactory;
    private final a<Object> chimeFactory;

    /**
     * The names change on the way into the router: defaultHandler becomes its rpcFactory,
     * sessionFactory its scopedHandlerFactory and usageServerHandler its usageReporter.
     */
    private RequestRouterFactory(a<RpcFactory> defaultHandler, a<HandlerFactory> handlerFactory, a<ClientProperties> clientProperties, a<UrlRequestHandlerFactory> paintHandler, a<Object> chimeFactory, a<ScopedHandlerFactory> sessionFactory, a<UsageReporter> usageServerHandler, a<HttpHandler> httpHandler) {
        this.defaultHandler = defaultHandler;
        this.handlerFactory = handlerFactory;
        this.clientProperties = clientProperties;
        this.paintHandler = paintHandler;
        this.chimeFactory = chimeFactory;
        this.sessionFactory = sessionFactory;
        this.usageServerHandler = usageServerHandler;
        this.httpHandler = httpHandler;
    }

    /**
     * The argument order must match the constructor, which follows the router's constructor order
     * rather than the field order.
     */
    public static RequestRouterFactory create(a<RpcFactory> defaultHandler, a<HandlerFactory> handlerFactory, a<ClientProperties> clientProperties, a<UrlRequestHandlerFactory> paintHandler, a<Object> chimeFactory, a<ScopedHandlerFactory> sessionFactory, a<UsageReporter> usageServerHandler, a<HttpHandler> httpHandler) {
        return new RequestRouterFactory(defaultHandler, handlerFactory, clientProperties, paintHandler, chimeFactory, sessionFactory, usageServerHandler, httpHandler);
    }

    private final RequestRouter createRouter() {
        // The mix of a() and c.b here decides which dependencies are obtained while the router is
        // built and which are handed over as holders.
        return newRequestRouter(this.defaultHandler.a(), com.google.android.libraries.navigation.internal.afs.c.b(this.handlerFactory), com.google.android.libraries.navigation.internal.afs.c.b(this.clientProperties), this.paintHandler.a(), com.google.android.libraries.navigation.internal.afs.c.b(this.chimeFactory), this.sessionFactory.a(), this.usageServerHandler.a(), this.httpHandler.a());
    }

    /**
     * Static counterpart that takes the values directly and only forwards them to the
     * RequestRouter constructor.
     */
    public static RequestRouter newRequestRouter(RpcFactory defaultHandler, com.google.android.libraries.navigation.internal.afr.a<HandlerFactory> handlerFactory, com.google.android.libraries.navigation.internal.afr.a<ClientProperties> clientProperties, UrlRequestHandlerFactory paintHandler, com.google.android.libraries.navigation.internal.afr.a<Object> chimeFactory, ScopedHandlerFactory sessionFactory, UsageReporter usageServerHandler, HttpHandler httpHandler) {
        return new RequestRouter(defaultHandler, handlerFactory, clientProperties, paintHandler, chimeFactory, sessionFactory, usageServerHandler, httpHandler);
    }

    @Override
    public final Object a() {
        return createRouter();
    }
}
