/*
 * Binds AbstractStub's entry type to ObjectStub, whose getValue always throws NoSuchMethodError
 * instead of returning a value.
 */
package com.google.android.libraries.navigation.internal.stubs2;

/**
 * Stub holder using {@link ObjectStub} entries.
 */
public final class StubHolder extends AbstractStub<StubHolder.ObjectStub> {

  public static class ObjectStub extends BooleanStub {
    @Override
    public final Boolean getValue() {
      throw new NoSuchMethodError();
    }
  }
}
