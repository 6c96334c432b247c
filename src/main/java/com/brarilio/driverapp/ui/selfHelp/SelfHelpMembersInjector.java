/*
 * Writes thirteen dependencies into a SectionSelfHelpFragment, one field per static method, with
 * no checks. Method, parameter and field names often disagree, so the parameter type and the
 * assigned field are the reliable guide. For example, injectNavigator puts a LocationTracker into
 * orderRepository, and injectOrderStore puts a TaskManager into dasherApi.
 */
package com.brarilio.driverapp.ui.selfHelp;

import com.brarilio.driverapp.delivery.AuthenticationManager;
import com.brarilio.driverapp.delivery.DashManager;
import com.brarilio.driverapp.delivery.DasherStateManager;
import com.brarilio.driverapp.delivery.GlobalVariableManager;
import com.brarilio.driverapp.delivery.LocationTracker;
import com.brarilio.driverapp.delivery.SalesforceButtonManager;
import com.brarilio.driverapp.delivery.TaskManager;
import com.brarilio.driverapp.di.DasherExperimentHelper;
import com.brarilio.driverapp.ui.common.ViewModelFactory;
import com.brarilio.driverapp.util.LocationRadiusChecker;
import com.brarilio.driverapp.util.ResourceProvider;

public final class SelfHelpMembersInjector {
    public static void injectUserSession(SectionSelfHelpFragment injectee, AuthenticationManager manager) {
        injectee.jwtRepository  = manager;
    }

    public static void injectDashManager(SectionSelfHelpFragment injectee, DashManager manager) {
        injectee.dashStateRepository  = manager;
    }

    /**
     * This method and injectPresenter both take a DasherExperimentHelper: this one fills
     * featureToggles and injectPresenter fills remoteConfig, so both fields may hold the same
     * object.
     */
    public static void injectTracker(SectionSelfHelpFragment injectee, DasherExperimentHelper featureToggles) {
        injectee.featureToggles  = featureToggles;
    }

    public static void injectPayload(SectionSelfHelpFragment injectee, DasherStateManager repository) {
        injectee.dasherRepository  = repository;
    }

    public static void injectPresenter(SectionSelfHelpFragment injectee, DasherExperimentHelper dasherRemoteConfig) {
        injectee.remoteConfig  = dasherRemoteConfig;
    }

    /**
     * A GlobalVariableManager goes into accountSettings.
     */
    public static void injectQuoteRepository(SectionSelfHelpFragment injectee, GlobalVariableManager globalVariableManager) {
        injectee.accountSettings  = globalVariableManager;
    }

    /**
     * A LocationRadiusChecker goes into dasherPreferences.
     */
    public static void injectFeatureFlags(SectionSelfHelpFragment injectee, LocationRadiusChecker checker) {
        injectee.dasherPreferences  = checker;
    }

    public static void injectNavigator(SectionSelfHelpFragment injectee, LocationTracker locationTracker) {
        injectee.orderRepository  = locationTracker;
    }

    /**
     * The ResourceProvider goes into dropOffDataSource.
     */
    public static void injectSessionStore(SectionSelfHelpFragment injectee, ResourceProvider dataSource) {
        injectee.dropOffDataSource  = dataSource;
    }

    /**
     * Two factories are injected: this one, for CantFindStoreViewModel, into
     * sectionViewModelFactory, and the SelfHelpViewModel one, in injectDialogProvider, into
     * selfHelpViewModelFactory.
     */
    public static void injectPresenterProvider(SectionSelfHelpFragment injectee, ViewModelFactory<CantFindStoreViewModel> viewModelFactory) {
        injectee.sectionViewModelFactory  = viewModelFactory;
    }

    /**
     * A SalesforceButtonManager goes into taskRepository.
     */
    public static void injectCart(SectionSelfHelpFragment injectee, SalesforceButtonManager repository) {
        injectee.taskRepository  = repository;
    }

    public static void injectOrderStore(SectionSelfHelpFragment injectee, TaskManager manager) {
        injectee.dasherApi  = manager;
    }

    public static void injectDialogProvider(SectionSelfHelpFragment injectee, ViewModelFactory<SelfHelpViewModel> viewModelFactory) {
        injectee.selfHelpViewModelFactory  = viewModelFactory;
    }
}
