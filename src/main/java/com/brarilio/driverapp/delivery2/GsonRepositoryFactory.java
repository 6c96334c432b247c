/*
 * Produces ShopDeliveryRepository objects from a ShopDeliveryApi, a DasherDatabase, a
 * DasherExperimentHelper and a Gson instance. The constructor and create() store one Provider per
 * input; get() resolves all four in that order and passes them to newInstance(), which calls the
 * ShopDeliveryRepository constructor.
 */
package com.brarilio.driverapp.delivery2;

import com.brarilio.driverapp.api.ShopDeliveryApi;
import com.brarilio.driverapp.core.database.DasherDatabase;
import com.brarilio.driverapp.di.DasherExperimentHelper;
import com.google.gson.Gson;
import javax.inject.Provider;

public final class GsonRepositoryFactory implements Provider {
    private final Provider<ShopDeliveryApi> shopDeliveryApiProvider;
    private final Provider<DasherDatabase> dasherDatabaseProvider;
    private final Provider<DasherExperimentHelper> dasherExperimentHelperProvider;
    /**
     * Supplies the Gson JSON mapper the repository receives; whether it is one shared Gson or a
     * new one per repository depends on this Provider.
     */
    private final Provider<Gson> gsonProvider;

    public GsonRepositoryFactory(Provider<ShopDeliveryApi> provider, Provider<DasherDatabase> provider2, Provider<DasherExperimentHelper> provider3, Provider<Gson> provider4) {
        this.shopDeliveryApiProvider = provider;
        this.dasherDatabaseProvider = provider2;
        this.dasherExperimentHelperProvider = provider3;
        this.gsonProvider = provider4;
    }

    public static GsonRepositoryFactory create(Provider<ShopDeliveryApi> provider, Provider<DasherDatabase> provider2, Provider<DasherExperimentHelper> provider3, Provider<Gson> provider4) {
        return new GsonRepositoryFactory(provider, provider2, provider3, provider4);
    }

    /**
     * Parameter order matches the constructor: API, database, experiment helper, Gson.
     */
    public static ShopDeliveryRepository newInstance(ShopDeliveryApi shopDeliveryApi, DasherDatabase dasherDatabase, DasherExperimentHelper dasherExperimentHelper, Gson gson) {
        return new ShopDeliveryRepository(shopDeliveryApi, dasherDatabase, dasherExperimentHelper, gson);
    }

    @Override
    public ShopDeliveryRepository get() {
        return newInstance(this.shopDeliveryApiProvider.get(), this.dasherDatabaseProvider.get(), this.dasherExperimentHelperProvider.get(), this.gsonProvider.get());
    }
}
