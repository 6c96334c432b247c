/*
 * Gives read access to a style sheet message held as raw bytes in the inherited buffer s, and
 * decodes parts only when they are asked for. During parsing, each field is reported to a(tag,
 * offset, length), which records its span in a bk table for repeated fields or in a bg slot for
 * the three single fields. Each accessor then points one cached view object per table at the
 * requested span, so a view returned for one index is overwritten by the next call on the same
 * table. Decoded strings stay cached until a() resets every span, view and cache so the instance
 * can be reused.
 */
package com.google.android.libraries.navigation.internal.adn;

import java.util.ArrayList;
import java.util.List;

public final class j_2 extends bh {
  // Slots for url_prefix (0), url_suffix (1) and style_table_consistency_key (2).
  private bg o = new bg(3);
  // multi_zoom_style entries.
  public bk a = new bk();
  /**
   * Cached view for multi_zoom_style entries; it is created on the first call to a(int) and
   * re-pointed on every call, and each private view field below follows the same pattern.
   */
  private h_2 p;
  // area_style_table entries.
  public bk b = new bk();
  private c t;
  // label_style_table entries.
  public bk c = new bk();
  private ag u;
  // line_style_table entries.
  public bk d = new bk();
  private am v;
  // shader_op_style_table entries.
  public bk e = new bk();
  private az w;
  // volume_style_table entries.
  public bk f = new bk();
  private bq x;
  // raster_style_table entries.
  public bk g = new bk();
  private aw y;
  // sub_styles_style_table entries.
  public bk h = new bk();
  private bb z;
  // stroke_style_table entries.
  public bk i = new bk();
  private ay A;
  // icon_style_table entries.
  public bk j = new bk();
  private af B;
  // annotation_ranking_options_style_table entries.
  public bk k = new bk();
  private d C;
  // url_table entries.
  public bk l = new bk();
  /**
   * url_table strings decoded by g(); an empty list means they have not been decoded yet.
   */
  private List<String> D = new ArrayList<>();
  /**
   * url_prefix decoded by b(); null until the first read, then the string, or "" when the field is
   * absent.
   */
  private String E = null;
  private String F = null;
  // named_style entries.
  public bk m = new bk();
  private an G;
  private bj H;
  // animation_table entries.
  public bk n = new bk();
  private b I;

  /**
   * Passes this instance to one cursor object per table; cursors such as k_2 and t keep only the
   * reference and their own index, and read counts and views back through this class.
   */
  public j_2() {
    new i_2(this);
    new t(this);
    new s(this);
    new v(this);
    new u(this);
    new l_2(this);
    new k_2(this);
    new n_2(this);
    new m_2(this);
    new p(this);
    new o_2(this);
    new r(this);
    new q(this);
  }

  /**
   * Creates the h_2 view once, then rebinds it to the index-th multi_zoom_style span, so a caller
   * still holding an earlier result sees it change.
   */
  public final h_2 a(int index) {
    if (p == null) {
      p = new h_2();
    }
    p.a(
        s, a.b(index), a.c(index));
    return p;
  }

  public final String b() {
    // The cache is checked first, so the bytes are decoded at most once between resets; an absent
    // url_prefix yields "", which is cached too.
    if (E != null) return E;
    if (c())
      E = new String(s, o.b(0),
          o.c(0), bh.q);
    else
      E = "";
    return E;
  }

  public final c c(int index) {
    if (t == null) {
      t = new c();
    }
    t.a(
        s, b.b(index), b.c(index));
    return t;
  }

  public final ag d(int index) {
    if (u == null) {
      u = new ag();
    }
    u.a(
        s, c.b(index), c.c(index));
    return u;
  }

  public final am e(int index) {
    if (v == null) {
      v = new am();
    }
    v.a(
        s, d.b(index), d.c(index));
    return v;
  }

  public final az f(int index) {
    if (w == null) {
      w = new az();
    }
    w.a(
        s, e.b(index), e.c(index));
    return w;
  }

  public final bq g(int index) {
    if (x == null) {
      x = new bq();
    }
    x.a(
        s, f.b(index), f.c(index));
    return x;
  }

  public final aw h(int index) {
    if (y == null) {
      y = new aw();
    }
    y.a(
        s, g.b(index), g.c(index));
    return y;
  }

  public final bb i(int index) {
    if (z == null) {
      z = new bb();
    }
    z.a(
        s, h.b(index), h.c(index));
    return z;
  }

  public final ay j(int index) {
    if (A == null) {
      A = new ay();
    }
    A.a(
        s, i.b(index), i.c(index));
    return A;
  }

  public final af k(int index) {
    if (B == null) {
      B = new af();
    }
    B.a(
        s, j.b(index), j.c(index));
    return B;
  }

  public final d l(int index) {
    if (C == null) {
      C = new d();
    }
    C.a(
        s, k.b(index),
        k.c(index));
    return C;
  }

  /**
   * The index goes straight to the decoded ArrayList, so an index outside the url_table throws
   * IndexOutOfBoundsException.
   */
  public final String m(int index) {
    return g().get(index);
  }

  public final an n(int index) {
    if (G == null) {
      G = new an();
    }
    G.a(
        s, m.b(index), m.c(index));
    return G;
  }

  public final b o(int index) {
    if (I == null) {
      I = new b();
    }
    I.a(
        s, n.b(index), n.c(index));
    return I;
  }

  /**
   * Reads a long from inside the index-th multi_zoom_style span through the inherited a(...),
   * passing 1 and -1L, without touching the h_2 view.
   */
  public final long p(int index) {
    return a(a.b(index), a.c(index), 1, -1L);
  }

  /**
   * Prints the fields in a fixed order that differs from tag order. It goes through the accessors,
   * so it rebinds every shared view and fills the string caches as a side effect.
   */
  @Override
  public final String toString() {
    StringBuilder builder = new StringBuilder();
    for (int i = 0, length = a.b; i < length; i++) {
      // Nested output ends with a newline, which the replace turns into "\n  "; trimming two
      // characters restores it. Example: "x: 1\n" becomes "x: 1\n  ", then "x: 1\n", and is
      // printed as "multi_zoom_style {\n  x: 1\n}\n".
      String s = a(i).toString().replace("\n", "\n  ");
      if (s.endsWith("  ")) {
        s = s.substring(0, s.length() - 2);
      }
      builder.append("multi_zoom_style {\n  " + s + "}\n");
    }
    for (int i = 0, length = b.b; i < length; i++) {
      String s = c(i).toString().replace("\n", "\n  ");
      if (s.endsWith("  ")) {
        s = s.substring(0, s.length() - 2);
      }
      builder.append("area_style_table {\n  " + s + "}\n");
    }
    for (int i = 0, length = c.b; i < length; i++) {
      String s = d(i).toString().replace("\n", "\n  ");
      if (s.endsWith("  ")) {
        s = s.substring(0, s.length() - 2);
      }
      builder.append("label_style_table {\n  " + s + "}\n");
    }
    for (int i = 0, length = d.b; i < length; i++) {
      String s = e(i).toString().replace("\n", "\n  ");
      if (s.endsWith("  ")) {
        s = s.substring(0, s.length() - 2);
      }
      builder.append("line_style_table {\n  " + s + "}\n");
    }
    for (int i = 0, length = e.b; i < length; i++) {
      String s = f(i).toString().replace("\n", "\n  ");
      if (s.endsWith("  ")) {
        s = s.substring(0, s.length() - 2);
      }
      builder.append("shader_op_style_table {\n  " + s + "}\n");
    }
    for (int i = 0, length = f.b; i < length; i++) {
      String s = g(i).toString().replace("\n", "\n  ");
      if (s.endsWith("  ")) {
        s = s.substring(0, s.length() - 2);
      }
      builder.append("volume_style_table {\n  " + s + "}\n");
    }
    for (int i = 0, length = g.b; i < length; i++) {
      String s = h(i).toString().replace("\n", "\n  ");
      if (s.endsWith("  ")) {
        s = s.substring(0, s.length() - 2);
      }
      builder.append("raster_style_table {\n  " + s + "}\n");
    }
    for (int i = 0, length = h.b; i < length; i++) {
      String s = i(i).toString().replace("\n", "\n  ");
      if (s.endsWith("  ")) {
        s = s.substring(0, s.length() - 2);
      }
      builder.append("sub_styles_style_table {\n  " + s + "}\n");
    }
    // this.i is needed because the loop variable i hides the stroke_style_table field.
    for (int i = 0, length = this.i.b; i < length; i++) {
      String s = j(i).toString().replace("\n", "\n  ");
      if (s.endsWith("  ")) {
        s = s.substring(0, s.length() - 2);
      }
      builder.append("stroke_style_table {\n  " + s + "}\n");
    }
    for (int i = 0, length = j.b; i < length; i++) {
      String s = k(i).toString().replace("\n", "\n  ");
      if (s.endsWith("  ")) {
        s = s.substring(0, s.length() - 2);
      }
      builder.append("icon_style_table {\n  " + s + "}\n");
    }
    for (int i = 0, length = k.b; i < length; i++) {
      String s = l(i).toString().replace("\n", "\n  ");
      if (s.endsWith("  ")) {
        s = s.substring(0, s.length() - 2);
      }
      builder.append("annotation_ranking_options_style_table {\n  " + s + "}\n");
    }
    for (int i = 0, length = l.b; i < length; i++) {
      String s = m(i);
      builder.append("url_table: " + '"' + s + '"' + "\n");
    }
    if (c()) {
      String s = b();
      builder.append("url_prefix: " + '"' + s + '"' + "\n");
    }
    if (e()) {
      String s = d();
      builder.append("url_suffix: " + '"' + s + '"' + "\n");
    }
    for (int i = 0, length = m.b; i < length; i++) {
      String s = n(i).toString().replace("\n", "\n  ");
      if (s.endsWith("  ")) {
        s = s.substring(0, s.length() - 2);
      }
      builder.append("named_style {\n  " + s + "}\n");
    }
    // The key is printed through bj's toString and wrapped in quotes.
    if (h()) {
      String s = String.valueOf(f());
      builder.append("style_table_consistency_key: " + '"' + s + '"' + "\n");
    }
    for (int i = 0, length = n.b; i < length; i++) {
      String s = o(i).toString().replace("\n", "\n  ");
      if (s.endsWith("  ")) {
        s = s.substring(0, s.length() - 2);
      }
      builder.append("animation_table {\n  " + s + "}\n");
    }

    return builder.toString();
  }

  // Decodes the url_table entries once and caches them.
  private final List<String> g() {
    // Emptiness doubles as the not-yet-decoded flag; when the url_table is empty, the loop simply
    // runs zero times on each call.
    if (D.isEmpty()) {
      for (int i = 0, length = l.b; i < length; i++) {
        D.add(new String(s, l.b(i),
            l.c(i), bh.q));
      }
    }
    return D;
  }

  private final boolean h() {
    return o.a(2);
  }

  /**
   * Clears every span table and slot, resets any view already created and drops the decoded string
   * caches, so text from the previous buffer is not returned after reuse.
   */
  @Override
  final void a() {
    super.a();
    o.a();
    a.a();
    if (p != null) {
      p.a();
    }
    b.a();
    if (t != null) {
      t.a();
    }
    c.a();
    if (u != null) {
      u.a();
    }
    d.a();
    if (v != null) {
      v.a();
    }
    e.a();
    if (w != null) {
      w.a();
    }
    f.a();
    if (x != null) {
      x.a();
    }
    g.a();
    if (y != null) {
      y.a();
    }
    h.a();
    if (z != null) {
      z.a();
    }
    i.a();
    if (A != null) {
      A.a();
    }
    j.a();
    if (B != null) {
      B.a();
    }
    k.a();
    if (C != null) {
      C.a();
    }
    l.a();
    D.clear();
    E = null;
    F = null;
    m.a();
    if (G != null) {
      G.a();
    }
    // H is not reset through a(); only its a field is set back to bh.r.
    if (H != null) {
      H.a = bh.r;
    }
    n.a();
    if (I != null) {
      I.a();
    }
  }

/**
 * True once tag 11 (url_prefix) has filled slot 0; b() uses it to choose between decoding and "".
 */
public final boolean c(){
  return o.a(0);
}

  public final String d() {
    if (F != null) return F;
    if (e())
      F = new String(s, o.b(1),
          o.c(1), bh.q);
    else
      F = "";
    return F;
  }

public final boolean e(){
  return o.a(1);
}

  /**
   * Unlike b() and d(), this rebinds H on every call; when slot 2 is empty it binds the span (0,
   * 0), so the caller still gets a view.
   */
  public final bj f() {
    if (H == null) {
      H = new bj();
    }
    if (!o.a(2)) {
      H.a(s, 0, 0);
      return H;
    }
    H.a(s, o.b(2), o.c(2));
    return H;
  }

  @Override
  protected final boolean a(int tag, int offset, int length) {
    // Tags do not follow field order: 8 fills i (stroke), 9 fills j (icon), 16 fills k (annotation
    // ranking) and 17 fills h (sub styles).
    switch (tag) {
      case 1:
        a.a(offset, length);
        return true;
      case 2:
        b.a(offset, length);
        return true;
      case 3:
        c.a(offset, length);
        return true;
      case 4:
        d.a(offset, length);
        return true;
      case 5:
        e.a(offset, length);
        return true;
      case 6:
        f.a(offset, length);
        return true;
      case 7:
        g.a(offset, length);
        return true;
      case 8:
        i.a(offset, length);
        return true;
      case 9:
        j.a(offset, length);
        return true;
      case 10:
        l.a(offset, length);
        return true;
      // Tags 11, 12 and 15 fill slots 0, 1 and 2 of o instead of a table.
      case 11:
        o.a(0, offset, length);
        return true;
      case 12:
        o.a(1, offset, length);
        return true;
      case 13:
        m.a(offset, length);
        return true;
      case 15:
        o.a(2, offset, length);
        return true;
      case 16:
        k.a(offset, length);
        return true;
      case 17:
        h.a(offset, length);
        return true;
      case 18:
        n.a(offset, length);
        return true;
      // Any other tag, 14 included, returns false.
      default:
        return false;
    }
  }
}
