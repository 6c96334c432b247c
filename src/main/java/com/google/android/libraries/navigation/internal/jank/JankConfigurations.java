/*
 * Value holder for an enablement object and a per-second rate limit, exposed through
 * DashboardViewModel's accessors. Equality and hashing are by value over both fields, so any two
 * instances with equal parts compare equal.
 */
package com.google.android.libraries.navigation.internal.jank;

import com.google.android.libraries.navigation.internal.xp.a;

final class JankConfigurations extends DashboardViewModel {
   private final a enablement;
   /**
    * Stored as given; no range check is made, so zero or negative values pass through.
    */
   private final int rateLimitPerSecond;

   /**
    * enablement must be non-null, because equals and hashCode call methods on it without a null
    * check.
    */
   JankConfigurations(a enablement, int rateLimitPerSecond) {
      this.enablement = enablement;
      this.rateLimitPerSecond = rateLimitPerSecond;
   }

   @Override
   public final a enablement() {
      return this.enablement;
   }

   @Override
   public final int rateLimitPerSecond() {
      return this.rateLimitPerSecond;
   }

   @Override
   public final boolean equals(Object o) {
      // Compares against any DashboardViewModel through its accessors, so an instance of another
      // implementation with the same values is also equal.
      return o == this
         ? true
         : o instanceof DashboardViewModel
            && this.enablement.equals(((DashboardViewModel)o).enablement()) && this.rateLimitPerSecond == ((DashboardViewModel)o).rateLimitPerSecond();
   }

   @Override
   public final int hashCode() {
      // Uses the 1000003 multiplier and XOR scheme with wrapping int arithmetic; two instances
      // that differ only in rate, say 1 and 2, differ only in the low bits of the result.
      return (this.enablement.hashCode() ^ 1000003) * 1000003 ^ this.rateLimitPerSecond;
   }

   @Override
   public final String toString() {
      String enablementText = String.valueOf(this.enablement);
      int rateLimit = this.rateLimitPerSecond;
      // 63 is a capacity hint that covers the fixed text and a typical int.
      return new StringBuilder(63 + String.valueOf(enablementText).length())
         .append("JankConfigurations{enablement=")
         .append(enablementText)
         .append(", rateLimitPerSecond=")
         .append(rateLimit)
         .append("}")
         .toString();
   }
}
