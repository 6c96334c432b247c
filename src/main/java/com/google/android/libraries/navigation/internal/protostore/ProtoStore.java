/*
 * Keeps proto messages in SharedPreferences as Base64 strings made of one marker byte followed by
 * the serialized bytes. Every read, write and remove first calls ExperimentFlags.checkInitialized
 * and then gives up, with null or false, while UserUnlockState reports storage not ready. Writes
 * and removes commit synchronously and return the commit result.
 */
package com.google.android.libraries.navigation.internal.protostore;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import com.google.android.libraries.navigation.internal.base.Preconditions;
import com.google.android.libraries.navigation.internal.core.ExtensionRegistry;
import com.google.android.libraries.navigation.internal.core.Message2;
import com.google.android.libraries.navigation.internal.core.ParseException2;
import com.google.android.libraries.navigation.internal.core.Parser;
import com.google.android.libraries.navigation.internal.flags.ExperimentFlags;
import com.google.android.libraries.navigation.internal.logging.Logger;
import com.google.android.libraries.navigation.internal.storage.UserUnlockState;

public final class ProtoStore {
  // First byte of a stored value; marks it as a serialized proto.
  private static final byte MARKER_SERIALIZED_PROTO = 1;
  private static final Logger LOG = Logger.forName("com/google/android/libraries/navigation/internal/yc/a");
  /**
   * Resolved on every operation, so SharedPreferences is fetched only when an operation gets past
   * the readiness check.
   */
  private final com.google.android.libraries.navigation.internal.provider.Provider<SharedPreferences> prefs;
  private final Context context;

  ProtoStore(Context context, com.google.android.libraries.navigation.internal.provider.Provider<SharedPreferences> prefs) {
    this.context = context;
    this.prefs = prefs;
  }

  private final boolean writeBytes(String key, byte marker, byte[] value) {
    ExperimentFlags.checkInitialized();
    if (!UserUnlockState.isStorageReady(this.context)) {
      return false;
    }
    // Example: a 3-byte message b0 b1 b2 is stored as the 4 bytes marker, b0, b1, b2 before Base64
    // encoding with flags 0 (DEFAULT).
    byte[] v = new byte[value.length + 1];
    v[0] = marker;
    System.arraycopy(value, 0, v, 1, value.length);
    String encoded = Base64.encodeToString(v, 0);
    return this.prefs.get().edit().putString(key, encoded).commit();
  }

  private final byte[] readBytes(String key) {
    ExperimentFlags.checkInitialized();
    if (!UserUnlockState.isStorageReady(this.context)) {
      return null;
    }
    String encoded = this.prefs.get().getString(key, "");
    return Base64.decode(encoded, 0);
  }

  public final <T extends Message2> T readProto(String key, Parser<T> parser) {
    byte[] bytes = readBytes(key);
    // Rejects storage not ready, a value that decodes to no bytes, and any value whose first byte
    // is not the proto marker.
    if (bytes == null || bytes.length == 0 || bytes[0] != MARKER_SERIALIZED_PROTO) {
      return null;
    }
    try {
      // Parses past the marker, from offset 1 with length n minus 1 and no extensions; a parse
      // failure yields null just like a missing value.
      return (T) parser.parseFrom(bytes, 1, bytes.length - 1, ExtensionRegistry.getEmptyRegistry());
    }
    catch (ParseException2 e) {
      return null;
    }
  }

  public final <T extends Message2> boolean writeProto(String key, T value) {
    return writeBytes(key, MARKER_SERIALIZED_PROTO, Preconditions.checkNotNull(value).toByteArray());
  }

  public final boolean remove(String key) {
    ExperimentFlags.checkInitialized();
    if (!UserUnlockState.isStorageReady(this.context)) {
      return false;
    }
    return this.prefs.get().edit().remove(key).commit();
  }
}
