/*
 * Supplies NoopHandler instances through the ScopedHandlerFactory contract, so code that is given
 * a ScopedHandlerFactory gets a handler that sends nothing.
 */
package com.google.android.libraries.navigation.internal.noop;

import com.google.android.libraries.navigation.internal.core.cg;
import com.google.android.libraries.navigation.internal.context.RequestContext;
import com.google.android.libraries.navigation.internal.request.RequestOptions;
import com.google.android.libraries.navigation.internal.rpc.Rpc;

public final class NoopHandlerFactory implements ScopedHandlerFactory {
    @Override
    public final <S extends cg> Rpc<S> createHandler(cg message, RequestOptions requestOptions, RequestContext requestContext) {
        // All three arguments are ignored, and each call returns a new handler.
        return new NoopHandler();
    }
}
