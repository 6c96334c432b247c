/*
 * Doubly linked deque whose insert returns the new node, so its holder can later unlink that exact
 * element in constant time. Elements enter only at the head. removeFirst and removeLast take from
 * either end, and remove drops a given node unless it is already detached. Every insert and unlink
 * changes size and modCount, and iterators compare modCount to fail fast.
 */
package com.google.android.libraries.navigation.internal.wp;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class LinkedDeque<T> implements Iterable<T> {
    public int modCount;
    public Node<T> head;
    private Node<T> tail;
    public int size;

    public LinkedDeque() {
        this.modCount = 0;
        this.size = 0;
        this.head = null;
        this.tail = null;
    }

    /**
     * A null end node, as on an empty deque, makes this throw NoSuchElementException. The node's
     * links are cleared afterwards so that isDetached later sees it as out of the list.
     */
    private T unlink(Node<T> node) {
        if (node == null) {
            throw new NoSuchElementException();
        }
        this.size--;
        this.modCount++;
        Node<T> prevNode = node.prev;
        if (prevNode != null) {
            prevNode.next = node.next;
        } else {
            this.head = node.next;
        }
        Node<T> nextNode = node.next;
        if (nextNode != null) {
            nextNode.prev = node.prev;
        } else {
            this.tail = node.prev;
        }
        node.next = null;
        node.prev = null;
        return (T) node.value;
    }

    public final Node<T> addFirst(T t) {
        this.size++;
        this.modCount++;
        Node<T> node = new Node<>(t);
        node.prev = null;
        Node<T> oldHead = this.head;
        node.next = oldHead;
        if (oldHead != null) {
            oldHead.prev = node;
        }
        this.head = node;
        // tail is null only when the deque is empty, so this sets it for a sole element.
        if (this.tail == null) {
            this.tail = node;
        }
        return node;
    }

    public final T removeFirst() {
        return (T) unlink(this.head);
    }

    @Override
    public final Iterator<T> iterator() {
        return new NodeIterator(this);
    }

    /**
     * Detached means no links and neither head nor tail. A sole element also has no links but is
     * head and tail, so it counts as attached. After removeLast on a one-element deque,
     * remove(node) returns false.
     */
    public final boolean isDetached(Node<T> node) {
        return (node.prev == null && this.head != node) && (node.next == null && this.tail != node);
    }

    public final T removeLast() {
        return (T) unlink(this.tail);
    }

    public final boolean remove(Node<T> node) {
        if (isDetached(node)) {
            return false;
        }
        unlink(node);
        return true;
    }

    public final boolean isEmpty() {
        return this.head == null;
    }
}
