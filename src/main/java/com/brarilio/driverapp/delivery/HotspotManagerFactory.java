package com.brarilio.driverapp.delivery;

import com.brarilio.driverapp.delivery2.HotZoneRepository;

import j.c.Scheduler;

import k.a.a;

public final class HotspotManagerFactory implements a<HotspotManager> {

    /**
     * Supplies the DashManager that becomes the manager's apiClient.
     */
    private final a<DashManager> hotspotManagerClientProvider;
    private final a<LocationTracker> locationProvider;
    private final a<HotZoneRepository> hotZoneRepositoryProvider;
    private final a<Scheduler> schedulerProvider;

    public HotspotManagerFactory(a<DashManager> hotspotManagerClientProvider, a<LocationTracker> locationProvider, a<HotZoneRepository> hotZoneRepositoryProvider, a<Scheduler> schedulerProvider) {
        this.hotspotManagerClientProvider = hotspotManagerClientProvider;
        this.locationProvider = locationProvider;
        this.hotZoneRepositoryProvider = hotZoneRepositoryProvider;
        this.schedulerProvider = schedulerProvider;
    }

    public static HotspotManagerFactory create(a<DashManager> hotspotManagerClientProvider, a<LocationTracker> locationProvider, a<HotZoneRepository> hotZoneRepositoryProvider, a<Scheduler> schedulerProvider) {
        return new HotspotManagerFactory(hotspotManagerClientProvider, locationProvider, hotZoneRepositoryProvider, schedulerProvider);
    }

    public static HotspotManager newInstance(DashManager apiClient, LocationTracker locationProvider, HotZoneRepository hotZoneRepository, Scheduler scheduler) {
        return new HotspotManager(apiClient, locationProvider, hotZoneRepository, scheduler);
    }

    /**
     * Resolves all four providers on every call, so each call returns a new HotspotManager.
     */
    @Override
    public HotspotManager get() {
        return newInstance(hotspotManagerClientProvider.get(), locationProvider.get(), hotZoneRepositoryProvider.get(), schedulerProvider.get());
    }
}
