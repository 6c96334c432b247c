/*
 * Callable that reports whether the presenter's main card is enabled. It reads the card's n() at
 * call time and gives false when the card group has no main card.
 */
package com.google.android.libraries.navigation.internal.guidancesteps;

import java.util.concurrent.Callable;

final class StateCallable implements Callable {
    private final GuidedCardPresenter controller;

    StateCallable(GuidedCardPresenter controller) {
        this.controller = controller;
    }

    private final Boolean isEnabled() {
        Boolean enabled;
        // Read again on each call, so the result follows whichever main card is current at that
        // moment.
        final com.google.android.libraries.navigation.internal.iz.e_2 state = this.controller.cardGroup.mainCard;
        if (state == null) {
            enabled = Boolean.valueOf(false);
        } else {
            enabled = state.n().booleanValue();
        }
        return enabled;
    }

    @Override
    public final Object call() throws Exception {
        return Boolean.valueOf(isEnabled());
    }
}
