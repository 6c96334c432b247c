/*
 * Implements both CachedData and PayloadHolder with fixed answers: it reports cached but not
 * ready, not compressed and without a payload, while getData returns null.
 */
package com.google.android.libraries.navigation.internal.empty;

import com.google.android.libraries.navigation.internal.markers.CachedData;
import com.google.android.libraries.navigation.internal.markers.PayloadHolder;

public final class EmptyResult implements CachedData, PayloadHolder {
   private static final byte[] EMPTY_BYTES = new byte[0];

   @Override
   public final byte[] getPayload() {
      // One zero-length array is shared by every call and every instance; an empty array has no
      // elements to change.
      return EMPTY_BYTES;
   }

   @Override
   public final byte[] getData() {
      return null;
   }

   @Override
   public final boolean isCompressed() {
      return false;
   }

   @Override
   public final boolean isCached() {
      return true;
   }

   @Override
   public final boolean isReady() {
      return false;
   }

   @Override
   public final boolean hasPayload() {
      return false;
   }
}
