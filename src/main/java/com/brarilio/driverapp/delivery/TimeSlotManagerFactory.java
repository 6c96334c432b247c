/*
 * Supplies time slot managers for injection: each get call reads the shift, bypass state and
 * vehicle repository providers once and constructs a new manager. create wraps given providers in
 * a factory, and newInstance builds a manager from ready repositories. Each new manager starts
 * with no recorded retry time.
 */
package com.brarilio.driverapp.delivery;

import com.brarilio.driverapp.delivery2.BypassStateRepository;
import com.brarilio.driverapp.delivery2.ShiftRepository;
import com.brarilio.driverapp.delivery2.VehicleRepository;

import javax.inject.Provider;

public final class TimeSlotManagerFactory implements Provider<TimeSlotManager> {

    /**
     * Feeds the manager's first constructor argument, the shift repository it loads slots from.
     */
    private final Provider<ShiftRepository> repositoryProvider;

    private final Provider<BypassStateRepository> featureFlagsProvider;

    private final Provider<VehicleRepository> scheduleRepositoryProvider;

    public TimeSlotManagerFactory(Provider<ShiftRepository> repositoryProvider, Provider<BypassStateRepository> featureFlagsProvider, Provider<VehicleRepository> scheduleRepositoryProvider) {

        this.repositoryProvider = repositoryProvider;
        this.featureFlagsProvider = featureFlagsProvider;
        this.scheduleRepositoryProvider = scheduleRepositoryProvider;
    }

    public static TimeSlotManagerFactory create(Provider<ShiftRepository> repositoryProvider, Provider<BypassStateRepository> featureFlagsProvider, Provider<VehicleRepository> scheduleRepositoryProvider) {

        return new TimeSlotManagerFactory(repositoryProvider, featureFlagsProvider, scheduleRepositoryProvider);
    }

    public static TimeSlotManager newInstance(ShiftRepository repository, BypassStateRepository featureFlags, VehicleRepository scheduleRepository) {

        return new TimeSlotManager(repository, featureFlags, scheduleRepository);
    }

    @Override
    public TimeSlotManager get() {

        // Arguments follow the manager constructor's order: shift, bypass state, then vehicle
        // repository; the three have different types, so a swap would not compile.
        return newInstance(repositoryProvider.get(), featureFlagsProvider.get(), scheduleRepositoryProvider.get());
    }
}
