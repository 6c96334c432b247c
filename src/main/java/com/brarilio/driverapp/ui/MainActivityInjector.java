/*
 * Assigns each collaborator that MainActivity depends on into the matching field of a given
 * activity instance, with one static method per field. Each method is a single field write with no
 * checks, so a null argument is stored as is. Calling a method again for the same field replaces
 * the earlier value. The methods are independent and can run in any order, but a field stays unset
 * until its method has been called.
 */
package com.brarilio.driverapp.ui;

import com.brarilio.driverapp.banner.AlternativeMessagingService;
import com.brarilio.driverapp.delivery.DasherAppUpdateManager;
import com.brarilio.driverapp.delivery.DasherStateManager;
import com.brarilio.driverapp.delivery.DashManager;
import com.brarilio.driverapp.delivery.GlobalVariableManager;
import com.brarilio.driverapp.delivery.ReferralManager;
import com.brarilio.driverapp.delivery.RemoteConfigHelper;
import com.brarilio.driverapp.delivery.WeeklyPayCache;
import com.brarilio.driverapp.deeplink.DeepLinkHandler;
import com.brarilio.driverapp.di.DasherExperimentHelper;
import com.brarilio.driverapp.util.PreferenceStore;

/**
 * Holds no state and only writes into the activity, so every field it targets must be accessible
 * from this package.
 */
public final class MainActivityInjector {
    public static void injectStatusBanner(MainActivity instance, AlternativeMessagingService statusBanner) {
        instance.statusBanner = statusBanner;
    }
    
    /**
     * Parameter types and field names do not match one to one, for example a DashManager goes into
     * dashRepository and a WeeklyPayCache into shiftRepository; the field name is what the
     * activity reads.
     */
    public static void injectDashRepository(MainActivity instance, DashManager dashRepository) {
        instance.dashRepository = dashRepository;
    }
    
    public static void injectUpdateManager(MainActivity instance, DasherAppUpdateManager updateManager) {
        instance.updateManager = updateManager;
    }
    
    public static void injectDasherRepository(MainActivity instance, DasherStateManager dasherRepository) {
        instance.dasherRepository = dasherRepository;
    }
    
    public static void injectDeepLinkManager(MainActivity instance, DeepLinkHandler deepLinkManager) {
        instance.deepLinkManager = deepLinkManager;
    }
    
    public static void injectFeatureFlags(MainActivity instance, DasherExperimentHelper featureFlags) {
        instance.featureFlags = featureFlags;
    }
    
    public static void injectAppState(MainActivity instance, GlobalVariableManager appState) {
        instance.appState = appState;
    }
    
    public static void injectShiftRepository(MainActivity instance, WeeklyPayCache shiftRepository) {
        instance.shiftRepository = shiftRepository;
    }
    
    public static void injectReferralRepository(MainActivity instance, ReferralManager referralRepository) {
        instance.referralRepository = referralRepository;
    }
    
    public static void injectBetaRepository(MainActivity instance, RemoteConfigHelper betaRepository) {
        instance.betaRepository = betaRepository;
    }
    
    public static void injectDasherSession(MainActivity instance, PreferenceStore dasherSession) {
        instance.dasherSession = dasherSession;
    }
}
