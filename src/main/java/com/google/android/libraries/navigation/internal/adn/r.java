package com.google.android.libraries.navigation.internal.adn;

final class r extends br {

  private final j_2 b;

  private int a = 0;

  r(j_2 styleSheet) {
    this.b = styleSheet;
  }

  private final an b() {
    return b.n(a++);
  }

  @Override
  public final void a() {
    a = 0;
  }

  @Override
  public final boolean hasNext() {
    return a < b.m.b;
  }

  @Override
  public final Object next() {
    return b();
  }
}
