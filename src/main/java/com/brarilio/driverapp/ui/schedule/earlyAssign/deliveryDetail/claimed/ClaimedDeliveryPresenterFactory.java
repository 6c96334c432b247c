/*
 * Provides a new EarlyAssignOrderMapViewModel each time get() is called, drawing each of its six
 * constructor arguments from its own Provider. create wraps the providers in a factory,
 * newPresenter constructs the view model from ready instances, and get() pulls one value from
 * every provider and hands them to newPresenter in the same order.
 */
package com.brarilio.driverapp.ui.schedule.earlyAssign.deliveryDetail.claimed;

import android.app.Application;

import com.brarilio.driverapp.delivery.DasherPreferences;
import com.brarilio.driverapp.delivery.DirectionsManager;
import com.brarilio.driverapp.delivery.NavigationTransactionManager;
import com.brarilio.driverapp.di.DasherExperimentHelper;
import com.brarilio.driverapp.util.ResourceProvider;

import javax.inject.Provider;

public final class ClaimedDeliveryPresenterFactory implements Provider<EarlyAssignOrderMapViewModel> {

	/**
	 * These providers are asked again on every get() call, so each one decides whether it hands
	 * out a fresh or a shared instance.
	 */
	private final Provider<Application> applicationProvider;
	private final Provider<DirectionsManager> directionsManagerProvider;
	private final Provider<DasherPreferences> dasherPreferencesProvider;
	private final Provider<ResourceProvider> resourceProviderProvider;
	private final Provider<NavigationTransactionManager> navigationTransactionManagerProvider;
	private final Provider<DasherExperimentHelper> experimentHelperProvider;

	public ClaimedDeliveryPresenterFactory(Provider<Application> applicationProvider, Provider<DirectionsManager> directionsManagerProvider,
										   Provider<DasherPreferences> dasherPreferencesProvider, Provider<ResourceProvider> resourceProviderProvider,
										   Provider<NavigationTransactionManager> navigationTransactionManagerProvider, Provider<DasherExperimentHelper> experimentHelperProvider) {
		this.applicationProvider = applicationProvider;
		this.directionsManagerProvider = directionsManagerProvider;
		this.dasherPreferencesProvider = dasherPreferencesProvider;
		this.resourceProviderProvider = resourceProviderProvider;
		this.navigationTransactionManagerProvider = navigationTransactionManagerProvider;
		this.experimentHelperProvider = experimentHelperProvider;
	}

	/**
	 * Same as the constructor, offered as a static entry point.
	 */
	public static ClaimedDeliveryPresenterFactory create(Provider<Application> applicationProvider, Provider<DirectionsManager> directionsManagerProvider,
														 Provider<DasherPreferences> dasherPreferencesProvider, Provider<ResourceProvider> resourceProviderProvider,
														 Provider<NavigationTransactionManager> navigationTransactionManagerProvider, Provider<DasherExperimentHelper> experimentHelperProvider) {
		return new ClaimedDeliveryPresenterFactory(applicationProvider, directionsManagerProvider, dasherPreferencesProvider, resourceProviderProvider, navigationTransactionManagerProvider, experimentHelperProvider);
	}

	/**
	 * Builds the view model from dependencies that are already resolved; the argument order
	 * matches its constructor.
	 */
	public static EarlyAssignOrderMapViewModel newPresenter(Application app, DirectionsManager directionsManager, DasherPreferences dasherPreferences, ResourceProvider resourceProvider, NavigationTransactionManager navigationTransactionManager, DasherExperimentHelper experimentHelper) {
		return new EarlyAssignOrderMapViewModel(app, directionsManager, dasherPreferences, resourceProvider, navigationTransactionManager, experimentHelper);
	}

	@Override
	public EarlyAssignOrderMapViewModel get() {
		return newPresenter(applicationProvider.get(), directionsManagerProvider.get(), dasherPreferencesProvider.get(), resourceProviderProvider.get(), navigationTransactionManagerProvider.get(), experimentHelperProvider.get());
	}
}
