/*
 * Factory contract that builds a Sampler for a given SamplingConfig.
 */
package com.google.android.libraries.navigation.internal.sampling;

import com.google.android.libraries.navigation.internal.appstate.TelemetryProtos.SamplingConfig;

interface SamplerFactory2 {
    Sampler create(SamplingConfig config);
}
