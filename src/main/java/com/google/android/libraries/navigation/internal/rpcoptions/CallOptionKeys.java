package com.google.android.libraries.navigation.internal.rpcoptions;

import com.google.android.libraries.navigation.internal.afv.k_2;
import com.google.android.libraries.navigation.internal.eventbus2.LogTag;

/** Keys to retrieve call options from gRPC calls. */
public final class CallOptionKeys {
  /** A call option carrying a constant RPC path for network stats. */
  public static final k_2<LogTag> rpcPathKey =
      k_2.a("com.google.android.libraries.grpc.CallOptionsKeys.CONSTANT_RPC_PATH_KEY");
}
