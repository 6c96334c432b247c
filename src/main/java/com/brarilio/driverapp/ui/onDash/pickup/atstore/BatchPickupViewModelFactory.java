/*
 * Builds a new PickupAtStoreViewModel on each get call: the experiment helper goes to its
 * constructor, then the task manager and resource provider are written into its fields through
 * BatchPickupViewModelInjector. Each get pulls one fresh value from each of the three providers.
 * The provider field names don't match what they supply: dataProvider gives the experiment helper,
 * storeProvider the task manager and orderProvider the resource provider.
 */
package com.brarilio.driverapp.ui.onDash.pickup.atstore;

import com.brarilio.driverapp.delivery.TaskManager;
import com.brarilio.driverapp.di.DasherExperimentHelper;
import com.brarilio.driverapp.util.ResourceProvider;

import javax.inject.Provider;

public final class BatchPickupViewModelFactory implements Provider<PickupAtStoreViewModel> {
    private final Provider<DasherExperimentHelper> dataProvider;

    private final Provider<TaskManager> storeProvider;

    private final Provider<ResourceProvider> orderProvider;

    public BatchPickupViewModelFactory(Provider<DasherExperimentHelper> dataProvider, Provider<TaskManager> storeProvider, Provider<ResourceProvider> orderProvider) {
        this.dataProvider = dataProvider;
        this.storeProvider = storeProvider;
        this.orderProvider = orderProvider;
    }

    public static BatchPickupViewModelFactory create(Provider<DasherExperimentHelper> dataProvider, Provider<TaskManager> storeProvider, Provider<ResourceProvider> orderProvider) {
        return new BatchPickupViewModelFactory(dataProvider, storeProvider, orderProvider);
    }

    public static PickupAtStoreViewModel newInstance(DasherExperimentHelper experimentHelper) {
        return new PickupAtStoreViewModel(experimentHelper);
    }

    @Override
    public PickupAtStoreViewModel get() {
        // The instance is built first and only then gets its two injected fields, so they are
        // unset while the constructor runs.
        PickupAtStoreViewModel instance = newInstance(dataProvider.get());
        BatchPickupViewModelInjector.injectStore(instance, storeProvider.get());
        BatchPickupViewModelInjector.injectRepository(instance, orderProvider.get());

        return instance;
    }
}
