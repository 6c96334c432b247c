/*
 * Immutable record of a package name, a version code, and lists of signature and digest byte
 * arrays, all set once through its private constructor.
 */
package com.google.android.libraries.navigation.internal.signature;

import com.google.android.libraries.navigation.internal.zv.dy;

final class TrustedPackage {
   public final String name;
   public final long versionCode;
   public final dy<byte[]> signatures;
   public final dy<byte[]> digests;

   private TrustedPackage(String name, long versionCode, dy<byte[]> signatures, dy<byte[]> digests) {
      this.name = name;
      this.versionCode = versionCode;
      this.signatures = signatures;
      this.digests = digests;
   }
}
