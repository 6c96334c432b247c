/*
 * Walks a deque from head to tail and fails fast if the deque changed after the iterator was made.
 */
package com.google.android.libraries.navigation.internal.wp;

import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.NoSuchElementException;

final class NodeIterator<T> implements Iterator<T> {
    private final LinkedDeque list;
    private final int expectedModCount;
    private Node<T> nextNode;

    NodeIterator(LinkedDeque linkedDeque) {
        this.list = linkedDeque;
        // The count is captured once, so any insert or unlink after this makes the next call to
        // next() throw. hasNext does not check it.
        this.expectedModCount = linkedDeque.modCount;
        this.nextNode = linkedDeque.head;
    }

    @Override
    public final boolean hasNext() {
        return this.nextNode != null;
    }

    @Override
    public final T next() {
        Node<T> node = this.nextNode;
        // Exhaustion is checked first, so a finished iterator throws NoSuchElementException even
        // if the deque changed.
        if (node == null) {
            throw new NoSuchElementException();
        } else if (this.list.modCount != this.expectedModCount) {
            throw new ConcurrentModificationException();
        } else {
            T t = node.value;
            this.nextNode = (Node<T>) node.next;
            return t;
        }
    }
}
