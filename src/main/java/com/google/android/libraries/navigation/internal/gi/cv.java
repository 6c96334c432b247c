/*
 * Extends bm with a boolean query b() and a bulk a() taking ops.
 */
package com.google.android.libraries.navigation.internal.gi;

import java.util.Collection;

public interface cv extends bm {

  boolean b();

  void a(Collection<com.google.android.libraries.navigation.internal.et.bp> ops);
}
