/*
 * Stateless singleton check: a(int) returns true only for numbers ArrivalIssueType.forNumber
 * recognizes, so 0, 1 and 2 pass and 3 fails.
 */
package com.google.android.libraries.navigation.internal.navevents2;

import com.google.android.libraries.navigation.internal.core.bd;

final class ArrivalIssueTypeVerifier implements bd {
  private ArrivalIssueTypeVerifier() {
  }

  public static final bd INSTANCE = new ArrivalIssueTypeVerifier();

  @Override
  public final boolean a(int number) {
    return ArrivalIssues.ArrivalIssue.ArrivalIssueType.forNumber(number) != null;
  }
}
