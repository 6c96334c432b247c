package com.google.android.libraries.navigation.internal.afm;

import com.google.android.libraries.navigation.internal.core.bd;

// Accepts only numbers that belong to a known ResultCode.
final class ResultCodeVerifier implements bd {
  public static final bd INSTANCE = new ResultCodeVerifier();

  @Override
  public final boolean a(int number) {
    return MapEvents.ProcessResult.ResultCode.forNumber(number) != null;
  }

  private ResultCodeVerifier() {}
}
