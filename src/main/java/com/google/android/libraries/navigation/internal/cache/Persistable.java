package com.google.android.libraries.navigation.internal.cache;

import java.io.IOException;
import java.io.Serializable;

/**
 * An object that performs its own work when {@link CacheSerializer} writes it to or reads it from
 * a byte stream.
 */
@Deprecated
public interface Persistable extends Serializable {
  /** Called when the object is written instead of writing it to the stream. */
  void onWrite() throws IOException;

  /** Called on a newly constructed instance when the object is read. */
  void onRead() throws IOException;
}
