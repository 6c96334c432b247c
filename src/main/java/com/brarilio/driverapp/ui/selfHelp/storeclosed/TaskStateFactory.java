/*
 * Dependency provider for PaySummaryViewModel, whose only dependency is the store-closed
 * telemetry. get() resolves that provider and passes the value to the constructor through
 * newInstance.
 */
package com.brarilio.driverapp.ui.selfHelp.storeclosed;

import com.brarilio.driverapp.core.telemetry.DasherReportStoreClosedTelemetry;
import javax.inject.Provider;

public final class TaskStateFactory implements Provider<PaySummaryViewModel> {
    private final Provider<DasherReportStoreClosedTelemetry> repositoryProvider;

    public TaskStateFactory(Provider<DasherReportStoreClosedTelemetry> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    public static TaskStateFactory create(Provider<DasherReportStoreClosedTelemetry> repositoryProvider) {
        return new TaskStateFactory(repositoryProvider);
    }

    public static PaySummaryViewModel newInstance(DasherReportStoreClosedTelemetry repository) {
        return new PaySummaryViewModel(repository);
    }

    @Override
    public PaySummaryViewModel get() {
        // The telemetry provider is resolved again on every call, and a new view model is returned
        // each time.
        return newInstance(this.repositoryProvider.get());
    }
}
