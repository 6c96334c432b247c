/*
 * Tells the driver to have the store swipe the card as a credit card, then asks the server whether
 * the delivery's payment went through. On click it reads the delivery id from the host activity
 * and calls checkDeliveryStatus, showing a progress dialog while it waits. Success moves to step
 * 4. Failure logs an auto-fund event and shows a dialog that offers support chat. Subscriptions
 * live in a CompositeDisposable that is created in onCreate and cleared in onPause.
 */
package com.brarilio.driverapp.ui.selfHelpV2.redCardDecline;

import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import com.brarilio.driverapp.DoorDashApp;
import com.brarilio.driverapp.R;
import com.brarilio.driverapp.analytics.AnalyticsEvents;
import com.brarilio.driverapp.delivery.DasherStateManager;
import com.brarilio.driverapp.ui.support.HeaderBodyButtonFragment;

import io.reactivex.disposables.CompositeDisposable;

public class SwipeAsCreditCardFragment extends HeaderBodyButtonFragment {

    DasherStateManager cardRepository;

    /**
     * Created in onCreate, so onButtonClick and onPause depend on onCreate having run.
     */
    private CompositeDisposable disposables;

    @Override
    public String getButtonText() {
        return getString(R.string.red_card_declined_swipe_as_credit_card_button);
    }

    @Override
    public String getBodyText() {
        return getString(R.string.red_card_declined_swipe_as_credit_card_body);
    }

    @Override
    public String getHeaderText() {
        return getString(R.string.red_card_declined_swipe_as_credit_card_header);
    }

    @Override
    public void onButtonClick() {
        // The click does nothing unless the host is RedCardDeclineActivity and it has already
        // loaded a delivery; getDeclinedCard is null before its first emission.
        RedCardDeclineActivity declineActivity = null;
        FragmentActivity activity = getActivity();
        if (activity instanceof RedCardDeclineActivity) {
            declineActivity = (RedCardDeclineActivity) activity;
        }
        if (declineActivity != null && declineActivity.getDeclinedCard() != null) {
            String deliveryId = declineActivity.getDeclinedCard().getId();
            // doOnSubscribe shows the progress dialog as soon as the request is subscribed. Both
            // result branches dismiss it before navigating or showing the dialog.
            disposables.add(cardRepository.checkDeliveryStatus(deliveryId).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).doOnSubscribe(disposable -> showProgress(R.string.red_card_declined_progress_verifying_transaction)).subscribe(red -> {
                if (red.isSuccess()) {
                    dismissProgressDialog();
                    // The host is checked again because the result arrives asynchronously, after
                    // the click.
                    if (getActivity() instanceof RedCardDeclineActivity) {
                        ((RedCardDeclineActivity) getActivity()).showStep(4);
                    }
                } else {
                    dismissProgressDialog();
                    AnalyticsEvents.redCardAutoFundFailed();
                    showAutoFundFailedDialog();
                }
            }));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        disposables = new CompositeDisposable();
        DoorDashApp.getInstance().getAppComponent().injectSwipeAsCreditCardFragment(this);
        AnalyticsEvents.redCardDeclined("mx_swipe_as_cc");
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pausing disposes any status check still in flight, so its result is dropped. clear
        // leaves the container usable for a later click.
        disposables.clear();
    }

    /**
     * The failure dialog's OK button only closes it. The positive button logs the redirect and
     * opens support chat, step 1, with swipe-specific text under "body_text".
     */
    void showAutoFundFailedDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext(), R.style.AppTheme_Dialog);
        builder.setTitle(R.string.red_card_declined_dlg_auto_fund_failed_title);
        builder.setMessage(R.string.red_card_declined_dlg_auto_fund_failed_msg);

        builder.setNegativeButton(R.string.button_ok, null);
        builder.setPositiveButton(R.string.red_card_declined_dlg_auth_fund_failed_positive_button, (dialog, which) -> {
            AnalyticsEvents.redCardDeclined("red_card_chat_redirect");
            Bundle args = new Bundle(1);
            args.putString("body_text", getString(R.string.red_card_declined_swipe_as_credit_card_support_text));
            ((RedCardDeclineActivity) getActivity()).showStepWithArgs(1, args);
        });
        builder.show();
    }
}
