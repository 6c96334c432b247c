package com.google.android.libraries.navigation.internal.stubs2;

/**
 * Holds a value of type {@code T}.
 */
public class ValueHolder<T> {

  /**
   * Always throws NoSuchMethodError, and the override in StubHolder.ObjectStub throws as well.
   */
  public T getValue() {
    throw new NoSuchMethodError();
  }
}
