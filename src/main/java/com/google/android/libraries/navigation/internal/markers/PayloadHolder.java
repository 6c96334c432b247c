package com.google.android.libraries.navigation.internal.markers;

/** Interface for components which can have an associated payload. */
public interface PayloadHolder {
  // Returns the payload bytes.
  public byte[] getPayload();

  // Whether this component has a payload.
  public boolean hasPayload();
}
