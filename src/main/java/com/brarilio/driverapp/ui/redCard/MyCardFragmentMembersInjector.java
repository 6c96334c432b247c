/*
 * Static setters that fill MyCardFragment's package-private cardRepository and intentChecker
 * fields, each overwriting its field with the given value.
 */
package com.brarilio.driverapp.ui.redCard;

import com.brarilio.driverapp.intents.IntentResolver;
import com.brarilio.driverapp.delivery.DasherStateManager;

public final class MyCardFragmentMembersInjector {
    public static void setCardRepository(MyCardFragment redCardFragment, DasherStateManager repository) {
        redCardFragment.cardRepository = repository;
    }

    public static void setIntentChecker(MyCardFragment redCardFragment, IntentResolver intentChecker) {
        redCardFragment.intentChecker = intentChecker;
    }
}
