package com.google.android.libraries.navigation.internal.prompts;

import android.util.Base64;

import com.google.android.apps.gmm.map.api.model.Place;
import com.google.android.libraries.navigation.internal.aah.k_2;

import java.nio.ByteBuffer;

/** Class for hashing sensitive Place values into opaque keys. */
public final class EntryKeyHasher {

  /** Seed for the hashes. */
  private final long seed;

  public EntryKeyHasher(long seed) {
    this.seed = seed;
  }

  public final String encode(Place value) {
    // The seed fills bytes 0-7 and the place id bytes 8-15, so the same id gives a different input
    // under a different seed.
    var bytes = ByteBuffer.allocate(Long.BYTES * 2).putLong(seed).putLong(value.id).array();
    // NO_WRAP keeps the key on a single line.
    return Base64.encodeToString(k_2.a.a(bytes).b(), Base64.NO_WRAP);
  }
}
