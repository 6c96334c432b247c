/*
 * Defines one String-typed extension on ExtendableMessage, built once in the static block from its
 * default instance, a fixed number and ej.STRING. registerExtension hands that single object to an
 * ah registry.
 */
package com.google.android.libraries.navigation.internal.extensions;

import com.google.android.libraries.navigation.internal.core.ah;
import com.google.android.libraries.navigation.internal.core.at;
import com.google.android.libraries.navigation.internal.core.ej;
import com.google.android.libraries.navigation.internal.messages.ExtendableMessage;

// String extension of the ExtendableMessage message.
public final class Extensions {
  public static final at.h_2<ExtendableMessage, String> STRING_EXTENSION;

  static {
    STRING_EXTENSION = at.a(ExtendableMessage.DEFAULT_INSTANCE, "", null, null, 309459711, ej.STRING, String.class);
  }

  // Registers the extension with the given registry.
  public static void registerExtension(ah registry) {
    // Every call passes the same final STRING_EXTENSION object, which is already set once the
    // class has loaded.
    registry.a(STRING_EXTENSION);
  }
}
