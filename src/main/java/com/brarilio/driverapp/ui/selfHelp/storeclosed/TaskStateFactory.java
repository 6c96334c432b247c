package com.brarilio.driverapp.ui.selfHelp.storeclosed;

import com.brarilio.driverapp.core.telemetry.DasherReportStoreClosedTelemetry;

/**
 * Its only dependency is the store-closed telemetry. get() makes a new PaySummaryViewModel on each
 * call.
 */
public final class TaskStateFactory implements k.a.a<PaySummaryViewModel> {
    private final k.a.a<DasherReportStoreClosedTelemetry> repositoryProvider;

    public TaskStateFactory(k.a.a<DasherReportStoreClosedTelemetry> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    public static TaskStateFactory create(k.a.a<DasherReportStoreClosedTelemetry> repositoryProvider) {
        return new TaskStateFactory(repositoryProvider);
    }

    public static PaySummaryViewModel newInstance(DasherReportStoreClosedTelemetry repository) {
        return new PaySummaryViewModel(repository);
    }

    @Override
    public PaySummaryViewModel get() {
        return newInstance(this.repositoryProvider.get());
    }
}
