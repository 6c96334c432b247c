/*
 * Builds a new MapModuleDependencies every time a() is called. create stores ten agp.a providers.
 * createInstance resolves all ten with a(), in constructor order, and passes the values through
 * provideV2clientProtocol to the MapModuleDependencies constructor. Unlike
 * ApplicationModuleFactory, nothing is wrapped for later resolution, so each a() call asks every
 * provider for a value at once.
 */
package com.google.android.libraries.navigation.internal.appmodule;

import com.google.android.libraries.navigation.internal.navstate3.e_2;

/** Factory for creating a {@link MapModuleDependencies}. */
public final class MapModuleDependenciesFactory
    implements com.google.android.libraries.navigation.internal.afs.f_2 {

  /**
   * The ten fields are set once by the constructor. Each supplies the argument in the same
   * position of the MapModuleDependencies constructor.
   */
  private final com.google.android.libraries.navigation.internal.agp.a<
          com.google.android.libraries.navigation.internal.kb.b>
      settingsProvider;
  private final com.google.android.libraries.navigation.internal.agp.a<e_2> stateHandleProvider;
  private final com.google.android.libraries.navigation.internal.agp.a<
          com.google.android.libraries.navigation.internal.lb.c>
      trafficDataSettingsProvider;
  /**
   * Yields TrafficSuppressionRules, the type that TrafficSuppressionRulesFactory constructs.
   */
  private final com.google.android.libraries.navigation.internal.agp.a<TrafficSuppressionRules>
      trafficSuppressionRulesProvider;
  /**
   * kb.a is the interface ApplicationModule implements, so any such implementation,
   * ApplicationModule included, fits this provider's type.
   */
  private final com.google.android.libraries.navigation.internal.agp.a<
          com.google.android.libraries.navigation.internal.kb.a>
      notificationSettingsProvider;
  private final com.google.android.libraries.navigation.internal.agp.a<
          com.google.android.libraries.navigation.internal.nf.j_2>
      paramsFetchRequestProvider;
  private final com.google.android.libraries.navigation.internal.agp.a<
          com.google.android.libraries.navigation.internal.ek.a>
      dataStoreProvider;
  private final com.google.android.libraries.navigation.internal.agp.a<
          com.google.android.libraries.navigation.internal.tj.a>
      clockProvider;
  private final com.google.android.libraries.navigation.internal.agp.a<
          com.google.android.libraries.navigation.internal.dy.b>
      locationSourceProvider;
  /**
   * This is the ku.b type that ApplicationModule keeps a provider for and reads in its a().
   */
  private final com.google.android.libraries.navigation.internal.agp.a<
          com.google.android.libraries.navigation.internal.ku.b>
      displaySettingsProvider;

  /**
   * Private, reached only through create. It stores references without checks, so a null provider
   * surfaces as a NullPointerException in createInstance when its a() is called.
   */
  private MapModuleDependenciesFactory(
      com.google.android.libraries.navigation.internal.agp.a<
              com.google.android.libraries.navigation.internal.kb.b>
          settingsProvider,
      com.google.android.libraries.navigation.internal.agp.a<e_2> stateHandleProvider,
      com.google.android.libraries.navigation.internal.agp.a<
              com.google.android.libraries.navigation.internal.lb.c>
          trafficDataSettingsProvider,
      com.google.android.libraries.navigation.internal.agp.a<TrafficSuppressionRules>
          trafficSuppressionRulesProvider,
      com.google.android.libraries.navigation.internal.agp.a<
              com.google.android.libraries.navigation.internal.kb.a>
          notificationSettingsProvider,
      com.google.android.libraries.navigation.internal.agp.a<
              com.google.android.libraries.navigation.internal.nf.j_2>
          paramsFetchRequestProvider,
      com.google.android.libraries.navigation.internal.agp.a<
              com.google.android.libraries.navigation.internal.ek.a>
          dataStoreProvider,
      com.google.android.libraries.navigation.internal.agp.a<
              com.google.android.libraries.navigation.internal.tj.a>
          clockProvider,
      com.google.android.libraries.navigation.internal.agp.a<
              com.google.android.libraries.navigation.internal.dy.b>
          locationSourceProvider,
      com.google.android.libraries.navigation.internal.agp.a<
              com.google.android.libraries.navigation.internal.ku.b>
          displaySettingsProvider) {
    this.settingsProvider = settingsProvider;
    this.stateHandleProvider = stateHandleProvider;
    this.trafficDataSettingsProvider = trafficDataSettingsProvider;
    this.trafficSuppressionRulesProvider = trafficSuppressionRulesProvider;
    this.notificationSettingsProvider = notificationSettingsProvider;
    this.paramsFetchRequestProvider = paramsFetchRequestProvider;
    this.dataStoreProvider = dataStoreProvider;
    this.clockProvider = clockProvider;
    this.locationSourceProvider = locationSourceProvider;
    this.displaySettingsProvider = displaySettingsProvider;
  }

  /**
   * Static entry point whose parameter order mirrors the constructor. All ten parameter types
   * differ, so the compiler rejects a swapped argument here, unlike the two Executor providers in
   * ApplicationModuleFactory.
   */
  public static MapModuleDependenciesFactory create(
      com.google.android.libraries.navigation.internal.agp.a<
              com.google.android.libraries.navigation.internal.kb.b>
          settingsProvider,
      com.google.android.libraries.navigation.internal.agp.a<e_2> stateHandleProvider,
      com.google.android.libraries.navigation.internal.agp.a<
              com.google.android.libraries.navigation.internal.lb.c>
          trafficDataSettingsProvider,
      com.google.android.libraries.navigation.internal.agp.a<TrafficSuppressionRules>
          trafficSuppressionRulesProvider,
      com.google.android.libraries.navigation.internal.agp.a<
              com.google.android.libraries.navigation.internal.kb.a>
          notificationSettingsProvider,
      com.google.android.libraries.navigation.internal.agp.a<
              com.google.android.libraries.navigation.internal.nf.j_2>
          paramsFetchRequestProvider,
      com.google.android.libraries.navigation.internal.agp.a<
              com.google.android.libraries.navigation.internal.ek.a>
          dataStoreProvider,
      com.google.android.libraries.navigation.internal.agp.a<
              com.google.android.libraries.navigation.internal.tj.a>
          clockProvider,
      com.google.android.libraries.navigation.internal.agp.a<
              com.google.android.libraries.navigation.internal.dy.b>
          locationSourceProvider,
      com.google.android.libraries.navigation.internal.agp.a<
              com.google.android.libraries.navigation.internal.ku.b>
          displaySettingsProvider) {
    return new MapModuleDependenciesFactory(
        settingsProvider,
        stateHandleProvider,
        trafficDataSettingsProvider,
        trafficSuppressionRulesProvider,
        notificationSettingsProvider,
        paramsFetchRequestProvider,
        dataStoreProvider,
        clockProvider,
        locationSourceProvider,
        displaySettingsProvider);
  }

  /**
   * Java evaluates these calls left to right. If one provider throws, the providers after it are
   * never asked and no MapModuleDependencies is built.
   */
  private MapModuleDependencies createInstance() {
    return provideV2clientProtocol(
        settingsProvider.a(),
        stateHandleProvider.a(),
        trafficDataSettingsProvider.a(),
        trafficSuppressionRulesProvider.a(),
        notificationSettingsProvider.a(),
        paramsFetchRequestProvider.a(),
        dataStoreProvider.a(),
        clockProvider.a(),
        locationSourceProvider.a(),
        displaySettingsProvider.a());
  }

  /**
   * Static wrapper over the constructor, with the parameters in the same order.
   */
  private static MapModuleDependencies provideV2clientProtocol(
      com.google.android.libraries.navigation.internal.kb.b settings,
      e_2 stateHandle,
      com.google.android.libraries.navigation.internal.lb.c trafficDataSettings,
      TrafficSuppressionRules rules,
      com.google.android.libraries.navigation.internal.kb.a notificationSettings,
      com.google.android.libraries.navigation.internal.nf.j_2 paramsFetchRequest,
      com.google.android.libraries.navigation.internal.ek.a dataStore,
      com.google.android.libraries.navigation.internal.tj.a clock,
      com.google.android.libraries.navigation.internal.dy.b locationSource,
      com.google.android.libraries.navigation.internal.ku.b displaySettings) {
    return new MapModuleDependencies(
        settings,
        stateHandle,
        trafficDataSettings,
        rules,
        notificationSettings,
        paramsFetchRequest,
        dataStore,
        clock, locationSource,
        displaySettings);
  }

  /**
   * Returns Object to satisfy the factory interface. Each call yields a new, separate
   * MapModuleDependencies, and this class does no caching.
   */
  @Override
  public final Object a() {
    return createInstance();
  }
}
