package com.google.android.libraries.navigation.internal.fe;

/** An element which can be visited by an {@link ae}. */
public interface ab {

  /** Accepts a visitor at a position. */
  <K, T extends ae<K>> K a(T visitor, int position);

}
