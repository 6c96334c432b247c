package com.brarilio.driverapp.ui.onDash.pickup.atstore;

import com.brarilio.driverapp.delivery.TaskManager;
import com.brarilio.driverapp.di.DasherExperimentHelper;
import com.brarilio.driverapp.util.ResourceProvider;

import k.a.a;

/**
 * Each get() builds a new PickupAtStoreViewModel. Going by type, dataProvider supplies
 * DasherExperimentHelper, storeProvider supplies TaskManager and orderProvider supplies
 * ResourceProvider.
 */
public final class BatchPickupViewModelFactory implements a<PickupAtStoreViewModel> {
    private final a<DasherExperimentHelper> dataProvider;

    private final a<TaskManager> storeProvider;

    private final a<ResourceProvider> orderProvider;

    public BatchPickupViewModelFactory(a<DasherExperimentHelper> dataProvider, a<TaskManager> storeProvider, a<ResourceProvider> orderProvider) {
        this.dataProvider = dataProvider;
        this.storeProvider = storeProvider;
        this.orderProvider = orderProvider;
    }

    public static BatchPickupViewModelFactory create(a<DasherExperimentHelper> dataProvider, a<TaskManager> storeProvider, a<ResourceProvider> orderProvider) {
        return new BatchPickupViewModelFactory(dataProvider, storeProvider, orderProvider);
    }

    public static PickupAtStoreViewModel newInstance(DasherExperimentHelper experimentHelper) {
        return new PickupAtStoreViewModel(experimentHelper);
    }

    @Override
    public PickupAtStoreViewModel get() {
        // The constructor runs before taskManager and resourceProvider are set, so they are still
        // unset inside the constructor.
        PickupAtStoreViewModel instance = newInstance(dataProvider.get());
        BatchPickupViewModelInjector.injectStore(instance, storeProvider.get());
        BatchPickupViewModelInjector.injectRepository(instance, orderProvider.get());

        return instance;
    }
}
