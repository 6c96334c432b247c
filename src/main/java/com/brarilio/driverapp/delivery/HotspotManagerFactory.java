/*
 * Supplies hot spot managers for injection. Each get call reads the client, location tracker, hot
 * zone repository and scheduler providers once and builds a new manager, so every manager has its
 * own polling executor and subjects. create wraps given providers in a factory, and newInstance
 * builds a manager straight from ready objects without any provider.
 */
package com.brarilio.driverapp.delivery;

import com.brarilio.driverapp.delivery2.HotZoneRepository;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class HotspotManagerFactory implements Provider<HotspotManager> {

    private final Provider<DashManager> hotspotManagerClientProvider;
    private final Provider<LocationTracker> locationProvider;
    private final Provider<HotZoneRepository> hotZoneRepositoryProvider;
    private final Provider<Scheduler> schedulerProvider;

    public HotspotManagerFactory(Provider<DashManager> hotspotManagerClientProvider, Provider<LocationTracker> locationProvider, Provider<HotZoneRepository> hotZoneRepositoryProvider, Provider<Scheduler> schedulerProvider) {
        this.hotspotManagerClientProvider = hotspotManagerClientProvider;
        this.locationProvider = locationProvider;
        this.hotZoneRepositoryProvider = hotZoneRepositoryProvider;
        this.schedulerProvider = schedulerProvider;
    }

    public static HotspotManagerFactory create(Provider<DashManager> hotspotManagerClientProvider, Provider<LocationTracker> locationProvider, Provider<HotZoneRepository> hotZoneRepositoryProvider, Provider<Scheduler> schedulerProvider) {
        return new HotspotManagerFactory(hotspotManagerClientProvider, locationProvider, hotZoneRepositoryProvider, schedulerProvider);
    }

    public static HotspotManager newInstance(DashManager apiClient, LocationTracker locationProvider, HotZoneRepository hotZoneRepository, Scheduler scheduler) {
        return new HotspotManager(apiClient, locationProvider, hotZoneRepository, scheduler);
    }

    @Override
    public HotspotManager get() {
        // A manager made here does not poll until schedulePolling is called on it.
        return newInstance(hotspotManagerClientProvider.get(), locationProvider.get(), hotZoneRepositoryProvider.get(), schedulerProvider.get());
    }
}
