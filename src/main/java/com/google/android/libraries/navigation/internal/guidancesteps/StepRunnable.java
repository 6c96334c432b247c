/*
 * Runnable that, when run, passes the stored am value to handleStep on the stored presenter. It
 * holds both references and does nothing else.
 */
package com.google.android.libraries.navigation.internal.guidancesteps;

import com.google.android.libraries.navigation.internal.route.am;

final class StepRunnable implements Runnable {
    private final am controller;
    private final GuidedCardPresenter step;

    StepRunnable(GuidedCardPresenter controller, am step) {
        this.step = controller;
        this.controller = step;
    }

    @Override
    public final void run() {
        this.step.handleStep(this.controller);
    }
}
