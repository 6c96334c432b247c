/*
 * Collects debit card details for fast pay and hands them to a PayoutMethodViewModel shared
 * through the host activity. onCreateView gets the view model, inflates and binds the layout,
 * wires a single text watcher to the card number, expiry and CVC fields, and then observes the
 * view model. Each edit sends the current card snapshot to onCardDetailsChanged. The add button
 * sends the same snapshot to addDebitCard. Results come back through LiveData: the button's
 * enabled state, messages, a success dialog and the description text.
 */
package com.brarilio.driverapp.ui.earnings.paymentmethods;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.OnClick;

import com.brarilio.driverapp.R;
import com.brarilio.driverapp.ui.BaseFragment;
import com.brarilio.driverapp.util.ui.CardTextWatcher;
import com.stripe.android.view.CardNumberEditText;
import com.stripe.android.view.ExpiryDateEditText;
import com.stripe.android.view.StripeEditText;

public class FastPayDebitCardEntryFragment extends BaseFragment {

    @BindView(R.id.et_card_number)
    CardNumberEditText cardNumberEditText;

    @BindView(R.id.et_expiry_date)
    ExpiryDateEditText expiryDateEditText;

    @BindView(R.id.et_cvc_number)
    StripeEditText cvcEditText;

    @BindView(R.id.add_card_button)
    Button addCardButton;

    @BindView(R.id.fast_pay_debit_card_setup_description)
    TextView fastPayDebitCardSetupDescriptionTextView;

    private PayoutMethodViewModel viewModel;

    /**
     * One watcher serves all three fields, so any edit re-reads and re-sends the whole card, not
     * just the field that changed.
     */
    private CardTextWatcher cardTextWatcher = new CardTextWatcher() {
        @Override
        public void onCardTextChanged(String before, String after) {
            // The before and after strings are ignored; values are read directly from the fields.
            int[] validDateFields = getExpiryDateFields();

            String number = cardNumberEditText.getCardNumber();
            String cvc = cvcEditText.getText().toString();

            viewModel.onCardDetailsChanged(number, validDateFields[0], validDateFields[1], cvc);
        }
    };

    private void observeViewModel() {

        viewModel.getAddCardEnabled().observe(getViewLifecycleOwner(), isEnabled -> {
            // A null value leaves the button in its previous enabled state.
            if (isEnabled != null) {
                addCardButton.setEnabled(isEnabled);
            }
        });

        viewModel.getMessage().observe(getViewLifecycleOwner(), this::showMessage);

        // Whatever value is emitted, a success dialog is shown; its button calls
        // onDebitCardSetUpConfirmed.
        viewModel.getDebitCardSetUpSuccess().observe(getViewLifecycleOwner(), debitCardSetUpSuccess ->
            showAlertDialog(a().getResources().getString(R.string.fast_pay_stripe_title_debit_set_up_success),
            a().getResources().getString(R.string.fast_pay_stripe_msg_debit_set_up_success),
            (dialog, which) -> viewModel.onDebitCardSetUpConfirmed()));

        viewModel.getDebitCardSetupDescription().observe(getViewLifecycleOwner(), fastPayDebitCardDescription -> {
            if (fastPayDebitCardDescription != null) {
                fastPayDebitCardSetupDescriptionTextView.setText(fastPayDebitCardDescription);
            }
        });
    }

    private void setupCardInputs() {
        getActivity().setTitle(R.string.fast_pay_setup_page_title);
        int errorColor = getResources().getColor(R.color.red);
        cardNumberEditText.setErrorColor(errorColor);
        expiryDateEditText.setErrorColor(errorColor);
        cvcEditText.setErrorColor(errorColor);

        // The keyboard starts hidden, and the window pans instead of resizing when it appears.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN |
            WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        cvcEditText.addTextChangedListener(cardTextWatcher);

        cardNumberEditText.addTextChangedListener(cardTextWatcher);

        expiryDateEditText.addTextChangedListener(cardTextWatcher);
    }

    /**
     * Always returns a two-element array of month then year. When getValidDateFields returns null,
     * both are reported as 0, so callers never index a null array.
     */
    private int[] getExpiryDateFields() {
        int expMonth = 0;
        int expYear = 0;

        int[] validDateFields = expiryDateEditText.getValidDateFields();
        if (validDateFields != null) {
            expMonth = validDateFields[0];
            expYear = validDateFields[1];
        }

        return new int[] { expMonth, expYear };
    }

    public static FastPayDebitCardEntryFragment newInstance() {
        return new FastPayDebitCardEntryFragment();
    }

    @OnClick(R.id.add_card_button)
    public void addCardButtonClicked() {
        // Sends the same snapshot the watcher builds, including 0 for month and year when the
        // expiry is not valid.
        int[] validDateFields = getExpiryDateFields();

        String number = cardNumberEditText.getCardNumber();
        String cvc = cvcEditText.getText().toString();

        viewModel.addDebitCard(number, validDateFields[0], validDateFields[1], cvc);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Scoping the view model to the activity lets this fragment share state with any other
        // fragment that gets PayoutMethodViewModel from the same activity.
        viewModel = ViewModelProviders.of(getActivity()).get(PayoutMethodViewModel.class);

        View view = inflater.inflate(R.layout.fragment_strip_debit_card_entry, container, false);
        // bindViews must run before setupCardInputs and observeViewModel, since both use the bound
        // fields; viewModel must already be set for the observers.
        bindViews(view);

        setupCardInputs();
        observeViewModel();

        return view;
    }

    @Override
    public boolean isUpButtonEnabled() {
        return true;
    }
}
