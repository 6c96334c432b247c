package com.brarilio.driverapp.delivery;

import com.brarilio.driverapp.delivery2.BypassStateRepository;
import com.brarilio.driverapp.delivery2.ShiftRepository;
import com.brarilio.driverapp.delivery2.VehicleRepository;

import k.a.a;

public final class TimeSlotManagerFactory implements a<TimeSlotManager> {

    /**
     * Supplies the ShiftRepository that becomes timeSlotRepository in TimeSlotManager.
     */
    private final a<ShiftRepository> repositoryProvider;

    private final a<BypassStateRepository> featureFlagsProvider;

    /**
     * Supplies the VehicleRepository that TimeSlotManager uses to look up the preferred vehicle.
     */
    private final a<VehicleRepository> scheduleRepositoryProvider;

    public TimeSlotManagerFactory(a<ShiftRepository> repositoryProvider, a<BypassStateRepository> featureFlagsProvider, a<VehicleRepository> scheduleRepositoryProvider) {

        this.repositoryProvider = repositoryProvider;
        this.featureFlagsProvider = featureFlagsProvider;
        this.scheduleRepositoryProvider = scheduleRepositoryProvider;
    }

    public static TimeSlotManagerFactory create(a<ShiftRepository> repositoryProvider, a<BypassStateRepository> featureFlagsProvider, a<VehicleRepository> scheduleRepositoryProvider) {

        return new TimeSlotManagerFactory(repositoryProvider, featureFlagsProvider, scheduleRepositoryProvider);
    }

    public static TimeSlotManager newInstance(ShiftRepository repository, BypassStateRepository featureFlags, VehicleRepository scheduleRepository) {

        return new TimeSlotManager(repository, featureFlags, scheduleRepository);
    }

    /**
     * Resolves all three providers on every call, so each call returns a new TimeSlotManager with
     * its own retry timestamp.
     */
    @Override
    public TimeSlotManager get() {

        return newInstance(repositoryProvider.get(), featureFlagsProvider.get(), scheduleRepositoryProvider.get());
    }
}
