/*
 * Reads a small message from the inherited buffer s: one string slot filled by tag 1
 * (alpha_mask_url) and an int held in the bm a. The string is decoded once and cached until a()
 * clears the slot, the cache and the bm together.
 */
package com.google.android.libraries.navigation.internal.adn;

public final class x extends bh {
  // Slot for alpha_mask_url (0).
  private bg b = new bg(1);
  private String c = null;
  // alpha_mask_url_prefix_index value.
  public bm a = new bm(0);

  private final boolean c() {
    return b.a(0);
  }

  @Override
  final void a() {
    super.a();
    b.a();
    c = null;
    a.a();
  }

  public final String b() {
    // An absent alpha_mask_url yields "", which is cached just like a decoded value.
    if (c != null) return c;
    if (c())
      c = new String(s, b.b(0),
          b.c(0), bh.q);
    else
      c = "";
    return c;
  }

  @Override
  public final String toString() {
    StringBuilder builder = new StringBuilder();
    if (c()) {
      String s = b();
      builder.append("alpha_mask_url: " + '"' + s + '"' + "\n");
    }
    // a.b acts as the presence flag, so an unset index is left out rather than printed as its
    // default.
    if (a.b) {
      int n = a.a;
      builder.append("alpha_mask_url_prefix_index: " + n + "\n");
    }
    return builder.toString();
  }

  @Override
  protected final boolean a(int version, int sinceVersion) {
    // Only key 3 is handled; it stores the second argument through a.a.
    switch (version) {
      case 3:
        a.a(sinceVersion);
        return true;
      default:
        return false;
    }
  }

  @Override
  protected final boolean a(int tag, int offset, int length) {
    switch (tag) {
      case 1:
        b.a(0, offset, length);
        return true;
      default:
        return false;
    }
  }
}
