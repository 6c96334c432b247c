/*
 * Cursor over j_2's shader_op_style_table: next() returns the shared az view from f(index) and
 * advances, hasNext() compares with e.b, and a() rewinds.
 */
package com.google.android.libraries.navigation.internal.adn;

final class u extends br {

  private final j_2 b;

  private int a = 0;

  u(j_2 styleSheet) {
    this.b = styleSheet;
  }

  private final az b() {
    return b.f(a++);
  }

  @Override
  public final void a() {
    a = 0;
  }

  @Override
  public final boolean hasNext() {
    return a < b.e.b;
  }

  @Override
  public final Object next() {
    return b();
  }
}
