package com.brarilio.driverapp.ui.schedule.earlyAssign.deliveryDetail.claimed;

import android.app.Application;

import com.brarilio.driverapp.delivery.DasherPreferences;
import com.brarilio.driverapp.delivery.DirectionsManager;
import com.brarilio.driverapp.delivery.NavigationTransactionManager;
import com.brarilio.driverapp.di.DasherExperimentHelper;
import com.brarilio.driverapp.util.ResourceProvider;

import k.a.a;

/**
 * Each get() builds a new EarlyAssignOrderMapViewModel, not a shared one. It calls get() on each
 * of the six stored fields in constructor order and passes the results to newPresenter.
 */
public final class ClaimedDeliveryPresenterFactory implements a<EarlyAssignOrderMapViewModel> {

	private final a<Application> applicationProvider;
	private final a<DirectionsManager> directionsManagerProvider;
	private final a<DasherPreferences> dasherPreferencesProvider;
	private final a<ResourceProvider> resourceProviderProvider;
	private final a<NavigationTransactionManager> navigationTransactionManagerProvider;
	private final a<DasherExperimentHelper> experimentHelperProvider;

	public ClaimedDeliveryPresenterFactory(a<Application> applicationProvider, a<DirectionsManager> directionsManagerProvider,
										   a<DasherPreferences> dasherPreferencesProvider, a<ResourceProvider> resourceProviderProvider,
										   a<NavigationTransactionManager> navigationTransactionManagerProvider, a<DasherExperimentHelper> experimentHelperProvider) {
		this.applicationProvider = applicationProvider;
		this.directionsManagerProvider = directionsManagerProvider;
		this.dasherPreferencesProvider = dasherPreferencesProvider;
		this.resourceProviderProvider = resourceProviderProvider;
		this.navigationTransactionManagerProvider = navigationTransactionManagerProvider;
		this.experimentHelperProvider = experimentHelperProvider;
	}

	/**
	 * Static helper that passes the six arguments unchanged to the constructor.
	 */
	public static ClaimedDeliveryPresenterFactory create(a<Application> applicationProvider, a<DirectionsManager> directionsManagerProvider,
														 a<DasherPreferences> dasherPreferencesProvider, a<ResourceProvider> resourceProviderProvider,
														 a<NavigationTransactionManager> navigationTransactionManagerProvider, a<DasherExperimentHelper> experimentHelperProvider) {
		return new ClaimedDeliveryPresenterFactory(applicationProvider, directionsManagerProvider, dasherPreferencesProvider, resourceProviderProvider, navigationTransactionManagerProvider, experimentHelperProvider);
	}

	/**
	 * The argument order here must match the EarlyAssignOrderMapViewModel constructor, since all
	 * six are passed positionally.
	 */
	public static EarlyAssignOrderMapViewModel newPresenter(Application app, DirectionsManager directionsManager, DasherPreferences dasherPreferences, ResourceProvider resourceProvider, NavigationTransactionManager navigationTransactionManager, DasherExperimentHelper experimentHelper) {
		return new EarlyAssignOrderMapViewModel(app, directionsManager, dasherPreferences, resourceProvider, navigationTransactionManager, experimentHelper);
	}

	@Override
	public EarlyAssignOrderMapViewModel get() {
		return newPresenter(applicationProvider.get(), directionsManagerProvider.get(), dasherPreferencesProvider.get(), resourceProviderProvider.get(), navigationTransactionManagerProvider.get(), experimentHelperProvider.get());
	}
}
