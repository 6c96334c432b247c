/*
 * Contract for building an Rpc for one request message from its options and context; RequestRouter
 * chooses which implementation serves a request.
 */
package com.google.android.libraries.navigation.internal.rpc;

import com.google.android.libraries.navigation.internal.core.cg;
import com.google.android.libraries.navigation.internal.context.RequestContext;
import com.google.android.libraries.navigation.internal.request.RequestOptions;

public interface HandlerFactory {
    <S extends cg> Rpc<S> createHandler(cg message, RequestOptions requestOptions, RequestContext requestContext);
}
