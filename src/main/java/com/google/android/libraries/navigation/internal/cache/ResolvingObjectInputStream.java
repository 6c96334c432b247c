/*
 * Reads Java-serialized objects and, once enableResolution has run, swaps each Replaceable holding
 * a non-null key for the object the resolver returns for that key.
 */
package com.google.android.libraries.navigation.internal.cache;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;

/**
 * An {@link ObjectInputStream} with resolution enabled that resolves a {@link Replaceable} holding
 * a key through the resolver.
 */
final class ResolvingObjectInputStream extends ObjectInputStream {
  private final ObjectResolver resolver;

  ResolvingObjectInputStream(InputStream in, ObjectResolver resolver) throws IOException {
    super(in);
    this.resolver = resolver;
  }

  final void enableResolution() {
    super.enableResolveObject(true);
  }

  @Override
  protected final Object resolveObject(Object original) throws IOException {
    if (original instanceof Replaceable) {
      final Replaceable replaceable = (Replaceable) original;
      TtlStorageKey key = replaceable.key;
      // A Replaceable without a key, like any other object, is returned as read.
      if (key != null) {
        return resolver.resolve(key);
      }
    }
    return original;
  }
}
