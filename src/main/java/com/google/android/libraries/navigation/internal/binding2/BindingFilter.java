package com.google.android.libraries.navigation.internal.binding2;

/**
 * A filter for bindings specifying what bindings should be processed. If the filter predicate
 * returns {@code true}, the given binding should be processed. Otherwise the binding should be
 * ignored.
 */
public interface BindingFilter {
  /** Returns {@code true} if the binding for the given key should be accepted. */
  boolean matches(BindingKey bindingKey, ViewBinding<?> binding);

  /** Returns {@code true} if the binding for the given key and subject should be accepted. */
  boolean matchesWithArg(BindingKey bindingKey, Object subject, ViewBinding<?> binding);
}
