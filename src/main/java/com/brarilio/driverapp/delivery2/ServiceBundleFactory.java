package com.brarilio.driverapp.delivery2;

import com.brarilio.driverapp.api.DeliveryApiService;
import com.brarilio.driverapp.api.PackageApi;
import com.brarilio.driverapp.api.S3UploadApi;
import com.brarilio.driverapp.core.database.DasherDatabase;
import com.brarilio.driverapp.di.DasherExperimentHelper;
import com.brarilio.driverapp.util.PreferenceStore;

/**
 * Builds a new DeliveryRepository on every get() call from six separately supplied dependencies.
 */
public final class ServiceBundleFactory implements k.a.a {
  /**
   * Field names do not describe what the fields hold, so go by the constructor. For example,
   * identityProvider holds S3UploadApi and analyticsProvider holds DasherExperimentHelper.
   */
  private final k.a.a<DasherExperimentHelper> analyticsProvider;
  private final k.a.a<DeliveryApiService> apiProvider;
  private final k.a.a<PackageApi> clientProvider;
  private final k.a.a<DasherDatabase> databaseProvider;
  private final k.a.a<S3UploadApi> identityProvider;
  private final k.a.a<PreferenceStore> sessionProvider;

  public ServiceBundleFactory(k.a.a<DeliveryApiService> deliveryApiServiceProvider, k.a.a<PackageApi> packageApiProvider,
      k.a.a<S3UploadApi> s3UploadApiProvider, k.a.a<DasherDatabase> dasherDatabaseProvider,
      k.a.a<PreferenceStore> preferenceStoreProvider, k.a.a<DasherExperimentHelper> experimentHelperProvider) {
    this.apiProvider = deliveryApiServiceProvider;
    this.clientProvider = packageApiProvider;
    this.identityProvider = s3UploadApiProvider;
    this.databaseProvider = dasherDatabaseProvider;
    this.sessionProvider = preferenceStoreProvider;
    this.analyticsProvider = experimentHelperProvider;
  }

  public static ServiceBundleFactory create(k.a.a<DeliveryApiService> deliveryApiServiceProvider,
      k.a.a<PackageApi> packageApiProvider, k.a.a<S3UploadApi> s3UploadApiProvider,
      k.a.a<DasherDatabase> dasherDatabaseProvider, k.a.a<PreferenceStore> preferenceStoreProvider,
      k.a.a<DasherExperimentHelper> experimentHelperProvider) {
    return new ServiceBundleFactory(deliveryApiServiceProvider, packageApiProvider, s3UploadApiProvider,
        dasherDatabaseProvider, preferenceStoreProvider, experimentHelperProvider);
  }

  public static DeliveryRepository newInstance(DeliveryApiService deliveryApiService, PackageApi packageApi, S3UploadApi s3UploadApi, DasherDatabase dasherDatabase, PreferenceStore preferenceStore, DasherExperimentHelper dasherExperimentHelper) {
    return new DeliveryRepository(deliveryApiService, packageApi, s3UploadApi, dasherDatabase, preferenceStore, dasherExperimentHelper);
  }

  @Override // k.a.a
  public DeliveryRepository get() {
    // Arguments must follow newInstance's parameter order. All six types differ, so a reorder
    // fails to compile instead of miswiring.
    return newInstance(this.apiProvider.get(), this.clientProvider.get(), this.identityProvider.get(), this.databaseProvider.get(), this.sessionProvider.get(), this.analyticsProvider.get());
  }
}
