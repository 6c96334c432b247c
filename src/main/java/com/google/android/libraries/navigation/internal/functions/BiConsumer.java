/*
 * Two-argument callback that returns nothing and acts only by side effect.
 */
package com.google.android.libraries.navigation.internal.functions;

public interface BiConsumer<T, V> {
    void accept(T t, V v);
}
