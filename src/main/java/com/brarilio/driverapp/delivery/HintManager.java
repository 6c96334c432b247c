/*
 * Tracks onboarding hints. The catering tutorial flag and a countdown of scheduled-order hints
 * persist in the preference store, while the session hint flag lives only in this instance.
 */
package com.brarilio.driverapp.delivery;

import com.brarilio.driverapp.util.PreferenceStore;

public class HintManager {

    private final PreferenceStore keyValueStore;
    private boolean sessionHintShown = false;

    public HintManager(PreferenceStore keyValueStore) {
        this.keyValueStore = keyValueStore;
    }

    public boolean isCateringTutorialSeen() {
        return keyValueStore.getBoolean2("hint_catering_setup_tutorial_seen", false);
    }

    public boolean isSessionHintShown() {
        return sessionHintShown;
    }

    public void markCateringTutorialSeen() {
        keyValueStore.putBoolean("hint_catering_setup_tutorial_seen", true);
    }

    public void markSessionHintShown() {
        sessionHintShown = true;
    }

    public boolean hasScheduledOrderHints() {
        // An unset count reads as 2, so two scheduled-order hints are available at first.
        return keyValueStore.getInt2("hint_scheduled_orders", 2) > 0;
    }

    public void consumeScheduledOrderHint() {
        int hintCount = keyValueStore.getInt2("hint_scheduled_orders", 2);
        // Starting from unset, the first call writes 1 and the second writes 0, after which
        // hasScheduledOrderHints returns false.
        keyValueStore.putInt("hint_scheduled_orders", hintCount - 1);
    }
}
