/*
 * Collects the engine's dependencies through chained with* calls and turns them into a
 * MapServiceComponent in build(). Ten of the public with* methods forward to private set* twins,
 * and each twin passes its argument through j_2.a before storing it. withConfig and withListener
 * instead assign their argument as given. Calling the same setter again replaces the earlier
 * value, and no field is read until build(). The fields are plain and unsynchronized, so filling
 * one instance from several threads needs outside locking.
 */
package com.google.android.libraries.navigation.internal.navengine;

import android.content.Context;

import com.google.android.libraries.navigation.internal.afs.j_2;
import com.google.android.libraries.navigation.internal.zt.ah;
import com.google.android.libraries.navigation.internal.zt.bt;

final class NavEngineBuilderImpl implements NavEngineBuilder {
    /**
     * Optional: only withListener sets this, and build() hands it to the component without a j_2.a
     * check.
     */
    private com.google.android.libraries.navigation.internal.hl.i_2 listener;
    /**
     * Optional like listener: only withConfig fills it, and build() does not check it.
     */
    private com.google.android.libraries.navigation.internal.na.a config;
    private Context context;
    private String apiKey;
    /**
     * Holds the od.f_2 passed to withFeatureManager.
     */
    private com.google.android.libraries.navigation.internal.od.f_2 featureFlags;
    private com.google.android.libraries.navigation.internal.qj.b resourceStore;
    /**
     * Holds the SourceOverrides passed to withOverrides.
     */
    private SourceOverrides registry;
    /**
     * Holds the qj.c passed to withFeatureFlags.
     */
    private com.google.android.libraries.navigation.internal.qj.c featureManager;
    private com.google.android.libraries.navigation.internal.tj.d telemetry;
    private com.google.android.libraries.navigation.internal.oo.c executor;
    private bt<ah<com.google.android.libraries.navigation.internal.aan.e_2.b>> uiSupplier;
    private NavigationModule resourceProvider;

    // Verifies that every required binding was set before creating the component.
    @Override
    public final NavEngine build() {
        // Each required field is paired with its class for j_2.a. config and listener are left
        // out, so they can still be null when the component is built.
        j_2.a(this.apiKey, String.class);
        j_2.a(this.context, Context.class);
        j_2.a(this.featureManager, com.google.android.libraries.navigation.internal.qj.c.class);
        j_2.a(this.resourceStore, com.google.android.libraries.navigation.internal.qj.b.class);
        j_2.a(this.registry, SourceOverrides.class);
        j_2.a(this.resourceProvider, NavigationModule.class);
        j_2.a(this.featureFlags, com.google.android.libraries.navigation.internal.od.f_2.class);
        j_2.a(this.telemetry, com.google.android.libraries.navigation.internal.tj.d.class);
        j_2.a(this.executor, com.google.android.libraries.navigation.internal.oo.c.class);
        // Only the raw bt class can be given here, because generic type arguments are erased at
        // runtime.
        j_2.a(this.uiSupplier, bt.class);
        // The constructor's argument order does not follow the setter names. The qj.c from
        // withFeatureFlags goes in the slot after config, and the od.f_2 from withFeatureManager
        // goes in the slot after resourceStore. Keep this order if fields are renamed.
        return new MapServiceComponent(this.resourceProvider, this.registry, this.apiKey, this.context, this.config, this.featureManager, this.resourceStore, this.featureFlags, this.telemetry, this.executor, this.uiSupplier, this.listener);
    }

    /**
     * Each private twin like this one returns the concrete NavEngineBuilderImpl and stores the
     * value returned by j_2.a, not the raw argument. The public with* method only forwards to it.
     */
    private final NavEngineBuilderImpl setApiKey(String string) {
        this.apiKey = j_2.a(string);
        return this;
    }

    @Override
    public final NavEngineBuilder withApiKey(String string) {
        return this.setApiKey(string);
    }

    private final NavEngineBuilderImpl setContext(Context context) {
        this.context = j_2.a(context);
        return this;
    }

    @Override
    public final NavEngineBuilder withContext(Context context) {
        return this.setContext(context);
    }

    /**
     * Writes the qj.c into featureManager, which build() passes as the sixth constructor argument.
     */
    private final NavEngineBuilderImpl setFeatureFlags(com.google.android.libraries.navigation.internal.qj.c sessionRecorder) {
        this.featureManager = j_2.a(sessionRecorder);
        return this;
    }

    @Override
    public final NavEngineBuilder withFeatureFlags(com.google.android.libraries.navigation.internal.qj.c sessionRecorder) {
        return this.setFeatureFlags(sessionRecorder);
    }

    private final NavEngineBuilderImpl setResourceStore(com.google.android.libraries.navigation.internal.qj.b store) {
        this.resourceStore = j_2.a(store);
        return this;
    }

    @Override
    public final NavEngineBuilder withResourceStore(com.google.android.libraries.navigation.internal.qj.b store) {
        return this.setResourceStore(store);
    }

    private final NavEngineBuilderImpl setOverrides(SourceOverrides sourceOverrides) {
        this.registry = j_2.a(sourceOverrides);
        return this;
    }

    @Override
    public final NavEngineBuilder withOverrides(SourceOverrides sourceOverrides) {
        return this.setOverrides(sourceOverrides);
    }

    private final NavEngineBuilderImpl setResourceProvider(NavigationModule navigationModule) {
        this.resourceProvider = j_2.a(navigationModule);
        return this;
    }

    @Override
    public final NavEngineBuilder withResourceProvider(NavigationModule navigationModule) {
        return this.setResourceProvider(navigationModule);
    }

    /**
     * Writes the od.f_2 into featureFlags, which build() passes as the eighth constructor
     * argument.
     */
    private final NavEngineBuilderImpl setFeatureManager(com.google.android.libraries.navigation.internal.od.f_2 featureManager) {
        this.featureFlags = j_2.a(featureManager);
        return this;
    }

    @Override
    public final NavEngineBuilder withFeatureManager(com.google.android.libraries.navigation.internal.od.f_2 featureManager) {
        return this.setFeatureManager(featureManager);
    }

    private final NavEngineBuilderImpl setTelemetry(com.google.android.libraries.navigation.internal.tj.d telemetry) {
        this.telemetry = j_2.a(telemetry);
        return this;
    }

    @Override
    public final NavEngineBuilder withTelemetry(com.google.android.libraries.navigation.internal.tj.d telemetry) {
        return this.setTelemetry(telemetry);
    }

    private final NavEngineBuilderImpl setExecutor(com.google.android.libraries.navigation.internal.oo.c executor) {
        this.executor = j_2.a(executor);
        return this;
    }

    @Override
    public final NavEngineBuilder withExecutor(com.google.android.libraries.navigation.internal.oo.c executor) {
        return this.setExecutor(executor);
    }

    private final NavEngineBuilderImpl setUiSupplier(bt<ah<com.google.android.libraries.navigation.internal.aan.e_2.b>> supplier) {
        this.uiSupplier = j_2.a(supplier);
        return this;
    }

    @Override
    public final NavEngineBuilder withUiSupplier(bt<ah<com.google.android.libraries.navigation.internal.aan.e_2.b>> supplier) {
        return this.setUiSupplier(supplier);
    }

    /**
     * Plain assignment with no j_2.a call: null is stored as is, and build() passes config on
     * unchecked.
     */
    @Override
    public final NavEngineBuilder withConfig(com.google.android.libraries.navigation.internal.na.a config) {
        this.config = config;
        return this;
    }

    /**
     * Like withConfig, this skips j_2.a, so a null listener reaches the component unchanged.
     */
    @Override
    public final NavEngineBuilder withListener(com.google.android.libraries.navigation.internal.hl.i_2 listener) {
        this.listener = listener;
        return this;
    }
}
