/*
 * Supplies DeliveryRepository objects for injection from six providers. The constructor and
 * create() only store the providers. Each get() resolves all six once and passes them through
 * newInstance() to a new repository. No instance is cached, so sharing depends entirely on what
 * the individual providers return.
 */
package com.brarilio.driverapp.delivery2;

import com.brarilio.driverapp.api.DeliveryApiService;
import com.brarilio.driverapp.api.PackageApi;
import com.brarilio.driverapp.api.S3UploadApi;
import com.brarilio.driverapp.core.database.DasherDatabase;
import com.brarilio.driverapp.di.DasherExperimentHelper;
import com.brarilio.driverapp.util.PreferenceStore;
import javax.inject.Provider;

public final class ServiceBundleFactory implements Provider {
  /**
   * Field names don't match their contents; go by the types. analyticsProvider holds the
   * experiment helper, clientProvider the PackageApi, identityProvider the S3UploadApi and
   * sessionProvider the PreferenceStore.
   */
  private final Provider<DasherExperimentHelper> analyticsProvider;
  private final Provider<DeliveryApiService> apiProvider;
  private final Provider<PackageApi> clientProvider;
  private final Provider<DasherDatabase> databaseProvider;
  private final Provider<S3UploadApi> identityProvider;
  private final Provider<PreferenceStore> sessionProvider;

  /**
   * Parameter order differs from the field declaration order. Each argument is matched to its
   * field by type here, so a new dependency needs a field, a parameter and an assignment.
   */
  public ServiceBundleFactory(Provider<DeliveryApiService> deliveryApiServiceProvider, Provider<PackageApi> packageApiProvider,
      Provider<S3UploadApi> s3UploadApiProvider, Provider<DasherDatabase> dasherDatabaseProvider,
      Provider<PreferenceStore> preferenceStoreProvider, Provider<DasherExperimentHelper> experimentHelperProvider) {
    this.apiProvider = deliveryApiServiceProvider;
    this.clientProvider = packageApiProvider;
    this.identityProvider = s3UploadApiProvider;
    this.databaseProvider = dasherDatabaseProvider;
    this.sessionProvider = preferenceStoreProvider;
    this.analyticsProvider = experimentHelperProvider;
  }

  public static ServiceBundleFactory create(Provider<DeliveryApiService> deliveryApiServiceProvider,
      Provider<PackageApi> packageApiProvider, Provider<S3UploadApi> s3UploadApiProvider,
      Provider<DasherDatabase> dasherDatabaseProvider, Provider<PreferenceStore> preferenceStoreProvider,
      Provider<DasherExperimentHelper> experimentHelperProvider) {
    return new ServiceBundleFactory(deliveryApiServiceProvider, packageApiProvider, s3UploadApiProvider,
        dasherDatabaseProvider, preferenceStoreProvider, experimentHelperProvider);
  }

  /**
   * The parameter order is the order the DeliveryRepository constructor takes.
   */
  public static DeliveryRepository newInstance(DeliveryApiService deliveryApiService, PackageApi packageApi, S3UploadApi s3UploadApi, DasherDatabase dasherDatabase, PreferenceStore preferenceStore, DasherExperimentHelper dasherExperimentHelper) {
    return new DeliveryRepository(deliveryApiService, packageApi, s3UploadApi, dasherDatabase, preferenceStore, dasherExperimentHelper);
  }

  @Override // javax.inject.Provider
  public DeliveryRepository get() {
    // Resolves providers left to right in newInstance's parameter order: DeliveryApiService,
    // PackageApi, S3UploadApi, DasherDatabase, PreferenceStore, DasherExperimentHelper. That is
    // apiProvider, clientProvider, identityProvider, databaseProvider, sessionProvider, then
    // analyticsProvider.
    return newInstance(this.apiProvider.get(), this.clientProvider.get(), this.identityProvider.get(), this.databaseProvider.get(), this.sessionProvider.get(), this.analyticsProvider.get());
  }
}
