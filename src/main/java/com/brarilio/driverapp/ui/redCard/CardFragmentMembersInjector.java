/*
 * Static setters that write dependencies straight into the package-private fields of a
 * RedCardFragment, one field per setter, which is why the class must stay in the fragment's
 * package. No setter checks for null or for a prior value; each one overwrites its field, so the
 * fragment keeps whatever was passed last.
 */
package com.brarilio.driverapp.ui.redCard;

import com.brarilio.driverapp.analytics.TapAndPayManager;
import com.brarilio.driverapp.intents.IntentResolver;
import com.brarilio.driverapp.delivery.DasherStateManager;
import com.brarilio.driverapp.delivery.WalletTokenProvisioner;
import com.brarilio.driverapp.ui.common.ViewModelFactory;

public final class CardFragmentMembersInjector {
    public static void setCardRepository(RedCardFragment redCardFragment, DasherStateManager repository) {
        redCardFragment.dasherStateManager = repository;
    }

    public static void setIntentChecker(RedCardFragment redCardFragment, IntentResolver intentChecker) {
        redCardFragment.intentUtils = intentChecker;
    }

    /**
     * The TapAndPayManager argument lands in the field walletHelper.
     */
    public static void setErrorReporter(RedCardFragment redCardFragment, TapAndPayManager errorReporter) {
        redCardFragment.walletHelper = errorReporter;
    }

    public static void setViewModelProvider(RedCardFragment redCardFragment, ViewModelFactory<RedCardViewModel> viewModelProvider) {
        redCardFragment.viewModelFactory = viewModelProvider;
    }

    public static void setSessionManager(RedCardFragment redCardFragment, WalletTokenProvisioner sessionManager) {
        redCardFragment.redCardManager = sessionManager;
    }
}
