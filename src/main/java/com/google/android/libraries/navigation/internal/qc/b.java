package com.google.android.libraries.navigation.internal.qc;

import java.util.Stack;

/** Synchronized access to a stack of {@code qa.s} entries. */
public final class b {
  public final Stack<com.google.android.libraries.navigation.internal.qa.s> a = new Stack<>();

  /**
   * Throws EmptyStackException on an empty stack; callers can check b() first.
   */
  public final synchronized com.google.android.libraries.navigation.internal.qa.s a() {
    return this.a.peek();
  }

  public final synchronized boolean b() {
    return this.a.isEmpty();
  }
}
