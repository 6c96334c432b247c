/*
 * Collects a debit card number, expiry date and CVC and hands them to the activity-scoped
 * FastPayViewModel, which validates them on every edit and receives them on submit. The validity
 * it reports back enables or disables the add card button. Error text, the setup description and a
 * success dialog also come from the view model. onCreateView binds the views, then configures the
 * inputs, then registers observers, so every field the watcher and observers use is set before
 * either can fire.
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

import com.brarilio.driverapp.R;
import com.brarilio.driverapp.analytics.theme.ContextExtensionsKt;
import com.brarilio.driverapp.application.TextChangeWatcher;
import com.brarilio.driverapp.ui.BaseDialogFragment;
import com.stripe.android.view.CardNumberEditText;
import com.stripe.android.view.ExpiryDateEditText;
import com.stripe.android.view.StripeEditText;

public class StripeDebitCardEntryFragment extends BaseDialogFragment {

    private CardNumberEditText cardNumberInput;
    private ExpiryDateEditText expiryDateInput;
    private StripeEditText cvcInput;

    private Button addCardButton;
    private TextView descriptionText;

    private FastPayViewModel viewModel;

    /**
     * Gathers the inputs the same way as the text watcher, taking month and year from
     * getExpiryDateFields.
     */
    private void submitCard() {
        int[] validDateFields = getExpiryDateFields();
        String cardNumber = cardNumberInput.getCardNumber();
        String cvcNumber = cvcInput.getText().toString();
        viewModel.submitCard(cardNumber, validDateFields[0], validDateFields[1], cvcNumber);
    }

    private void setupCardInputs() {
        getActivity().setTitle(R.string.fast_pay_setup_page_title);
        // One accent colour from the theme serves as the error colour for all three inputs.
        int errorColor = ContextExtensionsKt.getColorFromAttr(requireContext(), R.attr.colorAccentedPrimary);
        cardNumberInput.setErrorColor(errorColor);
        expiryDateInput.setErrorColor(errorColor);
        cvcInput.setErrorColor(errorColor);

        // Pans the window instead of resizing it when the keyboard opens, and keeps the keyboard
        // hidden when the screen first appears.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        // A single watcher sits on all three inputs, so a change in any field re-validates the
        // whole card.
        cvcInput.addTextChangedListener(cardInputWatcher);
        cardNumberInput.addTextChangedListener(cardInputWatcher);
        expiryDateInput.addTextChangedListener(cardInputWatcher);
    }

    /**
     * The card is revalidated from scratch on every text change: previousText and text go unused
     * because all three fields are read again.
     */
    private TextChangeWatcher cardInputWatcher = new TextChangeWatcher() {
        @Override
        public void onTextValueChanged(String previousText, String text) {
            int[] validDateFields = getExpiryDateFields();
            String cardNumber = cardNumberInput.getCardNumber();
            String cvcNumber = cvcInput.getText().toString();
            viewModel.validateCard(cardNumber, validDateFields[0], validDateFields[1], cvcNumber);
        }
    };

    private void observeViewModel() {
        viewModel.getCardInputValid().observe(getViewLifecycleOwner(), valid -> {
            if (valid != null) {
                addCardButton.setEnabled(valid);
            }
        });
        viewModel.getErrorMessage().observe(getViewLifecycleOwner(), this::showErrorText);
        // This event shows the debit setup success dialog, and pressing its button clears the
        // navigate event on the view model.
        viewModel.getNetworkRetryEvent().observe(getViewLifecycleOwner(), event -> {
            String title = getContext().getResources().getString(R.string.fast_pay_stripe_title_debit_set_up_success);
            showMessage(getContext().getResources().getString(R.string.fast_pay_stripe_msg_debit_set_up_success),
                    title,
                    (dialogInterface, i) -> viewModel.clearNavigateEvent());
        });
        viewModel.getSetupDescription().observe(getViewLifecycleOwner(), text -> {
            if (text != null) {
                descriptionText.setText(text);
            }
        });
    }

    private int[] getExpiryDateFields() {
        int[] validDateFields = expiryDateInput.getValidDateFields();
        // A null result falls back to month 0 and year 0, so callers always get a two-element
        // array, for example {0, 0} instead of null.
        int expiryMonth = validDateFields != null ? validDateFields[0] : 0;
        int expiryYear = validDateFields != null ? validDateFields[1] : 0;
        return new int[]{expiryMonth, expiryYear};
    }

    public static StripeDebitCardEntryFragment newInstance() {
        return new StripeDebitCardEntryFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Activity-scoped, so the card data reaches the same FastPayViewModel instance that
        // PaymentsActivity observes.
        viewModel = ViewModelProviders.of(getActivity()).get(FastPayViewModel.class);
        View v = inflater.inflate(R.layout.fragment_strip_debit_card_entry, container, false);
        descriptionText = v.findViewById(R.id.fast_pay_debit_card_setup_description);
        cardNumberInput = v.findViewById(R.id.et_card_number);
        expiryDateInput = v.findViewById(R.id.et_expiry_date);
        cvcInput = v.findViewById(R.id.et_cvc_number);
        addCardButton = v.findViewById(R.id.add_card_button);
        addCardButton.setOnClickListener(view -> submitCard());
        // Inputs are configured before observers are registered, and both come after every view is
        // found, because the watcher and observers use these fields.
        setupCardInputs();
        observeViewModel();
        return v;
    }
}
