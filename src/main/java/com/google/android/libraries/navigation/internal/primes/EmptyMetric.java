package com.google.android.libraries.navigation.internal.primes;

/** Metric that does nothing, used where the package metric is unavailable. */
final class EmptyMetric extends Metric {}
