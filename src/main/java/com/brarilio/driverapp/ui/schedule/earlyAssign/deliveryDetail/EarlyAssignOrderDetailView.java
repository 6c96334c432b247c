/*
 * Calls the early-assign presenter makes on its screen. They cover binding the delivery, check-in
 * time, show/hide pairs for bonuses, extra pay and total, claim progress and button label,
 * dialogs, errors, and finishing with a claimed flag.
 */
package com.brarilio.driverapp.ui.schedule.earlyAssign.deliveryDetail;

import com.brarilio.driverapp.core.models.domain.MonetaryFields;
import com.brarilio.driverapp.models.domain.Delivery;

import java.util.Date;

interface EarlyAssignOrderDetailView {
    void showDelivery(Delivery delivery);

    void showCheckInTime(int checkInMinutes, Date pickupWindowStart);

    void showGuaranteedBonus(MonetaryFields amount);

    void showNonGuaranteedBonus(MonetaryFields amount);

    void showExtraPay(String amount);

    void hideExtraPay();

    void showTotal(String amount);

    void hideGuaranteedBonus();

    void hideNonGuaranteedBonus();

    void hideTotal();

    void showErrorMessage(String message);

    /**
     * true means the delivery was claimed; the fragment maps it to RESULT_OK, otherwise
     * RESULT_CANCELED.
     */
    void finishWithResult(boolean claimed);

    void showClaimedDialog(String deliveryId);

    void setClaimProgress(boolean inProgress);

    /**
     * A string resource id, not literal text.
     */
    void setButtonText(int stringId);

    void showInfoDialog(String deliveryId);

    /**
     * The flag chooses which configured minute value fills the on-time bonus message.
     */
    void showOnTimeBonus(boolean redesign);
}
