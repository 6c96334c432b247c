/*
 * Asks the driver whether the card on file, shown by its last four digits, is the one they hold,
 * then moves RedCardDeclineActivity to a next step based on the answer. onCreateView binds the
 * views and subscribes to the dasher state stream on the main thread to fill in the digits. It
 * keeps the confirm button disabled until a radio option is checked. Pressing confirm reads the
 * checked id and calls showStep with 3, 5 or 8. The subscription is held in a CompositeDisposable
 * that is cleared when the view is destroyed.
 */
package com.brarilio.driverapp.ui.selfHelpV2.redCardDecline;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.brarilio.driverapp.DoorDashApp;
import com.brarilio.driverapp.R;
import com.brarilio.driverapp.analytics.AnalyticsEvents;
import com.brarilio.driverapp.delivery.DasherStateManager;
import com.brarilio.driverapp.ui.BaseDialogFragment;

import io.reactivex.disposables.CompositeDisposable;

public class ConfirmCardDetailsFragment extends BaseDialogFragment {
    /**
     * Set by injection in onCreate, which must run before onCreateView subscribes to
     * getDasherState().
     */
    DasherStateManager cardRepository;

    private TextView bodyText;
    /**
     * Overwritten on every state emission just before showCardDetails formats it into the texts.
     */
    private String lastFourDigits;
    private RadioButton correctCardOption;
    private RadioGroup cardChoiceGroup;
    private Button confirmButton;

    private CompositeDisposable disposables = new CompositeDisposable();

    /**
     * getCheckedRadioButtonId returns -1 when nothing is checked, so the button is enabled only
     * once an option is selected.
     */
    private void updateConfirmButtonState() {
        int checkedRadioButton = cardChoiceGroup.getCheckedRadioButtonId();
        confirmButton.setEnabled(checkedRadioButton >= 0);
    }

    /**
     * Maps the checked option to a step: correct card goes to 3, wrong card to 5, no card to 8.
     * Any other id, including -1, does nothing. The cast requires the host to be
     * RedCardDeclineActivity.
     */
    private void navigateFromChoice() {
        switch (cardChoiceGroup.getCheckedRadioButtonId()) {
            case R.id.correct_card:
                ((RedCardDeclineActivity) getActivity()).showStep(3);
                break;
            case R.id.wrong_card:
                ((RedCardDeclineActivity) getActivity()).showStep(5);
                break;
            case R.id.no_card:
                ((RedCardDeclineActivity) getActivity()).showStep(8);
                break;
        }
    }

    /**
     * Both strings take the digits as their format argument, so a value such as "1234" appears in
     * the body and in the correct-card option label.
     */
    private void showCardDetails() {
        String bodyCopy = getString(R.string.red_card_declined_confirm_card_details_body, lastFourDigits);
        bodyText.setText(bodyCopy);

        String optionCopy = getString(R.string.red_card_declined_confirm_card_details_option_correct_card, lastFourDigits);
        correctCardOption.setText(optionCopy);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection has to happen here because onCreateView reads cardRepository straight away.
        DoorDashApp.getInstance().getAppComponent().injectConfirmCardDetailsFragment(this);
        AnalyticsEvents.redCardDeclined("confirm_card");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        View view = inflater.inflate(R.layout.fragment_confirm_card_details, container, false);
        bodyText = view.findViewById(R.id.body);
        correctCardOption = view.findViewById(R.id.correct_card);
        cardChoiceGroup = view.findViewById(R.id.radio_group);
        confirmButton = view.findViewById(R.id.btn_done);
        confirmButton.setOnClickListener(btn -> navigateFromChoice());

        // Each emission refreshes both texts. observeOn moves delivery to the main thread because
        // the handlers touch views.
        disposables.add(cardRepository.getDasherState().observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(dasherStateInfo -> {
            lastFourDigits = dasherStateInfo.getRedCardLastFour();
            showCardDetails();
        }, throwable -> {
            // The card on file is not offered when the dasher state can't be loaded
            correctCardOption.setVisibility(View.GONE);
        }));

        // Sets the starting state: with nothing checked, the button starts disabled.
        updateConfirmButtonState();

        // From here on, every change of selection re-evaluates the button.
        cardChoiceGroup.setOnCheckedChangeListener((group, checkedId) -> updateConfirmButtonState());

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Disposes the subscription so that a late emission or error cannot touch views of a
        // destroyed layout. clear, unlike dispose, leaves the container usable if the view is
        // created again.
        disposables.clear();
    }
}
