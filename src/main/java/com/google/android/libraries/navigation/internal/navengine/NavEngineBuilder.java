/*
 * Fluent contract for assembling a NavEngine: each with* method stores one dependency and returns
 * a builder so calls can be chained, and build() turns the collected values into the engine.
 * NavEngineBuilderImpl implements it, and NavEngines chains all twelve setters before calling
 * build().
 */
package com.google.android.libraries.navigation.internal.navengine;

import android.content.Context;

import com.google.android.libraries.navigation.internal.zt.ah;
import com.google.android.libraries.navigation.internal.zt.bt;

public interface NavEngineBuilder {
    NavEngine build();

    NavEngineBuilder withApiKey(String apiKey);

    NavEngineBuilder withConfig(com.google.android.libraries.navigation.internal.na.a config);

    NavEngineBuilder withContext(Context context);

    NavEngineBuilder withExecutor(com.google.android.libraries.navigation.internal.oo.c executor);

    /**
     * Takes a qj.c, which NavEngineBuilderImpl stores in its featureManager field; NavEngines also
     * casts the same object to qj.b for withResourceStore.
     */
    NavEngineBuilder withFeatureFlags(com.google.android.libraries.navigation.internal.qj.c sessionRecorder);

    /**
     * Takes an od.f_2, which NavEngineBuilderImpl stores in its featureFlags field.
     */
    NavEngineBuilder withFeatureManager(com.google.android.libraries.navigation.internal.od.f_2 featureManager);

    NavEngineBuilder withListener(com.google.android.libraries.navigation.internal.hl.i_2 listener);

    NavEngineBuilder withOverrides(SourceOverrides overrides);

    NavEngineBuilder withResourceProvider(NavigationModule resourceProvider);

    NavEngineBuilder withResourceStore(com.google.android.libraries.navigation.internal.qj.b store);

    NavEngineBuilder withTelemetry(com.google.android.libraries.navigation.internal.tj.d telemetry);

    NavEngineBuilder withUiSupplier(bt<ah<com.google.android.libraries.navigation.internal.aan.e_2.b>> supplier);
}
