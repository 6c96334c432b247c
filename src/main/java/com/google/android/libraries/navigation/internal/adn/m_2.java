/*
 * Cursor over j_2's stroke_style_table: next() returns the shared ay view from j(index) and
 * advances, hasNext() compares with i.b, and a() rewinds.
 */
package com.google.android.libraries.navigation.internal.adn;

final class m_2 extends br {

  private final j_2 b;

  private int a = 0;

  m_2(j_2 styleSheet) {
    this.b = styleSheet;
  }

  private final ay b() {
    return b.j(a++);
  }

  @Override
  public final void a() {
    a = 0;
  }

  @Override
  public final boolean hasNext() {
    return a < b.i.b;
  }

  @Override
  public final Object next() {
    return b();
  }
}
