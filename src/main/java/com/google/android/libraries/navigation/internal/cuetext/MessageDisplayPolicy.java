/*
 * Decides whether the dashboard shows a message and which string id it uses. needsMessage and
 * getMessageId test the same four conditions, so getMessageId returns -1 and logs only when
 * needsMessage is false. Callers should check needsMessage first.
 */
package com.google.android.libraries.navigation.internal.cuetext;

import com.google.android.libraries.navigation.internal.puckresources.MapStrings;
import com.google.android.libraries.navigation.internal.navigationevent.DashboardViewModel;
import com.google.android.libraries.navigation.internal.navres.ChallengeRule;
import com.google.android.libraries.navigation.internal.util.Logs;

public class MessageDisplayPolicy {
    private static final com.google.android.libraries.navigation.internal.zx.b LOGGER = com.google.android.libraries.navigation.internal.zx.b.a("com/google/android/libraries/navigation/internal/jj/b");

    /**
     * True when the status flag, a primary message, a secondary message or the missing-location
     * default applies.
     */
    public static boolean needsMessage(DashboardViewModel viewModel) {
        return viewModel.showStatusMessage || viewModel.hasPrimaryMessage() || viewModel.hasSecondaryMessage() || hasDefaultMessage(viewModel);
    }

    /**
     * Priority order: primary (the status id when the status is primary), then secondary, then the
     * missing-location default, then the bare status flag. A view model with both a secondary
     * message and showStatusMessage therefore gets secondaryMessage.
     */
    public static int getMessageId(DashboardViewModel viewModel) {
        if (viewModel.hasPrimaryMessage()) {
            return viewModel.isStatusPrimary() ? ChallengeRule.statusMessage : ChallengeRule.primaryMessage;
        } else if (viewModel.hasSecondaryMessage()) {
            return ChallengeRule.secondaryMessage;
        } else if (hasDefaultMessage(viewModel)) {
            return MapStrings.locationNotYetAvailable;
        } else if (viewModel.showStatusMessage) {
            return ChallengeRule.statusMessage;
        } else {
            Logs.log(LOGGER, "Calling getMessageId() when there is no message to display");
            return -1;
        }
    }

    /**
     * True when the location source reports unavailable and that is not yet handled. Otherwise it
     * is true only when location is required, the source has no location and there is no fallback.
     * For example, handled status, not optional, null location and no fallback gives true.
     */
    private static boolean hasDefaultMessage(DashboardViewModel viewModel) {
        if (viewModel.locationStatusHandled || !viewModel.locationSource.getState().status.unavailable) {
            if (viewModel.locationOptional || viewModel.locationSource.getState().location != null || viewModel.hasFallback) {
                return false;
            }

            return true;
        }

        return true;
    }
}
