/*
 * Assembles a navigation engine from an Android context, resources and caller-supplied
 * collaborators. create forwards to createInternal. createInternal wraps the inputs into a
 * NavigationModule and a SourceOverrides, runs native and context setup, and makes the preference
 * store, telemetry and executor objects. It then feeds everything to the builder from
 * MapServiceComponent.create() and calls build(). The setup steps run in a fixed order:
 * NativeHelper.a, then the optional preference defaults, then the oo.i_2 runnable, and only after
 * these are the od.f_2 and tl.a objects made from the same context.
 */
package com.google.android.libraries.navigation.internal.navengine;

import android.content.Context;
import android.content.res.Resources;

import androidx.preference.PreferenceManager;

import com.google.android.apps.gmm.map.util.jni.NativeHelper;
import com.google.android.libraries.navigation.internal.zv.eg;

public final class NavEngines {
    // Builds the engine; the optional overrides are not passed on and default preferences are not loaded.
    public static com.google.android.libraries.navigation.internal.hl.g_2 create(Context context, String apiKey, Resources resources, com.google.android.libraries.navigation.internal.na.a tracker, com.google.android.libraries.navigation.internal.qj.c sessionRecorder, boolean loadDefaultPreferences, eg<com.google.android.apps.gmm.map.api.model.x, ? extends com.google.android.libraries.navigation.internal.eq.c> cacheEntries, com.google.android.libraries.navigation.internal.eq.d holder, Context context2, com.google.android.libraries.navigation.internal.nn.h_2<com.google.android.libraries.navigation.internal.afm.l_2.c, com.google.android.libraries.navigation.internal.afm.l_2.d> navigationMode, com.google.android.libraries.navigation.internal.nn.g_2<com.google.android.libraries.navigation.internal.afm.l_2.i_2, Object> clock, com.google.android.libraries.navigation.internal.nn.g_2<com.google.android.libraries.navigation.internal.ado.s, com.google.android.libraries.navigation.internal.ado.z> sourceFactory, com.google.android.libraries.navigation.internal.nn.h_2<com.google.android.libraries.navigation.internal.afm.i_2.a, com.google.android.libraries.navigation.internal.afm.i_2.b> routeFactory, com.google.android.libraries.navigation.internal.eu.r settingsConfig, String tag, com.google.android.libraries.navigation.internal.hl.i_2 lifecycleCallback) {
        // Only context, apiKey, resources, tracker, sessionRecorder, context2, settingsConfig and
        // lifecycleCallback reach createInternal unchanged. loadDefaultPreferences, cacheEntries,
        // holder, navigationMode, clock, sourceFactory, routeFactory and tag are replaced by false
        // or null.
        return NavEngines.createInternal(context, apiKey, resources, tracker, sessionRecorder, false, null, null, context2, null, null, null, null, settingsConfig, null, lifecycleCallback, null, null);
    }

    private static com.google.android.libraries.navigation.internal.hl.g_2 createInternal(Context context, String apiKey, Resources resources, com.google.android.libraries.navigation.internal.na.a tracker, com.google.android.libraries.navigation.internal.qj.c sessionRecorder, boolean loadDefaultPreferences, eg<com.google.android.apps.gmm.map.api.model.x, ? extends com.google.android.libraries.navigation.internal.eq.c> cacheEntries, com.google.android.libraries.navigation.internal.eq.d holder, Context context2, com.google.android.libraries.navigation.internal.nn.h_2<com.google.android.libraries.navigation.internal.afm.l_2.c, com.google.android.libraries.navigation.internal.afm.l_2.d> navigationMode, com.google.android.libraries.navigation.internal.nn.g_2<com.google.android.libraries.navigation.internal.afm.l_2.i_2, Object> clock, com.google.android.libraries.navigation.internal.nn.g_2<com.google.android.libraries.navigation.internal.ado.s, com.google.android.libraries.navigation.internal.ado.z> sourceFactory, com.google.android.libraries.navigation.internal.nn.h_2<com.google.android.libraries.navigation.internal.afm.i_2.a, com.google.android.libraries.navigation.internal.afm.i_2.b> routeFactory, com.google.android.libraries.navigation.internal.eu.r settingsConfig, String tag, com.google.android.libraries.navigation.internal.hl.i_2 lifecycleCallback, com.google.android.libraries.navigation.internal.tj.d extendedClock, com.google.android.libraries.navigation.internal.oo.c container) {
        // Bundles the resource-side inputs. On the create path, cacheEntries, holder and tag
        // arrive here as null.
        NavigationModule navigationModule = new NavigationModule(resources, cacheEntries, holder, context2, settingsConfig, tag);
        // On the create path all four factories are null, so SourceFactoryProvider and
        // RouteFactoryProvider fall back to the defaults they are given.
        SourceOverrides sourceOverrides = new SourceOverrides(navigationMode, clock, sourceFactory, routeFactory);
        // Native setup from the context runs first, before the preference store and the builder
        // are created.
        NativeHelper.a(context);
        if (loadDefaultPreferences) {
            // Writes default values from the XML resource mf.a.a into the preferences file named
            // by cd.a.d in private mode (0). Because readAgain is false, Android skips this when
            // the defaults have already been applied once.
            PreferenceManager.setDefaultValues(context, com.google.android.libraries.navigation.internal.cd.a.d, 0, com.google.android.libraries.navigation.internal.mf.a.a, false);
        }
        // Builds a Runnable from the context and runs it at once on the calling thread.
        com.google.android.libraries.navigation.internal.oo.i_2.e(context).run();
        // The od.f_2 obtained from the context goes to withFeatureManager, which stores it in the
        // builder's featureFlags field.
        com.google.android.libraries.navigation.internal.od.f_2 prefStore = com.google.android.libraries.navigation.internal.od.f_2.a(context);
        // A new tl.a and a new oo.b are made for each engine; they become the telemetry and
        // executor bindings.
        com.google.android.libraries.navigation.internal.tl.a clock2 = new com.google.android.libraries.navigation.internal.tl.a(context);
        com.google.android.libraries.navigation.internal.oo.b utilHolder = new com.google.android.libraries.navigation.internal.oo.b();
        // sessionRecorder fills both withFeatureFlags and withResourceStore, so the object passed
        // as qj.c must also be a qj.b, or the cast throws ClassCastException.
        // DefaultZtHolder.INSTANCE is always the UI supplier.
        return MapServiceComponent.create()
                .withConfig(tracker)
                .withContext(context)
                .withApiKey(apiKey)
                .withFeatureFlags(sessionRecorder)
                .withResourceStore((com.google.android.libraries.navigation.internal.qj.b) sessionRecorder)
                .withResourceProvider(navigationModule)
                .withOverrides(sourceOverrides)
                .withFeatureManager(prefStore)
                .withUiSupplier(DefaultZtHolder.INSTANCE)
                .withTelemetry(clock2)
                .withExecutor(utilHolder)
                .withListener(lifecycleCallback)
                .build();
    }
}
