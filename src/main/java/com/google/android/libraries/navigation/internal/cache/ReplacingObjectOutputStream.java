package com.google.android.libraries.navigation.internal.cache;

import java.io.IOException;
import java.io.ObjectOutputStream;
import java.io.OutputStream;

/**
 * An {@link ObjectOutputStream} with replacement enabled that hands the resolver to every
 * {@link Replaceable} it writes.
 */
final class ReplacingObjectOutputStream extends ObjectOutputStream {
  private final ObjectResolver resolver;

  ReplacingObjectOutputStream(OutputStream out, ObjectResolver resolver) throws IOException {
    super(out);
    this.resolver = resolver;
  }

  final void enableReplacement() {
    // Without this call replaceObject is never invoked, so no Replaceable gets registered.
    super.enableReplaceObject(true);
  }

  @Override
  protected final Object replaceObject(Object object) throws IOException {
    // The object itself is still written unchanged; registration is the only effect.
    if (object instanceof Replaceable) {
      ((Replaceable) object).registerWith(resolver);
    }
    return object;
  }
}
