package com.google.android.libraries.navigation.internal.config2;

import java.io.IOException;

/**
 * Simple interface for converting from I to O.
 *
 * <p>Conversion may fail with an {@link IOException}.
 */
public interface Converter2<I, O> {

  O convert(I i) throws IOException;
}
