package com.google.android.libraries.navigation.internal.grpc2;

import com.google.android.libraries.navigation.internal.afv.s;

/** A tracer that does nothing. */
final class NoopStreamTracer extends s {}
