/*
 * Creates AddressInstructionsProvider instances from four injected providers: a Context, a
 * TaskManager, a DasherExperimentHelper and an RxJava Scheduler. get() pulls one value from each
 * provider and passes them to newInstance, which calls the constructor, so every get() builds a
 * new object.
 */
package com.brarilio.driverapp.ui.onDash.common.views.addressInstructions;

import android.content.Context;

import com.brarilio.driverapp.delivery.TaskManager;
import com.brarilio.driverapp.di.DasherExperimentHelper;

import javax.inject.Provider;

import io.reactivex.Scheduler;

public final class AddressInstructionsFactory implements Provider<AddressInstructionsProvider> {
    private final Provider<Context> contextProvider;
    private final Provider<DasherExperimentHelper> experimentHelperProvider;
    private final Provider<Scheduler> schedulerProvider;
    /**
     * Supplies the TaskManager, which is the constructor's second argument.
     */
    private final Provider<TaskManager> storeRepositoryProvider;

    /**
     * get() and newInstance use the argument order given here. The fields are declared
     * alphabetically and do not follow it.
     */
    public AddressInstructionsFactory(Provider<Context> provider, Provider<TaskManager> provider2, Provider<DasherExperimentHelper> provider3, Provider<Scheduler> provider4) {
        this.contextProvider = provider;
        this.storeRepositoryProvider = provider2;
        this.experimentHelperProvider = provider3;
        this.schedulerProvider = provider4;
    }

    @Override
    public AddressInstructionsProvider get() {
        return newInstance(this.contextProvider.get(), this.storeRepositoryProvider.get(), this.experimentHelperProvider.get(), this.schedulerProvider.get());
    }

    /**
     * Static equivalent of the constructor, with the same argument order.
     */
    public static AddressInstructionsFactory create(Provider<Context> provider, Provider<TaskManager> provider2, Provider<DasherExperimentHelper> provider3, Provider<Scheduler> provider4) {
        return new AddressInstructionsFactory(provider, provider2, provider3, provider4);
    }

    public static AddressInstructionsProvider newInstance(Context context, TaskManager taskManager, DasherExperimentHelper dasherExperimentHelper, Scheduler scheduler) {
        return new AddressInstructionsProvider(context, taskManager, dasherExperimentHelper, scheduler);
    }
}
