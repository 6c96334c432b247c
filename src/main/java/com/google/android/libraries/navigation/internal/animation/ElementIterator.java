package com.google.android.libraries.navigation.internal.animation;

/**
 * An iterator over the elements in an ElementList.
 *
 */
final class ElementIterator extends AbstractStyleIterator {

  private final ElementList elements;
  private int position = 0;

  ElementIterator(ElementList elements) {
    this.elements = elements;
  }

  /** Return the next element in the iteration. */
  private final Element nextElement() {
    // Post-increment returns the element at the current index before advancing, so the first call
    // reads index 0.
    return elements.getElement(position++);
  }

  @Override
  public final void reset() {
    position = 0;
  }

  @Override
  public final boolean hasNext() {
    // The size is read on every call, so entries added after construction are still reached.
    return position < elements.entries.size;
  }

  @Override
  public final Object next() {
    return nextElement();
  }
}
