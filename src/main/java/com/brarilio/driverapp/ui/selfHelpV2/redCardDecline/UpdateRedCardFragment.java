/*
 * Collects a card number and its last four digits, checks their lengths locally and sends them to
 * verifyCard. Success moves RedCardDeclineActivity to step 6 and failure to step 7; invalid input
 * only shows a toast. The request is held in the disposables container inherited from
 * DisposableFragment. A result that arrives once the fragment is no longer attached and active is
 * dropped.
 */
package com.brarilio.driverapp.ui.selfHelpV2.redCardDecline;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Toast;

import com.brarilio.driverapp.DoorDashApp;
import com.brarilio.driverapp.R;
import com.brarilio.driverapp.analytics.AnalyticsEvents;
import com.brarilio.driverapp.delivery.DasherStateManager;
import com.brarilio.driverapp.ui.DisposableFragment;

public class UpdateRedCardFragment extends DisposableFragment {

    private EditText cardNumberInput;
    private EditText lastFourInput;

    DasherStateManager cardRepository;

    /**
     * The length check runs before anything is read or sent, so a bad format never reaches the
     * network.
     */
    private void submitCardInfo() {
        if (!isCardInputValid()) {
            Toast.makeText(getContext(), R.string.red_card_decline_error_card_info_format_bad, Toast.LENGTH_SHORT).show();
            return;
        }
        String cardNumber = cardNumberInput.getText().toString();
        String lastFour = lastFourInput.getText().toString();
        disposables.add(
                cardRepository.verifyCard(cardNumber, lastFour).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).doOnSubscribe(disposable -> showProgress(R.string.red_card_decline_progress_updating_card_info))
                        .subscribe(updateCardInfoOutcome -> {
                            // Drops late results before they touch the dialog or cast
                            // getActivity(), which may be null after detaching.
                            if (!isAttachedAndActive()) {
                                return;
                            }
                            dismissProgressDialog();
                            if (updateCardInfoOutcome.isSuccess()) {
                                ((RedCardDeclineActivity) getActivity()).showStep(6);
                            } else {
                                ((RedCardDeclineActivity) getActivity()).showStep(7);
                            }
                        })
        );
    }

    private boolean isCardInputValid() {
        // Checks lengths only, not content. The last four must be exactly 4 characters and the
        // card number 5 or 6. For example, "12345" with "6789" passes, while "1234" with "6789"
        // fails.
        return lastFourInput.getText().length() == 4 && cardNumberInput.getText().length() >= 5 && cardNumberInput.getText().length() <= 6;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DoorDashApp.getInstance().getAppComponent().injectUpdateRedCardFragment(this);
        AnalyticsEvents.redCardDeclined("update_card_num");

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The superclass's view is ignored and this fragment's own layout is inflated instead.
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_update_red_card, container, false);

        // R.id.delight_number is the card number field that submitCardInfo reads.
        cardNumberInput = (EditText) view.findViewById(R.id.delight_number);
        lastFourInput = (EditText) view.findViewById(R.id.last_four_number);

        view.findViewById(R.id.btn_done).setOnClickListener(v -> submitCardInfo());
        return view;
    }
}
