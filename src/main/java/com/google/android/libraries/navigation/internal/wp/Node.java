/*
 * Deque link holding a fixed value and the neighbour pointers that the deque rewrites.
 */
package com.google.android.libraries.navigation.internal.wp;

public final class Node<T> {
    public final T value;
    public Node<T> next = null;
    public Node<T> prev = null;

    Node(T t) {
        this.value = t;
    }
}
