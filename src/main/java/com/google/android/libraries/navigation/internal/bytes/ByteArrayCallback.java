package com.google.android.libraries.navigation.internal.bytes;

/** A callback that receives a byte array. */
public interface ByteArrayCallback {

  /** Receives the given bytes. */
  void onData(byte[] bytes);
}
