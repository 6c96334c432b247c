/*
 * Loads one delivery and decides what the detail view shows and what its button does. onResume
 * fetches the delivery on an IO thread, with the result on the main thread. It then pushes
 * check-in time, bonuses, extra pay, button label and total to the view. It also subscribes to a
 * boolean experiment that chooses the on-time bonus message. A claimType of 0 makes the button
 * claim; other values open an unassign dialog whose confirmation calls preassignDelivery.
 */
package com.brarilio.driverapp.ui.schedule.earlyAssign.deliveryDetail;

import com.brarilio.driverapp.R;
import com.brarilio.driverapp.analytics.AnalyticsEvents;
import com.brarilio.driverapp.analytics.LifecycleCallbacks;
import com.brarilio.driverapp.core.models.domain.MonetaryFields;
import com.brarilio.driverapp.delivery.GlobalVariableManager;
import com.brarilio.driverapp.delivery.ItemRepository;
import com.brarilio.driverapp.di.DasherExperimentHelper;
import com.brarilio.driverapp.models.domain.Delivery;
import com.brarilio.driverapp.models.domain.deliverystate.DeliveryLabels;
import com.brarilio.driverapp.ui.common.BasePresenter;
import com.brarilio.driverapp.util.DateUtils;
import com.brarilio.driverapp.util.ErrorMessages;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.disposables.Disposable;

import io.reactivex.schedulers.Schedulers;
import java.util.Date;

public class EarlyAssignOrderDetailPresenter extends BasePresenter implements LifecycleCallbacks {

    private final EarlyAssignOrderDetailView view;
    private final DasherExperimentHelper featureFlags;
    // 0 means the delivery is offered for claiming, anything else means it can be unassigned
    private int claimType;
    private String deliveryId;
    private ItemRepository deliveryService;
    /**
     * Last loaded delivery; null until the first load completes, and read by onButtonClicked for
     * analytics.
     */
    private Delivery delivery;
    /**
     * Also kept in its own field so that each resume can replace the previous experiment
     * subscription.
     */
    private Disposable subscription = null;

    private GlobalVariableManager bonusConfig;

    public EarlyAssignOrderDetailPresenter(String deliveryId,
                                           int claimType,
                                           ItemRepository deliveryService,
                                           EarlyAssignOrderDetailView view,
                                           GlobalVariableManager bonusConfig,
                                           DasherExperimentHelper featureFlags) {
        this.deliveryId = deliveryId;
        this.claimType = claimType;
        this.deliveryService = deliveryService;
        this.view = view;
        this.bonusConfig = bonusConfig;
        this.featureFlags = featureFlags;
    }

    @Override
    public void onResume() {
        disposables.add(deliveryService.getDelivery(deliveryId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(delivery -> {
                    this.delivery = delivery;
                    view.showDelivery(delivery);

                    int earlyAssignDashStartPadding = bonusConfig.getEarlyAssignDashStartPaddingMinutes();
                    // Check-in time is the relevant date minus the padding. For example, a 12:00
                    // relevant time with 30 minutes padding gives 11:30, and the text shows 30.
                    Date checkInTime = DateUtils.addMinutes(DeliveryLabels.getRelevantDate(delivery), earlyAssignDashStartPadding * -1);

                    view.showCheckInTime(earlyAssignDashStartPadding, checkInTime);

                    MonetaryFields nonGuaranteedPay = delivery.getDasherConfirmAtConsumerOnTimeBonusMonetaryFields();

                    // The bonus is shown only when present with a positive unit amount; null or
                    // zero hides its container.
                    if (nonGuaranteedPay != null && nonGuaranteedPay.getUnitAmount() > 0) {
                        view.showNonGuaranteedBonus(nonGuaranteedPay);
                    } else {
                        view.hideNonGuaranteedBonus();
                    }

                    MonetaryFields guaranteedPay = delivery.getDasherPreferredByStoreBonusMonetaryFields();

                    if (guaranteedPay != null && guaranteedPay.getUnitAmount() > 0) {
                        view.showGuaranteedBonus(guaranteedPay);

                        // The preferred-bonus analytics event fires only when that bonus is
                        // actually shown.
                        AnalyticsEvents.viewPreassignPreferredBonus(deliveryId, guaranteedPay.getUnitAmount());
                    } else {
                        view.hideGuaranteedBonus();
                    }

                    updateBonusText(delivery);

                    // Claimable: the claim label, plus the total when guaranteed pay exists.
                    // Otherwise the delete label is set and the total hidden.
                    if (claimType == 0) {
                        view.setButtonText(R.string.preassign_button_claim);

                        if (delivery.getGuaranteedPayForDriveDeliveryMonetaryFields() != null) {
                            view.showTotal(delivery.getGuaranteedPayForDriveDeliveryMonetaryFields().getDisplayString());
                        }
                    } else {
                        view.setButtonText(R.string.preassign_button_delete);
                        view.hideTotal();
                    }
                }, throwable -> {
                    view.showErrorMessage(ErrorMessages.getMessage(throwable));
                }));

        // The old experiment subscription is also removed from disposables, so repeated resumes
        // don't pile up entries there.
        if (subscription != null) {
            subscription.dispose();
            disposables.remove(subscription);
        }

        subscription = featureFlags.getBooleanExperiment("android_dx_drive_target_dropoff_window_10")
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(outcome -> {
                    // A null or false value both mean disabled, and an error falls back to
                    // disabled too.
                    boolean onTimeEnabled = Boolean.TRUE.equals(outcome.getValue());
                    view.showOnTimeBonus(onTimeEnabled);
                }, throwable -> view.showOnTimeBonus(false));
        disposables.add(subscription);
    }

    private void updateBonusText(Delivery delivery) {
        // Expects catering setup pay to be non-null; only a positive amount shows the extra-pay
        // row.
        if (delivery.getEligibleCateringSetupPayMonetaryFields().getUnitAmount() > 0) {
            String cateringAmount = delivery.getEligibleCateringSetupPayMonetaryFields().getDisplayString();
            view.showExtraPay(cateringAmount);
        } else {
            view.hideExtraPay();
        }
    }

    public String getDeliveryId() {
        return deliveryId;
    }

    public void onButtonClicked() {
        if (claimType == 0) {
            // The analytics flag is true only when the delivery has loaded and carries a positive
            // on-time bonus.
            AnalyticsEvents.tapClaimPreassignDelivery(deliveryId, delivery != null
                    && delivery.getDasherConfirmAtConsumerOnTimeBonusMonetaryFields() != null
                    && delivery.getDasherConfirmAtConsumerOnTimeBonusMonetaryFields().getUnitAmount() > 0);
            claimDelivery();
        } else {
            AnalyticsEvents.tapUnassignPreassign(deliveryId);
            view.showInfoDialog(deliveryId);
        }
    }

    private void claimDelivery() {
        // Progress is turned off again in both the success and the failure branch.
        view.setClaimProgress(true);

        disposables.add(deliveryService.assignDelivery(deliveryId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> {
                    // success
                    AnalyticsEvents.claimedPreassign(deliveryId);
                    view.setClaimProgress(false);
                    // Success shows the claimed dialog; the activity finishes only when that
                    // dialog is dismissed, through onSuccess.
                    view.showClaimedDialog(deliveryId);
                }, throwable -> {
                    // failure
                    String throwableMessage;
                    // The message is only for the failure analytics event; the user sees
                    // ErrorMessages' text.
                    if (throwable != null) {
                        throwableMessage = throwable.getLocalizedMessage();
                    } else {
                        throwableMessage = "unknown error";
                    }
                    AnalyticsEvents.claimedPreassignFailed(deliveryId, throwableMessage);
                    view.setClaimProgress(false);
                    view.showErrorMessage(ErrorMessages.getMessage(throwable));
                }));
    }

    /**
     * Sends the unassign request with the reason "preassign". Success finishes with a not-claimed
     * result; a failed status logs its error and shows it.
     */
    public void preassignDelivery() {
        view.setClaimProgress(true);

        AnalyticsEvents.tapConfirmUnassignPreassign(deliveryId);

        disposables.add(deliveryService.unassignDelivery(deliveryId, "preassign")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(status -> {

                    // Outcome is read from the returned status, not from an error callback.
                    if (status.isSuccess()) {
                        // success
                        view.setClaimProgress(false);
                        view.finishWithResult(false);
                    } else {
                        // failure
                        view.setClaimProgress(false);
                        String message = ErrorMessages.getMessage(status.getError());
                        AnalyticsEvents.claimedPreassignFailed(deliveryId, message);
                        view.showErrorMessage(message);
                    }
                }));
    }

    /**
     * Called after the claimed dialog closes, finishing with a claimed result.
     */
    public void onSuccess() {
        view.finishWithResult(true);
    }
}
