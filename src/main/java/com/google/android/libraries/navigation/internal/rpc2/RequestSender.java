package com.google.android.libraries.navigation.internal.rpc2;

import com.google.android.libraries.navigation.internal.core.am;

/** Implemented by classes that send an RPC to a remote service. */
public interface RequestSender<T> {
  /** Sends an RPC request and constructs a result. */
  T send(T req, am globs, long timeoutMillis);
}
