/*
 * Decides whether an installed package is correctly signed and acceptable, with checks run in a
 * fixed order. First, packages whose version code is below a minimum are rejected. Next, the
 * package's APK is parsed for its signing data. Then at least one of its certificates must match a
 * trusted entry by exact encoded bytes. Finally, the single signer's certificate is compared with
 * the certificate the platform reports for the package. Each failing step returns its own
 * VerificationResult, and every result after the signing-data check carries the certificate list.
 */
package com.google.android.libraries.navigation.internal.signature;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import com.google.android.libraries.navigation.internal.apkverifier.Address;
import com.google.android.libraries.navigation.internal.apkverifier.ApkAnalyzer;
import com.google.android.libraries.navigation.internal.apkverifier.ApkAnalyzerBuilder;
import com.google.android.libraries.navigation.internal.apkverifier.CertificateHolder;
import com.google.android.libraries.navigation.internal.apkverifier.SigningInfo;
import com.google.android.libraries.navigation.internal.common.wrappers.PackageManagerWrappers;
import com.google.android.libraries.navigation.internal.platform.PlatformSignatures;
import com.google.android.libraries.navigation.internal.zv.dy;

import java.io.File;
import java.security.cert.CertificateEncodingException;
import java.security.cert.X509Certificate;
import java.util.Arrays;
import java.util.Iterator;

public final class PackageSignatureChecker {
   private final Context context;
   private final String packageName;
   private final long minVersionCode;

   public PackageSignatureChecker(Context context, String packageName, long minVersionCode) {
      this.context = context;
      this.packageName = packageName;
      this.minVersionCode = minVersionCode;
   }

   /**
    * Finds the installed APK file through the package's application info and builds an analyzer
    * over that file.
    */
   private static ApkAnalyzer loadApkInfo(Context context, String packageName) throws PackageManager.NameNotFoundException {
      ApplicationInfo info = PackageManagerWrappers.forContext(context).getApplicationInfo(packageName, 0);
      ApkAnalyzerBuilder builder = new ApkAnalyzerBuilder(new File(info.sourceDir));
      // Only the running platform version is checked.
      builder.maxSdkVersion = builder.minSdkVersion = Build.VERSION.SDK_INT;
      return builder.build();
   }

   public final VerificationResult verify() throws PackageManager.NameNotFoundException {
      // The version check comes first, so an outdated package is rejected before its APK is opened
      // or parsed.
      if (getVersionCode(this.context, this.packageName) < this.minVersionCode) {
         return VerificationResult.versionTooOld();
      } else {
         SigningInfo signingInfo = loadApkInfo(this.context, this.packageName).analyze(null);
         // When the analysis marks the signing data invalid, no certificate comparison runs at
         // all.
         if (!signingInfo.valid) {
            return VerificationResult.notVerified();
         } else {
            dy<X509Certificate> certificates = certificatesOf(signingInfo.certificates);
            if (!containsTrustedCertificate(certificates, TrustedCertificates.trustedCertificates)) {
               return VerificationResult.untrusted(certificates);
            } else {
               // Passing the trust check does not decide the result; the outcome depends on
               // matching the signer against this platform certificate.
               byte[] platformCertificate = PlatformSignatures.getSigningCertificate(this.context, this.packageName);
               return resultFor(signingInfo, platformCertificate, certificates);
            }
         }
      }
   }

   /**
    * Uses the holder's own certificate list unless it is null or empty. In that case it uses the
    * fallback list, and if the fallback is null too it returns dy.g().
    */
   private static dy<X509Certificate> certificatesOf(CertificateHolder holder) {
      if (holder.certificates != null && !holder.certificates.isEmpty()) {
         return dy.a(holder.certificates);
      } else {
         return holder.fallbackCertificates() != null ? dy.a(holder.fallbackCertificates()) : dy.g();
      }
   }

   /**
    * Returns true on the first certificate whose encoding equals any trusted entry byte for byte.
    * Certificates that cannot be encoded are skipped, and an empty certificate list yields false.
    */
   private static boolean containsTrustedCertificate(dy<X509Certificate> certificates, dy<EncodedCertificate> trusted) {
      Iterator certificateIterator = certificates.iterator();

      while(certificateIterator.hasNext()) {
         X509Certificate certificate = (X509Certificate)certificateIterator.next();
         byte[] encoded = encodeCertificate(certificate);
         if (encoded != null) {
            Iterator trustedIterator = trusted.iterator();

            while(trustedIterator.hasNext()) {
               EncodedCertificate trustedCertificate = (EncodedCertificate)trustedIterator.next();
               if (Arrays.equals(encoded, trustedCertificate.bytes)) {
                  return true;
               }
            }
         }
      }

      return false;
   }

   /**
    * A null platform certificate gives an error, and more than one entry in either signer list
    * gives multipleSigners. Otherwise the secondary signer wins over the primary, so an APK with
    * one primary and one secondary signer is judged by the secondary.
    */
   private static VerificationResult resultFor(SigningInfo signingInfo, byte[] platformCertificate, dy<X509Certificate> certificates) {
      if (platformCertificate == null) {
         return VerificationResult.error("Cannot retrieve certificate from platform.", certificates);
      } else if (signingInfo.primary.size() > 1 || signingInfo.secondary.size() > 1) {
         return VerificationResult.multipleSigners(certificates);
      } else {
         Address signer;
         if (!signingInfo.secondary.isEmpty()) {
            signer = signingInfo.secondary.get(0);
         } else {
            if (signingInfo.primary.isEmpty()) {
               // Both signer lists are empty here, so there is no certificate to compare.
               return VerificationResult.noSigner(certificates);
            }

            signer = signingInfo.primary.get(0);
         }

         byte[] signerCertificate = encodeCertificate(signer.certificate);
         if (signerCertificate == null) {
            return VerificationResult.error("Signing cert cannot be encoded", certificates);
         } else {
            // Success requires the signer's encoded certificate and the platform certificate to be
            // identical byte arrays.
            return Arrays.equals(signerCertificate, platformCertificate) ? VerificationResult.success(certificates) : VerificationResult.mismatch(certificates);
         }
      }
   }

   /**
    * Returns null instead of throwing, so callers treat an unencodable certificate as a non-match
    * or an error.
    */
   private static byte[] encodeCertificate(X509Certificate certificate) {
      try {
         return certificate.getEncoded();
      } catch (CertificateEncodingException e) {
         return null;
      }
   }

   private static long getVersionCode(Context context, String packageName) throws PackageManager.NameNotFoundException {
      PackageInfo info = PackageManagerWrappers.forContext(context).getPackageInfo(packageName, 0);
      // A null package info yields Long.MAX_VALUE, which always passes the minimum-version check.
      if (info == null) {
         return Long.MAX_VALUE;
      } else if (Build.VERSION.SDK_INT >= 28) {
         return info.getLongVersionCode();
      } else {
         int versionCode = info.versionCode;
         return (long)versionCode;
      }
   }
}
