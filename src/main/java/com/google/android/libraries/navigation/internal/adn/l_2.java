/*
 * Cursor over j_2's volume_style_table: next() returns the shared bq view from g(index) and
 * advances, hasNext() compares with f.b, and a() rewinds.
 */
package com.google.android.libraries.navigation.internal.adn;

final class l_2 extends br {

  private final j_2 b;

  private int a = 0;

  l_2(j_2 styleSheet) {
    this.b = styleSheet;
  }

  private final bq b() {
    return b.g(a++);
  }

  @Override
  public final void a() {
    a = 0;
  }

  @Override
  public final boolean hasNext() {
    return a < b.f.b;
  }

  @Override
  public final Object next() {
    return b();
  }
}
