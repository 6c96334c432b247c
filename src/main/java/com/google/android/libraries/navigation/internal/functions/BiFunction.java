/*
 * Two-argument function mapping a U and a V to a result of type R.
 */
package com.google.android.libraries.navigation.internal.functions;

public interface BiFunction<U, V, R> {
    R apply(U u, V v);
}
