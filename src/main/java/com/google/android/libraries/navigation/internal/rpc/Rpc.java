package com.google.android.libraries.navigation.internal.rpc;

import com.google.android.libraries.navigation.internal.aax.bb;
import com.google.android.libraries.navigation.internal.core.cg;
import com.google.android.libraries.navigation.internal.requests.RequestContext;
import com.google.android.libraries.navigation.internal.rpcbase.UserMetadata;

/**
 * In GmmServerProtocolRpc, send never throws; failures arrive through the returned future.
 */
public interface Rpc<S extends cg> {
  /** Invokes the given RPC and returns a future of its response. */
  bb<S> send(
      RequestContext requestContext,
      UserMetadata userMetadata);
}
