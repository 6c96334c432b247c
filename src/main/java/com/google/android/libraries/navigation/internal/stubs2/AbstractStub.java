package com.google.android.libraries.navigation.internal.stubs2;

/**
 * Base stub whose entries hold boolean values.
 */
public class AbstractStub<E extends AbstractStub.BooleanStub> extends StubBase<E> {

  @Override
  public String toString() {
    // Always throws NoSuchMethodError, so converting any instance to a string fails, including
    // StubHolder.
    throw new NoSuchMethodError();
  }

  protected static class BooleanStub extends ValueHolder<Boolean> {}
}
