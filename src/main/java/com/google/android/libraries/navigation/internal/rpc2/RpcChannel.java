package com.google.android.libraries.navigation.internal.rpc2;

import com.google.android.libraries.navigation.internal.afv.cj;
import com.google.android.libraries.navigation.internal.afv.h_2;

/** Implemented by classes providing an RPC channel to a service. */
public abstract class RpcChannel implements AutoCloseable {
  /** Sends an RPC request. */
  public abstract <ReqT, RespT> RespT call(
      cj<ReqT, RespT> method, ReqT request, h_2 options);
}
