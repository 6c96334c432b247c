/*
 * Marker subtype of HandlerFactory that adds no methods of its own.
 */
package com.google.android.libraries.navigation.internal.noop;

import com.google.android.libraries.navigation.internal.rpc.HandlerFactory;

public interface ScopedHandlerFactory extends HandlerFactory {
}
